package app.adapter;

public class ExamCategoryAdapter {
    public ExamCategoryHost host;

    /**
     * The fragment that hosts the exam category list and opens a category's courses.
     */
    public interface ExamCategoryHost {
    }
}
