package app.ui;

import android.content.Intent;
import android.view.View;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;

import app.util.AppUtils;

/**
 * Two buttons of a doubt's thread. Kind 0 plays the doubt's audio in the player. Any other kind
 * picks an image for the reply, asking for storage permission first when it is missing.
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
        } else if (AppUtils.hasStoragePermission(fragment.requireContext())) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            fragment.imageLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
        } else {
            AppUtils.requestStoragePermission(fragment.cameraPermissionLauncher);
        }
    }
}
