package app.binding;

import android.widget.EditText;

/**
 * The views the web players share: the comment box and the moving watermark's layout (a
 * WatermarkBinding, on the screens that show one).
 */
public class WebViewPlayerBinding {
    public EditText commentInput;
    public Object watermarkLayout;

    /** For a binding whose screen sets these two after binding its own views. */
    protected WebViewPlayerBinding() {
    }

    public WebViewPlayerBinding(EditText commentInput, Object watermarkLayout) {
        this.commentInput = commentInput;
        this.watermarkLayout = watermarkLayout;
    }
}
