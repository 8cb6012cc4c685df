/*
 * Stores the views of two layouts in one set of fields, and which constructor runs decides what
 * each field holds. The first constructor takes a LinearLayout header, several nested bindings,
 * two listeners, image buttons and a web-view player view. The second takes a RelativeLayout root,
 * text inputs, a login button, a spinner, a checkbox and a progress bar. Fields typed Object, View
 * or ViewGroup therefore hold different classes depending on the constructor, and a caller must
 * cast them to what that constructor stored. The two constructors also take the same field types
 * in different argument orders.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tornevo.core.view.WebViewPlayerView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.listeners.ClickActionHandler;
import app.ui.listeners.PaymentDismissListener;

public final class ProfileBinding {
    /**
     * Object fields take a nested binding or listener from the first constructor and a plain
     * widget from the second. For example, qualitySpinner is a ChapterListBinding in one and a
     * Spinner in the other, and confirmInput is a DialogBinding2 or an EditText.
     */
    public final Object confirmInput;
    /**
     * Typed ViewGroup because it receives a WebViewPlayerView from the first constructor and a
     * LinearLayout from the second.
     */
    public final ViewGroup footerLayout;
    public final LinearLayout header;
    public final Object nameInput;
    public final Object emailInput;
    public final View loginButton;
    public final TextView titleText;
    public final Object firstLabel;
    public final Object secondLabel;
    public final View dividerTop;
    public final View dividerBottom;
    public final RelativeLayout rootLayout;
    public final ImageView avatarImage;
    public final Object qualitySpinner;
    public final Object rememberCheckBox;
    public final View passwordInput;
    public final ProgressBar progressBar;
    public final Object thirdLabel;
    public final View spacer;
    public final View separator;
    public final TextView subtitleText;
    public final TextView footerText;
    public final Button submitButton;
    /**
     * Field names do not match the stored types here, so go by the assignments. The
     * CircleImageView goes into loginButton, and the two ImageButtons into dividerTop and
     * dividerBottom. The ClickActionHandler and PaymentDismissListener land in emailInput and
     * rememberCheckBox, the second and third RelativeLayouts fill passwordInput and separator, and
     * the second ImageView fills spacer.
     */
    public ProfileBinding(LinearLayout linearLayout, PlayerSettingsBinding playerSettingsBinding, ClickActionHandler pdfOptionClickListener2, CircleImageView circleImageView, TextView textView, ImageButton imageButton, ImageButton imageButton2, RelativeLayout relativeLayout, ImageView imageView, ChapterListBinding chapterListBinding, PaymentDismissListener paymentDismissListener, InstantDoubtsBinding instantDoubtsBinding, VideoItemBinding videoItemBinding, RelativeLayout relativeLayout2, ProgressBar progressBar, ImageView imageView2, RelativeLayout relativeLayout3, TextView textView2, ToolbarBinding toolbarBinding, TextView textView3, Button button, DialogBinding2 dialogBinding2, WebViewPlayerView webViewPlayerView) {
        this.header = linearLayout;
        this.nameInput = playerSettingsBinding;
        this.emailInput = pdfOptionClickListener2;
        this.loginButton = circleImageView;
        this.titleText = textView;
        this.dividerTop = imageButton;
        this.dividerBottom = imageButton2;
        this.rootLayout = relativeLayout;
        this.avatarImage = imageView;
        this.qualitySpinner = chapterListBinding;
        this.rememberCheckBox = paymentDismissListener;
        this.firstLabel = instantDoubtsBinding;
        this.secondLabel = videoItemBinding;
        this.passwordInput = relativeLayout2;
        this.progressBar = progressBar;
        this.spacer = imageView2;
        this.separator = relativeLayout3;
        this.subtitleText = textView2;
        this.thirdLabel = toolbarBinding;
        this.footerText = textView3;
        this.submitButton = button;
        this.confirmInput = dialogBinding2;
        this.footerLayout = webViewPlayerView;
    }
    /**
     * The Spinner goes into qualitySpinner and the CheckBox into rememberCheckBox. EditText
     * arguments fill nameInput, emailInput, dividerBottom, passwordInput and confirmInput, and the
     * TextInputEditText fills separator. LinearLayouts fill header, dividerTop, spacer and
     * footerLayout.
     */
    public ProfileBinding(RelativeLayout relativeLayout, Button button, TextView textView, EditText editText, LinearLayout linearLayout, EditText editText2, LoginButton loginButton, LinearLayout linearLayout2, ImageView imageView, TextView textView2, EditText editText3, EditText editText4, TextView textView3, TextInputEditText textInputEditText, ProgressBar progressBar, LinearLayout linearLayout3, Spinner spinner, CheckBox checkBox, TextView textView4, TextView textView5, TextView textView6, EditText editText5, LinearLayout linearLayout4) {
        this.rootLayout = relativeLayout;
        this.submitButton = button;
        this.titleText = textView;
        this.nameInput = editText;
        this.header = linearLayout;
        this.emailInput = editText2;
        this.loginButton = loginButton;
        this.dividerTop = linearLayout2;
        this.avatarImage = imageView;
        this.subtitleText = textView2;
        this.dividerBottom = editText3;
        this.passwordInput = editText4;
        this.footerText = textView3;
        this.separator = textInputEditText;
        this.progressBar = progressBar;
        this.spacer = linearLayout3;
        this.qualitySpinner = spinner;
        this.rememberCheckBox = checkBox;
        this.firstLabel = textView4;
        this.secondLabel = textView5;
        this.thirdLabel = textView6;
        this.confirmInput = editText5;
        this.footerLayout = linearLayout4;
    }
}
