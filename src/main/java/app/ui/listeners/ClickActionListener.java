package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;

/** The first PDF button of a class's PDF options on the web player: closes the options and opens that PDF with its key. */
public final class ClickActionListener implements View.OnClickListener {
    public final ImageView closeButton;
    public final WebViewPlayerActivity activity;
    public final AllRecordModel record;
    public final int kind;

    public ClickActionListener(ImageView closeButton, WebViewPlayerActivity activity, AllRecordModel record, int kind) {
        this.closeButton = closeButton;
        this.activity = activity;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        closeButton.callOnClick();
        activity.openPdf(record.getPdfLink(), record.getPdfEncryptionKey());
    }
}
