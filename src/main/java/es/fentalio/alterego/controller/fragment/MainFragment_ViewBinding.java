/*
 * Connects MainFragment to its layout. The constructor resolves the four section ImageViews from
 * the inflated view, by id and expected class, and assigns them to the fragment's fields. unbind
 * sets those same four fields back to null. The lookups run in field order, so a missing id stops
 * the binding before the fields after it are set.
 */
package es.fentalio.alterego.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

/**
 * Binds MainFragment's views from its inflated page view; each lookup is required, so a
 * missing id throws at bind time.
 */
public class MainFragment_ViewBinding implements Unbinder
{
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source)
    {
        this.target = target;

        // The class argument checks the type of the view found, so an id that points at a
        // different widget fails here rather than at the first image call.
        target.catalogImageView = Utils.findRequiredViewAsType(source, R.id.main_catalog_imageview, "field 'catalogImageView'", ImageView.class);
        target.collectionsImageView = Utils.findRequiredViewAsType(source, R.id.main_collections_imageview, "field 'collectionsImageView'", ImageView.class);
        target.trainingImageView = Utils.findRequiredViewAsType(source, R.id.main_training_imageview, "field 'trainingImageView'", ImageView.class);
        target.promotionsImageView = Utils.findRequiredViewAsType(source, R.id.main_promotions_imageview, "field 'promotionsImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MainFragment target = this.target;
        // A binding can be cleared only once. The target is nulled before the fields, so a
        // repeated unbind throws here instead of reaching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds its old views, and any use of them would find
        // null.
        target.catalogImageView = null;
        target.collectionsImageView = null;
        target.trainingImageView = null;
        target.promotionsImageView = null;
    }
}
