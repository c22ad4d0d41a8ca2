/*
 * Checks the app's push handling and session persistence. Firebase messaging intents are delivered
 * through the test driver, and the results are read from Robolectric's shadow notification
 * manager. A message with a notification payload must post a notification whose tap opens the app.
 * A silent message must rebuild the main screen without notifying, and a token event must be
 * printed by the id service. The last test stores the session on a memory trim and rebuilds it in
 * a fresh onCreate.
 */
package es.fentalio.alterego;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import es.fentalio.alterego.controller.LoginActivity;
import es.fentalio.alterego.controller.MainActivity;
import es.fentalio.alterego.service.PushService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushSessionTest extends AppTest {

    /**
     * Robolectric shadow of the system notification manager, used to count and inspect the
     * notifications that have been posted.
     */
    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aPushMessageShowsANotificationWhoseTapOpensTheApp() throws Exception {
        start();
        app.deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, new Intent()
                .putExtra(RemoteMessage.EXTRA_NOTIFICATION_TITLE, "Novedades")
                .putExtra(RemoteMessage.EXTRA_NOTIFICATION_BODY, "Nuevo catálogo"));
        // The title and body extras of the message become the notification's title and text.
        assertEquals(1, notifications().size());
        Notification shown = notifications().getAllNotifications().get(0);
        assertEquals("Novedades", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nuevo catálogo", shown.extras.getString(Notification.EXTRA_TEXT));
        // Without a notification payload, the placeholder text.
        app.deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, new Intent().putExtra("campaign", "7"));
        assertEquals(2, notifications().size());
        String titles = "";
        for (Notification notification : notifications().getAllNotifications()) {
            titles += notification.extras.getString(Notification.EXTRA_TITLE) + ";";
        }
        // The two notifications may be listed in either order, so both orders are accepted, and
        // the second title is a placeholder ending in one digit.
        assertTrue(titles, titles.matches("(Novedades;Title \\d;|Title \\d;Novedades;)"));

        // Firing the first notification's pending intent and stepping the app must land on the
        // login screen with two activities on the stack.
        shown.contentIntent.send();
        app.step();
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals(2, app.stack.size());

        // Afterwards no notification may remain.
        PushService.removeAll(RuntimeEnvironment.getApplication());
        assertEquals(0, notifications().size());
    }

    @Test
    public void aSilentMessageRefreshesTheMainScreen() {
        MainActivity main = login(USER, PASSWORD);
        // Two catalog families in the side menu is the baseline that is compared again after the
        // refresh.
        app.until("the catalogs", () -> ((LinearLayout) main.findViewById(R.id.sidemenu_catalogfamilies_linearlayout)).getChildCount() == 2);
        app.deliver(FirebaseMessagingService.ACTION_MESSAGING_EVENT, new Intent().putExtra("silent", "1"));
        assertEquals(0, notifications().size());
        // The silent message must replace the main activity rather than update it in place, hence
        // the check for a different instance.
        app.until("a new main screen", () -> app.current() != main && app.current() instanceof MainActivity);
        MainActivity refreshed = (MainActivity) app.current();
        app.until("the catalogs again", () -> ((LinearLayout) refreshed.findViewById(R.id.sidemenu_catalogfamilies_linearlayout)).getChildCount() > 0);
        // Extra settling shows that the list does not grow past two if loading runs more than
        // once.
        app.settle(40);
        assertEquals(2, ((LinearLayout) refreshed.findViewById(R.id.sidemenu_catalogfamilies_linearlayout)).getChildCount());
        assertNotSame(main, refreshed);
        // the server's home image (64 px), not the bundled one
        assertEquals(64, app.imageWidth(R.id.main_catalog_imageview));
    }

    @Test
    public void aNewTokenReachesTheIdService() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer while the event is delivered and restored in finally,
        // so later tests print normally even if delivery throws.
        System.setOut(new PrintStream(printed, true));
        try {
            app.deliver("com.google.firebase.INSTANCE_ID_EVENT", new Intent());
        } finally {
            System.setOut(out);
        }
        String token = com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken();
        // The id service is expected to print the current token after the sendRegistrationToServer
        // prefix.
        assertTrue(printed.toString().contains("sendRegistrationToServer " + token));
    }

    @Test
    public void theSessionIsStoredOnAMemoryTrimAndRestoredAtTheNextStart() {
        login(USER, PASSWORD);
        app.until("the user", () -> Session.getInstance().user != null);
        String token = Session.getInstance().token;
        // TRIM_MEMORY_UI_HIDDEN is the level Android sends when the app's UI leaves the screen,
        // and the session must be stored at this point.
        Application.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        // The next start of the process: a new Application and its onCreate.
        Application.application.session = null;
        // The session is cleared first, so onCreate can only get the token, the user id and the
        // user back from what the trim stored.
        Application.application.onCreate();
        assertEquals(token, Session.getInstance().token);
        assertEquals(Integer.valueOf(3), Session.getInstance().userId);
        assertEquals("Lucía Fernández", Session.getInstance().user.getName());
    }
}
