/*
 * Handles the outcome of initializing a YouTube player for a DemoFragment and the video id given
 * at construction. On success the player goes to a PlayVideoClickListener set on the fragment's
 * playerControl, and a VideoStateListener that also holds this object is registered on the player.
 */
package app.ui;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.ui.listeners.PlayVideoClickListener;

public final class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    public final String videoId;
    public final DemoFragment host;

    /**
     * Failure is ignored, so playerControl keeps whatever click listener it had before.
     */
    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult initializationResult) {
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Cues the video paused; the play control starts it.
        YouTubePlayer mediaPlayer = youTubePlayer;
        mediaPlayer.cueVideo(this.videoId);
        mediaPlayer.pause();
        this.host.playerControl.setOnClickListener(new PlayVideoClickListener(mediaPlayer, 2));
        mediaPlayer.setPlayerStateChangeListener(new VideoStateListener(this));
    }

    public YouTubeInitListener(DemoFragment demoFragment, String str) {
        this.host = demoFragment;
        this.videoId = str;
    }
}
