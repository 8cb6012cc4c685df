/*
 * Handles clicks for a CustomDoubtsFragment: kind 0 posts the typed doubt, and any other kind
 * removes the attached camera image. Posting reads the text box and the fragment's cameraImageUri
 * and croppedImageUri fields. An attached image is uploaded through the fragment's
 * ImageHelperViewModel, with the fragment as callback; with no image, the doubt is submitted
 * directly. A null binding or imageHelperViewModel throws UninitializedPropertyAccessException
 * when reached.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.viewmodel.ImageHelperViewModel;

import app.binding.OfflineTestFormBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DoubtPostClickHandler implements View.OnClickListener {

    public DoubtPostClickHandler(CustomDoubtsFragment customDoubtsFragment, int kind ) {
        this.kind = kind;
        this.owner = customDoubtsFragment;
    }
    public final int kind;
    public final CustomDoubtsFragment owner;

    public final void onClick(View view) {
        CustomDoubtsFragment customDoubtsFragment = this.owner;

        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                OfflineTestFormBinding offlineTestFormBinding = customDoubtsFragment.binding;
                if (offlineTestFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    offlineTestFormBinding = null;
                }
                // The text is trimmed before the blank check, so input made only of spaces gets
                // the toast below instead of being posted.
                if (!AppUtils.isBlank(StringsKt.trim(offlineTestFormBinding.inputText.getText().toString()).toString())) {
                    // The camera URI wins when both URIs are set. For example, with both a camera
                    // photo and a cropped image present, only the camera photo is uploaded, with
                    // ".jpg" as its extension.
                    Uri uri = customDoubtsFragment.cameraImageUri;
                    if (uri != null) {
                        ImageHelperViewModel cameraImageHelperViewModel = customDoubtsFragment.imageHelperViewModel;
                        if (cameraImageHelperViewModel != null) {
                            cameraImageHelperViewModel.uploadByApi(customDoubtsFragment, ".jpg", uri, null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                            throw null;
                        }
                    } else {
                        Uri uri2 = customDoubtsFragment.croppedImageUri;
                        if (uri2 != null) {
                            ImageHelperViewModel imageHelperViewModel = customDoubtsFragment.imageHelperViewModel;
                            if (imageHelperViewModel != null) {
                                imageHelperViewModel.uploadByApi(customDoubtsFragment, ".jpg", uri2, null);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                                throw null;
                            }
                        } else {
                            // With no attachment, the doubt is submitted straight away with two
                            // empty strings as arguments.
                            customDoubtsFragment.submitDoubt("", "");
                            return;
                        }
                    }
                } else {
                    Toast.makeText(customDoubtsFragment.requireContext(), "Enter a doubt to post", 0).show();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                OfflineTestFormBinding offlineTestFormBinding2 = customDoubtsFragment.binding;
                if (offlineTestFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    offlineTestFormBinding2 = null;
                }
                // Only cameraImageUri is cleared here; croppedImageUri keeps its value, so a later
                // post can still upload a cropped image.
                offlineTestFormBinding2.attachmentLayout.setVisibility(8);
                customDoubtsFragment.cameraImageUri = null;
                return;
        }
    }
}
