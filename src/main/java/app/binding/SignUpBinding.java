/*
 * Finds the social links block's list, its empty text and ten fixed icons under one root, once per
 * bind call, and keeps them as final fields. Lookups go through ViewBindings.findChildViewById,
 * which returns null when no child carries the id. Nothing here checks for that, so a field for a
 * view the layout lacks is simply null; SocialsBinding reads the same ids but throws instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The social links block of the home, store and market screens (layout socials_icons). */
public final class SignUpBinding {
    public final LinearLayout root;
    public final RecyclerView socialLinksRecycler;
    public final TextView socialLinksEmpty;
    public final ImageView socialIconB;
    public final ImageView socialIconD;
    public final ImageView socialIconE;
    public final ImageView socialIconF;
    public final ImageView socialIconJ;
    public final ImageView socialIconK;
    public final ImageView socialIconL;
    public final ImageView socialIconM;
    public final ImageView socialIconN;
    public final ImageView socialIconO;

    private SignUpBinding(View view) {
        // The root must itself be a LinearLayout; any other view type makes this cast throw
        // ClassCastException before any child is looked up.
        root = (LinearLayout) view;
        socialLinksRecycler = ViewBindings.findChildViewById(view, R.id.social_links_recycler);
        socialLinksEmpty = ViewBindings.findChildViewById(view, R.id.social_links_empty);
        socialIconB = ViewBindings.findChildViewById(view, R.id.social_icon_b);
        socialIconD = ViewBindings.findChildViewById(view, R.id.social_icon_d);
        socialIconE = ViewBindings.findChildViewById(view, R.id.social_icon_e);
        socialIconF = ViewBindings.findChildViewById(view, R.id.social_icon_f);
        socialIconJ = ViewBindings.findChildViewById(view, R.id.social_icon_j);
        socialIconK = ViewBindings.findChildViewById(view, R.id.social_icon_k);
        socialIconL = ViewBindings.findChildViewById(view, R.id.social_icon_l);
        socialIconM = ViewBindings.findChildViewById(view, R.id.social_icon_m);
        socialIconN = ViewBindings.findChildViewById(view, R.id.social_icon_n);
        socialIconO = ViewBindings.findChildViewById(view, R.id.social_icon_o);
    }

    /**
     * The only way in, since the constructor is private; each call does a fresh set of lookups.
     */
    public static SignUpBinding bind(View view) {
        return new SignUpBinding(view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
