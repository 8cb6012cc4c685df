/*
 * Binds one row of the note categories list from an already inflated view, and checks that both
 * children are present before building the holder.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** One row of the note categories list (element_note_categorized). */
public final class NoteCategorizedBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final TextView title;

    public NoteCategorizedBinding(LinearLayout root, LinearLayout layout, TextView title) {
        this.root = root;
        this.layout = layout;
        this.title = title;
    }

    public static NoteCategorizedBinding bind(View view) {
        // The id variable always holds the last id looked up, so the exception below names the
        // view that was missing. For example, with layout present and title absent, id is
        // R.id.title when the throw runs. With layout absent, title is never looked up and the
        // message names layout.
        int id = R.id.layout;
        LinearLayout layout = ViewBindings.findChildViewById(view, id);
        if (layout != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new NoteCategorizedBinding((LinearLayout) view, layout, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
