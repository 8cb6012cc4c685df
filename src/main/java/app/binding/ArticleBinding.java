/*
 * Holds the views of two different layouts in one set of public final fields, and whichever
 * constructor runs decides what each field holds. The first constructor takes a LinearLayout root
 * along with text views, image views, a card and an image button. The second takes a constraint
 * layout, a scroll view, a web view, a math view and several nested bindings. Fields typed Object
 * or View hold different classes depending on the constructor, so a caller must cast them to what
 * that constructor stored. Nothing in the object records which constructor was used.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;
import app.ui.BaseFragment;

public final class ArticleBinding {
    public final LinearLayout root;
    public final View titleBar;
    public final ViewGroup container;
    public final TextView subtitle;
    public final ImageView iconLeft;
    public final View divider;
    /**
     * sectionA, sectionC, sectionE, sectionF and sectionG are typed Object because the two
     * constructors store unrelated types in them. For example, sectionA gets a TextView from the
     * first constructor and a SocialsBinding from the second, and sectionG gets an ImageView or a
     * DialogBinding2.
     */
    public final Object sectionA;
    public final View sectionB;
    public final Object sectionC;
    public final View sectionD;
    public final ImageView iconRight;
    public final ImageView iconExtra;
    public final Object sectionE;
    public final Object sectionF;
    public final LinearLayout footer;
    public final Object sectionG;
    public final View sectionH;
    /**
     * Fields are filled by assignment, not by matching parameter names. The parameter sectionA
     * goes into divider, and sectionB through sectionF each move one field back (sectionB into
     * sectionA, and so on). footer goes into sectionF, sectionG into footer, and divider into
     * sectionG. Go by these assignments when passing views.
     */
    public ArticleBinding(LinearLayout root, TextView titleBar, CardView container, TextView subtitle, ImageView iconLeft, TextView sectionA, TextView sectionB, TextView sectionC, TextView sectionD, TextView sectionE, ImageView iconRight, ImageView iconExtra, TextView sectionF, ImageButton footer, LinearLayout sectionG, ImageView divider, TextView sectionH) {
        this.root = root;
        this.titleBar = titleBar;
        this.container = container;
        this.subtitle = subtitle;
        this.iconLeft = iconLeft;
        this.divider = sectionA;
        this.sectionA = sectionB;
        this.sectionB = sectionC;
        this.sectionC = sectionD;
        this.sectionD = sectionE;
        this.iconRight = iconRight;
        this.iconExtra = iconExtra;
        this.sectionE = sectionF;
        this.sectionF = footer;
        this.footer = sectionG;
        this.sectionG = divider;
        this.sectionH = sectionH;
    }
    /**
     * The ConstraintLayout goes into titleBar and the LinearLayout bottomLayout into root. The
     * MathView fills container, the AdvancedWebView fills sectionH, and the BaseFragment passed as
     * sectionI fills sectionF.
     */
    public ArticleBinding(ConstraintLayout constraintLayout, LinearLayout bottomLayout, EditText subtitle, View divider, SocialsBinding sectionA, NestedScrollView sectionB, TestScreenBinding sectionC, LinearLayout sectionD, RelativeLayout sectionE, PlayerSettingsBinding sectionF, ImageView iconLeft, ImageView iconRight, ImageView iconExtra, AdvancedWebView sectionH, MathView container, DialogBinding2 sectionG, BaseFragment sectionI) {
        this.titleBar = constraintLayout;
        this.root = bottomLayout;
        this.subtitle = subtitle;
        this.divider = divider;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.footer = sectionD;
        this.sectionD = sectionE;
        this.sectionE = sectionF;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconExtra = iconExtra;
        this.sectionH = sectionH;
        this.container = container;
        this.sectionG = sectionG;
        this.sectionF = sectionI;
    }
}
