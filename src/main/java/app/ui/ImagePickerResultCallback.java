/*
 * Handles permission and photo-capture results for the doubt detail fragment, with the branch
 * chosen by kind. Kinds 0 and 1 take the storage and camera permission results and only show a
 * toast when permission is refused. Any other kind takes a photo-capture result: it sends the
 * saved photo to the crop screen, or shows a toast if the capture failed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.listeners.BundleUtils;

import java.io.File;

public final class ImagePickerResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final DoubtExpandedFragment fragment;

    @Override
    public final void onActivityResult(Boolean bool) {
        switch (kind) {
            case 0: {
                DoubtExpandedFragment doubtExpandedFragment = fragment;
                Boolean granted = bool;
                int i = DoubtExpandedFragment.defaultIndex;
                // A grant needs no action here, so only a refusal is reported to the user.
                if (!granted) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(doubtExpandedFragment.requireContext(), "Need Storage Permission to upload images", 0)
                            .show();
                    return;
                }
                return;
            }
            case 1: {
                DoubtExpandedFragment doubtExpandedFragment = fragment;
                Boolean granted = bool;
                int i = DoubtExpandedFragment.defaultIndex;
                if (!granted) {
                    Toast.makeText(doubtExpandedFragment.requireContext(), "Need Camera Permission to upload images", 0)
                            .show();
                    return;
                }
                return;
            }
            default: {
                DoubtExpandedFragment doubtExpandedFragment = fragment;
                Boolean granted = bool;
                int i = DoubtExpandedFragment.defaultIndex;
                // The photo is read from takePhotoPath, so that field must hold the path the
                // capture wrote to.
                if (granted) {
                    String str = doubtExpandedFragment.takePhotoPath;
                    Uri fromFile = Uri.fromFile(new File(str));
                    // The crop options turn on auto-zoom and guidelines, and validate() checks
                    // them before they are packed into the intent.
                    CropImageOptions options = new CropImageOptions();
                    options.autoZoomEnabled = true;
                    options.guidelines = CropImageView.Guidelines.ON;
                    Context context = doubtExpandedFragment.requireContext();
                    options.validate();
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    // The source URI and the options travel together in one nested bundle under
                    // the extra key that the crop activity reads.
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.bundleOf(
                            "CROP_IMAGE_EXTRA_SOURCE", fromFile,
                            "CROP_IMAGE_EXTRA_OPTIONS", options));
                    // The crop outcome comes back through the fragment's onActivityResult with
                    // request code 203.
                    doubtExpandedFragment.startActivityForResult(intent, 203);
                    return;
                }
                // On failure, the activity is used as the toast's context.
                Toast.makeText(doubtExpandedFragment.requireActivity(), "Failed to take a photo", 0).show();
                return;
            }
        }
    }

    public ImagePickerResultCallback(DoubtExpandedFragment doubtExpandedFragment, int i) {
        this.kind = i;
        this.fragment = doubtExpandedFragment;
    }
}
