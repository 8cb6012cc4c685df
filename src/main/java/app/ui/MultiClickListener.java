/*
 * A single View.OnClickListener whose action is picked by an integer fixed at construction, with
 * three untyped arguments that each branch casts to the types it expects. Type 0 handles a quiz
 * result dialog, types 1 and 2 handle book selection dialogs in two course screens, type 3 opens a
 * live stream, and any other value forwards a chat message click. Callers must pass the arguments
 * in the order and types the chosen branch casts to, or the click throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.callback.AdminChatClickListener;
import app.ui2.LiveStreamLauncher;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kiran.guruji.R;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values other than 0 to 3 fall to the chat branch.
     */
    public final int clickType;
    /**
     * The type of each argument depends on clickType; the casts in each branch give the expected
     * order.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public void onClick(View v) {
        switch (clickType) {
            // Written first, but Java still matches cases 0 to 3 before default. The view reported
            // is the holder's itemView, not the clicked view v.
            default: {
                // Message click in AdminChatOutgoingMessageViewHolder
                AdminChatClickListener clickListener = (AdminChatClickListener) firstArg;
                AdminChatOutgoingMessageViewHolder holder = (AdminChatOutgoingMessageViewHolder) secondArg;
                AUUIChatModel message = (AUUIChatModel) thirdArg;

                clickListener.onMessageClicked(holder.itemView, message);
                return;
            }
            case 1: {
                // Book selection dialog in FolderCourseSubscriptionFragment
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) firstArg;
                FolderCourseSubscriptionFragment fragment = (FolderCourseSubscriptionFragment) secondArg;
                CourseModel courseModel = (CourseModel) thirdArg;

                // Dialog, then flag, then flow: the compulsory flag is set to 1 before the payment
                // flow starts.
                bookSelectionDialog.dismiss();
                fragment.studyMaterialCompulsory = 1;
                fragment.startPaymentFlow(courseModel);
                return;
            }
            case 2: {
                // Book selection dialog in VideoCourseDetailFragment
                VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) firstArg;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) secondArg;
                CourseModel courseModel = (CourseModel) thirdArg;

                fragment.bookPending = 1;
                bookSelectionDialog.dismiss();
                fragment.dismissProgress();
                Bundle bundle = new Bundle();
                // CourseModel must be Serializable to go in the bundle; "frompaid" is sent as "1".
                bundle.putSerializable("courseModel", courseModel);
                bundle.putString("frompaid", "1");
                Intent intent = new Intent(fragment.requireContext(), BookOrderDetailActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                // Opens the stream for a record, then closes the view
                LiveStreamLauncher launcher = (LiveStreamLauncher) firstArg;
                AllRecordModel model = (AllRecordModel) secondArg;
                ImageView close = (ImageView) thirdArg;

                launcher.openStreamingActivity(model);
                // callOnClick runs the close view's own listener, so closing takes the same path
                // as a user tap.
                close.callOnClick();
                return;
            }
            case 0: {
                // Result dialog in QuizListFragment
                TestTitleModel testTitleModel = (TestTitleModel) firstArg;
                QuizListFragment fragment = (QuizListFragment) secondArg;
                Dialog dialog = (Dialog) thirdArg;

                // Attempts are fetched only when the show-result flag is "1"; otherwise an error
                // toast shows. The dialog closes in both cases.
                if ("1".equals(testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
                    QuizListFragment quizListFragment = fragment.testTitleFragmentListener;
                    testSeriesViewModel.getTestAttempt(quizListFragment, testTitleModel);
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }
    }

    /**
     * Arguments are stored as given; nothing is checked until a click casts them.
     */
    public MultiClickListener(Object firstArg, Object secondArg, Object thirdArg, int n) {
        this.clickType = n;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
