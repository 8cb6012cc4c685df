package app.listener;

import com.tornevo.core.model.AllRecordModel;

/**
 * Takes the video details that VideoRecordViewModel fetches for a record.
 */
public interface VideoDetailsListener {
    void onVideoDetails(AllRecordModel video);
}
