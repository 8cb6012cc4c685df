/*
 * Inflates the cart checkout sheet and looks up its summary text and its order button once, so
 * callers reach both through final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kiran.guruji.R;

/** The cart's checkout sheet (cart_dialog): what is ordered, and the button that orders it. */
public final class CartDialogBinding {
    public final LinearLayout rootView;
    public final TextView cartSummary;
    public final Button placeOrderButton;

    private CartDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, and nothing here checks it, so a
        // missing view surfaces later as a NullPointerException at its first use.
        cartSummary = rootView.findViewById(R.id.cart_summary);
        placeOrderButton = rootView.findViewById(R.id.place_order_button);
    }

    public static CartDialogBinding inflate(LayoutInflater inflater) {
        // The sheet is inflated with no parent, so its root's layout_* attributes are not applied
        // until a dialog adds it; the cast requires cart_dialog's root to be a LinearLayout.
        return new CartDialogBinding((LinearLayout) inflater.inflate(R.layout.cart_dialog, null, false));
    }
}
