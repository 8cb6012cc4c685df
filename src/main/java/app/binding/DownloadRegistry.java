package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;

/**
 * A card slider section of the home screens: the testimonials (layout testimonials_layout) or the
 * unpurchased course cards with their indicator (layout unpurchased_course_layout).
 */
public final class DownloadRegistry {
    public final LinearLayout root;
    public final CardSliderViewPager pager;
    public final CardSliderIndicator indicator;

    public DownloadRegistry(LinearLayout root, CardSliderViewPager pager, CardSliderIndicator indicator) {
        this.root = root;
        this.pager = pager;
        this.indicator = indicator;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public LinearLayout getRootView() {
        return root;
    }

    public static DownloadRegistry bindTestimonials(View view) {
        return new DownloadRegistry((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.pager), null);
    }

    public static DownloadRegistry bindUnpurchased(View view) {
        return new DownloadRegistry((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.pager),
                ViewBindings.findChildViewById(view, R.id.indicator));
    }

    /** bindUnpurchased under the names the market and store screens use. */
    public static DownloadRegistry bindCourseLayout(View view) {
        return bindUnpurchased(view);
    }

    public static DownloadRegistry bindUnpurchasedCourse(View view) {
        return bindUnpurchased(view);
    }
}
