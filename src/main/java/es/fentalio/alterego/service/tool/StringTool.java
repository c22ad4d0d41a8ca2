package es.fentalio.alterego.service.tool;

import android.util.Patterns;

public class StringTool {

    /**
     * False for null or anything that is not an email address.
     */
    public static boolean validateEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
