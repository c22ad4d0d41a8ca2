/*
 * Launches the app from its launcher activity. It checks that the splash comes first, that the
 * Application singleton is the instance Robolectric created, and that the splash then opens the
 * login screen showing its enter and free-access labels.
 */
package es.fentalio.alterego;

import android.widget.Button;

import es.fentalio.alterego.controller.LoginActivity;
import es.fentalio.alterego.controller.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void startsOnTheSplashThenOpensTheLoginScreen() {
        assertTrue(app.launch() instanceof SplashActivity);
        assertTrue(Application.application == RuntimeEnvironment.getApplication());
        LoginActivity login = app.waitFor(LoginActivity.class);
        assertEquals("ENTRAR", ((Button) login.findViewById(R.id.login_enter_button)).getText().toString());
        assertTrue(app.texts().contains("ACCESO LIBRE"));
    }
}
