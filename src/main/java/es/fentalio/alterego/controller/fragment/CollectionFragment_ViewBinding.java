/*
 * Connects CollectionFragment to its layout. The constructor looks up the content LinearLayout in
 * the inflated view and stores it in the fragment's field. unbind clears that field and forgets
 * the fragment, so each binding can be unbound only once.
 */
package es.fentalio.alterego.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

/**
 * Binds CollectionFragment's views from its inflated page view; each lookup is required, so a
 * missing id throws at bind time.
 */
public class CollectionFragment_ViewBinding implements Unbinder
{
    private CollectionFragment target;

    @UiThread
    public CollectionFragment_ViewBinding(CollectionFragment target, View source)
    {
        this.target = target;

        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.collection_content_linearlayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the field is cleared, so any later unbind call fails the
        // null check above instead of touching the fragment again.
        this.target = null;

        target.contentLinearLayout = null;
    }
}
