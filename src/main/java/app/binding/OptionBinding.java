/*
 * Keeps an option row and its button as given. Nothing is looked up or checked.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

/** An option row with its button. */
public final class OptionBinding {
    public final LinearLayout root;
    public final Button optionButton;

    public OptionBinding(LinearLayout root, Button optionButton) {
        this.root = root;
        this.optionButton = optionButton;
    }
}
