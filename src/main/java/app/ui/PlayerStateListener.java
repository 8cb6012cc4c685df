package app.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/** Hides the folder course page's play button while the demo video plays and shows it again at the end. */
public final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {
    public final FolderCourseDetailFragment fragment;

    public PlayerStateListener(FolderCourseDetailFragment fragment) {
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
        fragment.binding.playVideo.setVisibility(View.GONE);
    }

    @Override
    public void onVideoEnded() {
        fragment.binding.playVideo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        fragment.binding.playVideo.setVisibility(View.VISIBLE);
    }
}
