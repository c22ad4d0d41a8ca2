/*
 * Binds the four views that ProductFamilyActivity uses (the content container, the header and
 * footer frames and the name label) and releases them again. The constructor finds each required
 * id under a root view and assigns the type-checked view to the activity field. unbind nulls those
 * fields and may be called only once.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class ProductFamilyActivity_ViewBinding implements Unbinder {
  private ProductFamilyActivity target;

  /**
   * Defaults the search root to the window's decor view.
   */
  @UiThread
  public ProductFamilyActivity_ViewBinding(ProductFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFamilyActivity_ViewBinding(ProductFamilyActivity target, View source) {
    this.target = target;

    target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.productfamily_content_linearlayout, "field 'contentLinearLayout'", LinearLayout.class);
    target.headerFrameLayout = Utils.findRequiredViewAsType(source, R.id.productfamily_header_framelayout, "field 'headerFrameLayout'", FrameLayout.class);
    target.footerFrameLayout = Utils.findRequiredViewAsType(source, R.id.productfamily_footer_framelayout, "field 'footerFrameLayout'", FrameLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.productfamily_name_textview, "field 'nameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFamilyActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLinearLayout = null;
    target.headerFrameLayout = null;
    target.footerFrameLayout = null;
    target.nameTextView = null;
  }
}
