/*
 * Handles taps on the video download screen, with the mode fixed at construction picking one
 * action. The modes open the rating dialog, show an overlay while the player loads a placeholder
 * id, start a download after a storage permission check, open the lesson PDF, post a comment, or
 * submit the teacher rating. The rating dialog opened in mode 0 wires its submit button to a new
 * listener with code 5, so rating flows from mode 0 into the default branch. Comment posting
 * clears the activity's canComment flag and schedules a delayed runnable after commentDelay
 * milliseconds.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.youtube.YTubePlayerView;
import com.google.firebase.database.ServerValue;
import com.kiran.guruji.R;

import java.util.ArrayList;

public final class VideoDownloadClickListener2 implements View.OnClickListener {
    public final VideoDownloadActivity activity;
    /**
     * Codes 0 to 4 each choose a branch, while 5 and any other value submit the rating.
     */
    public final int mode;

    public VideoDownloadClickListener2(VideoDownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                VideoDownloadActivity activity = this.activity;
                activity.ratingDialog.setCanceledOnTouchOutside(false);
                ((TextView) activity.ratingDialogBinding.contentView).setText("Rate this Teacher");
                ((RatingBar) activity.ratingDialogBinding.inputView).setOnRatingBarChangeListener(new RatingChangeListener(activity, 1));
                ((Button) activity.ratingDialogBinding.actionView).setOnClickListener(new VideoDownloadClickListener2(activity, 5));
                activity.ratingDialog.show();
                return;
            }
            case 1: {
                VideoDownloadActivity activity = this.activity;
                activity.binding.overlayView.setVisibility(View.VISIBLE);
                // The overlay shows at once, and the runnable with code 0 runs about 400 ms later
                // on the overlay's handler. The id "-" is passed to the player straight after
                // posting it.
                activity.binding.overlayView.postDelayed(new DelayedActionRunnable(activity, 0), 400);
                activity.binding.youtubePlayerView.loadVideo("-");
                return;
            }
            case 2: {
                VideoDownloadActivity activity = this.activity;
                // Type "1" is stored before the permission check, so it stays set if the download
                // is deferred. Below API 33 the prompt uses request code 10011, and the result
                // arrives in the activity's permission callback.
                activity.downloadType = "1";
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.startDownload(activity.downloadSource);
                    return;
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.startDownload(activity.downloadSource);
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), 0).show();
                    return;
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                    return;
                }
            }
            case 3: {
                VideoDownloadActivity activity = this.activity;
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", activity.recordModel.getPdfLink());
                intent.putExtra("title", activity.recordModel.getTitle());
                // The key extra is added only when the flag is exactly the string "1"; for any
                // other value the viewer receives no key.
                if ("1".equals(activity.recordModel.getIsPdfEncrypted())) {
                    intent.putExtra("key", activity.recordModel.getPdfEncryptionKey());
                }
                intent.putExtra("save_flag", activity.recordModel.getSaveFlag());
                activity.startActivity(intent);
                return;
            }
            case 4: {
                VideoDownloadActivity activity = this.activity;
                String comment = activity.binding.commentInput.getText().toString();
                // A blocked user is checked before the empty input, so even an empty comment shows
                // the disabled message.
                if (activity.currentUser.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (comment.length() > 0) {
                    // canComment is cleared at once, so a second tap before the delayed runnable
                    // with code 2 runs reaches the wait toast below.
                    if (activity.canComment) {
                        activity.canComment = false;
                        new Handler().postDelayed(new DelayedActionRunnable(activity, 2), activity.commentDelay);
                        // The server timestamp placeholder is sent; postedAt is set afterwards to
                        // the device time for the local copy shown in the list.
                        RecordedCommentModel recordedCommentModel = new RecordedCommentModel(activity.loginManager.getUserId(), activity.loginManager.getUserName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                        activity.commentViewModel.sendRecordedComment(recordedCommentModel, activity.commentKey);
                        recordedCommentModel.setPostedAt(System.currentTimeMillis());
                        ArrayMap<String, RecordedCommentModel> arrayMap = new ArrayMap<>();
                        // Each list entry is a one-entry map, and the new comment is stored under
                        // an empty key at index 0 so it appears first.
                        arrayMap.put("", recordedCommentModel);
                        activity.commentList.add(0, arrayMap);
                        activity.commentAdapter.setComments(activity.commentList);
                        activity.binding.commentInput.setText("");
                        return;
                    }
                    // The delay is shown in whole seconds: a commentDelay of 30000 gives 30, and
                    // 45500 gives 45 by integer division.
                    Toast.makeText(activity, String.format(activity.getResources().getString(R.string.wait_30secs), Integer.valueOf(activity.commentDelay / 1000)), 0).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), 0).show();
                }
                return;
            }
            default: {
                VideoDownloadActivity activity = this.activity;
                // The yt flag is sent in its string form, along with the course id, record id, and
                // the rating value and type held on the activity.
                activity.viewModel.rateTeacher(activity, activity.recordModel.getCourseId(), activity.recordModel.getId(), String.valueOf(activity.recordModel.getYtFlag()), activity.teacherRating, activity.ratingType);
                activity.ratingDialog.dismiss();
                return;
            }
        }
    }
}
