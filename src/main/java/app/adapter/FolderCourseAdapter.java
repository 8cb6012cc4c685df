package app.adapter;

/** The folder course cards; a card's buy button tells the listener the course bought. */
public final class FolderCourseAdapter {
    public final CourseDetailAdapter.PurchaseListener listener;

    public FolderCourseAdapter(CourseDetailAdapter.PurchaseListener listener) {
        this.listener = listener;
    }
}
