package app.adapter;

import android.app.Dialog;

/** The options of a dialog; picking one closes the dialog. */
public final class OptionsDialogAdapter {
    public final Dialog dialog;

    public OptionsDialogAdapter(Dialog dialog) {
        this.dialog = dialog;
    }
}
