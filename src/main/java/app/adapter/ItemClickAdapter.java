package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list whose rows tell a listener which item was tapped. */
public final class ItemClickAdapter {
    /** Told which item of the list was tapped. */
    public interface Listener {
        void onItemClick(Object item);
    }

    public final List<Object> items;
    public final Listener listener;

    public ItemClickAdapter(List<Object> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** A row: the view that takes its taps. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemClickAdapter this$0;
        public final View clickableView;

        public ViewHolder(ItemClickAdapter adapter, View clickableView) {
            super(clickableView);
            this.this$0 = adapter;
            this.clickableView = clickableView;
        }
    }
}
