/*
 * Builds and posts a system notification from a push message, and clears all posted notifications.
 * show takes the message's title and body, or a generated placeholder pair when no notification
 * payload arrives. It attaches a tap action that opens the login screen and posts the notification
 * under a random id. removeAll cancels everything this app has posted.
 */
package es.fentalio.alterego.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.LoginActivity;

public class PushService {

    /**
     * Shared group key, so the system bundles every notification posted by show together.
     */
    private static final String GROUP_KEY_PUSH_NOTIFICATION = "GROUP";

    public static void show(Context context, RemoteMessage.Notification notification) {

        // Value in 0..4: for example 0.73 * 5 truncates to 3, giving "Title 3" and "Body 3"; these
        // are used only when notification is null.
        int random = (int) (Math.random() * 5);

        String title = "Title " + random;
        String body = "Body " + random;

        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null)
                .setSmallIcon(R.drawable.notifications_ic)
                .setContentTitle(title)
                .setContentText(body)
                .setGroup(GROUP_KEY_PUSH_NOTIFICATION)
                .setAutoCancel(true);

        //configura las acciones del usuario al pulsar la notificación, eliminandose al pulsar
        //preparamos el intent para mostrar la pantalla principal al pulsar la notificacion
        Intent notificationIntent = new Intent(context, LoginActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        builder.setContentIntent(intent);

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id in 0..14999; a notify call whose id is already on screen replaces that notification
        // instead of adding a new one.
        int notificationId = (int) (Math.random() * 15000);
        notificationManager.notify(notificationId, builder.build());
    }

    //elimina todas las notificaciones mostradas
    public static void removeAll(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancelAll();
    }
}
