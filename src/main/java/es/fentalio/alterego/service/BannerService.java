/*
 * Fetches banner data from the REST API on AsyncTask background threads and delivers it on the
 * main thread, either as EventBus events or by binding a banner image directly to an ImageView.
 * Every request sends the session token and country from Session, so a login must have set the
 * token first. A random banner shown through getBannerRandom becomes clickable. A click runs
 * clickBanner, which reports the click to the server and opens the URL the server returns. Failed
 * calls are printed and produce no event and no UI change.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import es.fentalio.alterego.Session;
import es.fentalio.alterego.model.Banner;
import es.fentalio.alterego.model.eventbus.BannersBottomEvent;
import es.fentalio.alterego.model.eventbus.BannersEvent;
import es.fentalio.alterego.service.tool.ProgressBarTool;
import es.fentalio.alterego.service.tool.RetrofitTool;
import es.fentalio.alterego.service.tool.WebTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class BannerService {

    /**
     * Loads the banner list and posts it as a BannersBottomEvent when bottom is true or as a
     * BannersEvent otherwise, so a subscriber to one event type never receives the other list.
     */
    public static void getBanners(final Activity activity, final boolean bottom) {
        final AsyncTask<Void, Void, List<Banner>> task = new AsyncTask<Void, Void, List<Banner>>() {

            @Override
            protected List<Banner> doInBackground(final Void... params) {
                // Stays null when the call throws IOException. Retrofit also returns a null body
                // for a non-success HTTP status, so both cases reach onPostExecute as null.
                List<Banner> list = null;

                try {
                    final Call<List<Banner>> call =
                            RetrofitTool.getInstance().apiRepository.getBanners(Session.getInstance().token, Session.getCountry());
                    final Response<List<Banner>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<Banner> list) {
                // A null list posts nothing, so subscribers get no event at all on failure rather
                // than an empty one.
                if (list != null) {

                    if(bottom) {
                        BannersBottomEvent bannersBottomEvent = new BannersBottomEvent();
                        bannersBottomEvent.setBanners(list);

                        // The post happens from onPostExecute on the main thread. It is not
                        // sticky, so a subscriber registered after this point misses it.
                        EventBus.getDefault().post(bannersBottomEvent);
                    } else {
                        BannersEvent bannersEvent = new BannersEvent();
                        bannersEvent.setBanners(list);

                        EventBus.getDefault().post(bannersEvent);
                    }

                }
            }
        };

        task.execute();
    }

    /**
     * Fetches one random banner, loads its image into imageView and makes the view clickable.
     * Nothing on the view changes if the request fails.
     */
    public static void getBannerRandom(final Activity activity, final ImageView imageView) {
        final AsyncTask<Void, Void, Banner> task = new AsyncTask<Void, Void, Banner>() {

            @Override
            protected Banner doInBackground(final Void... params) {
                Banner banner = null;

                try {
                    final Call<Banner> call =
                            RetrofitTool.getInstance().apiRepository.getBannerRandom(Session.getInstance().token, Session.getCountry());
                    final Response<Banner> response = call.execute();
                    banner = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return banner;
            }

            @Override
            protected void onPostExecute(final Banner banner) {
                if (banner != null) {

                    // Writes the banner's target URL to standard output.
                    System.out.println(banner.getUrl());

                    // Each call creates a new loader. The load goes through Glide with the
                    // application context, so it is not tied to this activity.
                    new GlideImageLoadingService(activity).loadImage(banner.getImageUrl(), imageView);

                    // The listener captures this banner, so a click reports the banner that was
                    // loaded. A later call replaces the listener along with the image.
                    imageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            BannerService.clickBanner(activity, banner);
                        }
                    });

                }
            }
        };

        task.execute();
    }

    /**
     * Shows a progress dialog and reports a click for banner.getId() to the server. It then opens
     * the URL from the server's response, not the one already held in banner. The dialog is
     * dismissed in both outcomes.
     */
    public static void clickBanner(final Activity activity, final Banner banner) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, Banner> task = new AsyncTask<Void, Void, Banner>() {

            @Override
            protected Banner doInBackground(final Void... params) {
                Banner postBanner = null;

                try {
                    final Call<Banner> call =
                            RetrofitTool.getInstance().apiRepository.getBannerClick(Session.getInstance().token, Session.getCountry(), banner.getId());
                    final Response<Banner> response = call.execute();
                    postBanner = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return postBanner;
            }

            @Override
            protected void onPostExecute(final Banner postBanner) {
                dialog.dismiss();

                if (postBanner != null) {
                    // Nothing opens when the click call fails or returns no body.
                    WebTool.show(activity, postBanner.getUrl());
                }
            }
        };

        task.execute();
    }

    /**
     * Builds five local banners without ids, whose image URLs end in the loop index 0 through 4
     * and which all share one target URL. No network is used.
     */
    public static List<Banner> mock() {
        List<Banner> list = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            Banner banner = new Banner();
            banner.setImageUrl("https://picsum.photos/400/400?image=" + i);
            banner.setUrl("https://www.google.com");

            list.add(banner);
        }

        return list;
    }
}
