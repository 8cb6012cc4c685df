/*
 * Handles the YouTube player controls of CoreYoutubePlayer2Activity, choosing the behaviour from
 * the action passed in. Action 0 enters full screen, 1 and 3 leave it through exitFullScreen and
 * restorePortraitLayout, 2 opens the comments screen and 4 starts storage access. Action 5 seeks
 * forward five seconds, and any other value pauses. All state touched here, such as isFullScreen,
 * storageActionFlag and button visibility, lives on the activity and is shared with its own
 * methods.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;
import com.kiran.guruji.R;

import java.util.Objects;

public final class PlayerClickListener2 implements View.OnClickListener {
    public final CoreYoutubePlayer2Activity activity;

    public PlayerClickListener2(CoreYoutubePlayer2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                coreYoutubePlayer2Activity.isFullScreen = true;
                // getSupportActionBar returns null when there is no action bar; the exception from
                // hide is swallowed so the remaining full-screen steps still run.
                try {
                    coreYoutubePlayer2Activity.getSupportActionBar().hide();
                } catch (Exception unused) {
                }
                // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE: landscape, flipped either way by the
                // sensor.
                coreYoutubePlayer2Activity.setRequestedOrientation(6);
                // -1 is MATCH_PARENT. The params are edited in place, so the requestLayout call
                // below is what makes the container actually grow.
                coreYoutubePlayer2Activity.binding.playerContainer.getLayoutParams().height = -1;
                coreYoutubePlayer2Activity.binding.playerContainer.getLayoutParams().width = -1;
                coreYoutubePlayer2Activity.binding.playerContainer.requestLayout();
                coreYoutubePlayer2Activity.fullScreenButton.setVisibility(8);
                coreYoutubePlayer2Activity.exitFullScreenButton.setVisibility(0);
                coreYoutubePlayer2Activity.fullScreenControls.setVisibility(0);
                // 4 is INVISIBLE, so the content keeps its space while hidden, unlike the
                // full-screen button, which was set to GONE (8).
                coreYoutubePlayer2Activity.contentLayout.setVisibility(4);
                break;
            }

            case 1: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                // The flag is cleared before exitFullScreen runs, so that method already sees
                // false; action 3 does the same before restorePortraitLayout.
                coreYoutubePlayer2Activity.isFullScreen = false;
                coreYoutubePlayer2Activity.exitFullScreen();
                break;
            }

            case 2: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                int staticCode = CoreYoutubePlayer2Activity.staticCode;
                Objects.requireNonNull(coreYoutubePlayer2Activity);
                // The comments screen receives the video title and firebaseNode under the extras
                // "title" and "key".
                Intent intent = new Intent(coreYoutubePlayer2Activity, AllCommentsActivity.class);
                intent.putExtra("title", coreYoutubePlayer2Activity.videoRecord.getTitle());
                intent.putExtra("key", coreYoutubePlayer2Activity.firebaseNode);
                coreYoutubePlayer2Activity.startActivity(intent);
                break;
            }

            case 3: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                coreYoutubePlayer2Activity.isFullScreen = false;
                coreYoutubePlayer2Activity.restorePortraitLayout();
                break;
            }

            case 4: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                // Set before the permission branches, so it stays "1" even when the request is
                // refused.
                coreYoutubePlayer2Activity.storageActionFlag = "1";
                if (Build.VERSION.SDK_INT >= 33) {
                    coreYoutubePlayer2Activity.proceedWithStorageAccess();
                } else if (ContextCompat.checkSelfPermission(coreYoutubePlayer2Activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    coreYoutubePlayer2Activity.proceedWithStorageAccess();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(coreYoutubePlayer2Activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // Only a short toast is shown here and no request is made, so another tap is
                    // needed.
                    Toast.makeText(coreYoutubePlayer2Activity, coreYoutubePlayer2Activity.getResources().getString(R.string.storage_permission), 0).show();
                } else {
                    // The outcome comes back to the activity's onRequestPermissionsResult with
                    // request code 10011.
                    ActivityCompat.requestPermissions(coreYoutubePlayer2Activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                break;
            }

            case 5: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                YouTubePlayer youTubePlayer = coreYoutubePlayer2Activity.youTubePlayer;
                if (youTubePlayer != null) {
                    // The value passed to seekToMillis is currentTime + 5000, e.g. 12000 becomes
                    // 17000. With no player, nothing happens.
                    int currentTime = youTubePlayer.getCurrentTimeMillis();
                    coreYoutubePlayer2Activity.youTubePlayer.seekToMillis(currentTime + 5000);
                    break;
                }
                break;
            }
            default: {
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                YouTubePlayer youTubePlayer = coreYoutubePlayer2Activity.youTubePlayer;
                if (youTubePlayer != null) {
                    // Pausing swaps the visible control from pause to play; with no player yet,
                    // nothing changes.
                    youTubePlayer.pause();
                    coreYoutubePlayer2Activity.pauseButton.setVisibility(8);
                    coreYoutubePlayer2Activity.playButton.setVisibility(0);
                    break;
                }
                break;
            }
        }
    }
}
