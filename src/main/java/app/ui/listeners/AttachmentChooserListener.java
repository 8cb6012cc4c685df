/*
 * Connects FolderCourseChatActivity to two callbacks: a Glide image loader for chat messages, and
 * the result of a content picker. A picked Uri is sent to the activity's
 * ImageHelperViewModel.uploadByApi, with an extension chosen from the file's own extension. A null
 * result shows an error toast instead.
 */
package app.ui.listeners;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.bumptech.glide.Glide;

import java.util.Objects;

import com.stfalcon.chatkit.commons.ImageLoader;
import app.util.AppUtils;

public final class AttachmentChooserListener implements ActivityResultCallback<Uri>, ImageLoader {
    public final FolderCourseChatActivity activity;

    public AttachmentChooserListener(FolderCourseChatActivity folderCourseChatActivity) {
        this.activity = folderCourseChatActivity;
    }

    @Override
    public final void loadImage(ImageView imageView, String str) {
        FolderCourseChatActivity activity = this.activity;
        // The load is skipped when AppUtils.isNullOrEmpty(str) is true, which leaves whatever the
        // ImageView already shows.
        if (!AppUtils.isNullOrEmpty(str)) {
            Glide.with(activity).load(str).into(imageView);
        }
    }

    @Override
    public final void onActivityResult(Uri uri) {
        FolderCourseChatActivity activity = this.activity;
        // A null Uri means no file came back, and it goes to the toast branch.
        if (uri != null) {
            // PDFs are uploaded as-is, everything else as an image
            if (Objects.equals(AppUtils.getFileExtension(activity, uri), "pdf")) {
                ImageHelperViewModel viewModel = activity.imageHelperViewModel;
                viewModel.uploadByApi(activity, ".pdf", uri, null);
            } else {
                // Objects.equals is case-sensitive and null-safe, so an extension of "PDF", or a
                // null extension, lands here and is uploaded with ".png".
                ImageHelperViewModel viewModel = activity.imageHelperViewModel;
                viewModel.uploadByApi(activity, ".png", uri, null);
            }
        } else {
            Toast.makeText(activity, "Error while fetching attachment", Toast.LENGTH_SHORT).show();
        }
    }
}
