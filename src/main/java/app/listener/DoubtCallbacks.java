package app.listener;

/**
 * Asked to open the sheet for posting a doubt.
 */
public interface DoubtCallbacks {
    void openSheet();
}
