/*
 * Polls the activity's YouTube player once a second to refresh the elapsed time label and the seek
 * bar. Each run converts the current position to whole seconds and has the activity split it into
 * hours, minutes and seconds. It then reposts itself on the activity's handler. A run that finds
 * the player field null does not repost, which ends the loop.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.google.android.youtube.player.YouTubePlayer;

import logging.AppLogger;

public final class LivePlayerProgressTask implements Runnable {

    public final LivePlayer2Activity activity;

    public LivePlayerProgressTask(LivePlayer2Activity livePlayer2Activity) {
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void run() {
        YouTubePlayer youTubePlayer = this.activity.youTubePlayer;
        if (youTubePlayer != null) {
            // Integer division truncates, so 61,999 ms gives 61 s.
            int positionSeconds = youTubePlayer.getCurrentTimeMillis() / 1000;
            this.activity.updateTimeParts(positionSeconds);
            TextView textView = this.activity.binding.timeText;
            LivePlayer2Activity livePlayer2Activity = this.activity;
            // The hours part is shown only when the stored hours string is not "0". For example,
            // 3725 s gives three parts and 125 s gives two, provided updateTimeParts stores "0"
            // below an hour.
            textView.setText(!livePlayer2Activity.hours.equals("0") ? String.format("%s:%s:%s", this.activity.hours, this.activity.minutes, this.activity.seconds) : String.format("%s:%s", this.activity.minutes, this.activity.seconds));
            this.activity.binding.seekBar.setProgress(positionSeconds);
            // The maximum is raised whenever the position passes it, so the bar's range grows with
            // the playback time.
            if (this.activity.binding.seekBar.getMax() < positionSeconds) {
                this.activity.binding.seekBar.setMax(positionSeconds);
            }
            this.activity.handler.postDelayed(this, 1000);
            AppLogger.log("onLoaded : " + positionSeconds);
        }
    }
}
