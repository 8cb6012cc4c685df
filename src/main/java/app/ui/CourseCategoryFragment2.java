package app.ui;

import android.view.View;

import com.tornevo.core.model.CourseCategoryItem;

import app.adapter.ExamCategoryAdapter;
import app.ui.listeners.DispatchClickListener;

/** The exam categories of the courses; a category opens its course list in the host's layout. */
public class CourseCategoryFragment2 extends CourseCategoryFragment implements ExamCategoryAdapter.ExamCategoryHost {

    @Override
    View.OnClickListener categoryClick(CourseCategoryItem category) {
        ExamCategoryAdapter row = new ExamCategoryAdapter();
        row.host = this;
        return new DispatchClickListener(row, category, 13);
    }
}
