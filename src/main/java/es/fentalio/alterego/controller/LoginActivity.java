/*
 * Signs the user in through LoginService with typed credentials, with a fixed free-access account,
 * or automatically from credentials remembered in the "autologin" SharedPreferences file. onCreate
 * binds the views, wires the buttons in configureViews, then runs checkAutoLogin, so a remembered
 * login is posted as soon as the screen opens. autoLogin writes the username and a Base64 form of
 * the password from Session's autoLogin, and checkAutoLogin reverses that Base64 step before
 * filling the form. The password-reset link opens in WebTool, with the page chosen by the build's
 * application id.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import es.fentalio.alterego.BuildConfig;
import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.model.Login;
import es.fentalio.alterego.service.LoginService;
import es.fentalio.alterego.service.tool.WebTool;

public class LoginActivity extends Activity {

    public static final String freeAccessUser = "free.access@demo.example";
    public static final String freeAccessPass = "FREE_ACCESS_PASSWORD";

    /**
     * Set from the optional "wasFreeAccess" Boolean extra; stays false when the extra is absent.
     */
    Boolean wasFreeAccess = false;

    @BindView(R.id.login_data_layout) LinearLayout loginDataLayout;
    @BindView(R.id.login_username_edittext) EditText usernameEditText;
    @BindView(R.id.login_password_edittext) EditText passwordEditText;
    @BindView(R.id.login_terms_checkbox) CheckBox termsCheckBox;
    @BindView(R.id.login_terms_textview) TextView termsTextView;
    @BindView(R.id.login_recovery_textview) TextView recoveryTextView;
    @BindView(R.id.login_enter_button) Button enterButton;
    @BindView(R.id.login_free_access_button) Button freeAccessButton;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Name of the SharedPreferences file; the two keys below hold the username and the Base64
     * password inside it.
     */
    public static final String keyPreferences = "autologin";
    public static final String usernameKeyPreferences = "username";
    public static final String passwordKeyPreferences = "password";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        configureViews();
        // Runs last, after the views are bound, because it writes into the form and may post a
        // login right away.
        checkAutoLogin();

    }

    private void configureViews() {

        Boolean flag = (Boolean) getIntent().getSerializableExtra("wasFreeAccess");
        if(flag != null) wasFreeAccess = flag;

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login login = new Login();
                login.setUsername(usernameEditText.getText().toString());
                login.setPassword(passwordEditText.getText().toString());

                // Posts only when LoginService accepts the username, password and terms state.
                if ( LoginService.validateLogin( LoginActivity.this, login.getUsername(), login.getPassword(), termsCheckBox.isChecked()) ) {
                    LoginService.postLogin( LoginActivity.this, login, false);
                }

            }
        });
        freeAccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Free access skips validation, including the terms checkbox, and posts the fixed
                // account directly.
                Login login = new Login();
                login.setUsername(freeAccessUser);
                login.setPassword(freeAccessPass);
                LoginService.postLogin( LoginActivity.this, login, false);

            }
        });
        recoveryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses the reset page by comparing the application id, ignoring case, with the
                // production id.
                if(BuildConfig.APPLICATION_ID.equalsIgnoreCase("es.fentalio.alterego_prod")) {
                    WebTool.show(LoginActivity.this, "https://app.example//password/reset");
                } else {
                    WebTool.show(LoginActivity.this, "https://app-pre.example//password/reset");
                }
            }
        });
    }

    public void autoLogin(){

        // Precondition: Session's autoLogin and its password must be non-null, or this throws a
        // NullPointerException.
        Login aux_login = Session.getInstance().autoLogin;

        String username = aux_login.getUsername();
        String password = aux_login.getPassword();
        // getBytes() uses the platform default charset, matching the new String(...) decode in
        // checkAutoLogin.
        String encodePassword = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);

        SharedPreferences preferences = getSharedPreferences(keyPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(usernameKeyPreferences, username);
        editor.putString(passwordKeyPreferences, encodePassword);
        // commit writes synchronously, so the values are on disk before the method returns.
        editor.commit();
    }

    private void checkAutoLogin(){

        SharedPreferences preferences = getSharedPreferences(keyPreferences, MODE_PRIVATE);

        // Validar el user y el login
        String username = preferences.getString(usernameKeyPreferences, null);
        String password = preferences.getString(passwordKeyPreferences, null);

        // Both values must be present and non-empty; otherwise the form stays blank and nothing is
        // posted.
        if(username != null && password != null && !username.equals("") && !password.equals("")) {
            String passwordDecode = new String(Base64.decode(password, Base64.DEFAULT));
            usernameEditText.setText(username);
            passwordEditText.setText(passwordDecode);
            // Ticks the terms box, so validateLogin below receives true for terms.
            termsCheckBox.setChecked(true);

            // Autologin unicamente en el caso de que tenga previamente un usuario registrado.
            Login login = new Login();
            login.setUsername(username);
            login.setPassword(passwordDecode);
            if (LoginService.validateLogin( LoginActivity.this, username, passwordDecode, termsCheckBox.isChecked())) {
                LoginService.postLogin(LoginActivity.this, login, false);
            }
        }
    }

}
