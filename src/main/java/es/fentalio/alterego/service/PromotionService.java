/*
 * Loads the promotion list without a progress dialog and turns each promotion into a button
 * appended to the given layout. Tapping a button opens PdfActivity with the promotion's name and
 * PDF URL as extras. Requests send the session token and country, and a failed request adds no
 * buttons.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.controller.PdfActivity;
import es.fentalio.alterego.model.Promotion;
import es.fentalio.alterego.service.tool.RetrofitTool;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionService {

    /**
     * Buttons are appended to promotions without removing existing ones, so calling this again
     * adds a second set.
     */
    public static void getPromotions(final Activity activity, final LinearLayout promotions) {
        final AsyncTask<Void, Void, List<Promotion>> task = new AsyncTask<Void, Void, List<Promotion>>() {

            @Override
            protected List<Promotion> doInBackground(final Void... params) {
                List<Promotion> list = null;

                try {
                    final Call<List<Promotion>> call =
                            RetrofitTool.getInstance().apiRepository.getPromotions(Session.getInstance().token, Session.getCountry());
                    final Response<List<Promotion>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<Promotion> list) {
                // A null list from an IOException or a non-success status adds nothing, and so
                // does an empty list.
                if (list != null) {
                    // Inflates one button per promotion, in list order, each showing the promotion
                    // name.
                    for (final Promotion promotion : list) {
                        final View linearLayout =
                                LayoutInflater.from(activity).inflate(R.layout.widget_button_black, null);
                        final Button button = linearLayout.findViewById(R.id.button);
                        button.setText(promotion.getName());
                        // Each listener captures its own promotion, so a tap always opens that
                        // promotion's PDF.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Passes three text extras (a fixed title, the promotion name and
                                // an empty string) plus the PDF address under "url".
                                final Intent intent =
                                        new Intent(activity, PdfActivity.class);
                                intent.putExtra("firstString", "PROMOCIONES");
                                intent.putExtra("secondString", promotion.getName());
                                intent.putExtra("thirdString", "");
                                intent.putExtra("url", promotion.getPdfUrl());

                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                            }
                        });

                        // The inflated view has no parent yet, so addView gives it the
                        // LinearLayout's default layout params.
                        promotions.addView(linearLayout);
                    }
                }
            }
        };

        task.execute();
    }
}
