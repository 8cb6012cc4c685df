package app.ui.listeners;

import android.content.DialogInterface;

import app.adapter.PdfAdapter;
import app.adapter.TitleAdapter;

/**
 * The positive button of a list's delete dialog: kind 1 deletes from the PDF list, any other kind
 * from the title list. The host of the list does the deleting.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object adapter;
    public final Object listener;
    public final int kind;

    public DialogClickHandler(Object adapter, Object listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            ((PdfAdapter.Listener) listener).onDeleteConfirmed();
        } else {
            ((TitleAdapter.Listener) listener).onDeleteConfirmed();
        }
    }
}
