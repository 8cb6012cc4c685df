package app.ui;

import android.view.View;

/** A screen with a YouTube player and the overlay drawn over it while the video plays or pauses. */
public final class VideoPlayerHost {
    public final PlayerViews playerBinding;

    public VideoPlayerHost(View overlay) {
        this.playerBinding = new PlayerViews(overlay);
    }

    public static final class PlayerViews {
        public final View overlay;

        PlayerViews(View overlay) {
            this.overlay = overlay;
        }
    }
}
