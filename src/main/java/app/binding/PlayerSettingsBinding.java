/*
 * Binds several unrelated layouts through one class: a root ViewGroup plus four generic slots
 * (leftView, middleView, rightView, extraView) whose types depend on the layout. The static
 * factories inflate a layout or take an inflated view, look up each required child by id, and
 * build the binding with a fixed variant number. The constructors can also be called directly with
 * any variant. Because the getters cast root or leftView to a concrete container type, a caller
 * must use the getter that matches the layout behind the variant, or the cast throws
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerSettingsBinding {
    // Identifies the layout this binding was built for; the root getters switch on it.
    public final int variant;
    public final ViewGroup root;
    /**
     * The four slots are typed Object because each layout puts different views in them.
     * inflatePlayerSettings stores two TextViews and two LinearLayouts, while bind stores a
     * RelativeLayout, an EditText, a RecyclerView and a Button.
     */
    public final Object leftView;
    public final Object middleView;
    public final Object rightView;
    public final Object extraView;

    /**
     * General constructor: the caller supplies the variant, and the first argument becomes root.
     */
    public PlayerSettingsBinding(ViewGroup group, Object leftView, Object middleView, Object rightView, Object extraView, int i) {
        this.variant = i;
        this.root = group;
        this.leftView = leftView;
        this.middleView = middleView;
        this.rightView = rightView;
        this.extraView = extraView;
    }

    /**
     * Requires four children in order: quality, quality_layout, speed and speed_layout. Before
     * each lookup, id is set to the view about to be looked up, so a null result leaves id naming
     * exactly the missing child. For example, if speed is absent, id holds R.id.speed when the
     * exception is thrown. On success the root is cast to LinearLayout with variant 19, which
     * getLinearRoot lists.
     */
    public static PlayerSettingsBinding inflatePlayerSettings(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns a detached view tree, so the caller must
        // add the root to a hierarchy itself.
        View view = layoutInflater.inflate(R.layout.player_settings_layout, null, false);
        int id = R.id.quality;
        TextView quality = (TextView) ViewBindings.findChildViewById(view, R.id.quality);
        if (quality != null) {
            id = R.id.quality_layout;
            LinearLayout qualityLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.quality_layout);
            if (qualityLayout != null) {
                id = R.id.speed;
                TextView speed = (TextView) ViewBindings.findChildViewById(view, R.id.speed);
                if (speed != null) {
                    id = R.id.speed_layout;
                    LinearLayout speedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.speed_layout);
                    if (speedLayout != null) {
                        return new PlayerSettingsBinding((LinearLayout) view, quality, qualityLayout, speed, speedLayout, 19);
                    }
                }
            }
        }
        // Reached only after a lookup returns null. getResourceName turns the recorded id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Here root is the fourth argument, the RelativeLayout, and leftView is the CardView that
     * getCardView's default branch casts.
     */
    public PlayerSettingsBinding(CardView slider, View ratingBar, View reviews, RelativeLayout commentsButton, TextView reportButton, int i) {
        this.variant = i;
        this.leftView = slider;
        this.middleView = ratingBar;
        this.rightView = reviews;
        this.root = commentsButton;
        this.extraView = reportButton;
    }
    /**
     * Fixes variant at 25, which no getter lists, so every getter takes its default branch.
     * getCardView then returns the CardView leftView, and getRelativeRoot casts the RelativeLayout
     * root.
     */
    public PlayerSettingsBinding(CardView view, RelativeLayout view2, ImageView view3, CardView view4, TextView textView) {
        this.variant = 25;
        this.leftView = view;
        this.root = view2;
        this.middleView = view3;
        this.rightView = view4;
        this.extraView = textView;
    }

    /**
     * Returns root for variant 10 and leftView for every other variant, both cast to CardView.
     * Bindings from the static factories hold a non-CardView leftView (a TextView for variant 19),
     * so calling this on them throws ClassCastException.
     */
    public final CardView getCardView() {
        switch (this.variant) {
            case 8:
                CardView cardView = (CardView) this.leftView;
                return cardView;
            case 10:
                CardView cardView2 = (CardView) this.root;
                return cardView2;
            default:
                CardView cardView3 = (CardView) this.leftView;
                return cardView3;
        }
    }

    /**
     * Uses the same record-id-then-check pattern as inflatePlayerSettings, requiring final_price,
     * header, proceed and up_sell_recycler in that order. The RelativeLayout root and variant 7
     * make getRelativeRoot the matching getter.
     */
    public static PlayerSettingsBinding inflateUpsellDialog(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.course_upsell_dialog_layout, null, false);
        int id = R.id.final_price;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.final_price);
        if (textView != null) {
            id = R.id.header;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.header);
            if (frameLayout != null) {
                id = R.id.proceed;
                Button button = (Button) ViewBindings.findChildViewById(root, R.id.proceed);
                if (button != null) {
                    id = R.id.up_sell_recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.up_sell_recycler);
                    if (recyclerView != null) {
                        return new PlayerSettingsBinding((RelativeLayout) root, textView, frameLayout, button, recyclerView, 7);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Binds an already inflated view instead of inflating one, so view itself becomes the
     * RelativeLayout root with variant 5. It requires comment_box_layout, edit_text, recycler and
     * send_button, and the first missing child stops the search and is named in the exception.
     */
    public static PlayerSettingsBinding bind(View view) {
        int i = R.id.comment_box_layout;
        RelativeLayout commentBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.comment_box_layout);
        if (commentBoxLayout != null) {
            i = R.id.edit_text;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text);
            if (editText != null) {
                i = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                if (recyclerView != null) {
                    i = R.id.send_button;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.send_button);
                    if (button != null) {
                        return new PlayerSettingsBinding((RelativeLayout) view, commentBoxLayout, editText, recyclerView, button, 5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every branch, including default, casts root to LinearLayout, so the listed variants change
     * nothing. For a RelativeLayout root, such as variant 5 or 7, the cast throws
     * ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.variant) {
            case 1:
                LinearLayout linearLayout = (LinearLayout) this.root;
                return linearLayout;
            case 4:
                LinearLayout linearLayout2 = (LinearLayout) this.root;
                return linearLayout2;
            case 6:
                LinearLayout linearLayout3 = (LinearLayout) this.root;
                return linearLayout3;
            case 9:
                LinearLayout linearLayout4 = (LinearLayout) this.root;
                return linearLayout4;
            case 16:
                LinearLayout linearLayout5 = (LinearLayout) this.root;
                return linearLayout5;
            case 19:
                LinearLayout linearLayout6 = (LinearLayout) this.root;
                return linearLayout6;
            case 20:
                LinearLayout linearLayout7 = (LinearLayout) this.root;
                return linearLayout7;
            case 21:
                LinearLayout linearLayout8 = (LinearLayout) this.root;
                return linearLayout8;
            default:
                LinearLayout linearLayout9 = (LinearLayout) this.root;
                return linearLayout9;
        }
    }

    /**
     * Same shape as getLinearRoot but casting to RelativeLayout. Variants 5 and 7 from bind and
     * inflateUpsellDialog pass, while a LinearLayout root such as variant 19 fails the cast.
     */
    public final RelativeLayout getRelativeRoot() {
        switch (this.variant) {
            case 0:
                RelativeLayout relativeLayout = (RelativeLayout) this.root;
                return relativeLayout;
            case 2:
                RelativeLayout relativeLayout2 = (RelativeLayout) this.root;
                return relativeLayout2;
            case 3:
                RelativeLayout relativeLayout3 = (RelativeLayout) this.root;
                return relativeLayout3;
            case 5:
                RelativeLayout relativeLayout4 = (RelativeLayout) this.root;
                return relativeLayout4;
            case 7:
                RelativeLayout relativeLayout5 = (RelativeLayout) this.root;
                return relativeLayout5;
            case 12:
                RelativeLayout relativeLayout6 = (RelativeLayout) this.root;
                return relativeLayout6;
            case 13:
                RelativeLayout relativeLayout7 = (RelativeLayout) this.root;
                return relativeLayout7;
            case 14:
                RelativeLayout relativeLayout8 = (RelativeLayout) this.root;
                return relativeLayout8;
            case 15:
                RelativeLayout relativeLayout9 = (RelativeLayout) this.root;
                return relativeLayout9;
            case 18:
                RelativeLayout relativeLayout10 = (RelativeLayout) this.root;
                return relativeLayout10;
            default:
                RelativeLayout relativeLayout11 = (RelativeLayout) this.root;
                return relativeLayout11;
        }
    }
}
