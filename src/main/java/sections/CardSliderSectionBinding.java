package sections;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;

/**
 * A card slider section of the finance home screen: the testimonials (layout testimonials_layout)
 * or the unpurchased course cards with their indicator (layout unpurchased_course_layout).
 */
public final class CardSliderSectionBinding {
    public final LinearLayout root;
    public final CardSliderViewPager viewPager;
    public final CardSliderIndicator indicator;

    public CardSliderSectionBinding(LinearLayout root, CardSliderViewPager viewPager, CardSliderIndicator indicator) {
        this.root = root;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    /** The root of a section bound with bindTestimonials. */
    public LinearLayout getTestimonialsRoot() {
        return root;
    }

    /** The root of a section bound with bindUnpurchasedCourses. */
    public LinearLayout getUnpurchasedCoursesRoot() {
        return root;
    }

    public static CardSliderSectionBinding bindTestimonials(View view) {
        return new CardSliderSectionBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.pager), null);
    }

    public static CardSliderSectionBinding bindUnpurchasedCourses(View view) {
        return new CardSliderSectionBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.pager),
                ViewBindings.findChildViewById(view, R.id.indicator));
    }
}
