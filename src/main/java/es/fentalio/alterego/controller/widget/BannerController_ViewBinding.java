/*
 * Fills a BannerController's slider and tab fields from a source view by ID and type, and clears
 * them again on unbind; this is the Unbinder form that ButterKnife.bind looks up.
 */
package es.fentalio.alterego.controller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

import ss.com.bannerslider.Slider;

public class BannerController_ViewBinding implements Unbinder
{
    private BannerController target;

    @UiThread
    public BannerController_ViewBinding(BannerController target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, and its
        // message names the field.
        target.slider = Utils.findRequiredViewAsType(source, R.id.banner_slider1, "field 'slider'", Slider.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.banner_tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BannerController target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.slider = null;
        target.tabLayout = null;
    }
}
