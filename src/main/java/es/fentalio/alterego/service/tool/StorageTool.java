package es.fentalio.alterego.service.tool;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in the app's private files, one file per key.
 */
public class StorageTool {

    /**
     * Returns null when nothing is stored under key or it cannot be read.
     */
    public static Object load(Context context, String key) {
        try {
            ObjectInputStream in = new ObjectInputStream(context.openFileInput(key));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The object must be Serializable; a failure is only logged.
     */
    public static void store(Context context, Object object, String key) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE));
            try {
                out.writeObject(object);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
