package app.binding;

import android.widget.LinearLayout;

/** An option whose layout is the click target. */
public final class OptionLayoutBinding {
    public final LinearLayout optionLayout;

    public OptionLayoutBinding(LinearLayout optionLayout) {
        this.optionLayout = optionLayout;
    }
}
