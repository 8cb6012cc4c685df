/*
 * Stand-in for the MathView library (not served; its MathJax renderer is not rebuilt here): a
 * plain WebView in the layout's place.
 */
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
