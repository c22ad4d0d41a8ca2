package es.fentalio.alterego;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;

import es.fentalio.alterego.controller.LoginActivity;
import es.fentalio.alterego.controller.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * The terms box toggles on each click, so it is clicked only when terms is true.
     */
    private void enter(String user, String password, boolean terms) {
        app.type(R.id.login_username_edittext, user);
        app.type(R.id.login_password_edittext, password);
        if (terms) {
            app.click(R.id.login_terms_checkbox);
        }
        app.click(R.id.login_enter_button);
    }

    /**
     * The preferences file whose name LoginActivity exposes, opened in private mode (0).
     */
    private SharedPreferences autoLogin() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(LoginActivity.keyPreferences, 0);
    }

    @Test
    public void theFormShowsOneMessageForTheFirstFieldThatFails() {
        start();
        enter("not-an-email", PASSWORD, false);
        assertEquals("Introduce un email válido", ShadowToast.getTextOfLatestToast());
        enter(USER, "abc", false);
        assertEquals("La contraseña debe tener al menos 4 caracteres", ShadowToast.getTextOfLatestToast());
        enter(USER, PASSWORD, false);
        assertEquals("Debes aceptar los términos y condiciones", ShadowToast.getTextOfLatestToast());
        // Twenty steps give any stray request time to finish; the login screen must still be on
        // top.
        app.settle(20);
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void wrongCredentialsStayOnTheLoginScreen() {
        start();
        enter(USER, "wrong-password", true);
        // The rejection comes back from the server, so the toast is awaited rather than read at
        // once.
        app.until("the message", () -> "El usuario y la contraseña no son correctos".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof LoginActivity);
        assertNull(Session.getInstance().token);
    }

    @Test
    public void rightCredentialsOpenTheMainScreenAndKeepTheSession() {
        login(USER, PASSWORD);
        Session session = Session.getInstance();
        // The user id, 3, also names the messaging topic, notifications_3.
        assertTrue(session.token.startsWith("Bearer "));
        assertEquals(Integer.valueOf(3), session.userId);
        assertEquals(USER, session.login.getUsername());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("notifications_3"));
        // The profile arrives after the main screen opens, so it is awaited before its name is
        // read.
        app.until("the user", () -> Session.getInstance().user != null);
        assertEquals("Lucía Fernández", session.user.getName());
        assertEquals(USER, autoLogin().getString("username", null));
        // The stored password is Base64 of the plain text, and decoding it gives the form's value
        // back.
        assertEquals(PASSWORD, new String(Base64.decode(autoLogin().getString("password", null), Base64.DEFAULT)));
    }

    @Test
    public void freeAccessLogsInWithTheFixedAccount() {
        start();
        app.click(R.id.login_free_access_button);
        app.waitFor(MainActivity.class);
        assertEquals(LoginActivity.freeAccessUser, Session.getInstance().login.getUsername());
        // The fixed free-access account is user id 1.
        assertEquals(Integer.valueOf(1), Session.getInstance().userId);
    }

    @Test
    public void savedCredentialsLogInAtTheNextStart() {
        // Seeds the preferences the way an earlier login would, before the app starts.
        autoLogin().edit().putString("username", USER)
                .putString("password", Base64.encodeToString(PASSWORD.getBytes(), Base64.DEFAULT)).commit();
        app.launch();
        app.waitFor(MainActivity.class);
        // Index 1, because the launcher activity is opened first. The login screen was filled from
        // the saved values before it moved on.
        LoginActivity login = (LoginActivity) app.opened.get(1);
        assertEquals(USER, ((EditText) login.findViewById(R.id.login_username_edittext)).getText().toString());
        assertEquals(PASSWORD, ((EditText) login.findViewById(R.id.login_password_edittext)).getText().toString());
        assertEquals(Integer.valueOf(3), Session.getInstance().userId);
    }

    @Test
    public void theRecoveryLinkOpensTheBrowser() {
        start();
        app.click(R.id.login_recovery_textview);
        // The browser intent has no component, so AppDriver keeps it here instead of starting it.
        Intent intent = app.outsideIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.example//password/reset", intent.getDataString());
        // Opening the browser leaves the login screen running.
        assertFalse(app.current().isFinishing());
    }
}
