// Stand-in for Firebase's FirebaseInstanceIdService: started with an Intent (action
// ACTION_INSTANCE_ID_EVENT in the manifest), it makes FirebaseInstanceId produce a new token,
// calls onTokenRefresh and stops itself.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** The intent-filter action the push service announces a new token with. */
    public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /**
     * Called on the main thread after the new token is in place, so getToken returns it.
     */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().refreshToken();
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
