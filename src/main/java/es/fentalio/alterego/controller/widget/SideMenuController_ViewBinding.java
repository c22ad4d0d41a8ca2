/*
 * Looks up the ten drawer views of a SideMenuController by ID, checks their types, and on unbind
 * nulls each field so the controller stops holding the views.
 */
package es.fentalio.alterego.controller.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class SideMenuController_ViewBinding implements Unbinder
{
    private SideMenuController target;

    @UiThread
    public SideMenuController_ViewBinding(SideMenuController target, View source)
    {
        this.target = target;

        target.logoLinearLayout = Utils.findRequiredViewAsType(source, R.id.sidemenu_logo_linearlayout, "field 'logoLinearLayout'", LinearLayout.class);
        target.catalogButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_catalog_button, "field 'catalogButton'", Button.class);
        // This is the container that createCatalogs later fills, so it has to be a LinearLayout,
        // which is checked here.
        target.catalogFamiliesLinearLayout = Utils.findRequiredViewAsType(source, R.id.sidemenu_catalogfamilies_linearlayout, "field 'catalogFamiliesLinearLayout'", LinearLayout.class);
        target.collectionsButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_collections_button, "field 'collectionsButton'", Button.class);
        target.trainingButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_training_button, "field 'trainingButton'", Button.class);
        target.promosButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_promos_button, "field 'promosButton'", Button.class);
        target.accountButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_account_button, "field 'accountButton'", Button.class);
        target.profileButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_profile_button, "field 'profileButton'", Button.class);
        target.termsButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_terms_button, "field 'termsButton'", Button.class);
        target.logoutButton = Utils.findRequiredViewAsType(source, R.id.sidemenu_logout_button, "field 'logoutButton'", Button.class);
    }

    /**
     * CallSuper requires any override to call this method so the fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied and cleared before the fields are nulled, so a second unbind finds
        // null and throws instead of acting on the old controller.
        SideMenuController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoLinearLayout = null;
        target.catalogButton = null;
        target.catalogFamiliesLinearLayout = null;
        target.collectionsButton = null;
        target.trainingButton = null;
        target.promosButton = null;
        target.accountButton = null;
        target.profileButton = null;
        target.termsButton = null;
        target.logoutButton = null;
    }
}
