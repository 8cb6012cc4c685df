package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;

import java.io.File;
import java.io.IOException;

import app.util.AppUtils;

/**
 * The camera button of the sign-up photo options (kind 3): closes the options and takes a photo
 * into a new file, whose path is kept on the screen for the result.
 */
public final class ImageOptionListener implements View.OnClickListener {
    public final SignUpWithExtraFieldsActivity activity;
    public final int kind;

    public ImageOptionListener(SignUpWithExtraFieldsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.imageDialog.dismiss();
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        try {
            File file = AppUtils.createImageFile(activity);
            activity.currentPhotoPath = file.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            activity.takePicture.launch(uri);
        } catch (IOException e) {
            Toast.makeText(activity, "Could not create a file for the photo", Toast.LENGTH_SHORT).show();
        }
    }
}
