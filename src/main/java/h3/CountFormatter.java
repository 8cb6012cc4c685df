package h3;

import java.util.Locale;

/** A download size in bytes as a short label: "0K" below 1 KB, "512K", "12.5M", "1.2G". */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(int size) {
        long kilobytes = size / 1024L;
        if (kilobytes < 1024) {
            return kilobytes + "K";
        }
        if (kilobytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", kilobytes / 1024f);
        }
        return String.format(Locale.US, "%.1fG", kilobytes / (1024f * 1024f));
    }
}
