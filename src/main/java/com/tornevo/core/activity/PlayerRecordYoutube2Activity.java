/*
 * Plays one saved recorded class in the YouTube player. onCreate reads the record that AppUtils
 * stored, shows its title, adds a player fragment and initializes it with the configured API key.
 * On success, the video id taken from the record's file link is cued. A failed initialization
 * leaves the screen showing only the title.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;

import app.ui.listeners.BaseActivity;
import app.util.AppUtils;
import app.util.YouTubeConfig;

/** Plays the recorded class the list kept in the YouTube player. */
public final class PlayerRecordYoutube2Activity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    public static int stableFlag;
    public boolean delayElapsed = true;
    private AllRecordModel record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_record_youtube);
        record = AppUtils.getSavedRecord(this);
        ((TextView) findViewById(R.id.title)).setText(record.getTitle());
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment synchronously, before initialize is called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commitNow();
        playerFragment.initialize(YouTubeConfig.apiKey, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // cueVideo loads the video without starting it, so playback waits for the user.
        player.cueVideo(AppUtils.getYoutubeVideoId(record.getFileLink()));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }
}
