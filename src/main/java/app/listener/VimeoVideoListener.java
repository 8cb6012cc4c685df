package app.listener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

/**
 * Plays a Vimeo record: asked to fetch its links, then given the progressive files.
 */
public interface VimeoVideoListener {
    void loadVideoLinks(AllRecordModel record);

    void playVideo(AllRecordModel record, List<Progressive> progressiveList);
}
