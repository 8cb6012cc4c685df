package app.adapter;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * A list row or a small dialog bound by id: its root, the list it holds (speed_list, in the
 * player's speed dialog; null in a row) and the view that takes the row's taps.
 */
public final class ItemHolder {
    public final View root;
    public final View recyclerView;
    public final View itemButton;

    public ItemHolder(View root, View recyclerView, View itemButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.itemButton = itemButton;
    }

    public View getRoot() {
        return root;
    }

    public static ItemHolder bind(View view) {
        // A bound row takes its taps on the root, so the root is its item button.
        return new ItemHolder(view, ViewBindings.findChildViewById(view, R.id.speed_list), view);
    }

    /** A row holder of a list whose rows are ItemHolders. */
    public static final class Inner {
        public final ItemHolder binding;

        public Inner(ItemHolder binding) {
            this.binding = binding;
        }
    }
}
