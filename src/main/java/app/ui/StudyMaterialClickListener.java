package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;

/**
 * The "take it" button of a course's offer sheet. Given the sheet first, the offer is the study
 * material: it is added and payment opens. Given the fragment first, the offer is the book: it is
 * added and the book order opens, as for a compulsory book.
 */
public final class StudyMaterialClickListener implements View.OnClickListener {
    private final BottomSheetDialog dialog;
    private final FolderAllCoursesFragment fragment;
    private final CourseModel courseModel;
    private final boolean book;

    public StudyMaterialClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel courseModel) {
        this(dialog, fragment, courseModel, false);
    }

    public StudyMaterialClickListener(FolderAllCoursesFragment fragment, BottomSheetDialog dialog, CourseModel courseModel) {
        this(dialog, fragment, courseModel, true);
    }

    private StudyMaterialClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel courseModel, boolean book) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.courseModel = courseModel;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (book) {
            fragment.bookCompulsoryFlag = 1;
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseModel", courseModel);
            fragment.startActivity(new Intent(fragment.requireContext(), BookOrderDetailActivity.class).putExtras(bundle));
        } else {
            fragment.studyMaterialCompulsoryFlag = 1;
            fragment.startPayment(courseModel);
        }
    }
}
