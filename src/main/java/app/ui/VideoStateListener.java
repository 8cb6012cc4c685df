/*
 * Switches the demo host's play control through the YouTubeInitListener it was built with. Only
 * start, end and error change anything; the other player events do nothing.
 */
package app.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/** Hides the demo's play control while the demo video plays and shows it again at the end. */
public final class VideoStateListener implements YouTubePlayer.PlayerStateChangeListener {
    public final YouTubeInitListener listener;

    public VideoStateListener(YouTubeInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoaded(String videoId) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onVideoStarted() {
        listener.host.playerControl.setVisibility(View.GONE);
    }

    @Override
    public void onVideoEnded() {
        listener.host.playerControl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        // An error shows the control again, as the end of the video does, so it is not left hidden
        // after a failed video.
        listener.host.playerControl.setVisibility(View.VISIBLE);
    }
}
