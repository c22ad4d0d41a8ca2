// Stand-in for Firebase's FirebaseMessagingService: started with an Intent (action
// ACTION_MESSAGING_EVENT in the manifest), it turns the intent's extras into a RemoteMessage (see
// RemoteMessage for the extra keys), hands it to onMessageReceived and stops itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** The intent-filter action the push service delivers messages with. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /**
     * Called on the main thread, once per start.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent != null ? intent.getExtras() : null));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
