package app.listener;

/**
 * Told when a course section of the home screen has nothing to show.
 */
public interface CourseCallbacks {
    void onEmptyState();
}
