/*
 * Shows the splash layout briefly and then hands over to LoginActivity. A background task sleeps
 * for 100 ms. Its onPostExecute runs on the UI thread, starts the login screen with no transition
 * animation and finishes the splash so that Back does not return to it.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;

import es.fentalio.alterego.R;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        configureViews();
    }

    private void configureViews() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // An interrupt only cuts the wait short; onPostExecute still runs and the
                    // hand-over still happens.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                // Passing 0 for both animations suppresses the transition between the two screens.
                overridePendingTransition(0, 0);
                finish();
            }
        }.execute();
    }
}
