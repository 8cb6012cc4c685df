package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;

/**
 * A button of FolderCourseDetailFragment's add-on sheets; the argument order picks it. Dialog first:
 * the study material is declined and the course is bought. Fragment first: the book is taken, and
 * its order (BookOrderDetailActivity) opens with the course.
 */
public final class PurchaseDialogClickListener implements View.OnClickListener {
    private final boolean ordersBook;
    public final BottomSheetDialog dialog;
    public final FolderCourseDetailFragment fragment;
    public final CourseModel courseModel;

    public PurchaseDialogClickListener(BottomSheetDialog dialog, FolderCourseDetailFragment fragment, CourseModel courseModel) {
        this.ordersBook = false;
        this.dialog = dialog;
        this.fragment = fragment;
        this.courseModel = courseModel;
    }

    public PurchaseDialogClickListener(FolderCourseDetailFragment fragment, BottomSheetDialog dialog, CourseModel courseModel) {
        this.ordersBook = true;
        this.dialog = dialog;
        this.fragment = fragment;
        this.courseModel = courseModel;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!ordersBook) {
            fragment.startPurchase(courseModel);
            return;
        }
        fragment.setBookSelected(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseModel", courseModel);
        fragment.startActivity(new Intent(fragment.requireContext(), BookOrderDetailActivity.class).putExtras(bundle));
    }
}
