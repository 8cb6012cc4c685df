/*
 * Stand-in for the AndroidX YouTube player fragment (YouTube Android Player API, not served; a
 * player is not rebuilt here). Like the real SDK it needs the YouTube app on the device: without
 * it, initialisation fails with SERVICE_MISSING. With it, the player it hands out plays nothing:
 * being offline, a cued video ends in NETWORK_ERROR. The fragment shows an empty dark frame.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private YouTubePlayer.OnInitializedListener pendingListener;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        pendingListener = listener;
        if (getContext() != null) {
            start(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (pendingListener != null) {
            start(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        return frame;
    }

    private void start(Context context) {
        final YouTubePlayer.OnInitializedListener listener = pendingListener;
        pendingListener = null;
        final boolean installed = isServiceInstalled(context);
        mainHandler.post(() -> {
            if (installed) {
                listener.onInitializationSuccess(this, new OfflinePlayer(), false);
            } else {
                listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }

    private static boolean isServiceInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A player with no network: a cued video fails to load, so nothing plays or moves. */
    private final class OfflinePlayer implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;

        @Override
        public void cueVideo(String videoId) {
            // Reported later, as the real player does, so a listener set just after this call hears it.
            mainHandler.post(() -> {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onError(ErrorReason.NETWORK_ERROR);
                }
            });
        }

        @Override
        public void play() {
        }

        @Override
        public void pause() {
        }

        @Override
        public int getCurrentTimeMillis() {
            return 0;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }
    }
}
