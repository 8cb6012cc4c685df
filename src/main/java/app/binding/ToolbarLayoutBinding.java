/*
 * Holds the full test toolbar: the same calculator, navigation, pause, report and translate icons
 * as ToolbarBinding, plus the three cvr LinearLayout groups, the RelativeLayout called layout, the
 * circular progress with its layout, and the timer and title texts. Every view arrives through the
 * constructor already found; the class only stores them and returns root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** The test screen's full toolbar: menus, timer, progress, title and icons. */
public final class ToolbarLayoutBinding {
    public final LinearLayout root;
    public final ImageView calculatorIcon;
    public final LinearLayout cvrMenus;
    public final LinearLayout cvrRightMenus;
    public final LinearLayout cvrTestTimer;
    public final RelativeLayout layout;
    public final ImageView testNavImage;
    public final ImageView testPauseImage;
    public final CircularProgressBar testProgress;
    public final RelativeLayout testProgressLayout;
    public final ImageView testReport;
    public final TextView testTimer;
    public final TextView testTitle;
    public final ImageView translate;

    /**
     * Takes fourteen positional arguments, several sharing a type (four LinearLayouts, two
     * RelativeLayouts, five ImageViews, two TextViews). A caller's ordering mistake therefore
     * compiles and only shows as the wrong view responding.
     */
    public ToolbarLayoutBinding(LinearLayout root, ImageView calculatorIcon, LinearLayout cvrMenus, LinearLayout cvrRightMenus,
            LinearLayout cvrTestTimer, RelativeLayout layout, ImageView testNavImage, ImageView testPauseImage,
            CircularProgressBar testProgress, RelativeLayout testProgressLayout, ImageView testReport, TextView testTimer,
            TextView testTitle, ImageView translate) {
        this.root = root;
        this.calculatorIcon = calculatorIcon;
        this.cvrMenus = cvrMenus;
        this.cvrRightMenus = cvrRightMenus;
        this.cvrTestTimer = cvrTestTimer;
        this.layout = layout;
        this.testNavImage = testNavImage;
        this.testPauseImage = testPauseImage;
        this.testProgress = testProgress;
        this.testProgressLayout = testProgressLayout;
        this.testReport = testReport;
        this.testTimer = testTimer;
        this.testTitle = testTitle;
        this.translate = translate;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
