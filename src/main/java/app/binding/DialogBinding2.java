package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The "start the test / see the result" dialog (layout dialog_test_action) and its button. */
public final class DialogBinding2 {
    public final View root;
    public final Button actionButton;
    /** The same button, under the name the test title screen uses. */
    public final Button button;
    /** The same button, under the name the folder contents screen uses. */
    public final Button startButton;

    public DialogBinding2(View root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.button = actionButton;
        this.startButton = actionButton;
    }

    public View getRoot() {
        return root;
    }

    /** Binds an included copy; a view without the button gives a null actionButton. */
    public static DialogBinding2 bind(View view) {
        return new DialogBinding2(view, ViewBindings.findChildViewById(view, R.id.action_button));
    }

    public static DialogBinding2 inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_test_action, null, false));
    }
}
