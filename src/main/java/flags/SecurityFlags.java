package flags;

/** Whether the screens that check these flags keep screenshots and screen recording out (FLAG_SECURE). */
public final class SecurityFlags {
    public static boolean blockScreenshots = true;
    public static boolean blockScreenRecording = true;

    private SecurityFlags() {
    }
}
