/*
 * Handles sign-in and sign-out. It validates form input and posts credentials to the API. On
 * success it fills the shared Session with the bearer token, credentials and user id before
 * switching to MainActivity. Login subscribes the device to a per-user Firebase Messaging topic,
 * and logout unsubscribes from the topic name built from the same user id. getUser runs after
 * login to cache the user profile in Session without holding up the screen change, and logout
 * clears the saved credentials before returning to LoginActivity.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.controller.LoginActivity;
import es.fentalio.alterego.controller.MainActivity;
import es.fentalio.alterego.model.Login;
import es.fentalio.alterego.model.User;
import es.fentalio.alterego.model.response.LoginResponse;
import es.fentalio.alterego.service.tool.ProgressBarTool;
import es.fentalio.alterego.service.tool.RetrofitTool;
import es.fentalio.alterego.service.tool.StringTool;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LoginService {

    /**
     * Checks the fields in a fixed order and reports only the first failure by toast. For example,
     * a valid email with password "abc" fails because its length of 3 is under the minimum of 4,
     * and the terms check is never reached.
     */
    public static boolean validateLogin(final Activity activity, String email, String password, boolean acceptTerms) {
        if (!StringTool.validateEmail(email)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.login_validation_email), Toast.LENGTH_SHORT).show();
            return false;
        } else if (password == null || password.length() < 4) {
            Toast.makeText(activity, activity.getResources().getString(R.string.login_validation_password), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!acceptTerms){
            Toast.makeText(activity, activity.getResources().getString(R.string.login_validation_accept_terms), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * With autoLogin true, the progress dialog is created but neither shown nor dismissed, so a
     * stored-credential login runs without a blocking spinner. The activity must be a
     * LoginActivity, because it is cast to that type on success.
     */
    public static void postLogin(final Activity activity, final Login postLogin, final boolean autoLogin) {
        final Dialog dialog = ProgressBarTool.create(activity);
        if(!autoLogin) dialog.show();

        final AsyncTask<Void, Void, LoginResponse> task = new AsyncTask<Void, Void, LoginResponse>() {

            @Override
            protected LoginResponse doInBackground(final Void... params) {
                LoginResponse loginResponse = null;

                try {
                    final Call<LoginResponse> call =
                            RetrofitTool.getInstance().apiRepository.postLogin(postLogin.getUsername(), postLogin.getPassword());
                    final Response<LoginResponse> response = call.execute();
                    loginResponse = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return loginResponse;
            }

            @Override
            protected void onPostExecute(final LoginResponse loginResponse) {
                if(!autoLogin) dialog.dismiss();

                if (loginResponse != null) {
                    // The raw token is stored with a "Bearer " prefix, so token abc becomes
                    // "Bearer abc". The other services send this string as it is.
                    Session.getInstance().token = "Bearer " + loginResponse.getToken();
                    Session.getInstance().login = postLogin;
                    Session.getInstance().userId = loginResponse.getUserId();

                    // A separate Login object holding only the username and password is kept for
                    // automatic login, while login keeps the caller's own object.
                    Session.getInstance().autoLogin = new Login();
                    Session.getInstance().autoLogin.setUsername(postLogin.getUsername());
                    Session.getInstance().autoLogin.setPassword(postLogin.getPassword());

                    // For user id 42 the topic is "notifications_42", and postLogout unsubscribes
                    // from the same name.
                    FirebaseMessaging
                            .getInstance()
                            .subscribeToTopic("notifications_" + loginResponse.getUserId().toString());

                    // Runs in its own task and is not awaited, so MainActivity may start before
                    // Session.user is filled.
                    getUser();

                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    ((LoginActivity)activity).autoLogin();
                    // Finishing after MainActivity starts removes the login screen from the back
                    // stack. The cast to LoginActivity just above throws ClassCastException for
                    // any other activity type.
                    activity.finish();
                } else {
                    // A network failure and rejected credentials both arrive here as a null
                    // response, so both show this same fixed message.
                    Toast.makeText(activity, "El usuario y la contraseña no son correctos", Toast.LENGTH_SHORT).show();
                }
            }
        };

        task.execute();
    }


    /**
     * Makes no server call. The background step only waits 500 ms and returns true, so the branch
     * in onPostExecute runs. Session login and userId must be set, because both are dereferenced.
     */
    public static void postLogout(final Activity activity) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(final Void... params) {
                Boolean postEmpty = null;

                try {
                    Thread.sleep(500);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                postEmpty = true;

                return postEmpty;
            }

            @Override
            protected void onPostExecute(final Boolean postEmpty) {
                dialog.dismiss();

                if (postEmpty != null) {
                    Intent intent = new Intent(activity, LoginActivity.class);

                    // Compares the logged-in username with one fixed guest address. The result is
                    // passed to LoginActivity as the wasFreeAccess extra.
                    Boolean freeAccess = Session.getInstance().login.getUsername().equals("guest@demo.example");

                    // Clear autologin
                    SharedPreferences.Editor editor = activity.getBaseContext().getSharedPreferences(LoginActivity.keyPreferences, Context.MODE_PRIVATE).edit();
                    // Removing both stored keys stops LoginActivity from signing in automatically
                    // with the old credentials.
                    editor.remove(LoginActivity.usernameKeyPreferences);
                    editor.remove(LoginActivity.passwordKeyPreferences);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();

                    // Unsubscribe firebase notifications
                    Integer userId = Session.getInstance().userId;
                    FirebaseMessaging
                            .getInstance()
                            .unsubscribeFromTopic("notifications_" + userId.toString());

                    intent.putExtra("wasFreeAccess", freeAccess);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
            }
        };

        task.execute();
    }

    /**
     * Fetches the current user with the session token and stores it in Session.user. A failed
     * request leaves any earlier value in place and reports nothing to callers.
     */
    public static void getUser() {
        final AsyncTask<Void, Void, User> task = new AsyncTask<Void, Void, User>() {

            @Override
            protected User doInBackground(final Void... params) {
                User user = null;

                try {
                    final Call<User> call =
                            RetrofitTool.getInstance().apiRepository.getUser(Session.getInstance().token, Session.getCountry());
                    final Response<User> response = call.execute();
                    user = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return user;
            }

            @Override
            protected void onPostExecute(final User user) {
                if (user != null) {
                    Session.getInstance().user = user;
                }
            }
        };

        task.execute();
    }
}
