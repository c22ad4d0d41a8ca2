/*
 * Holds the logged-in state (tokens, user id, login data, user) in one serializable object owned
 * by Application. init loads it at start-up and store saves it, both through StorageTool under the
 * key "SESSION". getInstance only works after Application.onCreate has run init.
 */
package es.fentalio.alterego;

import es.fentalio.alterego.model.Login;
import es.fentalio.alterego.model.User;
import es.fentalio.alterego.service.tool.StorageTool;

import java.io.Serializable;
import java.util.Locale;

public class Session implements Serializable {



    public String token;
    public Integer userId;
    public String tokenFcm;

    public Login login;
    public Login autoLogin;
    public User user;




    public static Session getInstance() {
        return Application.application.session;
    }

    public static void init(Application application) {
        Session session = (Session) StorageTool.load( application, "SESSION");
        if(session == null)application.session = new Session();
        else application.session = session;
    }

    public static void store(Application application, Session session) {
        StorageTool.store( application, session, "SESSION");
    }



    /**
     * Lower-cases the default locale's country, so ES becomes "es".
     */
    public static String getCountry(){
        String countryCode = Locale.getDefault().getCountry();
        return countryCode.toLowerCase();
    }

}
