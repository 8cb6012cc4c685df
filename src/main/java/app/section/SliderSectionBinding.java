package app.section;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;

/**
 * A card slider section of the second home screen: the testimonials (layout testimonials_layout)
 * or the unpurchased course cards with their indicator (layout unpurchased_course_layout).
 */
public final class SliderSectionBinding {
    public final LinearLayout root;
    public final CardSliderViewPager cardSliderPager;
    public final CardSliderIndicator cardSliderIndicator;

    public SliderSectionBinding(LinearLayout root, CardSliderViewPager cardSliderPager, CardSliderIndicator cardSliderIndicator) {
        this.root = root;
        this.cardSliderPager = cardSliderPager;
        this.cardSliderIndicator = cardSliderIndicator;
    }

    /** The root of a section bound with bindTestimonials. */
    public LinearLayout getTestimonialsRoot() {
        return root;
    }

    /** The root of a section bound with bindUnpurchased. */
    public LinearLayout getUnpurchasedRoot() {
        return root;
    }

    public static SliderSectionBinding bindTestimonials(View view) {
        return new SliderSectionBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.pager), null);
    }

    public static SliderSectionBinding bindUnpurchased(View view) {
        return new SliderSectionBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.pager),
                ViewBindings.findChildViewById(view, R.id.indicator));
    }
}
