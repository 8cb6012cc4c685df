/*
 * Binds the social links layout by looking up each required child once, in the constructor, and
 * holding it in a final field so callers read views without repeated lookups. Every lookup goes
 * through find, which throws at bind time when a child id is absent instead of leaving a null
 * field for later. getRoot returns the LinearLayout passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** socials_icons, as the finance home binds it: the social links list, its empty text and the fixed icons. */
public final class SocialsLayoutBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView socialsRecycler;
    public final View socialsEmptyLayout;
    public final ImageView socialIconOne;
    public final ImageView socialIconTwo;
    public final ImageView socialIconThree;
    public final ImageView socialIconFour;
    public final ImageView socialIconFive;
    public final ImageView socialIconSix;
    public final ImageView socialIconSeven;
    public final ImageView socialIconEight;
    public final ImageView socialIconNine;
    public final ImageView socialIconTen;

    /**
     * Each field is resolved here in one pass, and a single absent id stops the whole binding with
     * NullPointerException.
     */
    private SocialsLayoutBinding(LinearLayout root) {
        this.root = root;
        socialsRecycler = find(root, R.id.social_links_recycler);
        socialsEmptyLayout = find(root, R.id.social_links_empty);
        socialIconOne = find(root, R.id.social_icon_b);
        socialIconTwo = find(root, R.id.social_icon_d);
        socialIconThree = find(root, R.id.social_icon_e);
        socialIconFour = find(root, R.id.social_icon_f);
        socialIconFive = find(root, R.id.social_icon_j);
        socialIconSix = find(root, R.id.social_icon_k);
        socialIconSeven = find(root, R.id.social_icon_l);
        socialIconEight = find(root, R.id.social_icon_m);
        socialIconNine = find(root, R.id.social_icon_n);
        socialIconTen = find(root, R.id.social_icon_o);
    }

    public static SocialsLayoutBinding bind(View root) {
        // The cast assumes the bound view is the layout's LinearLayout root; any other view type
        // throws ClassCastException.
        return new SocialsLayoutBinding((LinearLayout) root);
    }

    /**
     * T is inferred from the field being assigned, so an id that points at a view of another type
     * throws ClassCastException at that assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
