package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a ListItemAdapter, knowing its list. */
public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final ListItemAdapter parent;

    public ListViewHolder(ListItemAdapter parent, View itemView) {
        super(itemView);
        this.parent = parent;
    }
}
