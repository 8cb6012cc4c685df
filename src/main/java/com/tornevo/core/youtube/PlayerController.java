package com.tornevo.core.youtube;

import android.view.View;

/** Fades a player's controls: update(alpha) shows them at that opacity, 0 hides them. */
public final class PlayerController {
    public final View controls;

    public PlayerController(View controls) {
        this.controls = controls;
    }

    public void update(float alpha) {
        controls.setAlpha(alpha);
        controls.setVisibility(alpha > 0f ? View.VISIBLE : View.GONE);
    }
}
