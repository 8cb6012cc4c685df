/*
 * Inflates the doubts tab and gathers its attach area, its image preview and its two ask buttons
 * into final fields that the tab's code reads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The course doubts tab (layout fragment_doubts): the picked image's preview and the ask buttons. */
public final class DoubtsLayoutBinding {
    public final LinearLayout root;
    public final LinearLayout attachLayout;
    public final RelativeLayout previewLayout;
    public final ImageView previewImage;
    public final Button myDoubts;
    public final Button askDoubt;

    public DoubtsLayoutBinding(LinearLayout root, LinearLayout attachLayout, RelativeLayout previewLayout, ImageView previewImage, Button myDoubts, Button askDoubt) {
        this.root = root;
        this.attachLayout = attachLayout;
        this.previewLayout = previewLayout;
        this.previewImage = previewImage;
        this.myDoubts = myDoubts;
        this.askDoubt = askDoubt;
    }

    /**
     * parent supplies the layout params for the root. When attachToParent is true and parent is
     * non-null, LayoutInflater returns parent itself, so the cast and the lookups below then act
     * on parent.
     */
    public static DoubtsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doubts, parent, attachToParent);
        // The lookups are unchecked: a child absent from fragment_doubts becomes a null field
        // instead of an exception, and the cast requires a LinearLayout root.
        return new DoubtsLayoutBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.attach_layout),
                ViewBindings.findChildViewById(root, R.id.preview_layout), ViewBindings.findChildViewById(root, R.id.preview_image),
                ViewBindings.findChildViewById(root, R.id.my_doubts), ViewBindings.findChildViewById(root, R.id.ask_doubt));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
