package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;

import app.adapter.ActionClickListener;
import app.ui.listeners.DialogDismissListener;
import app.util.AppUtils;

/**
 * Two buttons of a doubt's thread. Kind 0 plays the doubt's audio in the player. Any other kind
 * offers the reply's attachments: a picture from the gallery or a recording (the thread takes no
 * camera photo). Each asks for storage permission first when it is missing.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final DoubtExpandedFragment fragment;
    public final int kind;

    public AudioClickListener(DoubtExpandedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(fragment.requireContext(), CustomExoPlayerActivity.class);
            intent.putExtra("model", new CustomExoPlayerBundle(fragment.doubt.getAudio(), fragment.doubt.getDoubt()));
            fragment.startActivity(intent);
            return;
        }
        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.setContentView(R.layout.image_dialog);
        dialog.findViewById(R.id.camera).setVisibility(View.GONE);
        dialog.findViewById(R.id.gallery).setOnClickListener(new ActionClickListener(dialog, fragment, 12));
        dialog.findViewById(R.id.choose_audio).setOnClickListener(v -> {
            dialog.dismiss();
            if (!AppUtils.hasStoragePermission(fragment.requireContext())) {
                AppUtils.requestStoragePermission(fragment.audioPermissionLauncher);
            } else {
                fragment.audioLauncher.launch(Intent.createChooser(new Intent(Intent.ACTION_PICK).setType("audio/*"), AppUtils.getString(R.string.select_audio)));
            }
        });
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }
}
