package content;

import android.view.View;

/** The content area of the home screen layout. */
public final class ContentLayoutBinding {
    public final View root;

    public ContentLayoutBinding(View root) {
        this.root = root;
    }

    public static ContentLayoutBinding bind(View view) {
        return new ContentLayoutBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
