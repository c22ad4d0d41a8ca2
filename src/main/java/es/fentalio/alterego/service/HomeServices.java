/*
 * Fetches the home entries on a background thread behind a progress dialog and hands the result to
 * a caller-supplied CompletionBlock on the main thread. Unlike the other services, it sends no
 * token or country. It always calls back, passing null when the request fails.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import es.fentalio.alterego.controller.commons.CompletionBlock;
import es.fentalio.alterego.model.Homes;
import es.fentalio.alterego.service.tool.ProgressBarTool;
import es.fentalio.alterego.service.tool.RetrofitTool;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeServices {

    public static void getHomes(final Activity activity, final CompletionBlock completionBlock) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, List<Homes>> task = new AsyncTask<Void, Void, List<Homes>>() {

            @Override
            protected List<Homes> doInBackground(final Void... params) {
                List<Homes> homes = null;

                try {
                    final Call<List<Homes>> call =
                            RetrofitTool.getInstance().apiRepository.getHomes();
                    final Response<List<Homes>> response = call.execute();
                    homes = response.body();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return homes;
            }

            @Override
            protected void onPostExecute(final List<Homes> homes) {
                dialog.dismiss();
                // Runs after the dialog closes and receives null on failure, so callbacks must
                // handle a null list.
                completionBlock.onCompleted(homes);
            }
        };

        task.execute();
    }
}
