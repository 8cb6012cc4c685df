/*
 * Counts down 8 seconds with 1-second ticks that do nothing; when it finishes it logs, clears the
 * activity's buffering flag, then restarts playback from the activity's stored stream URL.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.ExoLiveActivity;

import logging.AppLogger;

public final class BufferTimer extends CountDownTimer {
    public final ExoLiveActivity activity;

    public BufferTimer(ExoLiveActivity activity) {
        super(8000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        AppLogger.log("Finished Buffer Timer");
        activity.isBuffering = false;
        activity.startPlayback(activity.streamUrl);
    }
}
