package app.adapter;

import app.binding.BindingHolder;

/** A row whose inner binding's root takes the clicks of the row's other views. */
public final class ViewHolder {
    public final BindingHolder viewHolder;

    public ViewHolder(BindingHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
