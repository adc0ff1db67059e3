/*
 * Writes long values with an asynchronous apply, and reads them back, in the preferences file
 * named after the package plus "_preferences".
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** Long values in the app's default SharedPreferences, 0 when unset. */
public class PrefsStore {
    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A key that was never written reads as 0, so a stored 0 and a missing value look the
        // same.
        return prefs(context).getLong(key, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
