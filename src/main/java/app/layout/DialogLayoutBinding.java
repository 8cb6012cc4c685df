package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * Three layouts under one holder: the no-network block (bind, layout no_network_layout), the
 * player's dialog with two options, a rating bar and a submit button (inflate, layout
 * dialog_layout), and the study pass purchases screen (its list, empty state and title).
 */
public final class DialogLayoutBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final TextView firstOption;
    public final TextView secondOption;
    public final RatingBar ratingBar;
    public final Button submitButton;

    public DialogLayoutBinding(LinearLayout root, EmptyStateBinding emptyState, RecyclerView recyclerView, TextView title, int variant) {
        this(variant, root, emptyState, recyclerView, title, null, null, null, null);
    }

    private DialogLayoutBinding(int variant, LinearLayout root, EmptyStateBinding emptyState, RecyclerView recyclerView, TextView title,
            TextView firstOption, TextView secondOption, RatingBar ratingBar, Button submitButton) {
        this.variant = variant;
        this.root = root;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.title = title;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogLayoutBinding bind(View view) {
        return new DialogLayoutBinding(0, (LinearLayout) view, null, null, null, null, null, null, null);
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_layout, null, false);
        return new DialogLayoutBinding(1, (LinearLayout) view, null, null, null, ViewBindings.findChildViewById(view, R.id.first_option),
                ViewBindings.findChildViewById(view, R.id.second_option), ViewBindings.findChildViewById(view, R.id.rating_bar),
                ViewBindings.findChildViewById(view, R.id.submit_button));
    }
}
