package galvoria.idlemmo.utils;

import android.util.Log;

/**
 * Error log of the app; nothing is written before init.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    private static boolean sInitialised = false;

    private AppLogger() {
    }

    public static void init() {
        sInitialised = true;
    }

    /**
     * Logs the message followed by each parameter.
     */
    public static void e(String message, Object... params) {
        // Calls made before init() are dropped, not queued.
        if (!sInitialised) return;
        StringBuilder text = new StringBuilder(message);
        // Parameters are appended with no separator; a null parameter appends "null".
        for (Object param : params) text.append(param);
        Log.e(TAG, text.toString());
    }
}
