/*
 * Serves one chat-library object for two jobs, both tied to the admin chat fragment: it loads
 * images with Glide under the fragment's lifecycle, and it gates voice recording on the microphone
 * permission.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.stfalcon.chatkit.commons.ImageLoader;

import app.util.AppUtils;
import recording.RecordPermissionChecker;

/** The admin chat's image loader and its check of the microphone permission before a voice note. */
public final class ClickHandler implements ImageLoader, RecordPermissionChecker {
    public final AdminUserChatFragment fragment;

    public ClickHandler(AdminUserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        // A null or empty url leaves the ImageView untouched, so whatever it showed before stays
        // visible.
        if (!AppUtils.isNullOrEmpty(url)) {
            Glide.with(fragment).load(url).into(imageView);
        }
    }

    @Override
    public boolean requestRecordAudioPermission() {
        // When the permission is missing, the method asks for it with request code 0 and returns
        // false, so the caller must not record yet; nothing here starts recording once the user
        // grants, so the user has to try again.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        return true;
    }
}
