/*
 * Binds SearchController's grid, header, empty-state layout, grid container and search field from
 * the layout, and later releases them. The constructor resolves each required id under a root view
 * and checks the view's type before assigning it. unbind nulls the same five fields and clears its
 * target, so a second call throws.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class SearchController_ViewBinding implements Unbinder {
  private SearchController target;

  /**
   * The root defaults to the decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public SearchController_ViewBinding(SearchController target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchController_ViewBinding(SearchController target, View source) {
    this.target = target;

    // The grid is checked against the library class GridViewWithHeaderAndFooter, so the layout
    // must declare that widget type for this id.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.results_gridview, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.search_header_linearlayout, "field 'headerLinearLayout'", LinearLayout.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.results_empty_linearlayout, "field 'emptyLinearLayout'", LinearLayout.class);
    target.parentGridFrameLayout = Utils.findRequiredViewAsType(source, R.id.parent_gridView_framelayout, "field 'parentGridFrameLayout'", FrameLayout.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first; the local lets the fields below still be
    // nulled.
    SearchController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.headerLinearLayout = null;
    target.emptyLinearLayout = null;
    target.parentGridFrameLayout = null;
    target.searchET = null;
  }
}
