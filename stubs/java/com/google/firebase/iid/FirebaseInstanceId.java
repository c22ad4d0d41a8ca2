// Stand-in for Firebase's FirebaseInstanceId: holds this install's token, a random UUID string
// made on first use and replaced when FirebaseInstanceIdService is started.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        if (token == null) {
            refreshToken();
        }
        return token;
    }

    // Replaces the token with a new one; FirebaseInstanceIdService calls it.
    void refreshToken() {
        token = UUID.randomUUID().toString();
    }
}
