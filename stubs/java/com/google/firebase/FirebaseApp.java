// Stand-in for Firebase's FirebaseApp: initializeApp only hands back one shared instance; there is
// no project configuration and no network.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Returns the one app instance, created on the first call. The context is not used.
     */
    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
