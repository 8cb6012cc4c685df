package app.listener;

/**
 * A screen of recorded classes: told when a record is played and while a lookup runs.
 */
public interface RecordListener {
    void updateVideoViews(String videoId, int ytFlag);

    void setLoading(boolean isLoading);
}
