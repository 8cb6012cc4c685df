/*
 * Wraps a VideoDoubtBinding for RecyclerView: its card becomes the holder's itemView, and cardView
 * keeps that same card for typed access.
 */
package app.binding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.VideoDoubtBinding;

/** Holds one row of the user's live video doubts. */
public final class VideoDoubtHolder extends RecyclerView.ViewHolder {
    public final VideoDoubtBinding binding;
    public final CardView cardView;

    public VideoDoubtHolder(VideoDoubtBinding binding) {
        super(binding.card);
        this.binding = binding;
        this.cardView = binding.card;
    }
}
