/*
 * Binds PdfActivity's three breadcrumb labels and its PDFView by id from a root view, and nulls
 * the same four fields on unbind. Each lookup throws if the id is absent or the view has another
 * class, so the activity's layout must contain all four.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import es.fentalio.alterego.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.pdf_first_textview, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.pdf_second_textview, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.pdf_third_textview, "field 'thirdTextView'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_pdfview, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // Unbinding twice throws, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.pdfView = null;
  }
}
