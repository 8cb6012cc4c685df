package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Shared helpers of the app. */
public final class AppUtils {
    /** The app's own preferences file. */
    public static final String PREFERENCES = "guruji";

    private AppUtils() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
