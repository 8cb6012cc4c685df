package app.adapter;

public class CourseCategoryHolder {
    public CategoryListener listener;

    /**
     * The fragment that hosts the course category list and opens a category's courses.
     */
    public interface CategoryListener {
    }
}
