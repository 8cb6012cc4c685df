package com.tornevo.core.youtube;

import android.view.View;

import com.tornevo.core.view.YouTubePlayerSeekBar;

public class YoutubePlayerFragment {
    /** The player's view; its context opens the video in the YouTube app. */
    public View rootView;
    /** The player's controls, whose seek bar gives the position to resume at. */
    public YouTubePlayerSeekBar playerControls;

    /**
     * Follows the seek bar of the YouTube player's controls.
     */
    public interface PlayerSeekListener {
    }
}
