/*
 * Connects ProductDetailsActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each id under a root view, checks the view's class and stores it
 * in the matching activity field. unbind sets the same fields back to null and drops its own
 * reference to the activity, so it can succeed only once per binding. The layout must already be
 * set on the activity before construction, because every lookup is required and throws when its
 * view is missing.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private ProductDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    target.catalogTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_catalog_textview, "field 'catalogTextView'", TextView.class);
    target.familyTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_family_textview, "field 'familyTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.productdetails_imageview, "field 'imageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_name_textview, "field 'nameTextView'", TextView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_reference_textview, "field 'referenceTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_price_textview, "field 'priceTextView'", TextView.class);
    target.alternativeTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_alternative_textview, "field 'alternativeTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_description_textview, "field 'descriptionTextView'", TextView.class);
    target.unfoldImageView = Utils.findRequiredViewAsType(source, R.id.productdetails_unfold_imageview, "field 'unfoldImageView'", ImageView.class);
    target.barcodeTextView = Utils.findRequiredViewAsType(source, R.id.productdetails_barcode_textview, "field 'barcodeTextView'", TextView.class);
    target.pdfButton = Utils.findRequiredViewAsType(source, R.id.productdetails_pdf_button, "field 'pdfButton'", Button.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.productdetails_thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
    // Container and separator layouts are bound alongside the text, image and button views, so the
    // activity holds direct references to them as well.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.productdetails_price_layout, "field 'priceLayout'", LinearLayout.class);
    target.priceSeparatorLayout = Utils.findRequiredViewAsType(source, R.id.price_separator_layout, "field 'priceSeparatorLayout'", FrameLayout.class);
    target.productdetails_unfold_layout = Utils.findRequiredViewAsType(source, R.id.productdetails_unfold_layout, "field 'productdetails_unfold_layout'", LinearLayout.class);
    target.productdetails_unfold_separator = Utils.findRequiredViewAsType(source, R.id.productdetails_unfold_separator, "field 'productdetails_unfold_separator'", FrameLayout.class);
    target.productdetails_video_layout = Utils.findRequiredViewAsType(source, R.id.productdetails_video_layout, "field 'productdetails_video_layout'", RelativeLayout.class);
    target.productDetailsBarcodeLayout = Utils.findRequiredViewAsType(source, R.id.productdetails_barcode_layout, "field 'productDetailsBarcodeLayout'", LinearLayout.class);
    target.productDetailsBarcodeSeparator = Utils.findRequiredViewAsType(source, R.id.productdetails_barcode_separator, "field 'productDetailsBarcodeSeparator'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and clears it before nulling the views, so the activity can
    // still be reached below. A repeated call then finds null and throws.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, releasing the activity's references to the views.
    target.catalogTextView = null;
    target.familyTextView = null;
    target.imageView = null;
    target.nameTextView = null;
    target.referenceTextView = null;
    target.priceTextView = null;
    target.alternativeTextView = null;
    target.descriptionTextView = null;
    target.unfoldImageView = null;
    target.barcodeTextView = null;
    target.pdfButton = null;
    target.thumbnailImageView = null;
    target.priceLayout = null;
    target.priceSeparatorLayout = null;
    target.productdetails_unfold_layout = null;
    target.productdetails_unfold_separator = null;
    target.productdetails_video_layout = null;
    target.productDetailsBarcodeLayout = null;
    target.productDetailsBarcodeSeparator = null;
  }
}
