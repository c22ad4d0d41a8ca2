/*
 * Binds VideoActivity's three title labels and its WebView from the layout, and clears them in
 * unbind. Every id is required and checked against its class. unbind can run only once, since it
 * nulls its target and throws if the target is already null.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * The decor view root covers the whole window content.
   */
  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.video_first_textview, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.video_second_textview, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.video_third_textview, "field 'thirdTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.video_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references, including the WebView.
    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.webView = null;
  }
}
