/*
 * Supplies a ViewPager with image pages built on demand. instantiateItem makes a center-cropped
 * ImageView for the URL at that position, starts loading the image and adds the view to the
 * container. destroyItem removes that same view when the pager drops the page. Each page's key
 * object is the view itself, which is why isViewFromObject compares by identity.
 */
package es.fentalio.alterego.controller.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import es.fentalio.alterego.service.GlideImageLoadingService;

import java.util.List;

/**
 * Slideshow pages: one ImageView per image URL.
 */
public class CollectionPagerAdapter extends PagerAdapter {

    Context context;
    List<String> imageUrls;

    public CollectionPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Center crop fills the whole page and trims whatever overflows, instead of leaving bars
        // around the image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        new GlideImageLoadingService(context).loadImage(imageUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
