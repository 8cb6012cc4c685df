package com.tornevo.core.youtube;

public class YoutubePlayerFragment {

    /**
     * Follows the seek bar of the YouTube player's controls.
     */
    public interface PlayerSeekListener {
    }
}
