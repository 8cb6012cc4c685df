package app.adapter;

import com.tornevo.core.model.CourseModel;

import app.binding.CourseCardBinding;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;

/**
 * The folder course grid: a free course's card opens its contents, any other starts the host's
 * course click; the title opens the explore page.
 */
public class CourseActionHolder extends CourseAdapter2 {
    /** The grid's host under its own type (the field of the same name in CourseAdapter2 is the row listener). */
    public final Listener listener;

    public CourseActionHolder(Listener listener) {
        super(listener, true);
        this.listener = listener;
    }

    @Override
    protected void bind(CourseCardBinding binding, CourseModel course) {
        super.bind(binding, course);
        binding.cardView.setOnClickListener(new ClickDispatcher(course, this, 28));
        binding.title.setOnClickListener(new DispatchClickListener(this, course, 23));
    }

    /**
     * The folder course grid's screen: the card taps of a course list, plus the grid's own
     * actions (an unavailable course, the whole list, search and reloading).
     */
    public interface Listener extends CourseAdapter2.CourseClickListener {
        void onCourseUnavailable(CourseModel course);

        void openCourseList();

        void onSearchTextChanged(String text);

        void reloadCourses();

        void onRefreshRequested();

        void onTryAgain();
    }
}
