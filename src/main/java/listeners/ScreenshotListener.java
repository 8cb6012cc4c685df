package listeners;

/**
 * Asked before protected content opens; returns true when it warned that screenshots are on.
 */
public interface ScreenshotListener {
    boolean showScreenshotWarning();
}
