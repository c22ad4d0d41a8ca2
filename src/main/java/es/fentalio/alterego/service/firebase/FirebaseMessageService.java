package es.fentalio.alterego.service.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import es.fentalio.alterego.model.event.RefreshAppEvent;
import es.fentalio.alterego.service.PushService;

import org.greenrobot.eventbus.EventBus;

public class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        System.out.println("SERVICIO DE FIREBASE: onMessageReceived" + message);

        // Only the presence of the "silent" data key matters, not its value. Such messages refresh
        // the app with no visible notification.
        if (message.getData().containsKey("silent")) {

            //si existe el campo silent en el json, indica que ejecute esto directamente
            //la app se actualiza pero no se genera ninguna notificacion visual

            EventBus.getDefault().post(new RefreshAppEvent());

        } else {

            // getNotification() is null for data-only messages. PushService then shows its
            // placeholder title and body.
            PushService.show(getApplicationContext(), message.getNotification());
        }
    }
}
