package app.adapter;

import com.tornevo.core.model.EncryptedRecordModel;

public class EncryptedRecordAdapter {
    public RecordClickListener listener;

    /**
     * Told which encrypted record was tapped.
     */
    public interface RecordClickListener {
        void onRecordClick(EncryptedRecordModel record);
    }
}
