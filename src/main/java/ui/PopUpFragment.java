/*
 * Builds a Dialog around the pop-up image in onCreate and shows it, with no fragment view of its
 * own. The PopUpModel is carried across recreation as JSON in the saved state, and the dialog is
 * dismissed in onDestroy. The dialog's content is built from the model, so the model must be set
 * before onCreate runs, either through the model constructor or from saved state.
 */
package ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.PopUpModel;

import app.adapter.ActionClickListener;
import app.ui.BaseFragment;
import app.util.AppUtils;

/**
 * Shows one promotional pop-up (layout dialog_pop_up) over its host; a tap on the image goes to
 * ActionClickListener kind 18, which opens what the pop-up's typeFlag names.
 */
public final class PopUpFragment extends BaseFragment {
    public PopUpModel popUpModel;
    public FragmentActivity activity;
    public Dialog popUpDialog;

    public PopUpFragment() {
    }

    /**
     * The framework recreates fragments through the empty constructor, so a model passed here
     * survives only through the JSON written in onSaveInstanceState.
     */
    public PopUpFragment(PopUpModel popUpModel) {
        this.popUpModel = popUpModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("popUpModel", new Gson().toJson(popUpModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring happens before the dialog is built, because the image link and the click
            // listener below both read popUpModel.
            popUpModel = new Gson().fromJson(savedInstanceState.getString("popUpModel"), PopUpModel.class);
        }
        activity = requireActivity();
        popUpDialog = new Dialog(activity);
        popUpDialog.setContentView(R.layout.dialog_pop_up);
        ImageView image = popUpDialog.findViewById(R.id.pop_up_image);
        AppUtils.loadImage(activity, image, popUpModel.getImageLink());
        image.setOnClickListener(new ActionClickListener(this, popUpModel, 18));
        // Close dismisses only the dialog; the fragment itself stays attached to its host.
        popUpDialog.findViewById(R.id.pop_up_close).setOnClickListener(view -> popUpDialog.dismiss());
        popUpDialog.show();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from staying on screen once the fragment that owns it
        // is gone.
        if (popUpDialog != null) {
            popUpDialog.dismiss();
        }
        super.onDestroy();
    }
}
