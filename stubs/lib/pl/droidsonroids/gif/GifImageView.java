/*
 * Stand-in for android-gif-drawable's GifImageView (its decoder is native and can't load on the
 * JVM): a plain ImageView that shows the first frame Android itself decodes, unanimated.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
