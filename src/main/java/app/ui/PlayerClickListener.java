/*
 * Click handler that resumes video playback in the video course detail fragment. Kind 0 starts the
 * player and hides the clicked view. Any other kind starts the player if one exists and records in
 * shared preferences that the video is no longer paused.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoCourseDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VideoCourseDetailFragment videoCourseDetailFragment = fragment;
                int i = VideoCourseDetailFragment.NO_SELECTION;
                Player exoPlayer = videoCourseDetailFragment.exoPlayer;
                // Unlike the other branch, this one assumes exoPlayer is already set.
                exoPlayer.setPlayWhenReady(true);
                // The clicked view itself is hidden (8 is View.GONE) once playback is requested.
                view.setVisibility(8);
                return;
            }
            default: {
                VideoCourseDetailFragment videoCourseDetailFragment = fragment;
                int i = VideoCourseDetailFragment.NO_SELECTION;
                Player exoPlayer = videoCourseDetailFragment.exoPlayer;
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                }
                // The paused flag is cleared even when no player exists, and apply() writes it
                // asynchronously.
                videoCourseDetailFragment.sharedPreferences.edit().putBoolean("IS_VIDEO_PAUSED", false).apply();
                return;
            }
        }
    }

    public PlayerClickListener(VideoCourseDetailFragment videoCourseDetailFragment, int i) {
        this.kind = i;
        this.fragment = videoCourseDetailFragment;
    }
}
