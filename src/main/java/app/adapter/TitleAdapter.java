package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TitleAdapter {
    public Listener listener;

    /**
     * The host of the downloaded title list.
     */
    public interface Listener {
        /** A row was tapped: the host opens the item it shows. */
        void onItemClick(Object item);

        /** The delete dialog was confirmed: the item the host asked about is deleted. */
        void onDeleteConfirmed();
    }

    /** A row of the list and the item it shows. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public Object item;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
