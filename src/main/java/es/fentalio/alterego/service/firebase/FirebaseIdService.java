package es.fentalio.alterego.service.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIdService extends FirebaseInstanceIdService {

    /**
     * Called whenever a new instance ID token is generated. The token is only printed to the
     * console.
     */
    @Override
    public void onTokenRefresh() {

        //Este método es llamado cada vez que se genera un nuevo token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(refreshedToken);
    }

    //de momento solo muestra el token por consola
    private void sendRegistrationToServer(String token) {

        System.out.println("SERVICIO DE FIREBASE: sendRegistrationToServer " + token);
    }
}
