package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ClickableItemBinding;

/** A list of items whose rows tell the item click listener which item was tapped. */
public final class ListItemAdapter {
    public final List<Object> itemList;
    public final ItemClickAdapter.Listener itemClickListener;

    public ListItemAdapter(List<Object> itemList, ItemClickAdapter.Listener itemClickListener) {
        this.itemList = itemList;
        this.itemClickListener = itemClickListener;
    }

    /** A row and the layout that takes its taps. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemLayout;

        public ViewHolder(View itemLayout) {
            super(itemLayout);
            this.itemLayout = itemLayout;
        }
    }

    /** A row built on a clickable item layout. */
    public static final class ListItemHolder extends RecyclerView.ViewHolder {
        public final ClickableItemBinding binding;

        public ListItemHolder(ClickableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
