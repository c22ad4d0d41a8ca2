/*
 * Wires up a banner slider found inside the given view. It installs a Glide-backed image loader in
 * the slider library, gives the slider an adapter over the banner list, and passes each slide tap
 * to BannerService along with the tapped banner.
 */
package es.fentalio.alterego.controller.widget;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.BannerPagerAdapter;
import es.fentalio.alterego.model.Banner;
import es.fentalio.alterego.service.BannerService;
import es.fentalio.alterego.service.GlideImageLoadingService;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class BannerController
{
    @BindView(R.id.banner_slider1)
    Slider slider;
    @BindView(R.id.banner_tablayout)
    TabLayout tabLayout;
    BannerPagerAdapter bannerPagerAdapter;

    public BannerController(final Activity activity, View view, final List<Banner> banners)
    {
        ButterKnife.bind(this, view);

        // Slider.init is static, so the loader is set for the whole slider library rather than
        // this one instance, and it is set before the adapter is attached.
        Slider.init(new GlideImageLoadingService(activity));

        // A null list is swapped for an empty one, so the adapter always receives a list.
        bannerPagerAdapter = new BannerPagerAdapter(activity, (banners != null) ? banners : new ArrayList<Banner>());
        slider.setAdapter(bannerPagerAdapter);
        slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                Banner banner = banners.get(position);
                BannerService.clickBanner(activity, banner);
            }
        });
    }
}
