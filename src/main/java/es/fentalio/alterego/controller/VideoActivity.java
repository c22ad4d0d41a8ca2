/*
 * Plays a web-hosted video under a three-part title. configureViews reads three strings and a url
 * from the intent, fills the labels, shows a progress dialog and loads the url into a WebView with
 * JavaScript enabled. When the page finishes loading, the dialog is dismissed and emulateClick
 * sends a synthetic tap to the centre of the view, so playback can begin without the user touching
 * it.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.service.tool.ProgressBarTool;

public class VideoActivity extends Activity{

    HeaderController headerController;
    String firstString;
    String secondString;
    String thirdString;
    String url;

    @BindView(R.id.video_first_textview)
    TextView firstTextView;
    @BindView(R.id.video_second_textview)
    TextView secondTextView;
    @BindView(R.id.video_third_textview)
    TextView thirdTextView;
    @BindView(R.id.video_webview)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        configureViews();
    }

    private void configureViews() {
        // Each extra is cast to String. thirdString must not be null, because isEmpty is called on
        // it below.
        firstString = (String) getIntent().getSerializableExtra("firstString");
        secondString = (String) getIntent().getSerializableExtra("secondString");
        thirdString = (String) getIntent().getSerializableExtra("thirdString");
        url = (String) getIntent().getSerializableExtra("url");
        headerController = new HeaderController(this, null, null);
        firstTextView.setText(firstString);
        secondTextView.setText("> " + secondString);
        // An empty third part shows nothing at all, rather than a lone "> " prefix.
        thirdTextView.setText(thirdString.isEmpty() ? "" : "> " + thirdString);

        final Dialog dialog = ProgressBarTool.create(this);
        dialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        // Allows media to start without a real user gesture.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            // Called when a page finishes loading; the dialog is dismissed and the synthetic tap
            // is sent at that point.
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
                emulateClick(view);
            }
        });
        webView.loadUrl(url);
    }

    // Simulates a tap in the middle of the web view so playback starts
    private void emulateClick(final WebView view) {
        final long downTime = SystemClock.uptimeMillis();
        // Centre in the view's own coordinates, which dispatchTouchEvent expects, e.g. width 1080
        // gives x = 540.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;

        // Event times are downTime+100 for the press and +200 for the release, matching the post
        // delays below, so the pair reads as a 100 ms tap. A meta state of 0 means no modifier
        // keys are held.
        final MotionEvent motionEventDown = MotionEvent.obtain(
                downTime, downTime + 100, MotionEvent.ACTION_DOWN, x, y, 0);
        final MotionEvent motionEventUp = MotionEvent.obtain(
                downTime, downTime + 200, MotionEvent.ACTION_UP, x, y, 0);

        Runnable dispatchDown = new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.dispatchTouchEvent(motionEventDown);
                }
            }
        };

        Runnable dispatchUp = new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.dispatchTouchEvent(motionEventUp);
                }
            }
        };

        // Both runnables run on the view's UI thread, and the press always comes first because its
        // delay is shorter.
        view.postDelayed(dispatchDown, 100); // delay is for 0.1 second
        view.postDelayed(dispatchUp, 200); // delay is for 0.2 second

    }
}
