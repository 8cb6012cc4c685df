package app.adapter;

public class ExamCategoryTabAdapter {

    /**
     * The screen that hosts the exam category tabs and their pager.
     */
    public interface ExamTabHost {
    }
}
