package app.listener;

/**
 * Reports a video's new view count.
 */
public interface VideoViewsListener {
    void updateVideoViews(String videoId, int views);
}
