/*
 * Builds a frameless dialog whose only content is a spinner on a see-through background.
 */
package es.fentalio.alterego.service.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class ProgressBarTool {

    /**
     * An indeterminate spinner the user cannot cancel; the caller shows and dismisses it.
     */
    public static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        dialog.setContentView(progressBar);
        // The transparent background hides the dialog frame and leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor an outside touch can dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }
}
