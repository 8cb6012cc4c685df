package app.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.kiran.guruji.R;

/** The video course detail page: once the demo video card has scrolled out of sight, the demo pauses. */
public final class DetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final VideoCourseDetailFragment fragment;
    public final int kind;

    public DetailScrollListener(VideoCourseDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View videoCard = view.findViewById(R.id.course_detail_video);
        View pause = view.findViewById(R.id.exo_pause);
        if (scrollY >= videoCard.getBottom() && pause != null && pause.getVisibility() == View.VISIBLE) {
            pause.performClick();
        }
    }
}
