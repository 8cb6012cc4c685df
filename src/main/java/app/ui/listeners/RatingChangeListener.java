package app.ui.listeners;

import android.widget.RatingBar;

import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

import app.state.ScrollState;

/**
 * Keeps the rating picked in a rating dialog for its submit button: kind 0 on the streaming
 * player, 1 on the downloaded video player, 2 in a ScrollState.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Object target;
    public final int kind;

    public RatingChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (kind) {
            case 0:
                ((NewStreamingActivity) target).teacherRating = String.valueOf(rating);
                break;
            case 1:
                ((VideoDownloadActivity) target).teacherRating = String.valueOf(rating);
                break;
            default:
                ((ScrollState) target).value = rating;
                break;
        }
    }
}
