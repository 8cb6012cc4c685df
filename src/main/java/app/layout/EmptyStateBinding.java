package app.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * The empty-state block (layout no_data_layout, bound with bind) and its message. Also the free
 * folder courses screen: its list, empty state and title.
 */
public final class EmptyStateBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final TextView messageText;
    /** The message, under the names the folder contents and subscription screens use. */
    public final TextView noDataText;
    public final TextView emptyText;
    /** The same text, under the name the OMR result screen uses. */
    public final TextView message;
    /** The card of a list item built on this holder (bindCard); the empty-state layouts have none. */
    public final View cardView;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding noDataBinding;
    public final TextView titleView;

    public EmptyStateBinding(LinearLayout root, RecyclerView recyclerView, EmptyStateBinding noDataBinding, TextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.recyclerView = recyclerView;
        this.noDataBinding = noDataBinding;
        this.titleView = titleView;
        this.messageText = null;
        this.noDataText = null;
        this.emptyText = null;
        this.message = null;
        this.cardView = null;
    }

    private EmptyStateBinding(LinearLayout root, TextView messageText, View cardView) {
        this.variant = 0;
        this.root = root;
        this.messageText = messageText;
        this.noDataText = messageText;
        this.emptyText = messageText;
        this.message = messageText;
        this.cardView = cardView;
        this.recyclerView = null;
        this.noDataBinding = null;
        this.titleView = null;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public LinearLayout getRootView() {
        return root;
    }

    /** A list row on a card (item_faculty): its card and its name. */
    public static EmptyStateBinding bindCard(View view) {
        return new EmptyStateBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.faculty_name), ViewBindings.findChildViewById(view, R.id.card_view));
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.message_text), null);
    }
}
