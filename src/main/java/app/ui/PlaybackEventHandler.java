/*
 * Shows the player's overlay view while a YouTube video plays or is paused, and hides it once
 * playback stops. Buffering and seek events leave the overlay unchanged.
 */
package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

public final class PlaybackEventHandler implements YouTubePlayer.PlaybackEventListener {
    public final VideoPlayerHost owner;

    public PlaybackEventHandler(VideoPlayerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onBuffering(boolean isBuffering) { }

    @Override
    public final void onPlaying() {
        this.owner.playerBinding.overlay.setVisibility(0);
    }

    @Override
    public final void onSeekTo(int newPositionMillis) { }

    @Override
    public final void onPaused() {
        this.owner.playerBinding.overlay.setVisibility(0);
    }

    @Override
    public final void onStopped() {
        this.owner.playerBinding.overlay.setVisibility(8);
    }
}
