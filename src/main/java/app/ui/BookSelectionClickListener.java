/*
 * Handles the two buttons of the book-selection bottom sheet for one course. The constructor used
 * picks the mode: the (owner, dialog, model) order gives mode 0, which marks the book as required
 * and opens the book order screen, and the (dialog, owner, model) order gives mode 1, which marks
 * study material as required and starts payment on the owning fragment. Both paths dismiss the
 * sheet first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BookSelectionClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 means the book order path, and any other value means the payment
     * path.
     */
    public final int mode;
    public final BottomSheetDialog bookSelectionDialog;
    public final CourseModel courseModel;
    public final FolderAllCoursesFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FolderAllCoursesFragment folderAllCoursesFragment = this.owner;
                BottomSheetDialog sheetDialog = this.bookSelectionDialog;
                CourseModel courseModel = this.courseModel;
                int initialPage = FolderAllCoursesFragment.INITIAL_PAGE;
                // The flag is written on the owning fragment before the sheet closes and the order
                // activity starts, so it already reads 1 when that screen opens.
                folderAllCoursesFragment.bookCompulsoryFlag = 1;
                sheetDialog.dismiss();
                folderAllCoursesFragment.hideProgress();
                Bundle args = new Bundle();
                // The course model travels to the order screen as a Serializable extra under the
                // key "courseModel".
                args.putSerializable("courseModel", courseModel);
                Intent intent = new Intent(folderAllCoursesFragment.requireContext(), BookOrderDetailActivity.class);
                intent.putExtras(args);
                folderAllCoursesFragment.startActivity(intent);
                break;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = this.bookSelectionDialog;
                FolderAllCoursesFragment folderAllCoursesFragment = this.owner;
                CourseModel courseModel = this.courseModel;
                int initialPage = FolderAllCoursesFragment.INITIAL_PAGE;
                bottomSheetDialog.dismiss();
                // The flag is set before startPayment runs, so that call sees study material
                // marked as required.
                folderAllCoursesFragment.studyMaterialCompulsoryFlag = 1;
                folderAllCoursesFragment.startPayment(courseModel);
                break;
            }
        }
    }

    /**
     * This argument order selects mode 0. Swapping owner and dialog calls the other constructor
     * and changes what the click does.
     */
    public BookSelectionClickListener(FolderAllCoursesFragment owner, BottomSheetDialog bookSelectionDialog, CourseModel courseModel) {
        this.mode = 0;
        this.owner = owner;
        this.bookSelectionDialog = bookSelectionDialog;
        this.courseModel = courseModel;
    }

    /**
     * This argument order selects mode 1, the payment path.
     */
    public BookSelectionClickListener(BottomSheetDialog bookSelectionDialog, FolderAllCoursesFragment folderAllCoursesFragment, CourseModel courseModel) {
        this.mode = 1;
        this.bookSelectionDialog = bookSelectionDialog;
        this.owner = folderAllCoursesFragment;
        this.courseModel = courseModel;
    }
}
