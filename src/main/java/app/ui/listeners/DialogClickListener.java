package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.VideoCourseDetailFragment;

/**
 * A dialog's close button: dismisses the dialog. On the video course page's study material and
 * book offers it declines the offer: the offer's flag goes back to 0 and the payment starts without it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final VideoCourseDetailFragment fragment;

    public DialogClickListener(Dialog dialog, int kind) {
        this(dialog, kind, null);
    }

    /** The study material offer's close button. */
    public DialogClickListener(Dialog dialog, VideoCourseDetailFragment fragment) {
        this(dialog, 1, fragment);
    }

    /** The book offer's close button. */
    public DialogClickListener(VideoCourseDetailFragment fragment, Dialog dialog) {
        this(dialog, 2, fragment);
    }

    private DialogClickListener(Dialog dialog, int kind, VideoCourseDetailFragment fragment) {
        this.dialog = dialog;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (fragment == null) {
            return;
        }
        if (kind == 1) {
            fragment.studyMaterialPending = 0;
        } else {
            fragment.bookPending = 0;
        }
        fragment.startPayment();
    }
}
