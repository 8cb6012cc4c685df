/*
 * Wraps one navigation drawer entry: inflating nav_item yields the row layout and its title text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** One navigation drawer entry (layout nav_item): its row and title. */
public final class NavItemBinding {
    public final LinearLayout root;
    public final TextView title;

    public NavItemBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The result is cast to LinearLayout. Title comes from ViewBindings.findChildViewById, which
     * returns null instead of throwing when the id is absent, so title can be null.
     */
    public static NavItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nav_item, parent, attachToParent);
        return new NavItemBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.title));
    }
}
