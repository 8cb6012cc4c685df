/*
 * Wraps the slider_item layout as a binding, holding the banner's root, image and title. Rows are
 * built through inflate, which looks up the two children once so that later binds reuse them.
 */
package app.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** One slider banner (layout slider_item): its image and title. */
public final class SliderItemBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView title;

    /**
     * Public so a caller that already holds the three views can build the binding without
     * inflating.
     */
    public SliderItemBinding(LinearLayout root, ImageView image, TextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The flag goes straight to LayoutInflater, which returns the parent rather than the new view
     * when it is true and a parent is given. The cast and the child lookups then act on that
     * returned view.
     */
    public static SliderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.slider_item, parent, attachToParent);
        return new SliderItemBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.image),
                ViewBindings.findChildViewById(view, R.id.title));
    }
}
