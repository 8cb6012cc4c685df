package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;

/** The second PDF button of a class's PDF options: closes the options and opens that PDF with its key. */
public final class RecordOptionClickListener implements View.OnClickListener {
    public final ImageView closeButton;
    public final WebViewPlayerActivityNew activity;
    public final AllRecordModel record;
    public final int kind;

    public RecordOptionClickListener(ImageView closeButton, WebViewPlayerActivityNew activity, AllRecordModel record, int kind) {
        this.closeButton = closeButton;
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        closeButton.callOnClick();
        activity.openPdf(record.getPdfLink2(), record.getPdf2EncryptionKey());
    }
}
