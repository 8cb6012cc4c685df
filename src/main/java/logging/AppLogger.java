/*
 * Writes the app's log under one fixed tag, with many method names that feed the same few calls.
 * Debug-level names such as log, d, logFormatted, logDebug, logMessage and logEvent end in Log.d.
 * info and logInfo end in Log.i. error, logError and logException end in Log.e.
 */
package logging;

import android.util.Log;

/** The app's log. Formatted calls use String.format only when arguments are given. */
public final class AppLogger {
    private static final String TAG = "Guruji";

    private AppLogger() {
    }

    /**
     * A call with a single String, such as log("ready"), picks this overload rather than the
     * varargs one, because Java prefers a non-varargs match; the text is logged as is.
     */
    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String format, Object... args) {
        debug(format, args);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void d(String format, Object... args) {
        debug(format, args);
    }

    public static void logDebug(String message) {
        log(message);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logEvent(String message) {
        log(message);
    }

    public static void logFormatted(String format, Object... args) {
        debug(format, args);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    /** Logs a message, or a throwable with its stack trace. */
    public static void error(Object error) {
        if (error instanceof Throwable) {
            // A throwable with no message is logged as "null", but its stack trace is still
            // attached.
            Log.e(TAG, String.valueOf(((Throwable) error).getMessage()), (Throwable) error);
        } else {
            Log.e(TAG, String.valueOf(error));
        }
    }

    public static void logError(Object error) {
        error(error);
    }

    public static void logException(Throwable error) {
        error(error);
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is returned untouched, so debug("100%") logs "100%" instead
        // of String.format throwing on the lone percent sign.
        return args.length == 0 ? format : String.format(format, args);
    }
}
