package es.fentalio.alterego;

import es.fentalio.alterego.controller.LoginActivity;
import es.fentalio.alterego.controller.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What every job's test shares: the API stand-in, the app run from its launcher, and a login.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String USER = "lucia.fernandez@alterego.example";
    public static final String PASSWORD = "Lucia#2024";

    protected final AppDriver app = new AppDriver();

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeApp() {
        app.close();
    }

    /** Starts the app and waits for the login screen. */
    protected LoginActivity start() {
        app.launch();
        return app.waitFor(LoginActivity.class);
    }

    /** Starts the app, logs in with the form and waits for the main screen's pages. */
    protected MainActivity login(String user, String password) {
        start();
        app.type(R.id.login_username_edittext, user);
        app.type(R.id.login_password_edittext, password);
        app.click(R.id.login_terms_checkbox);
        app.click(R.id.login_enter_button);
        MainActivity main = app.waitFor(MainActivity.class);
        app.until("the pages", () -> main.findViewById(R.id.main_viewpager) != null
                && ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).getAdapter() != null);
        return main;
    }
}
