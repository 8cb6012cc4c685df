package app.ui;

import androidx.fragment.app.Fragment;

import app.adapter.ExamCategoryAdapter;

/** The exam categories of the courses; a category opens its course list in the host's layout. */
public class CourseCategoryFragment2 extends CourseCategoryFragment implements ExamCategoryAdapter.ExamCategoryHost {

    @Override
    Fragment open(String examCategory) {
        return new CourseListFragment2(examCategory);
    }
}
