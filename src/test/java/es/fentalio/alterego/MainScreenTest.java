package es.fentalio.alterego;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.fentalio.alterego.controller.LoginActivity;
import es.fentalio.alterego.controller.MainActivity;
import es.fentalio.alterego.controller.ProductFamilyActivity;
import es.fentalio.alterego.controller.SearchController;
import es.fentalio.alterego.controller.adapter.CustomPagerAdapter;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.event.RefreshAppEvent;
import es.fentalio.alterego.repository.ApiRepository;
import es.fentalio.alterego.repository.DateTimeDeserializer;
import es.fentalio.alterego.service.tool.RetrofitTool;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTest {

    /**
     * The test user's messaging topic, built from user id 3.
     */
    private static final String TOPIC = "notifications_3";

    @Test
    public void showsTheServersHomeImagesThePagesAndTheVersionAndAnImageOpensItsPage() {
        MainActivity main = login(USER, PASSWORD);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        CustomPagerAdapter pages = (CustomPagerAdapter) pager.getAdapter();
        // A space-separated list of page class names; the trailing space is part of the expected
        // string.
        String order = "";
        for (int i = 0; i < pages.getCount(); i++) {
            order += pages.getItem(i).getClass().getSimpleName() + " ";
        }
        assertEquals("MainFragment CatalogFragment CollectionFragment TrainingFragment PromotionFragment ProfileFragment ", order);
        assertEquals("Versión: 1.0.9", ((TextView) main.findViewById(R.id.version_textview)).getText().toString());

        int[] images = {R.id.main_catalog_imageview, R.id.main_collections_imageview,
                R.id.main_training_imageview, R.id.main_promotions_imageview};
        for (int i = 0; i < images.length; i++) {
            // the stand-in's images are 64 px wide, the bundled ones 320
            assertEquals(64, app.imageWidth(images[i]));
            app.click(images[i]);
            // Image i opens page i + 1, because page 0 is the main page itself; the header logo
            // then returns to 0.
            assertEquals(i + 1, pager.getCurrentItem());
            app.click(R.id.header_logo_imageview);
            assertEquals(0, pager.getCurrentItem());
        }
    }

    @Test
    public void aFailedImageDownloadOrHomesRequestLeavesTheBundledImages() {
        // The homes answer names a catalog image that the server does not have.
        OkHttpClient renaming = new OkHttpClient.Builder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // string() consumes the body, so a new body is built from the edited text with the
            // same content type.
            String body = response.body().string().replace("home-catalog.png", "no-such-image.png");
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
        }).build();
        // The login runs while this client is in place, so the homes request goes through the
        // rewrite.
        withServer(new Retrofit.Builder().baseUrl(RetrofitTool.BASE_URL).client(renaming), () -> login(USER, PASSWORD));
        // The failed download leaves the bundled 320 px catalog image, while the collections image
        // is still the server's 64 px one.
        assertEquals(320, app.imageWidth(R.id.main_catalog_imageview));
        assertEquals(64, app.imageWidth(R.id.main_collections_imageview));

        // A port of this machine where nothing listens: the homes request fails.
        Activity main = app.current();
        // Port 1 on the loopback address has no listener, so the connection is refused and the
        // homes request fails.
        withServer(new Retrofit.Builder().baseUrl("http://127.0.0.1:1/"), () -> {
            // The refresh event makes the app open a new main screen, which asks for the homes
            // again through the failing client.
            EventBus.getDefault().post(new RefreshAppEvent());
            app.until("a new main screen with its pages", () -> app.current() != main
                    && ((ViewPager) app.current().findViewById(R.id.main_viewpager)).getAdapter() != null);
        });
        assertEquals(320, app.imageWidth(R.id.main_catalog_imageview));
    }

    /**
     * Builds an ApiRepository from builder with a Gson that reads DateTime fields through
     * DateTimeDeserializer, and installs it on the shared RetrofitTool. The finally puts the
     * original back even when job throws.
     */
    private void withServer(Retrofit.Builder builder, Runnable job) {
        RetrofitTool retrofit = RetrofitTool.getInstance();
        ApiRepository server = retrofit.apiRepository;
        Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeDeserializer()).create();
        retrofit.apiRepository = builder.addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiRepository.class);
        try {
            job.run();
        } finally {
            retrofit.apiRepository = server;
        }
    }

    @Test
    public void headerOpensTheDrawerSearchesGoesBackAndItsLogoReopensTheMainScreen() {
        MainActivity main = login(USER, PASSWORD);
        DrawerLayout drawer = openMenu(main);
        // The side menu's logo closes the drawer.
        app.click(R.id.sidemenu_logo_linearlayout);
        app.until("drawer closed", () -> !drawer.isDrawerVisible(GravityCompat.START));

        app.click(R.id.header_search_imageview);
        SearchController search = app.waitFor(SearchController.class);
        // The search screen hides its own search icon.
        assertEquals(View.GONE, search.findViewById(R.id.header_search_imageview).getVisibility());
        app.click(R.id.header_menu_imageview);
        // The menu icon on the search screen goes back to the same main activity instance.
        assertTrue(app.waitFor(MainActivity.class) == main);

        openMenu(main);
        // Hogar is a catalog entry in the menu; it opens that catalog's family screen.
        app.click(app.waitForText("Hogar"));
        app.waitFor(ProductFamilyActivity.class);
        app.click(R.id.header_logo_imageview);
        MainActivity again = app.waitFor(MainActivity.class);
        // The logo on the family screen opens a fresh main screen and clears the stack, leaving
        // only that one.
        assertNotSame(main, again);
        assertEquals(1, app.stack.size());
    }

    @Test
    public void sideMenuMovesThePagerOpensCatalogsAndTermsAndLogsOutAfterTheConfirm() {
        MainActivity main = login(USER, PASSWORD);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        int[] items = {R.id.sidemenu_catalog_button, R.id.sidemenu_collections_button, R.id.sidemenu_training_button,
                R.id.sidemenu_promos_button, R.id.sidemenu_account_button, R.id.sidemenu_profile_button,
                R.id.sidemenu_logo_linearlayout};
        // The page index each item leaves the pager on: account stays at 4, where promos left it,
        // and the logo returns to 0.
        int[] pageAfter = {1, 2, 3, 4, 4, 5, 0};
        for (int i = 0; i < items.length; i++) {
            DrawerLayout drawer = openMenu(main);
            app.click(items[i]);
            // The page is read only once the drawer has closed.
            app.until("drawer closed", () -> !drawer.isDrawerVisible(GravityCompat.START));
            assertEquals(pageAfter[i], pager.getCurrentItem());
        }

        openMenu(main);
        app.click(app.waitForText("Jardín"));
        ProductFamilyActivity families = app.waitFor(ProductFamilyActivity.class);
        // The family screen receives the chosen catalog as a Serializable extra named catalog.
        assertEquals("Jardín", ((Catalog) families.getIntent().getSerializableExtra("catalog")).getName());
        families.onBackPressed();
        app.waitFor(MainActivity.class);

        openMenu(main);
        app.click(R.id.sidemenu_terms_button);
        // The terms link opens a browser intent, so AppDriver keeps it in outsideIntents.
        Intent browser = app.outsideIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.shop.example//privacy", browser.getDataString());

        // cancelling the confirm keeps the session
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(TOPIC));
        openMenu(main);
        app.click(R.id.sidemenu_logout_button);
        // Cancel only closes the dialog: the main screen stays on top and the saved username
        // remains.
        app.click(app.waitForText("Cancelar"));
        app.settle(20);
        assertTrue(app.current() == main);
        assertTrue(main.getSharedPreferences("autologin", 0).contains("username"));

        openMenu(main);
        app.click(R.id.sidemenu_logout_button);
        // Accepting returns to login, removes both saved credentials and unsubscribes from the
        // user's topic.
        app.click(app.waitForText("Aceptar"));
        app.waitFor(LoginActivity.class);
        assertFalse(main.getSharedPreferences("autologin", 0).contains("username"));
        assertFalse(main.getSharedPreferences("autologin", 0).contains("password"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(TOPIC));
    }

    /**
     * Taps the header's menu icon and steps until the drawer is fully open; AppDriver's draw pass
     * runs the drawer's slide.
     */
    private DrawerLayout openMenu(MainActivity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.main_drawerlayout);
        app.click(R.id.header_menu_imageview);
        app.until("drawer open", () -> drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }
}
