/*
 * Holds a list item's root LinearLayout, its title TextView and its RecyclerView, plus an int
 * variant set by the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    public final int variant;
    public final LinearLayout root;
    public final TextView title;
    public final RecyclerView list;
    public ListItemBinding(LinearLayout rootView, TextView titleView, RecyclerView listView, int i){
        this.variant = i;
        this.root = rootView;
        this.title = titleView;
        this.list = listView;
    }

    /**
     * Every branch, including default, returns the same root field, so the result does not depend
     * on variant.
     */
    public final LinearLayout getRoot() {
        switch (this.variant) {
            case 0:
                LinearLayout linearLayout = this.root;
                return linearLayout;
            case 1:
                LinearLayout linearLayout2 = this.root;
                return linearLayout2;
            default:
                LinearLayout linearLayout3 = this.root;
                return linearLayout3;
        }
    }

    /**
     * Fixes variant at 0 and takes the RecyclerView before the TextView, the reverse of the first
     * constructor's argument order.
     */
    public ListItemBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        this.variant = 0;
        this.root = linearLayout;
        this.list = recyclerView;
        this.title = textView;
    }
}
