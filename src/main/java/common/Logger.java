package common;

import android.util.Log;

/**
 * Writes the app's errors and messages to Logcat.
 */
public class Logger {
    private static final String TAG = "Launcher";

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }
}
