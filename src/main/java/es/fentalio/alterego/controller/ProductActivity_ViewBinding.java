/*
 * Binds ProductActivity's grid, header layout, banner image and two breadcrumb labels by id from a
 * root view, and clears the same five fields on unbind. findRequiredViewAsType throws when an id
 * is missing or the view's class differs from the field's type.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments has no effect.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.product_gridview, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.product_header_linearlayout, "field 'headerLinearLayout'", LinearLayout.class);
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.product_banner_imageview, "field 'bannerImageView'", ImageView.class);
    target.catalogTextView = Utils.findRequiredViewAsType(source, R.id.product_catalog_textview, "field 'catalogTextView'", TextView.class);
    target.familyTextView = Utils.findRequiredViewAsType(source, R.id.product_family_textview, "field 'familyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind throws, because the target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.headerLinearLayout = null;
    target.bannerImageView = null;
    target.catalogTextView = null;
    target.familyTextView = null;
  }
}
