/*
 * Inflates the item_stock row and holds its root and bookmark icon, so a stock list adapter can
 * set the icon without searching the row again.
 */
package app.stock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** One stock row of the stock tracker (item_stock): its bookmark icon. */
public final class StockItemBinding {
    public final LinearLayout root;
    public final ImageView icon;

    /**
     * The inflated view must be a LinearLayout. The icon is looked up among its children by id.
     */
    private StockItemBinding(View view) {
        root = (LinearLayout) view;
        icon = ViewBindings.findChildViewById(view, R.id.icon);
    }

    /**
     * The inflater's result goes straight to the constructor, so attachToParent decides which view
     * is bound.
     */
    public static StockItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new StockItemBinding(inflater.inflate(R.layout.item_stock, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
