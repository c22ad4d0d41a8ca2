/*
 * Binds TrainingActivity's header layout, banner image, name label and list view from the layout,
 * and releases them in unbind. Each lookup by id under the root view is required and type-checked.
 * unbind nulls the fields and its own target, so it succeeds only once.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  /**
   * Uses the decor view as the root, so the layout must already be inflated.
   */
  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.training_header_linearlayout, "field 'headerLinearLayout'", LinearLayout.class);
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.training_banner_imageview, "field 'bannerImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.training_name_textview, "field 'nameTextView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.training_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor.
    target.headerLinearLayout = null;
    target.bannerImageView = null;
    target.nameTextView = null;
    target.listView = null;
  }
}
