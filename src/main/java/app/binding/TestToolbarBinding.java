/*
 * Holds the test toolbar's root frame and its nine child views, all supplied ready-made to the
 * constructor. Nothing here inflates or looks up views, so the binding is only as complete as what
 * its builder passes.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** The toolbar of the test screen: title, timer, progress, pause, navigation and translate. */
public final class TestToolbarBinding {
    public final FrameLayout root;
    public final ImageView calculatorIcon;
    public final RelativeLayout layout;
    public final ImageView testNavImage;
    public final ImageView testPauseImage;
    public final CircularProgressBar testProgress;
    public final RelativeLayout testProgressLayout;
    public final TextView testTimer;
    public final TextView testTitle;
    public final ImageView translate;

    /**
     * There are no null checks: a caller can pass null for any view, such as the calculator icon,
     * and readers must then guard that field. testProgress is the library's CircularProgressBar,
     * not a framework widget.
     */
    public TestToolbarBinding(FrameLayout root, ImageView calculatorIcon, RelativeLayout layout, ImageView testNavImage, ImageView testPauseImage, CircularProgressBar testProgress, RelativeLayout testProgressLayout, TextView testTimer, TextView testTitle, ImageView translate) {
        this.root = root;
        this.calculatorIcon = calculatorIcon;
        this.layout = layout;
        this.testNavImage = testNavImage;
        this.testPauseImage = testPauseImage;
        this.testProgress = testProgress;
        this.testProgressLayout = testProgressLayout;
        this.testTimer = testTimer;
        this.testTitle = testTitle;
        this.translate = translate;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
