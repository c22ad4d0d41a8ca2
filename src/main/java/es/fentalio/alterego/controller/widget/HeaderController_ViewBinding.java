/*
 * Assigns the three header image views of a HeaderController from a source view by ID and type,
 * and nulls them on unbind so the controller no longer holds the views.
 */
package es.fentalio.alterego.controller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class HeaderController_ViewBinding implements Unbinder
{
    private HeaderController target;

    @UiThread
    public HeaderController_ViewBinding(HeaderController target, View source)
    {
        this.target = target;

        target.menuImageView = Utils.findRequiredViewAsType(source, R.id.header_menu_imageview, "field 'menuImageView'", ImageView.class);
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.header_logo_imageview, "field 'logoImageView'", ImageView.class);
        target.searchImageView = Utils.findRequiredViewAsType(source, R.id.header_search_imageview, "field 'searchImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HeaderController target = this.target;
        // Unbinding twice throws, because target is cleared on the first call; the local copy lets
        // the fields still be nulled after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuImageView = null;
        target.logoImageView = null;
        target.searchImageView = null;
    }
}
