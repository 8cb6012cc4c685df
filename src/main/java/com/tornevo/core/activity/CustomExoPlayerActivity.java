/*
 * Plays the single url carried by the "model" extra and titles the toolbar from it. The player
 * starts as soon as it is prepared, is paused when the screen stops and is released when the
 * screen is destroyed.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kiran.guruji.R;
import com.tornevo.core.model.CustomExoPlayerBundle;

import app.ui.listeners.BaseActivity;

/** Plays one media link (extra "model": its url and title): solution videos, audio doubts, chat media. */
public final class CustomExoPlayerActivity extends BaseActivity {
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exo_player);
        // The screen needs this extra; its title and url are read without a check.
        CustomExoPlayerBundle model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(model.getTitle());
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(model.getUrl()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses but keeps the player, so its position survives; this class has no step that
        // restarts playback.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and resources; the player is not used after this.
        player.release();
    }
}
