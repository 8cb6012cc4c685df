/*
 * Plays the file named by the "path" extra. onCreate inflates the view binding, wires the
 * full-screen icon to ClickDispatcher2 case 7 and runs TaskRunnable case 17. onStop pauses the
 * player and onDestroy releases it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.TaskRunnable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.kiran.guruji.R;

import app.binding.Exo2Binding;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** Plays a downloaded video file (extra "path") with the speed spinner and a full-screen toggle. */
public final class Exo2Activity extends BaseActivity implements Player.Listener {
    public static int stableFlag;
    public Exo2Binding binding;
    public ImageView fullScreenBtn;
    public boolean isFullScreen;
    public String path;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and passed whole to setContentView, so the later findViewById
        // calls find its views.
        binding = Exo2Binding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        path = getIntent().getStringExtra("path");
        fullScreenBtn = findViewById(R.id.exo_fullscreen_icon);
        fullScreenBtn.setOnClickListener(new ClickDispatcher2(this, 7));
        new TaskRunnable(this, 17).run();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onCreate never assigns player, so it can still be null here; the check keeps the pause
        // and the release from throwing.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
