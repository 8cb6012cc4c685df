package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;

/**
 * A button of FolderCourseDetailFragment's add-on sheets; the argument order picks it. Dialog first:
 * the study material is taken with the course. Fragment first: the book is declined. Both then buy
 * the course.
 */
public final class PurchaseDialogListener implements View.OnClickListener {
    private final boolean takesStudyMaterial;
    public final BottomSheetDialog dialog;
    public final FolderCourseDetailFragment fragment;
    public final CourseModel courseModel;

    public PurchaseDialogListener(BottomSheetDialog dialog, FolderCourseDetailFragment fragment, CourseModel courseModel) {
        this.takesStudyMaterial = true;
        this.dialog = dialog;
        this.fragment = fragment;
        this.courseModel = courseModel;
    }

    public PurchaseDialogListener(FolderCourseDetailFragment fragment, BottomSheetDialog dialog, CourseModel courseModel) {
        this.takesStudyMaterial = false;
        this.dialog = dialog;
        this.fragment = fragment;
        this.courseModel = courseModel;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (takesStudyMaterial) {
            fragment.setStudyMaterialSelected(1);
        }
        fragment.startPurchase(courseModel);
    }
}
