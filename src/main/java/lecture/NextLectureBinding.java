package lecture;

import android.view.View;

/** The next-lecture card include of the home screen. */
public final class NextLectureBinding {
    public final View root;

    public NextLectureBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
