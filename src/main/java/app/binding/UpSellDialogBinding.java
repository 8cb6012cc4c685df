/*
 * Inflates the up-sell sheet and resolves its final price text, header frame, proceed button and
 * add-on list through a throwing lookup, storing each under two public names that point to the
 * same view. Construction either completes with all four views non-null or throws on the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/**
 * The course up-sell sheet (layout course_upsell_dialog_layout): the total price, the header, the
 * proceed button and the list of add-ons, typed, under the names the course screens use.
 */
public final class UpSellDialogBinding {
    public final RelativeLayout root;
    public final TextView leftView;
    public final TextView totalPriceText;
    public final FrameLayout middleView;
    public final Button rightView;
    public final Button buyButton;
    public final RecyclerView extraView;
    public final RecyclerView recycler;

    private UpSellDialogBinding(RelativeLayout root) {
        this.root = root;
        // Each chained assignment does one lookup. T is inferred from the inner field's type, and
        // the same reference then goes to the outer field, so leftView and totalPriceText are
        // always identical.
        leftView = totalPriceText = find(root, R.id.final_price);
        middleView = find(root, R.id.header);
        rightView = buyButton = find(root, R.id.proceed);
        extraView = recycler = find(root, R.id.up_sell_recycler);
    }

    public static UpSellDialogBinding inflate(LayoutInflater inflater) {
        return new UpSellDialogBinding((RelativeLayout) inflater.inflate(R.layout.course_upsell_dialog_layout, null, false));
    }

    public static UpSellDialogBinding inflateUpsellDialog(LayoutInflater inflater) {
        return inflate(inflater);
    }

    /**
     * A missing id throws here with the resource name. A child whose type differs from the target
     * field throws ClassCastException at the assignment instead.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public RelativeLayout getRelativeRoot() {
        return root;
    }
}
