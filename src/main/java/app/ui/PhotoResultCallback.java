/*
 * Handles two activity results for the owner, a CurrenciesAdapter used here through fragment
 * methods such as requireActivity. The kind picks the case: 0 handles a permission result, and any
 * other value handles a photo-capture result. After a successful capture, the photo is scaled
 * through prepareBitmap, turned into a URI and sent to the cropping screen with request code 203,
 * so the cropped image returns to the owner's onActivityResult. The owner's takePhotoPath and
 * cameraPermission fields must be set before a result arrives.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import logging.AppLogger;
import app.ui.listeners.BundleUtils;
import app.util.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PhotoResultCallback implements ActivityResultCallback {
    public final int kind;
    public final CurrenciesAdapter owner;

    public PhotoResultCallback(CurrenciesAdapter currenciesAdapter, int i) {
        this.kind = i;
        this.owner = currenciesAdapter;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        CurrenciesAdapter currenciesAdapter = this.owner;
        switch(kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(currenciesAdapter, "this$0");
                // Whenever camera permission is still missing, the camera permission request is
                // launched regardless of this result. The storage toast depends only on the
                // Boolean result being false.
                if (!AppUtils.hasCameraPermission(currenciesAdapter.requireActivity())) {
                    ActivityResultLauncher<String> cameraPermission = currenciesAdapter.cameraPermission;
                    if (cameraPermission != null) {
                        cameraPermission.launch("android.permission.CAMERA");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
                if (!bool) {
                    Toast.makeText(currenciesAdapter.requireContext(), "Need Storage Permission to upload images", 0).show();
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
                Intrinsics.checkNotNullParameter(currenciesAdapter, "this$0");
                // A null result throws here instead of being treated as a failure.
                Intrinsics.checkNotNull(bool2);
                if (bool2) {
                    String str = currenciesAdapter.takePhotoPath;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    // Only a true result with a non-empty takePhotoPath goes on. A false result or
                    // an empty path falls through to the "Failed to take a photo" toast.
                    if ((str.length() > 0 ? 1 : 0) != 0) {
                        String str2 = currenciesAdapter.takePhotoPath;
                        if (str2 != null) {
                            // If the file cannot be decoded, decodeFile returns null and the next
                            // check throws. That check sits outside the try block, so the file-URI
                            // fallback below does not run for it.
                            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(str2);
                            Intrinsics.checkNotNullExpressionValue(bitmapDecodeFile, "decodeFile(...)");
                            // prepareBitmap returns a Pair; its second element is the bitmap that
                            // gets cropped, and its first element is not used here.
                            Pair pair = CurrenciesAdapter.prepareBitmap(currenciesAdapter, bitmapDecodeFile, currenciesAdapter.imageSettings);
                            try {
                                Uri uri = currenciesAdapter.getImageUri((Bitmap) pair.getSecond());
                                CropImageOptions options = new CropImageOptions();
                                options.multiTouchEnabled = true;
                                options.guidelines = guidelines;
                                FragmentActivity activity = currenciesAdapter.requireActivity();
                                // validate() is called on the options before they go into the
                                // intent. The intent carries a bundle holding the source URI and
                                // the options under the cropper's extra keys.
                                options.validate();
                                Intent intent = new Intent();
                                intent.setClass(activity, CropImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                                currenciesAdapter.startActivityForResult(intent, 203);
                                return;
                            } catch (Exception e) {
                                // If building the URI or launching the crop fails, the crop is
                                // retried from a file URI of the original photo path with equal
                                // options, skipping prepareBitmap's output, and the failure is
                                // logged.
                                String str3 = currenciesAdapter.takePhotoPath;
                                if (str3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                                    throw null;
                                }
                                Uri uriFromFile = Uri.fromFile(new File(str3));
                                Intrinsics.checkNotNullExpressionValue(uriFromFile, "fromFile(this)");
                                CropImageOptions options2 = new CropImageOptions();
                                options2.multiTouchEnabled = true;
                                options2.guidelines = guidelines;
                                FragmentActivity activity2 = currenciesAdapter.requireActivity();
                                options2.validate();
                                Intent intent2 = new Intent();
                                intent2.setClass(activity2, CropImageActivity.class);
                                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.bundleOf("CROP_IMAGE_EXTRA_SOURCE", uriFromFile, "CROP_IMAGE_EXTRA_OPTIONS", options2));
                                currenciesAdapter.startActivityForResult(intent2, 203);
                                AppLogger.log("Empty Input Stream");
                                return;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                }
                Toast.makeText(currenciesAdapter.requireActivity(), "Failed to take a photo", 0).show();
                return;
        }
    }
}
