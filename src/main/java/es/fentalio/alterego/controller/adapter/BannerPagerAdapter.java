package es.fentalio.alterego.controller.adapter;

import android.content.Context;

import es.fentalio.alterego.model.Banner;

import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;

/**
 * Gives the banner slider one slide per banner, showing the banner's image.
 */
public class BannerPagerAdapter extends SliderAdapter {

    List<Banner> banners;

    // The context is not needed: the slider makes the slide views itself.
    public BannerPagerAdapter(Context context, List<Banner> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public String getImageUrl(int position) {
        return banners.get(position).getImageUrl();
    }
}
