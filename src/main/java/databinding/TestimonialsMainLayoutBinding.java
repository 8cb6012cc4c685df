/*
 * Wraps the testimonials card root and its view_all_button child; bind casts the given view to
 * LinearLayout and looks the button up by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The finance home "testimonials" card (layout testimonials_main_layout) with its button. */
public final class TestimonialsMainLayoutBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public TestimonialsMainLayoutBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TestimonialsMainLayoutBinding bind(View view) {
        // There is no null check here, so if view_all_button is absent, actionButton is null
        // rather than bind throwing.
        return new TestimonialsMainLayoutBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.view_all_button));
    }
}
