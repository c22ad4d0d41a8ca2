/*
 * Builds the four section images for the home screen. It first fills a shared static array with
 * bundled drawables and asks HomeServices for a list of Homes. When a list arrives, a background
 * thread replaces slots with images downloaded from that list's URLs. The completion block is
 * handed that same array: bundled images only when no list comes back, downloaded ones laid over
 * them otherwise. getHomeDrawables returns null until loadImageHomes has run once.
 */
package es.fentalio.alterego.managers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.commons.CompletionBlock;
import es.fentalio.alterego.model.Homes;
import es.fentalio.alterego.service.HomeServices;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HomeManagers {
    /**
     * Shared by every caller and replaced by each loadImageHomes call; the download thread then
     * writes into that array in place, by the slot order of drawablesResources.
     */
    public static Drawable[] homeDrawables;
    /**
     * Slot order is 0 catalog, 1 collections, 2 formation, 3 promotions; loadImagesHomes writes
     * downloads to these same indexes, so any reordering here must be matched there.
     */
    public static final int[] drawablesResources = new int[] {
            R.drawable.section_catalog,
            R.drawable.section_collections,
            R.drawable.section_formation,
            R.drawable.section_promotions
    };

    public static Drawable[] getHomeDrawables() { return homeDrawables;}
    public static void loadImageHomes(final Activity activity, final CompletionBlock completionBlock) {
        // Filled before the request, so the callback paths that give up still pass back a full set
        // of four images.
        homeDrawables = new Drawable[drawablesResources.length];
        for (int i=0; i<drawablesResources.length; i++) {
            homeDrawables[i] = activity.getDrawable(drawablesResources[i]);
        }
        HomeServices.getHomes(activity, new CompletionBlock() {
            @Override
            public void onCompleted(Object object) {
                if (object != null) {
                    try {
                        // The callback only yields an Object, so any non-null result is treated as
                        // the list of Homes.
                        List<Homes> homes = (List<Homes>) object;
                        // After this hand-off the completion block runs on the download thread,
                        // not the caller's, so a caller touching views must move back to the UI
                        // thread itself.
                        loadImagesHomes(activity, homes, completionBlock);
                    } catch (Exception e) {
                        e.printStackTrace();
                        completionBlock.onCompleted(homeDrawables);
                    }
                } else {
                    // A failed request gets the bundled images too.
                    completionBlock.onCompleted(homeDrawables);
                }
            }
        });
    }

    private static void loadImagesHomes(final Activity activity, final List<Homes> homes, final CompletionBlock completionBlock) {
        Log.i("loadIages", "loadIages");
        // getBitmapFromURL does blocking network reads, so all downloads run off the calling
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A later entry overwrites the slots an earlier one set. A null URL or a failed
                    // download keeps what the slot already holds.
                    for (int i = 0; i < homes.size(); i++) {
                        // With two entries whose catalogo URLs are A then B, slot 0 ends with B's
                        // image, or with A's if B fails.
                        Homes home = homes.get(i);
                        if (home.catalogo != null) {
                            // getBitmapFromURL yields null on failure, so the BitmapDrawable holds
                            // no bitmap and the check below skips it.
                            BitmapDrawable imageCatalog = new BitmapDrawable(activity.getResources(), getBitmapFromURL(home.catalogo));
                            if (imageCatalog.getBitmap() != null) {
                                homeDrawables[0] = imageCatalog;
                            }
                        }
                        if (home.collections != null) {
                            BitmapDrawable imageCollection = new BitmapDrawable(activity.getResources(), getBitmapFromURL(home.collections));
                            if (imageCollection.getBitmap() != null) {
                                homeDrawables[1] = imageCollection;
                            }
                        }
                        if (home.training != null) {
                            BitmapDrawable imageTraining = new BitmapDrawable(activity.getResources(), getBitmapFromURL(home.training));
                            if (imageTraining.getBitmap() != null) {
                                homeDrawables[2] = imageTraining;
                            }
                        }
                        if (home.promotions != null) {
                            BitmapDrawable imagePromotion = new BitmapDrawable(activity.getResources(), getBitmapFromURL(home.promotions));
                            if (imagePromotion.getBitmap() != null) {
                                homeDrawables[3] = imagePromotion;
                            }
                        }
                    }
                    // Reached once, after every entry is processed, and passes the shared array
                    // itself.
                    completionBlock.onCompleted(homeDrawables);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns null when the URL is malformed, when connecting or reading throws an IOException, or
     * when the stream does not decode as an image.
     */
    private static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {}
        return myBitmap;
    }
}
