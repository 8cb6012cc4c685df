package logging;

import android.util.Log;

/** The app's log. */
public final class AppLogger {
    private static final String TAG = "Guruji";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
