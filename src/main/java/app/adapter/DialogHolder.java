package app.adapter;

import android.app.Dialog;

/** Keeps a dialog so that a button in it can close it. */
public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
