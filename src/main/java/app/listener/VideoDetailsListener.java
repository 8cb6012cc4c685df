package app.listener;

/**
 * Takes the video details that VideoRecordViewModel fetches for a record.
 */
public interface VideoDetailsListener {
}
