// Stand-in for Firebase's RemoteMessage: a push message built from a Bundle of string extras. The
// extras EXTRA_NOTIFICATION_TITLE and EXTRA_NOTIFICATION_BODY make up the notification; every other
// string extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    /** Extra holding the notification's title. */
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    /** Extra holding the notification's body. */
    public static final String EXTRA_NOTIFICATION_BODY = "notification_body";

    private final Map<String, String> data = new HashMap<String, String>();
    private final Notification notification;

    /**
     * A message has a notification only if the bundle holds a title or a body extra. Extras that
     * are not strings are left out. A null bundle gives an empty data-only message.
     */
    public RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        boolean hasNotification = false;

        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (EXTRA_NOTIFICATION_TITLE.equals(key)) {
                    title = (String) value;
                    hasNotification = true;
                } else if (EXTRA_NOTIFICATION_BODY.equals(key)) {
                    body = (String) value;
                    hasNotification = true;
                } else {
                    data.put(key, (String) value);
                }
            }
        }

        notification = hasNotification ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    /**
     * Null for a data-only message.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * The visible part of a push message.
     */
    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
