package app.adapter;

import android.app.Dialog;
import android.view.View;

import com.kiran.guruji.R;

import app.ui.CustomDoubtsFragment;

/** The gallery button of the doubts board's image dialog: closes the dialog and opens the board's gallery picker. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CustomDoubtsFragment fragment;
    public final int kind;

    public DialogButtonListener(Dialog dialog, CustomDoubtsFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.requireView().findViewById(R.id.upload_image).performClick();
    }
}
