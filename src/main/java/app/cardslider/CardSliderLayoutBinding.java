package app.cardslider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;

/** The card slider include (layout card_slider_layout) of the second and finance home screens. */
public final class CardSliderLayoutBinding {
    public final LinearLayout root;
    public final CardSliderViewPager cardSliderPager;
    /** The same pager, under the name the finance home uses. */
    public final CardSliderViewPager viewPager;

    public CardSliderLayoutBinding(LinearLayout root, CardSliderViewPager cardSliderPager) {
        this.root = root;
        this.cardSliderPager = cardSliderPager;
        this.viewPager = cardSliderPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CardSliderLayoutBinding bind(View view) {
        return new CardSliderLayoutBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.card_slider_view_pager));
    }
}
