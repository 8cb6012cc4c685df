/*
 * Decides from the "url" extra whether it is a YouTube link. If so, a YouTube player fragment cues
 * the extracted id. Otherwise ExoPlayer plays the URL in a PlayerView made visible for it. The
 * ExoPlayer instance exists only in that second case and is released in onDestroy.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.MultiActionClickListener;
import app.util.AppUtils;
import app.util.YouTubeConfig;

/**
 * Plays a video link (extras "url" and "title"): a YouTube link in the YouTube player, any other
 * link in ExoPlayer.
 */
public final class YoutubePlayerActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    public String title;
    public String videoUrl;
    public String videoId;
    public boolean isYoutubeVideo;
    /**
     * Stays null on the YouTube path.
     */
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        title = getIntent().getStringExtra("title");
        videoUrl = getIntent().getStringExtra("url");
        isYoutubeVideo = AppUtils.isYoutubeUrl(videoUrl);
        // Computed for every link but used only on the YouTube path.
        videoId = AppUtils.getYoutubeVideoId(videoUrl);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(title);
        findViewById(R.id.share).setOnClickListener(new MultiActionClickListener(this, 3));
        if (isYoutubeVideo) {
            YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
            // commitNow attaches the fragment synchronously before initialize is called on it.
            getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commitNow();
            playerFragment.initialize(YouTubeConfig.apiKey, this);
        } else {
            PlayerView playerView = findViewById(R.id.player_view);
            // The PlayerView is made visible only on this path.
            playerView.setVisibility(View.VISIBLE);
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(videoUrl));
            player.prepare();
            // prepare starts loading, and play-when-ready starts playback as soon as enough is
            // buffered, with no tap needed.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.cueVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's decoders and loading resources; on the YouTube path there
        // is nothing to release.
        if (player != null) {
            player.release();
        }
    }
}
