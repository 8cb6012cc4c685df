package app.adapter;

import app.listener.HlsLinksListener;
import app.listener.VideoDetailsListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.Request;

import java.util.List;

public class RecentClassesAdapter {

    /**
     * The recent classes screen's answers to a row: selection, screenshot check and link lookups.
     */
    public interface ClickListener {
        void selectRecord(AllRecordModel record);

        boolean canCaptureScreen();

        void loadHlsLinks(String videoUrl, HlsLinksListener callback);

        void loadVideoDetails(VideoDetailsListener callback, String videoUrl, String title, String videoType);

        void onItemToggled(String itemId, boolean isChecked);

        void onRecordRequested(AllRecordModel record, Request request);

        void onPositionSelected(int position);
    }

    /**
     * A course's free content screen's answers to a row: selection, screenshot check, link lookups
     * and playback.
     */
    public interface RecordClickListener {
        void selectRecord(AllRecordModel record);

        boolean isScreenshotBlocked();

        boolean onCheckAccess(String recordId);

        void fetchHlsLinks(String recordId, HlsLinksListener callback);

        void fetchVideoDetails(VideoDetailsListener callback, String videoId, String ytFlag, String recordId);

        void fetchVideoLinks(AllRecordModel record);

        void openStreaming(AllRecordModel record, List<Progressive> progressiveList);

        void onRequestRecord(AllRecordModel record, Request request);

        void setSelectedPosition(int position);

    }
}
