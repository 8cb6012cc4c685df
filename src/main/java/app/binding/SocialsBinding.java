/*
 * Binds the same social links layout as SignUpBinding, but as a ViewBinding whose every lookup is
 * required. The private find helper throws when a child id is missing, so a built SocialsBinding
 * never holds a null view. bind casts the root, and the constructor resolves the recycler, the
 * empty-view holder and the ten icons in order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** socials_icons: the social links list, its empty text, and the fixed icons. */
public final class SocialsBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView socialsRecycler;
    public final View socialsHolder;
    public final ImageView socialIcon1;
    public final ImageView socialIcon2;
    public final ImageView socialIcon3;
    public final ImageView socialIcon4;
    public final ImageView socialIcon5;
    public final ImageView socialIcon6;
    public final ImageView socialIcon7;
    public final ImageView socialIcon8;
    public final ImageView socialIcon9;
    public final ImageView socialIcon10;

    private SocialsBinding(LinearLayout root) {
        this.root = root;
        // Lookups run in field order, so the first id absent from the layout is the one named in
        // the exception; later fields are never reached.
        socialsRecycler = find(root, R.id.social_links_recycler);
        socialsHolder = find(root, R.id.social_links_empty);
        socialIcon1 = find(root, R.id.social_icon_b);
        socialIcon2 = find(root, R.id.social_icon_d);
        socialIcon3 = find(root, R.id.social_icon_e);
        socialIcon4 = find(root, R.id.social_icon_f);
        socialIcon5 = find(root, R.id.social_icon_j);
        socialIcon6 = find(root, R.id.social_icon_k);
        socialIcon7 = find(root, R.id.social_icon_l);
        socialIcon8 = find(root, R.id.social_icon_m);
        socialIcon9 = find(root, R.id.social_icon_n);
        socialIcon10 = find(root, R.id.social_icon_o);
    }

    public static SocialsBinding bind(View root) {
        return new SocialsBinding((LinearLayout) root);
    }

    /**
     * T is inferred from the field being assigned, so a child of the wrong type fails with
     * ClassCastException at that assignment. A missing child fails here with a
     * NullPointerException whose message carries the full resource name in package:type/entry
     * form.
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
