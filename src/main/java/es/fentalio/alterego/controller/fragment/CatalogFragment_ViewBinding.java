package es.fentalio.alterego.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

/**
 * Binds CatalogFragment's views from its inflated page view; each lookup is required, so a
 * missing id throws at bind time.
 */
public class CatalogFragment_ViewBinding implements Unbinder
{
    private CatalogFragment target;

    @UiThread
    public CatalogFragment_ViewBinding(CatalogFragment target, View source)
    {
        this.target = target;

        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.catalog_content_linearlayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CatalogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLinearLayout = null;
    }
}
