/*
 * Handles taps that either request a test attempt's results or open a test series, for four kinds
 * of owner chosen by mode. The three generic fields hold different objects per mode; the
 * constructor for that mode fills them, and onClick casts them back in the matching branch. In the
 * result modes, the result fetch runs only when the test allows showing results; otherwise a toast
 * appears. The result dialog is dismissed either way.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.kiran.guruji.R;

import app.adapter.TestSeriesAdapter2;
import app.ui.FolderCourseContentsFragment;

/**
 * A unified ClickListener for Test Results across different fragments and activities.
 * mode 0: FolderCoursesContentsActivity
 * mode 1: PaidCourseRecordActivity
 * mode 2: TestSeriesAdapter2
 * any other mode: FolderCourseContentsFragment
 */
public final class TestResultClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Owner is the activity or fragment in the result modes and the view holder in mode 2.
     */
    public final Object owner;
    /**
     * Holds the TestTitleModel in the result modes but the TestSeriesAdapter2 in mode 2.
     */
    public final Object model;
    public final boolean flag;
    /**
     * Holds the result Dialog in the result modes but the TestSeriesModel in mode 2, which is why
     * it is typed as Object.
     */
    public final Object dialog;

    // Constructor for mode 0 (FolderCoursesContentsActivity) and the fragment mode
    public TestResultClickListener(TestTitleModel testTitleModel, Object owner, boolean z, Dialog dialog, int mode) {
        // Any mode value other than 0, 1 or 2 selects the fragment branch in onClick.
        this.mode = mode;
        this.model = testTitleModel;
        this.owner = owner;
        this.flag = z;
        this.dialog = dialog;
    }

    // Constructor for Mode 1 (PaidCourseRecordActivity)
    public TestResultClickListener(PaidCourseRecordActivity activity, TestTitleModel testTitleModel, boolean z, Dialog dialog) {
        this.mode = 1;
        this.owner = activity;
        this.model = testTitleModel;
        this.flag = z;
        this.dialog = dialog;
    }

    // Constructor for Mode 2 (TestSeriesAdapter2)
    public TestResultClickListener(TestSeriesAdapter2 adapter, boolean z, TestSeriesAdapter2.TestSeriesViewHolder viewHolder, TestSeriesModel testSeriesModel) {
        // The slots are swapped here: the adapter goes into model and the view holder into owner.
        this.mode = 2;
        this.model = adapter;
        this.flag = z;
        this.owner = viewHolder;
        this.dialog = testSeriesModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                TestTitleModel testTitleModel = (TestTitleModel) model;
                FolderCoursesContentsActivity activity = (FolderCoursesContentsActivity) owner;
                Dialog resultDialog = (Dialog) dialog;
                // A null value, or any value other than "1", from getShowResult shows the error
                // string instead of fetching the attempt.
                if ("1".equals(testTitleModel.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel = activity.videoQuizViewModel;
                    videoQuizViewModel.getTestAttempt(activity, testTitleModel, flag);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.show_result_error), 0).show();
                }
                // Dismissal follows either branch, so the dialog closes whether or not results
                // were requested.
                resultDialog.dismiss();
                break;
            }
            case 1: {
                PaidCourseRecordActivity activity = (PaidCourseRecordActivity) owner;
                TestTitleModel testTitleModel = (TestTitleModel) model;
                Dialog resultDialog = (Dialog) dialog;
                if ("1".equals(testTitleModel.getShowResult())) {
                    // Uses the activity's stored activityContext, rather than the activity itself,
                    // for both the request and the toast.
                    activity.videoQuizViewModel.getTestAttempt(activity.activityContext, testTitleModel, flag);
                } else {
                    Context context = activity.activityContext;
                    Toast.makeText(context, context.getResources().getString(R.string.show_result_error), 0).show();
                }
                resultDialog.dismiss();
                break;
            }
            case 2: {
                TestSeriesAdapter2 adapter = (TestSeriesAdapter2) model;
                TestSeriesAdapter2.TestSeriesViewHolder viewHolder = (TestSeriesAdapter2.TestSeriesViewHolder) owner;
                TestSeriesModel testSeriesModel = (TestSeriesModel) dialog;
                // When the adapter's autoClick and this listener's flag are both true, the tap is
                // redirected to the holder's action button through callOnClick, which runs that
                // button's own listener. Otherwise the series opens directly.
                if (adapter.autoClick && flag) {
                    viewHolder.binding.actionButton.callOnClick();
                } else {
                    adapter.openTestSeries(testSeriesModel);
                }
                break;
            }
            default: {
                TestTitleModel testTitleModel = (TestTitleModel) model;
                FolderCourseContentsFragment fragment = (FolderCourseContentsFragment) owner;
                Dialog resultDialog = (Dialog) dialog;
                if ("1".equals(testTitleModel.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel = fragment.videoQuizViewModel;
                    videoQuizViewModel.getTestAttempt(fragment, testTitleModel, flag);
                } else {
                    // The toast takes the fragment's host context and the host activity's
                    // resources.
                    Toast.makeText(fragment.getHostContext(), fragment.getHostActivity().getResources().getString(R.string.show_result_error), 0).show();
                }
                resultDialog.dismiss();
                break;
            }
        }
    }
}
