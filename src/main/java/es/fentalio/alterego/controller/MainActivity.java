/*
 * Runs the app's home screen, which is a drawer layout around a ViewPager of six fragment pages,
 * with a header and a side menu that are both given the pager and the drawer. Nothing is
 * configured until HomeManagers.loadImageHomes reports completion. Only then are catalogs
 * requested, the header and side menu built, the pager adapter installed and the version label
 * filled. Between onStart and onStop the activity listens on the default EventBus. A
 * SelectItemEvent moves the pager, a CatalogEvent fills the side menu with catalogs, and a
 * RefreshAppEvent restarts the activity.
 */
package es.fentalio.alterego.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import es.fentalio.alterego.BuildConfig;
import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.CustomPagerAdapter;
import es.fentalio.alterego.controller.commons.CompletionBlock;
import es.fentalio.alterego.controller.fragment.CatalogFragment;
import es.fentalio.alterego.controller.fragment.CollectionFragment;
import es.fentalio.alterego.controller.fragment.MainFragment;
import es.fentalio.alterego.controller.fragment.ProfileFragment;
import es.fentalio.alterego.controller.fragment.PromotionFragment;
import es.fentalio.alterego.controller.fragment.TrainingFragment;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.controller.widget.SideMenuController;
import es.fentalio.alterego.managers.HomeManagers;
import es.fentalio.alterego.model.event.RefreshAppEvent;
import es.fentalio.alterego.model.eventbus.CatalogEvent;
import es.fentalio.alterego.model.eventbus.SelectItemEvent;
import es.fentalio.alterego.service.ProductService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.main_viewpager)
    ViewPager viewPager;
    @BindView(R.id.main_drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.version_textview)
    TextView versionTV;
    HeaderController headerController;
    SideMenuController sideMenuController;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the bound fields are looked up by id in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        // Views are not configured here, so the pager and menus stay empty until the home images
        // finish loading.
        loadHomes();
    }

    private void loadHomes(){
        // configureViews is called only from this callback, so if the callback never fires the
        // screen stays unconfigured.
        HomeManagers.loadImageHomes(this, new CompletionBlock() {
            @Override
            public void onCompleted(Object object) {
                // The completion may arrive off the main thread, so view setup is posted to the UI
                // thread.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configureViews();
                    }
                });
            }
        });
    }

    private void configureViews(){
        // The catalogs come back as a CatalogEvent handled by onGetCatalogs. That handler needs
        // the sideMenuController that is created two lines below.
        ProductService.getCatalogs(MainActivity.this);
        headerController = new HeaderController(this, viewPager, drawerLayout);
        sideMenuController = new SideMenuController(this, viewPager, drawerLayout);
        configureTabLayoutAndViewPager();
        versionTV.setText("Versión: " + BuildConfig.VERSION_NAME);
    }

    private void configureTabLayoutAndViewPager(){
        viewPager = findViewById(R.id.main_viewpager);

        // The list order fixes the pager positions, from 0 for MainFragment to 5 for
        // ProfileFragment. SelectItemEvent positions index into this order.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MainFragment());
        fragmentList.add(new CatalogFragment());
        fragmentList.add(new CollectionFragment());
        fragmentList.add(new TrainingFragment());
        fragmentList.add(new PromotionFragment());
        fragmentList.add(new ProfileFragment());
        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(),fragmentList));

        // All three callbacks are empty, so page changes trigger nothing in this activity.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started, so events posted while it is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so no handler here runs while the activity is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    /* Events */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedItem(SelectItemEvent selectItemEvent) {
        // The position is an index into the fragment list built in configureTabLayoutAndViewPager,
        // so 1 shows the catalog page.
        viewPager.setCurrentItem(selectItemEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCatalogs(CatalogEvent catalogEvent) {
        // Depends on sideMenuController having been created in configureViews.
        sideMenuController.createCatalogs(MainActivity.this,catalogEvent.getCatalogs());
    }

    /**
     * A silent push message: the screen is built again, with what the server now returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshApp(RefreshAppEvent refreshAppEvent) {
        // A new activity rather than recreate(), which would restore the old pages with the images
        // read before the new ones have loaded.
        startActivity(new Intent(this, MainActivity.class));
        // Zero enter and exit animations make the restart look like an in-place redraw.
        overridePendingTransition(0, 0);
        // Finishing this instance leaves only the new one, which loads the homes again from its
        // own onCreate.
        finish();
    }
}
