/*
 * Handles taps on two video controls of a course detail fragment, choosing the action by the type
 * fixed at construction and keeping the player state in the fragment's shared preferences.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

public final class VideoControlClickListener implements View.OnClickListener {
    // 0 toggles mute, anything else pauses playback
    public final int type;
    /**
     * Fragment whose preferences, player and muteVideo method each tap uses.
     */
    public final VideoCourseDetailFragment fragment;

    public VideoControlClickListener(VideoCourseDetailFragment videoCourseDetailFragment, int i) {
        this.type = i;
        this.fragment = videoCourseDetailFragment;
    }

    public final void onClick(View view) {
        VideoCourseDetailFragment videoCourseDetailFragment;
        switch (this.type) {
            case 0:
                videoCourseDetailFragment = this.fragment;
                int i = VideoCourseDetailFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                // The stored VIDEO_MUTE flag decides the new state: unset or false mutes, true
                // unmutes.
                if (videoCourseDetailFragment.sharedPreferences.getBoolean("VIDEO_MUTE", false)) {
                    videoCourseDetailFragment.muteVideo(false);
                    return;
                } else {
                    videoCourseDetailFragment.muteVideo(true);
                    return;
                }
            default:
                videoCourseDetailFragment = this.fragment;
                int i2 = VideoCourseDetailFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                Player player = videoCourseDetailFragment.exoPlayer;
                // Without a player nothing is paused, but IS_VIDEO_PAUSED is still written as
                // true; apply() saves it asynchronously.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                videoCourseDetailFragment.sharedPreferences.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
                return;
        }
    }
}
