/*
 * Handles taps for a doubt's expanded screen. The action code given at construction picks the
 * behaviour, and every branch works on the fields of the DoubtExpandedFragment passed in. Each of
 * those fields must be set before a tap, or the lateinit check throws.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.binding.AttachmentBinding;
import app.util.AppUtils;

import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DoubtClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 or 1 falls through to the default branch.
     */
    public final int action;
    public final DoubtExpandedFragment fragment;

    public DoubtClickListener(DoubtExpandedFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // 0: open the doubt image, 1: post the comment, otherwise: drop the attached recording
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DoubtExpandedFragment doubtExpandedFragment = this.fragment;
                int i = DoubtExpandedFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(doubtExpandedFragment, "this$0");
                // Passes the doubt's image value under the "image" extra for the full-screen
                // viewer.
                Intent intent = new Intent(doubtExpandedFragment.requireContext(), FullImageViewActivity.class);
                DoubtListDataModel doubtListDataModel = doubtExpandedFragment.doubt;
                if (doubtListDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                intent.putExtra("image", doubtListDataModel.getImage());
                doubtExpandedFragment.startActivity(intent);
                return;
            case 1:
                DoubtExpandedFragment doubtExpandedFragment2 = this.fragment;
                int i2 = DoubtExpandedFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(doubtExpandedFragment2, "this$0");
                AttachmentBinding attachmentBinding = doubtExpandedFragment2.binding;
                if (attachmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Spaces around the comment text are trimmed first, so input made only of
                // whitespace shows the toast and posts nothing.
                if (!AppUtils.isNullOrEmpty(StringsKt.trim(attachmentBinding.commentInput.getText().toString()).toString())) {
                    // Only one attachment is sent per tap: a recording in cameraUri goes first as
                    // an audio upload with "-1", an image in imageUri is used only when there is
                    // no recording, and with neither the doubt is submitted with two empty
                    // strings.
                    Uri uri = doubtExpandedFragment2.cameraUri;
                    if (uri != null) {
                        CustomDoubtsViewModel customDoubtsViewModel = doubtExpandedFragment2.viewModel;
                        if (customDoubtsViewModel != null) {
                            customDoubtsViewModel.uploadAudioByApi(doubtExpandedFragment2, "-1", uri);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    Uri uri2 = doubtExpandedFragment2.imageUri;
                    if (uri2 != null) {
                        ImageHelperViewModel imageHelperViewModel = doubtExpandedFragment2.imageHelperViewModel;
                        if (imageHelperViewModel != null) {
                            imageHelperViewModel.uploadByApi(doubtExpandedFragment2, ".jpg", uri2, null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageHelperViewModel");
                            throw null;
                        }
                    }
                    doubtExpandedFragment2.submitDoubt("", "");
                    return;
                }
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(doubtExpandedFragment2.requireContext(), "Enter a doubt to post", 0).show();
                return;
            default:
                DoubtExpandedFragment doubtExpandedFragment3 = this.fragment;
                int i3 = DoubtExpandedFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(doubtExpandedFragment3, "this$0");
                AttachmentBinding attachmentBinding2 = doubtExpandedFragment3.binding;
                if (attachmentBinding2 != null) {
                    // Visibility 8 is View.GONE. Clearing cameraUri means the next post takes the
                    // image or text-only path instead of uploading the recording; imageUri is left
                    // as it is.
                    attachmentBinding2.previewLayout.setVisibility(8);
                    doubtExpandedFragment3.cameraUri = null;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
