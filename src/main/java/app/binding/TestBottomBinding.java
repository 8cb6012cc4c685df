/*
 * Carries the test screen's bottom bar views, found by whoever builds it and passed to the public
 * constructor. It holds nine references and does no lookup, check or listener wiring of its own.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The bottom bar of the test screen: previous, next, mark, clear and submit. */
public final class TestBottomBinding {
    public final LinearLayout root;
    public final Button centerSubmitSection;
    public final Button centerSubmitTest;
    public final TextView clearResponse;
    public final TextView markAndNext;
    public final FrameLayout navigationLayout;
    public final ImageView next;
    public final ImageView previousImage;
    public final Button saveAndNext;

    /**
     * Arguments are stored in the order given, so two of the same type, such as the Buttons or the
     * ImageViews, can be swapped by a caller without any error.
     */
    public TestBottomBinding(LinearLayout root, Button centerSubmitSection, Button centerSubmitTest, TextView clearResponse, TextView markAndNext, FrameLayout navigationLayout, ImageView next, ImageView previousImage, Button saveAndNext) {
        this.root = root;
        this.centerSubmitSection = centerSubmitSection;
        this.centerSubmitTest = centerSubmitTest;
        this.clearResponse = clearResponse;
        this.markAndNext = markAndNext;
        this.navigationLayout = navigationLayout;
        this.next = next;
        this.previousImage = previousImage;
        this.saveAndNext = saveAndNext;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
