/*
 * Plays one video from the intent's "url" extra in an ExoPlayer attached to the screen's player
 * view. The player is built, prepared and started in onCreate and released in onDestroy, so each
 * instance owns exactly one player for its whole life. The full-screen button's clicks go to a
 * shared dispatcher that is handed this activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** The video answer of an instant doubt, the extra url, with a full-screen toggle. */
public final class InstantDoubtsAnswerActivity extends BaseActivity {
    public Views binding;
    public ImageView fullScreenButton;
    public boolean isFullScreen;
    private ExoPlayer player;

    /** The views the full-screen toggle changes. */
    public static final class Views {
        public final PlayerView playerView;

        Views(PlayerView playerView) {
            this.playerView = playerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_doubts_answer);
        binding = new Views(findViewById(R.id.player_view));
        fullScreenButton = findViewById(R.id.full_screen);
        // Case 14 of ClickDispatcher2, with this activity, handles the full-screen toggle.
        fullScreenButton.setOnClickListener(new ClickDispatcher2(this, 14));
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // The player needs the media item before prepare; play then starts playback once enough
        // has been buffered.
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's resources, and the player must not be used after this call.
        player.release();
        super.onDestroy();
    }
}
