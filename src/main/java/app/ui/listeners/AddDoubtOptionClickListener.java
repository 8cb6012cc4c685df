/*
 * Handles taps on the add-doubt option dialog: action 0 takes a photo with the camera and any
 * other value picks an audio file. Both paths dismiss the dialog first. Each path then either
 * requests the missing permission or starts the capture or pick, using one of the activity's
 * result launchers. Results therefore arrive in callbacks the activity registered. Before the
 * camera starts, this listener writes the activity's imagePath.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.tornevo.core.activity.AddDoubtActivity;
import com.kiran.guruji.R;

import java.io.File;
import java.io.IOException;

import app.util.AppUtils;

public final class AddDoubtOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 means the camera, and every other value means the audio
     * picker.
     */
    public final int action;

    public final Dialog dialog;

    public final AddDoubtActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;
                AddDoubtActivity addDoubtActivity = this.activity;
                dialog.dismiss();
                // Without camera permission, this tap only launches the permission request and
                // does not start a capture.
                if (!AppUtils.hasCameraPermission(addDoubtActivity)) {
                    ActivityResultLauncher<String> cameraPermission = addDoubtActivity.cameraPermission;
                    cameraPermission.launch("android.permission.CAMERA");
                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // When no installed app handles the image-capture intent, nothing happens and
                    // no message is shown.
                    if (intent.resolveActivity(addDoubtActivity.getPackageManager()) != null) {
                        File file = null;
                        try {
                            // lets the compiler accept the IOException catch below
                            if (false) {
                                throw (IOException) null;
                            }
                            file = AppUtils.createImageFile(addDoubtActivity);
                        } catch (IOException e) {
                            Toast.makeText(addDoubtActivity, "Unable to create image file", Toast.LENGTH_SHORT).show();
                        }
                        // If creating the image file fails, a message is shown and the
                        // camera is not launched.
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            // The path is saved on the activity before launching, because the
                            // capture launcher is given only the content Uri and not the file.
                            addDoubtActivity.imagePath = absolutePath;
                            // The authority must match a FileProvider declared for this package
                            // with the .provider suffix, or getUriForFile fails.
                            Uri uri = FileProvider.getUriForFile(addDoubtActivity, addDoubtActivity.getApplicationContext().getPackageName() + ".provider", file);
                            ActivityResultLauncher<Uri> takePicture = addDoubtActivity.takePicture;
                            takePicture.launch(uri);
                        }
                    }
                }
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                AddDoubtActivity addDoubtActivity = this.activity;
                dialog.dismiss();
                // Without storage permission, this tap only makes the request through the helper,
                // and no picker opens.
                if (!AppUtils.hasStoragePermission(addDoubtActivity)) {
                    ActivityResultLauncher<String> storagePermission = addDoubtActivity.storagePermission;
                    AppUtils.requestStoragePermission(storagePermission);
                } else {
                    Intent intent = new Intent();
                    intent.setType("audio/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> audioLauncher = addDoubtActivity.audioLauncher;
                    // The pick intent is wrapped in a chooser titled from a string resource, and
                    // the result goes to the activity's audio launcher.
                    audioLauncher.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_audio)));
                }
                return;
            }
        }
    }

    public AddDoubtOptionClickListener(Dialog dialog, AddDoubtActivity addDoubtActivity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = addDoubtActivity;
    }
}
