/*
 * Assigns LoginActivity's eight @BindView fields from views found under a root view and clears
 * them in unbind. The one-argument constructor searches from the window's decor view, so it only
 * works once setContentView has run. An id missing from the layout, or a view of another type,
 * fails the lookup with an exception naming the field.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.login_username_edittext, "field 'usernameEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.login_password_edittext, "field 'passwordEditText'", EditText.class);
        target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.login_terms_checkbox, "field 'termsCheckBox'", CheckBox.class);
        target.termsTextView = Utils.findRequiredViewAsType(source, R.id.login_terms_textview, "field 'termsTextView'", TextView.class);
        target.recoveryTextView = Utils.findRequiredViewAsType(source, R.id.login_recovery_textview, "field 'recoveryTextView'", TextView.class);
        target.enterButton = Utils.findRequiredViewAsType(source, R.id.login_enter_button, "field 'enterButton'", Button.class);
        target.freeAccessButton = Utils.findRequiredViewAsType(source, R.id.login_free_access_button, "field 'freeAccessButton'", Button.class);
        // Lookup order differs from the activity's field order; only each id-to-field pairing
        // matters.
        target.loginDataLayout = Utils.findRequiredViewAsType(source, R.id.login_data_layout, "field 'loginDataLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so click handlers that read the form
        // fields would fail if they still ran.
        target.usernameEditText = null;
        target.passwordEditText = null;
        target.termsCheckBox = null;
        target.termsTextView = null;
        target.recoveryTextView = null;
        target.enterButton = null;
        target.freeAccessButton = null;
        target.loginDataLayout = null;
    }
}
