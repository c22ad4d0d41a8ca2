package es.fentalio.alterego;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as Android runs it, from the launcher activity, and
 * prints each screen that shows with its texts. Steps given in the system property start.steps,
 * separated by ";", act as a user would: "type ID TEXT", "click ID" (a view id's name),
 * "tap TEXT" (the view showing that text), "back", "wait N" (N steps of the app's time),
 * "push KEY=VALUE ..." (a push message with these extras: notification_title, notification_body,
 * silent or data) and "token" (a new push token).
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.url", AppDriver.startServer());
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        System.setProperty("alterego.api.url", System.getProperty("start.url"));
        AppDriver app = new AppDriver();
        app.launch();
        show(app);
        // The splash opens the next screen by itself.
        app.waitFor(es.fentalio.alterego.controller.LoginActivity.class);
        app.settle(20);
        show(app);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            if (words[0].equals("type")) {
                app.type(id(words[1]), words.length > 2 ? words[2] : "");
            } else if (words[0].equals("click")) {
                app.click(id(words[1]));
            } else if (words[0].equals("tap")) {
                String text = step.trim().substring(4);
                View view = app.waitForText(text);
                app.click(view);
            } else if (words[0].equals("back")) {
                app.current().onBackPressed();
            } else if (words[0].equals("push")) {
                Intent message = new Intent();
                for (String pair : step.trim().substring(4).trim().split(" ")) {
                    message.putExtra(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
                }
                app.deliver("com.google.firebase.MESSAGING_EVENT", message);
            } else if (words[0].equals("token")) {
                app.deliver("com.google.firebase.INSTANCE_ID_EVENT", new Intent());
            } else if (words[0].equals("wait")) {
                app.settle(Integer.parseInt(words[1]));
            }
            app.settle(40);
            show(app);
        }
    }

    private static int id(String name) {
        android.app.Application application = RuntimeEnvironment.getApplication();
        return application.getResources().getIdentifier(name, "id", application.getPackageName());
    }

    private static String lastToast;
    private static int outside;

    private static void show(AppDriver app) {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.getLatestToast() != null && !toast.equals(lastToast)) {
            System.out.println("Toast: " + toast);
            lastToast = toast;
        }
        for (; outside < app.outsideIntents.size(); outside++) {
            Intent intent = app.outsideIntents.get(outside);
            System.out.println("Opened outside the app: " + intent.getAction() + " " + intent.getData());
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("Notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
                    + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
        }
        Activity activity = app.current();
        System.out.println("Screen: " + (activity == null ? "none" : activity.getClass().getSimpleName()));
        for (String text : app.texts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
