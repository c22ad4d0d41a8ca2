/*
 * Loads training data from the remote API on a background thread and places it into the given
 * views on the UI thread. getFamilies adds one button per family to a panel, and tapping a button
 * opens the training screen with that family as an extra. getTrainings fills a caller-owned list
 * behind an adapter while a progress dialog is shown. Both read the session token and country at
 * call time, and a failed request leaves the views as they were.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.controller.TrainingActivity;
import es.fentalio.alterego.model.Training;
import es.fentalio.alterego.model.TrainingFamily;
import es.fentalio.alterego.service.tool.ProgressBarTool;
import es.fentalio.alterego.service.tool.RetrofitTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TrainingService {

    public static void getFamilies(Activity activity, LinearLayout panel) {

        new AsyncTask<Void, Void, List<TrainingFamily>>() {

            @Override
            protected List<TrainingFamily> doInBackground(Void... params) {


                try {
                    // execute() blocks, which is why it runs in doInBackground; body() is null on
                    // a non-success HTTP status, so that case reaches onPostExecute as null, the
                    // same as an IOException.
                    Response<List<TrainingFamily>> response = RetrofitTool.getInstance().apiRepository.getTrainingFamilies(Session.getInstance().token, Session.getCountry()).execute();
                    return response.body();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<TrainingFamily> trainingFamilies) {

                if (trainingFamilies != null) {
                    for (final TrainingFamily trainingFamily:trainingFamilies) {

                        // Each family gets a fresh view and its own listener; existing children of
                        // panel are kept and the new buttons follow them.
                        View view = LayoutInflater.from(activity).inflate(R.layout.widget_button_black, null);
                        Button button = view.findViewById(R.id.button);
                        button.setText(trainingFamily.getName());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(activity, TrainingActivity.class);
                                intent.putExtra("trainingFamily", trainingFamily);
                                activity.startActivity(intent);
                                // Zero animations make the new screen appear without a transition.
                                activity.overridePendingTransition(0, 0);
                            }
                        });

                        panel.addView(view);
                    }
                }
            }
        }.execute();
    }

    public static void getTrainings(Activity activity, final TrainingFamily trainingFamily, final BaseAdapter adapter, final ListView listView, final ArrayList<Training> values) {

        // Shown before the task starts and dismissed first thing in onPostExecute, on success or
        // failure alike.
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        new AsyncTask<Void, Void, List<Training>>() {

            @Override
            protected List<Training> doInBackground(Void... params) {


                try {
                    Response<List<Training>> response = RetrofitTool.getInstance().apiRepository.getTrainings(Session.getInstance().token, Session.getCountry(), trainingFamily.getId()).execute();
                    return response.body();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<Training> trainings) {

                dialog.dismiss();

                if (trainings != null) {

                    // The list is refilled in place rather than reassigned, so an adapter built on
                    // this same list object sees the new items; notifyDataSetChanged then makes it
                    // redraw.
                    values.clear();
                    values.addAll(trainings);
                    adapter.notifyDataSetChanged();
                    listView.invalidateViews();
                }
            }
        }.execute();
    }
}
