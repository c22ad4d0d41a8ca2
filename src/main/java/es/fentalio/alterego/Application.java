/*
 * Sets up process-wide state at start-up: exposes itself statically, loads the saved Session,
 * calls RetrofitTool.getInstance(), starts Firebase and subscribes to "news", then saves the
 * session whenever memory is trimmed.
 */
package es.fentalio.alterego;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import es.fentalio.alterego.service.tool.RetrofitTool;

public class Application extends android.app.Application {


    public static Application application;

    Session session;

    @Override
    public void onCreate() {

        super.onCreate();

        // Application
        application = this;

        // Sesión
        Session.init( this);

        // Web services
        RetrofitTool.getInstance();

        // FireBase
        FirebaseApp.initializeApp(this);
        // FirebaseApp must be initialized first, or the messaging instance cannot be obtained.
        FirebaseMessaging.getInstance().subscribeToTopic("news");

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Session.store( this, session);
    }

}
