/*
 * Handles the result of a content picker for a doubt screen, in one of two modes fixed at
 * construction. In the photo mode the picked image URI is handed to the cropper library's
 * CropImageActivity, and the cropped result goes back to the fragment rather than here. In the
 * audio mode the file's size is read through the content resolver, and files over the limit are
 * rejected with a toast. An accepted file's display name is shown in the fragment's attachment row
 * and its URI is stored on the fragment. A result with no intent is ignored in both modes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.BundleUtils;
import app.binding.AttachmentBinding;
import timber.log.Timber;

public final class AttachmentPickerCallback implements ActivityResultCallback {
    // 0 handles a picked photo, anything else a picked audio file
    public final int type;
    /**
     * Fragment whose context, binding and cameraUri field this callback reads and writes; it must
     * still be attached when the result arrives, since requireContext() is called on it.
     */
    public final DoubtExpandedFragment fragment;

    public AttachmentPickerCallback(DoubtExpandedFragment doubtExpandedFragment, int i) {
        this.type = i;
        this.fragment = doubtExpandedFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DoubtExpandedFragment doubtExpandedFragment;
        ActivityResult result;
        switch (this.type) {
            case 0:
                result = (ActivityResult) obj;
                doubtExpandedFragment = this.fragment;
                int i = DoubtExpandedFragment.defaultIndex;
                // Fails fast with a Kotlin null-check exception if no fragment was supplied,
                // before any of its members are touched.
                Intrinsics.checkNotNullParameter(doubtExpandedFragment, "this$0");
                Intent resultIntent = result.getData();
                // A null result intent, as when the picker closes without returning data, ends the
                // call with no toast.
                if (resultIntent != null) {
                    Uri data = resultIntent.getData();
                    if (data != null) {
                        // Crop screen settings: multi-touch resizing of the crop window and grid
                        // guidelines always shown.
                        CropImageOptions options = new CropImageOptions();
                        options.multiTouchEnabled = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        Context b4 = doubtExpandedFragment.requireContext();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(b4, CropImageActivity.class);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleUtils.bundleOf("CROP_IMAGE_EXTRA_SOURCE", data, "CROP_IMAGE_EXTRA_OPTIONS", options));
                        // The cropper is started through the fragment, so its result goes to the
                        // fragment's onActivityResult with request code 203, not to this callback.
                        doubtExpandedFragment.startActivityForResult(intent, 203);
                        return;
                    }
                    Toast.makeText(doubtExpandedFragment.requireContext(), "Failed to get the photo", 0).show();
                    return;
                }
                return;
            default:
                result = (ActivityResult) obj;
                doubtExpandedFragment = this.fragment;
                int i2 = DoubtExpandedFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(doubtExpandedFragment, "this$0");
                Intent resultIntent2 = result.getData();
                if (resultIntent2 != null) {
                    Uri data2 = resultIntent2.getData();
                    if (data2 != null) {
                        Context context = doubtExpandedFragment.fragmentContext;
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        Cursor cursor = null;
                        String string;
                        try {
                            // Only the _size column is requested; a null cursor fails the
                            // checkNotNull below and lands in the catch.
                            cursor = context.getContentResolver().query(data2, new String[]{"_size"}, null, null, null);
                            Intrinsics.checkNotNull(cursor);
                            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_size");
                            cursor.moveToFirst();
                            string = cursor.getString(columnIndexOrThrow);
                        } catch (Throwable e) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw e;
                        }
                        cursor.close();
                        // The size must be a decimal integer string. A missing size shows a toast;
                        // a non-numeric or above-Integer.MAX_VALUE value throws
                        // NumberFormatException. For example, 3145728 bytes logs "Size : 3072 KB".
                        if (string == null) {
                            Toast.makeText(doubtExpandedFragment.requireContext(), "Failed to get the audio", 0).show();
                            return;
                        }
                        int i3 = Integer.parseInt(string);
                        StringBuilder s = new StringBuilder("Size : ");
                        s.append(i3 / 1024);
                        s.append(" KB");
                        Timber.d(s.toString());
                        // files above 5 MB are rejected
                        if (i3 > 5242880) {
                            Toast.makeText(doubtExpandedFragment.requireContext(), "Please select a file below 5 MB", 0).show();
                            return;
                        }
                        // A null binding is reported as an uninitialized 'binding' property and
                        // ends the call with an exception, after the size checks have already
                        // passed.
                        AttachmentBinding attachmentBinding = doubtExpandedFragment.binding;
                        if (attachmentBinding != null) {
                            attachmentBinding.attachmentLayout.setVisibility(0);
                            AttachmentBinding attachmentBinding2 = doubtExpandedFragment.binding;
                            if (attachmentBinding2 != null) {
                                TextView textView = attachmentBinding2.attachmentName;
                                Context context2 = doubtExpandedFragment.fragmentContext;
                                Intrinsics.checkNotNullExpressionValue(context2, "context");
                                // A second query with a null projection returns every column, from
                                // which the display name is read to label the attachment.
                                Cursor nameCursor = context2.getContentResolver().query(data2, null, null, null, null);
                                if (nameCursor != null) {
                                    nameCursor.moveToFirst();
                                }
                                String str2 = null;
                                // If the query yields no cursor the label is set to null, leaving
                                // the name view empty.
                                str2 = nameCursor != null ? nameCursor.getString(nameCursor.getColumnIndex("_display_name")) : null;
                                if (nameCursor != null) {
                                    nameCursor.close();
                                }
                                textView.setText(str2);
                                // Storing the URI is the last step, so it is set only once the
                                // file has passed the size limit and the attachment row is shown.
                                doubtExpandedFragment.cameraUri = data2;
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Reached when the result intent carries no URI.
                    Toast.makeText(doubtExpandedFragment.requireContext(), "Failed to get the audio", 0).show();
                    return;
                }
                return;
        }
    }
}
