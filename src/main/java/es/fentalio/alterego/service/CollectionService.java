/*
 * Loads the collection list from the API on a background thread with the session token and
 * country, then posts it on the main thread as a CollectionEvent on the default EventBus.
 * Subscribers must already be registered. A failed request or a response with no body posts
 * nothing.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.os.AsyncTask;

import es.fentalio.alterego.Session;
import es.fentalio.alterego.model.Collection;
import es.fentalio.alterego.model.eventbus.CollectionEvent;
import es.fentalio.alterego.service.tool.RetrofitTool;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionService {

    /**
     * No progress dialog is shown, so the caller's screen stays interactive while the request
     * runs.
     */
    public static void getCollections(final Activity activity) {
        final AsyncTask<Void, Void, List<Collection>> task = new AsyncTask<Void, Void, List<Collection>>() {

            @Override
            protected List<Collection> doInBackground(final Void... params) {
                List<Collection> list = null;

                try {
                    final Call<List<Collection>> call =
                            RetrofitTool.getInstance().apiRepository.getCollections(Session.getInstance().token, Session.getCountry());
                    final Response<List<Collection>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<Collection> list) {
                // A null list from an IOException or a non-success status ends here silently,
                // while an empty list still posts an event.
                if (list != null) {
                    CollectionEvent collectionEvent = new CollectionEvent();
                    collectionEvent.setCollections(list);

                    EventBus.getDefault().post(collectionEvent);
                }
            }
        };

        task.execute();
    }
}
