package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/**
 * The decline button of FolderAllCoursesFragment's study material sheet (dialog first) and book
 * sheet (fragment first): the course is paid for without the add-on.
 */
public final class BookPurchaseClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FolderAllCoursesFragment fragment;
    public final CourseModel courseModel;

    public BookPurchaseClickListener(BottomSheetDialog dialog, FolderAllCoursesFragment fragment, CourseModel courseModel) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.courseModel = courseModel;
    }

    public BookPurchaseClickListener(FolderAllCoursesFragment fragment, BottomSheetDialog dialog, CourseModel courseModel) {
        this(dialog, fragment, courseModel);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.startPayment(courseModel);
    }
}
