package app.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting for chat messages and doubts, and the dp-to-pixel conversion of the lists. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The time of a chat message as it is stored with the message, e.g. "05/03/2024 04:07 PM". */
    public static String getFormattedTime(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date(millis));
    }

    public static String formatTimestamp(long millis) {
        return getFormattedTime(millis);
    }

    /** A server date-time "yyyy-MM-dd HH:mm:ss" shown as "05 Mar 2024, 04:07 PM"; any other text is shown as it is. */
    public static String formatDateTime(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
