/*
 * Collects the views of two layouts into one set of fields, and which constructor runs decides
 * what each field holds. The first constructor takes swipe-refresh layouts, relative layouts, text
 * inputs, a spinner and images. The second takes a web view, three RecyclerViews, frame layouts, a
 * media PlayerView, buttons and a ToolbarBinding. Fields declared as View, ViewGroup or Object
 * therefore hold different classes depending on the constructor, and callers must cast them to
 * what was stored. badgeImage is the only non-final field.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class SettingsBinding {
    public final Button saveButton;
    public final TextView errorText;
    public final TextView titleText;
    public final View dividerI;
    public final TextView labelText;
    public final ViewGroup groupA;
    /**
     * Typed Object because it takes an ImageView from the first constructor and a ToolbarBinding
     * from the second.
     */
    public final Object spinnerHolder;
    public final TextView hintText;
    public final LinearLayout listLayout;
    public final RelativeLayout headerLayout;
    public final TextView suffixText;
    public final View dividerC;
    public final View dividerH;
    public final View dividerJ;
    public final View dividerE;
    public final TextView detailText;
    public final View dividerF;
    public final View dividerB;
    public final View dividerA;
    public final ViewGroup groupD;
    public final ImageView iconImage;
    public final TextView valueText;
    public final TextView statusText;
    public final RelativeLayout footerLayout;
    public final ViewGroup groupB;
    public final ViewGroup groupC;
    public final View dividerD;
    public final View dividerG;
    /**
     * Only the first constructor assigns this, so it is null after the second. Being non-final
     * lets that constructor leave it unset.
     */
    public ImageView badgeImage;

    /**
     * EditText arguments fill several divider fields (dividerB, dividerC, dividerE, dividerH) as
     * well as hintText and suffixText. The Spinner goes into dividerF, the second
     * SwipeRefreshLayout into dividerJ, and the RelativeLayout passed as dividerI into dividerI.
     */
    public SettingsBinding(SwipeRefreshLayout groupB, EditText dividerC, ImageView iconImage, RelativeLayout headerLayout, TextView titleText, EditText dividerE, ImageView badgeImage, RelativeLayout footerLayout, TextView labelText, TextView valueText, TextView detailText, EditText dividerH, EditText hintText, RelativeLayout dividerI, SwipeRefreshLayout dividerJ, EditText suffixText, ImageView dividerA, RelativeLayout groupA, TextView errorText, EditText dividerB, ImageView dividerDArg, RelativeLayout groupC, TextView statusText, LinearLayout extraLayout, RelativeLayout groupD, LinearLayout listLayout, Spinner dividerFArg, Button saveButton, ImageView dividerGArg, ImageView spinnerHolderArg) {
        this.groupB = groupB;
        this.dividerC = dividerC;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.dividerE = dividerE;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.dividerH = dividerH;
        this.hintText = hintText;
        this.dividerI = dividerI;
        this.dividerJ = dividerJ;
        this.suffixText = suffixText;
        this.dividerA = dividerA;
        this.groupA = groupA;
        this.errorText = errorText;
        this.dividerB = dividerB;
        this.dividerD = dividerDArg;
        this.groupC = groupC;
        this.statusText = statusText;
        this.groupD = groupD;
        this.listLayout = listLayout;
        this.dividerF = dividerFArg;
        this.saveButton = saveButton;
        this.dividerG = dividerGArg;
        this.spinnerHolder = spinnerHolderArg;
    }
    /**
     * The WebView goes into dividerA and the PlayerView into dividerG. The three RecyclerViews
     * fill groupA, dividerB and dividerD, and Buttons fill saveButton, hintText, dividerI and
     * dividerJ. A Button fits the TextView-typed hintText because Button subclasses TextView.
     */
    public SettingsBinding(LinearLayout linearLayout, Button button, TextView textView, WebView webView, TextView textView2, TextView textView3, LinearLayout linearLayout2, RecyclerView recyclerView, LinearLayout linearLayout3, RecyclerView recyclerView2, FrameLayout frameLayout, ImageView imageView, FrameLayout frameLayout2, Button button2, LinearLayout linearLayout4, TextView textView4, RecyclerView recyclerView3, LinearLayout linearLayout5, ImageButton imageButton, RelativeLayout relativeLayout, PlayerView playerView, TextView textView5, LinearLayout linearLayout6, TextView textView6, TextView textView7, ToolbarBinding toolbarBinding, Button button3, Button button4, RelativeLayout relativeLayout2) {
        this.saveButton = button;
        this.titleText = textView;
        this.dividerA = webView;
        this.labelText = textView2;
        this.valueText = textView3;
        this.listLayout = linearLayout2;
        this.groupA = recyclerView;
        this.groupB = linearLayout3;
        this.dividerB = recyclerView2;
        this.groupC = frameLayout;
        this.iconImage = imageView;
        this.groupD = frameLayout2;
        this.hintText = button2;
        this.dividerC = linearLayout4;
        this.detailText = textView4;
        this.dividerD = recyclerView3;
        this.dividerE = linearLayout5;
        this.dividerF = imageButton;
        this.headerLayout = relativeLayout;
        this.dividerG = playerView;
        this.errorText = textView5;
        this.dividerH = linearLayout6;
        this.statusText = textView6;
        this.suffixText = textView7;
        this.spinnerHolder = toolbarBinding;
        this.dividerI = button3;
        this.dividerJ = button4;
        this.footerLayout = relativeLayout2;
    }
}
