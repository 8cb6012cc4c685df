/*
 * Keeps already-found toolbar icons and their LinearLayout root, together with an int variant that
 * records which layout built it. Any icon may arrive as null, since nothing checks the arguments.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The test screen's toolbar icons: calculator, navigation, pause, report and translate. */
public final class ToolbarBinding {
    /** Which layout this holder was built for. */
    public final int variant;
    public final LinearLayout root;
    public final ImageView calculatorIcon;
    public final ImageView testNavImage;
    public final ImageView testPauseImage;
    public final ImageView testReport;
    public final ImageView translate;

    /**
     * variant comes last and is stored unchanged; no value is validated.
     */
    public ToolbarBinding(LinearLayout root, ImageView calculatorIcon, ImageView testNavImage, ImageView testPauseImage,
            ImageView testReport, ImageView translate, int variant) {
        this.variant = variant;
        this.root = root;
        this.calculatorIcon = calculatorIcon;
        this.testNavImage = testNavImage;
        this.testPauseImage = testPauseImage;
        this.testReport = testReport;
        this.translate = translate;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
