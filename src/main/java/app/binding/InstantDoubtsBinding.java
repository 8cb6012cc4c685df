/*
 * Holds a root view and seven children resolved by id; all but one are typed plain View, so
 * callers cast each to its real class.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * Serves the players' comment panel (layout instant_doubts_layout) and a testimonial card: each
 * view is looked up by id, and a view that the bound layout lacks stays null.
 */
public final class InstantDoubtsBinding {
    public final View root;
    public final View card;
    public final View commentContainer;
    public final View commentInput;
    public final View commentsLayout;
    public final View commentsRecycler;
    public final View contentLayout;
    /**
     * The only child typed narrower than View.
     */
    public final TextView toggleText;

    public InstantDoubtsBinding(View root, View card, View commentContainer, View commentInput, View commentsLayout, View commentsRecycler, View contentLayout, TextView toggleText) {
        this.root = root;
        this.card = card;
        this.commentContainer = commentContainer;
        this.commentInput = commentInput;
        this.commentsLayout = commentsLayout;
        this.commentsRecycler = commentsRecycler;
        this.contentLayout = contentLayout;
        this.toggleText = toggleText;
    }

    /**
     * Each lookup searches below root, and an id the layout lacks gives null, so callers must
     * check for null before use. toggle_text is cast to TextView at this call, so a view present
     * under that id but of another class throws ClassCastException.
     */
    public static InstantDoubtsBinding bind(View root) {
        return new InstantDoubtsBinding(root, ViewBindings.findChildViewById(root, R.id.card), ViewBindings.findChildViewById(root, R.id.comment_container),
                ViewBindings.findChildViewById(root, R.id.comment_input), ViewBindings.findChildViewById(root, R.id.comments_layout),
                ViewBindings.findChildViewById(root, R.id.comments_recycler), ViewBindings.findChildViewById(root, R.id.content_layout),
                ViewBindings.findChildViewById(root, R.id.toggle_text));
    }
}
