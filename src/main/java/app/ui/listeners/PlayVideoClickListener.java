package app.ui.listeners;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/** Plays the cued demo video of a course page when its play button is tapped. */
public final class PlayVideoClickListener implements View.OnClickListener {
    public final YouTubePlayer player;
    public final int kind;

    public PlayVideoClickListener(YouTubePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.play();
    }
}
