/*
 * Connects CollectionDetailsActivity's @BindView fields to views in its layout and later releases
 * them. The one-argument constructor searches from the window's decor view, so the activity must
 * call setContentView first. The two-argument constructor looks up each of the eleven ids and
 * assigns the matching field; unbind clears those same eleven fields and may run only once per
 * instance.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class CollectionDetailsActivity_ViewBinding implements Unbinder {
    private CollectionDetailsActivity target;

    @UiThread
    public CollectionDetailsActivity_ViewBinding(CollectionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionDetailsActivity_ViewBinding(CollectionDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or its view is of another type.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.collectiondetails_name_textview, "field 'nameTextView'", TextView.class);
        target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.collectiondetails_banner_imageview, "field 'bannerImageView'", ImageView.class);
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.collectiondetails_thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.collectiondetails_slider_tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.collectiondetails_slider_viewpager, "field 'viewPager'", ViewPager.class);
        target.bannerBottomImageView = Utils.findRequiredViewAsType(source, R.id.collectiondetails_bannerbottom_imageview, "field 'bannerBottomImageView'", ImageView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.collectiondetails_back_imageview, "field 'backImageView'", ImageView.class);
        target.forwardImageView = Utils.findRequiredViewAsType(source, R.id.collectiondetails_forward_imageview, "field 'forwardImageView'", ImageView.class);
        target.explanation_button = Utils.findRequiredViewAsType(source, R.id.explanation_button, "field 'explanation_button'", Button.class);
        target.relativeLayoutImages = Utils.findRequiredViewAsType(source, R.id.relative_layout_images, "field 'relativeLayoutImages'", RelativeLayout.class);
        target.relativeLayoutVideo = Utils.findRequiredViewAsType(source, R.id.relative_layout_video, "field 'relativeLayoutVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionDetailsActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the activity must not
        // touch them after this.
        target.nameTextView = null;
        target.bannerImageView = null;
        target.thumbnailImageView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.bannerBottomImageView = null;
        target.backImageView = null;
        target.forwardImageView = null;
        target.explanation_button = null;
        target.relativeLayoutImages = null;
        target.relativeLayoutVideo = null;
    }
}
