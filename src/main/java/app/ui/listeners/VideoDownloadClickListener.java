/*
 * Performs one of six tap actions on the video screen, chosen by mode, each working on the
 * VideoDownloadActivity's binding, view models and fields. The actions are: marking the video
 * completed, showing the forward icon and seeking forward, fetching the linked quiz, swapping the
 * video item for the content layout, opening the downloaded video in the local player, and opening
 * the comments screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.youtube.YTubePlayerView;
import com.kiran.guruji.R;

import app.binding.VideoItemBinding;
import app.util.AppUtils;
import logging.AppLogger;

/**
 * A unified ClickListener for Video Download actions.
 * mode 0: Mark video as completed
 * mode 1: Show the forward icon and seek forward
 * mode 2: Fetch video quiz
 * mode 3: Show the content layout and hide the video item
 * mode 4: Open local player, asking for storage permission where needed
 * any other mode: Open comments screen
 */
public final class VideoDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoDownloadActivity activity;

    public VideoDownloadClickListener(VideoDownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                VideoDownloadActivity videoDownloadActivity = activity;
                // Completion is recorded through AppUtils with the video model and the completion
                // key; then the button is hidden and a toast confirms it.
                AppUtils.markAsCompleted(videoDownloadActivity.videoModel, videoDownloadActivity, videoDownloadActivity.completionKey);
                ((Button) videoDownloadActivity.binding.markCompleteButton).setVisibility(8);
                Toast.makeText(videoDownloadActivity, "Mark as Completed Done", 0).show();
                break;
            // Shows the forward icon, schedules a DelayedActionRunnable in mode 1 on that icon 400
            // ms later, then asks the player view to seek with the "+" argument.
            case 1:
                ((ImageView) activity.binding.forwardIcon).setVisibility(0);
                ((ImageView) activity.binding.forwardIcon).postDelayed(new DelayedActionRunnable(activity, 1), 400L);
                activity.binding.playerView.seek("+");
                break;
            case 2:
                VideoDownloadActivity videoDownloadActivity2 = activity;
                // Logs the quiz title id and the user id before the fetch, which looks the quiz up
                // by the video's quiz title id.
                AppLogger.log("onCreate: \n" + videoDownloadActivity2.videoModel.getQuizTitleId() + "\n" + videoDownloadActivity2.preferenceHelper.getUserId());
                videoDownloadActivity2.quizViewModel.fetchQuizByTitleId(videoDownloadActivity2, videoDownloadActivity2.videoModel.getQuizTitleId());
                break;
            case 3:
                activity.binding.contentLayout.setVisibility(0);
                activity.binding.videoItemLayout.getRootLayout().setVisibility(8);
                break;
            case 4:
                // The option is recorded before any permission check, so it stays set even when
                // the player is not opened on this tap.
                activity.selectedOption = "2";
                // From API 33 on, no storage permission is requested here
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.openLocalPlayer(activity.localVideo);
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    activity.openLocalPlayer(activity.localVideo);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When a rationale should be shown, only a toast appears, and no permission
                    // request is made on this tap.
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), 0).show();
                } else {
                    // The request code 10011 is handed back to the activity's permission result
                    // callback, where the outcome of this request can be matched.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                            10011);
                }
                break;
            default:
                VideoDownloadActivity videoDownloadActivity3 = activity;
                // The comments screen gets the video title as the "title" extra and the activity's
                // comment key as the "key" extra.
                Intent intent = new Intent(videoDownloadActivity3, (Class<?>) AllCommentsActivity.class);
                intent.putExtra("title", videoDownloadActivity3.videoModel.getTitle());
                intent.putExtra("key", videoDownloadActivity3.commentKey);
                videoDownloadActivity3.startActivity(intent);
                break;
        }
    }
}
