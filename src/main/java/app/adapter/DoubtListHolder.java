package app.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;

public class DoubtListHolder {

    /**
     * Told when a doubt is opened or deleted, or its recorded video is opened.
     */
    public interface Listener {
        void onDoubtSelected(DoubtListDataModel doubt);

        void onDeleteDoubt(String doubtId);

        void openRecordVideo(AllRecordModel video);
    }
}
