/*
 * Resolves a YouTube video id from the intent and adds a YouTube player fragment. It cues that
 * video once the player has initialised, and has a share button plus a back press that can route
 * to the home screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.MultiActionClickListener;
import app.util.AppUtils;
import app.util.YouTubeConfig;

/**
 * Plays a YouTube video: extras "videoId" or "url" (a YouTube link, from sliders, pop-ups and
 * notifications), "title" and "is_notification" (back opens the home screen).
 */
public final class YoutubePlayer2Activity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    public String videoId;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        Intent intent = getIntent();
        // hasExtra decides, not the value. An intent carrying "videoId" never looks at "url";
        // otherwise the id is extracted from the link.
        videoId = intent.hasExtra("videoId") ? intent.getStringExtra("videoId") : AppUtils.getYoutubeVideoId(intent.getStringExtra("url"));
        title = intent.getStringExtra("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        findViewById(R.id.share).setOnClickListener(new MultiActionClickListener(this, 2));
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow adds the fragment synchronously, so it is attached before initialize is called
        // on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commitNow();
        playerFragment.initialize(YouTubeConfig.apiKey, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // cueVideo loads the video ready to play without starting playback.
        player.cueVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, back starts MainActivity and closes this screen instead of
        // the default back behaviour.
        if (getIntent().getBooleanExtra("is_notification", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
