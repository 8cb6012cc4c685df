/*
 * Inflates the OMR screen layout and gathers its three required children into one holder, binding
 * the instructions child through its own binding class. inflate checks all three ids before
 * constructing, so a half-built binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.OmrInstructionsBinding;
import com.kiran.guruji.R;

/**
 * The OMR sheet screen: the summary panel, the next button and the loading bar. The fields are
 * typed loosely as the readers cast them.
 */
public final class TestOmrBinding {
    public final RelativeLayout root;
    public final Object instructions;
    public final View nextButton;
    public final View progressBar;

    public TestOmrBinding(RelativeLayout root, OmrInstructionsBinding instructions, Button nextButton, ProgressBar progressBar) {
        this.root = root;
        this.instructions = instructions;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static TestOmrBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller decides where the root is
        // added.
        View view = inflater.inflate(R.layout.activity_test_omr, null, false);
        View instructions = ViewBindings.findChildViewById(view, R.id.instructions);
        View nextButton = ViewBindings.findChildViewById(view, R.id.next_button);
        View progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        // One combined check; the message does not say which of the three ids was missing.
        if (instructions == null || nextButton == null || progressBar == null) {
            throw new NullPointerException("Missing required view in activity_test_omr");
        }
        // The casts assume the layout's types, a RelativeLayout root, a Button and a ProgressBar;
        // a mismatch throws ClassCastException.
        return new TestOmrBinding((RelativeLayout) view, OmrInstructionsBinding.bind(instructions), (Button) nextButton, (ProgressBar) progressBar);
    }
}
