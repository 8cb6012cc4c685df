/*
 * Inflates the live doubt form and keeps its root with three children found by id; absent children
 * are left null rather than reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.kiran.guruji.R;

/** The live doubt ask form (layout fragment_live_doubts): the form, its photo, and the doubts list part. */
public final class LiveDoubtsBinding {
    public final LinearLayout root;
    public final LinearLayout askDoubtLayout;
    public final ImageView doubtImage;
    public final LinearLayout doubtsLayout;

    public LiveDoubtsBinding(LinearLayout root, LinearLayout askDoubtLayout, ImageView doubtImage, LinearLayout doubtsLayout) {
        this.root = root;
        this.askDoubtLayout = askDoubtLayout;
        this.doubtImage = doubtImage;
        this.doubtsLayout = doubtsLayout;
    }

    public static LiveDoubtsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned view is cast straight to LinearLayout, so a root of a different class
        // throws ClassCastException here.
        View root = inflater.inflate(R.layout.fragment_live_doubts, parent, attachToParent);
        // Each generic lookup's type is inferred from the parameter it fills, LinearLayout or
        // ImageView, and an absent id passes null through unchecked.
        return new LiveDoubtsBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.ask_doubt_layout),
                ViewBindings.findChildViewById(root, R.id.doubt_image), ViewBindings.findChildViewById(root, R.id.doubts_layout));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
