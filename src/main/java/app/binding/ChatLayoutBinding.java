/*
 * Wraps a chat panel that is already inflated. bind casts the given root and looks up its four
 * children by id, and the constructor only stores them, so callers reach the comment box, its
 * panel, the hidden details and the toggle through final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The live chat panel of the players (layout chat_layout): its comment box and the details it hides. */
public final class ChatLayoutBinding {
    public final RelativeLayout chatPanelRoot;
    public final EditText commentInput;
    public final View commentPanel;
    public final RelativeLayout detailsContainer;
    public final TextView toggleButton;

    public ChatLayoutBinding(RelativeLayout chatPanelRoot, EditText commentInput, View commentPanel, RelativeLayout detailsContainer, TextView toggleButton) {
        this.chatPanelRoot = chatPanelRoot;
        this.commentInput = commentInput;
        this.commentPanel = commentPanel;
        this.detailsContainer = detailsContainer;
        this.toggleButton = toggleButton;
    }

    /** root is the included chat_layout. */
    public static ChatLayoutBinding bind(View root) {
        // None of these lookups is checked, so a child missing from the layout becomes a null
        // field rather than an exception; the cast requires the root to be a RelativeLayout.
        return new ChatLayoutBinding((RelativeLayout) root, ViewBindings.findChildViewById(root, R.id.comment_input),
                ViewBindings.findChildViewById(root, R.id.comment_panel), ViewBindings.findChildViewById(root, R.id.details_container),
                ViewBindings.findChildViewById(root, R.id.toggle_button));
    }
}
