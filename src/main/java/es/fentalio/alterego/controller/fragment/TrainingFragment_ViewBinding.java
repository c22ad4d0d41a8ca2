/*
 * Binds the fragment's panel field from the inflated view and later clears it. The constructor
 * stores the target and fills the field, and unbind must follow at most once, dropping both the
 * target and the field so the fragment no longer holds the view.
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
 * Binds TrainingFragment's views from its inflated page view; each lookup is required, so a
 * missing id throws at bind time.
 */
public class TrainingFragment_ViewBinding implements Unbinder
{
    private TrainingFragment target;

    @UiThread
    public TrainingFragment_ViewBinding(TrainingFragment target, View source)
    {
        this.target = target;

        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.training_content_linearlayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TrainingFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so any later unbind call trips the guard above.
        this.target = null;

        target.contentLinearLayout = null;
    }
}
