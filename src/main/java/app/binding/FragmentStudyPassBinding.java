package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.common.BookmarkBinding;

/**
 * The study pass home (layout fragment_study_pass), its views under the names the screen uses:
 * the card slider, the language row, the scroll, the plain slider's frame, the slider, the list
 * of passes and the two user name texts.
 */
public final class FragmentStudyPassBinding {
    public final LinearLayout root;
    public final BookmarkBinding contentContainer;
    public final RelativeLayout enterIcon;
    public final NestedScrollView freeContentIcon;
    public final FrameLayout lockIcon;
    public final SliderView mainLayout;
    public final RecyclerView viewText;
    public final TextView contentText;
    public final TextView titleText;

    public FragmentStudyPassBinding(LinearLayout root, BookmarkBinding contentContainer, RelativeLayout enterIcon,
            NestedScrollView freeContentIcon, FrameLayout lockIcon, SliderView mainLayout, RecyclerView viewText,
            TextView contentText, TextView titleText) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.enterIcon = enterIcon;
        this.freeContentIcon = freeContentIcon;
        this.lockIcon = lockIcon;
        this.mainLayout = mainLayout;
        this.viewText = viewText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
