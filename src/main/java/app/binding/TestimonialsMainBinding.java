package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The home "testimonials" card (layout testimonials_main_layout) with its view-all button. */
public final class TestimonialsMainBinding {
    public final LinearLayout root;
    public final Button viewAllButton;
    /** The view-all button again, under the name the second home screen uses. */
    public final Button seeAll;

    public TestimonialsMainBinding(LinearLayout root, Button viewAllButton) {
        this.root = root;
        this.viewAllButton = viewAllButton;
        this.seeAll = viewAllButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TestimonialsMainBinding bind(View view) {
        return new TestimonialsMainBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.view_all_button));
    }
}
