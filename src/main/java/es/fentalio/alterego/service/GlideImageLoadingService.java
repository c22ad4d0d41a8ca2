/*
 * Adapts Glide to the banner slider's ImageLoadingService interface so that images are loaded from
 * a URL into an ImageView.
 */
package es.fentalio.alterego.service;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ss.com.bannerslider.ImageLoadingService;

public class GlideImageLoadingService implements ImageLoadingService {

    public Context context;

    public GlideImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Passing the application context ties Glide's request to the app's lifecycle rather than
        // to the activity that created this object.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {

    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {

    }
}
