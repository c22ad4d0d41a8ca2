/*
 * Opens a URL in whatever app handles viewing it, or shows a long toast instead when the device
 * has no such app.
 */
package es.fentalio.alterego.service.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class WebTool {

    public static void show(Activity activity, String url) {

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "No se pudo realizar esta acci\u00f3n. Por favor instala un navegador en el dispositivo.", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
