package app.adapter;

import app.listener.HlsLinksListener;
import app.listener.VideoDetailsListener;

import com.tornevo.core.model.AllRecordModel;

public class ImageAdapter {

    /**
     * The host of a folder's contents: opens folders and videos and fetches their links.
     */
    public interface ItemListener {
        void openFolder(AllRecordModel allRecordModel);

        void selectRecordVideo(AllRecordModel allRecordModel);

        void setScrollPosition(int position);

        void updateVideoViews(String id, int views);

        void fetchHlsLinks(String id, HlsLinksListener listener);

        void fetchVideoDetails(VideoDetailsListener listener, String packageId, String ytFlag, String videoId);
    }
}
