package app.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;

public class QualityAdapter {

    /**
     * Told which stream quality was picked for a record.
     */
    public interface Listener {
        void onQualitySelected(LiveStreamModel liveStreamModel, AllRecordModel allRecordModel);
    }
}
