package app.listener;

/**
 * Gets the URL of a chat or doubt attachment once ImageHelperViewModel has uploaded it.
 */
public interface ChatListener {
    void onAudioRecorded(String path);
}
