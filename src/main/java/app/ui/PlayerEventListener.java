package app.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/** Hides the course page's play button while the demo video plays and shows it again at the end. */
public final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {
    public final CourseDetailFragment fragment;

    public PlayerEventListener(CourseDetailFragment fragment) {
        this.fragment = fragment;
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
        fragment.playVideoButton.setVisibility(View.GONE);
    }

    @Override
    public void onVideoEnded() {
        fragment.playVideoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        fragment.playVideoButton.setVisibility(View.VISIBLE);
    }
}
