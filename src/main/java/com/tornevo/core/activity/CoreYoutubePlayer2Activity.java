/*
 * Plays the recorded class kept by the list screen in an embedded YouTube player and gives it
 * playback, layout and download controls. onCreate reads the saved record, wires the buttons and
 * attaches the player fragment, then starts initialization. The player only exists after
 * onInitializationSuccess, so anything that uses youTubePlayer has to check for null first.
 * Downloads go through the system DownloadManager, either directly or after the storage permission
 * is granted when storageActionFlag is "1".
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.PlayerClickListener2;
import app.util.AppUtils;
import app.util.YouTubeConfig;

/**
 * Plays the selected recorded class (the record the list kept) in the YouTube player, with
 * full-screen, forward, pause/play, comments and download controls.
 */
public final class CoreYoutubePlayer2Activity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    public static int staticCode;
    public Binding binding;
    public AllRecordModel videoRecord;
    /**
     * The record's id, kept for the comments feature.
     */
    public String firebaseNode;
    /**
     * Null until initialization succeeds, and it stays null if initialization fails.
     */
    public YouTubePlayer youTubePlayer;
    public boolean isFullScreen;
    /**
     * Starts as true.
     */
    public boolean delayElapsed = true;
    /**
     * Set to "1" when a download is waiting for the storage permission. Only that value makes a
     * granted result start the download.
     */
    public String storageActionFlag;
    public View contentLayout;
    public View fullScreenButton;
    public View exitFullScreenButton;
    public View fullScreenControls;
    public View pauseButton;
    public View playButton;

    public static final class Binding {
        public final FrameLayout playerContainer;

        Binding(FrameLayout playerContainer) {
            this.playerContainer = playerContainer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_youtube_player);
        binding = new Binding(findViewById(R.id.player_container));
        // The record must already have been saved by the screen that opened this one, because its
        // getters are used straight away.
        videoRecord = AppUtils.getSavedRecord(this);
        firebaseNode = videoRecord.getId();
        ((TextView) findViewById(R.id.title)).setText(videoRecord.getTitle());
        contentLayout = findViewById(R.id.content_layout);
        fullScreenButton = findViewById(R.id.full_screen);
        exitFullScreenButton = findViewById(R.id.exit_full_screen);
        fullScreenControls = findViewById(R.id.full_screen_controls);
        pauseButton = findViewById(R.id.pause);
        playButton = findViewById(R.id.play);
        fullScreenButton.setOnClickListener(new PlayerClickListener2(this, 0));
        exitFullScreenButton.setOnClickListener(new PlayerClickListener2(this, 1));
        findViewById(R.id.comments).setOnClickListener(new PlayerClickListener2(this, 2));
        findViewById(R.id.download).setOnClickListener(new PlayerClickListener2(this, 4));
        findViewById(R.id.forward).setOnClickListener(new PlayerClickListener2(this, 5));
        pauseButton.setOnClickListener(new PlayerClickListener2(this, 6));
        // Taps before the player is ready do nothing, so the play and pause buttons keep their
        // visibility until playback can actually start.
        playButton.setOnClickListener(v -> {
            if (youTubePlayer != null) {
                youTubePlayer.play();
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
        });
        YouTubePlayerSupportFragmentX playerFragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment synchronously, so it is in place before initialize is
        // called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.player_container, playerFragment).commitNow();
        playerFragment.initialize(YouTubeConfig.apiKey, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        // cueVideo loads the video without starting it, so playback waits for the play button.
        player.cueVideo(AppUtils.getYoutubeVideoId(videoRecord.getFileLink()));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    /** Back to portrait with the action bar and the content. */
    public void exitFullScreen() {
        // getSupportActionBar is null when the theme has no action bar, which is why it is checked
        // first.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        restorePortraitLayout();
    }

    public void restorePortraitLayout() {
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        // Changing the existing layout params does not trigger a new layout pass by itself, so
        // requestLayout follows.
        binding.playerContainer.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerContainer.requestLayout();
        fullScreenButton.setVisibility(View.VISIBLE);
        exitFullScreenButton.setVisibility(View.GONE);
        fullScreenControls.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /** Downloads the class's file through the system's download manager. */
    public void proceedWithStorageAccess() {
        String link = videoRecord.getDownloadLink();
        // A null or empty link stops here with a toast, before Uri.parse is called.
        if (AppUtils.isNullOrEmpty(link)) {
            Toast.makeText(this, "No download available", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.parse(link);
        // The file goes to the app's own external Downloads folder and is named after the link's
        // last path segment; a link ending in /lesson1.pdf saves as lesson1.pdf. The notification
        // stays visible and remains after completion.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(videoRecord.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED. The download starts only for
        // request code 10011 and only when storageActionFlag marked it as pending, and the
        // empty-result check guards against a cancelled request.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == 0 && "1".equals(storageActionFlag)) {
            proceedWithStorageAccess();
        }
    }
}
