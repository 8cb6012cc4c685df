/*
 * Handles two kinds of activity results for the photo-upload fragment, chosen by callbackType.
 * Type 0 takes a permission grant result: it asks for the camera permission if the app lacks it
 * and warns when the grant was refused. Any other type takes a camera capture result: it reads the
 * file at takePhotoPath, prepares it with the fragment's image settings, and opens
 * CropImageActivity on it. If turning the prepared bitmap into a Uri or starting the crop fails,
 * it crops the raw file instead.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import app.ui.listeners.BundleUtils;
import app.util.AppUtils;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import kotlin.Pair;
import timber.log.Timber;

public final class PhotoResultCallback2 implements ActivityResultCallback {
    public final CurrenciesAdapter fragment;
    /**
     * 0 selects the permission branch; any other value selects the photo branch.
     */
    public final int callbackType;

    public PhotoResultCallback2(CurrenciesAdapter photoUploadFragment, int type) {
        this.callbackType = type;
        this.fragment = photoUploadFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackType) {
            case 0:
                CurrenciesAdapter photoUploadFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int baseValue = CurrenciesAdapter.REQUEST_CODE;
                // Checked independently of the result, so the camera request can run even when
                // this grant succeeded.
                if (!AppUtils.hasCameraPermission(photoUploadFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = photoUploadFragment.cameraPermission;
                    permissionLauncher.launch("android.permission.CAMERA");
                }
                // A false result shows this toast in addition to any camera request above.
                if (!bool.booleanValue()) {
                    Toast.makeText(photoUploadFragment.requireContext(), "Need Storage Permission to upload images", 0).show();
                }
                return;
            default:
                CurrenciesAdapter photoUploadFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int baseValue2 = CurrenciesAdapter.REQUEST_CODE;
                CropImageView.Guidelines cropMode = CropImageView.Guidelines.ON;
                if (bool2.booleanValue()) {
                    // A true result and a non-empty path are both needed; otherwise the failure
                    // toast at the end is shown.
                    if (photoUploadFragment2.takePhotoPath.length() > 0) {
                        StringBuilder logMessage = new StringBuilder("Take Photo - ");
                        String path = photoUploadFragment2.takePhotoPath;
                        logMessage.append(path);
                        Timber.d(logMessage.toString());
                        String photoPath = photoUploadFragment2.takePhotoPath;
                        // decodeFile and prepareBitmap sit outside the try, so only failures from
                        // getImageUri onward reach the fallback.
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                        // The second element of the returned Pair is the bitmap that gets cropped.
                        Pair processed = CurrenciesAdapter.prepareBitmap(photoUploadFragment2, bitmap, photoUploadFragment2.imageSettings);
                        try {
                            Uri imageUri = photoUploadFragment2.getImageUri((Bitmap) processed.getSecond());
                            CropImageOptions cropOptions = new CropImageOptions();
                            cropOptions.multiTouchEnabled = true;
                            cropOptions.guidelines = cropMode;
                            FragmentActivity activity = photoUploadFragment2.requireActivity();
                            Intent intent = new Intent();
                            // Options are validated before they are placed in the intent extras.
                            cropOptions.validate();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // Request code 203 is what the fragment's onActivityResult receives
                            // for the crop.
                            photoUploadFragment2.startActivityForResult(intent, 203);
                            return;
                        } catch (Exception e) {
                            // Fall back to cropping the original file
                            String fallbackPath = photoUploadFragment2.takePhotoPath;
                            // The fallback crops the original capture through a file Uri, with the
                            // same options.
                            Uri fromFile = Uri.fromFile(new File(fallbackPath));
                            CropImageOptions fallbackOptions = new CropImageOptions();
                            fallbackOptions.multiTouchEnabled = true;
                            fallbackOptions.guidelines = cropMode;
                            FragmentActivity fallbackActivity = photoUploadFragment2.requireActivity();
                            Intent intent2 = new Intent();
                            fallbackOptions.validate();
                            intent2.setClass(fallbackActivity, CropImageActivity.class);
                            String bundleKey = "CROP_IMAGE_EXTRA_BUNDLE";
                            intent2.putExtra(bundleKey, BundleUtils.bundleOf("CROP_IMAGE_EXTRA_SOURCE", fromFile, "CROP_IMAGE_EXTRA_OPTIONS", fallbackOptions));
                            photoUploadFragment2.startActivityForResult(intent2, 203);
                            Timber.d("Empty Input Stream");
                            return;
                        }
                    }
                }
                // Toast duration 0 is LENGTH_SHORT.
                Toast.makeText(photoUploadFragment2.requireActivity(), "Failed to take a photo", 0).show();
                return;
        }
    }
}
