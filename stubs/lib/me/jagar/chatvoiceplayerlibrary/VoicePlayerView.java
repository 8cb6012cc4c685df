/*
 * Stand-in for ChatVoicePlayer's VoicePlayerView (not served; an audio player is not rebuilt
 * here): no audio is ever loaded into it, so it has no media player to hand out.
 */
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VoicePlayerView extends LinearLayout {
    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlayer getMediaPlayer() {
        return null;
    }
}
