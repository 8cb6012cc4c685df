/*
 * Handles clicks for two actions on a test result screen. Kind 0 opens the test's solutions PDF in
 * PdfViewerActivity, with the title, URL and save flag as extras. Any other kind passes the test's
 * Telegram link and the owner's context to AppUtils.openTelegramLink.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.TestTitleModel;

import java.util.Objects;

public final class TestSolutionClickListener implements View.OnClickListener {
    public final int kind;
    public final TestResultFragment owner;
    public final TestTitleModel testModel;

    public TestSolutionClickListener(TestResultFragment testResultFragment, TestTitleModel testTitleModel, int i) {
        this.kind = i;
        this.owner = testResultFragment;
        this.testModel = testTitleModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TestResultFragment fragment = this.owner;
                TestTitleModel testModel = this.testModel;
                int[] ids = TestResultFragment.RESULT_IDS;
                // Throws NullPointerException at once if the owner is null, before its context is
                // read.
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.context, PdfViewerActivity.class);
                // The viewer receives the model's values under the title, url and save_flag keys
                // exactly as they are, nulls included.
                intent.putExtra("title", testModel.getTitle());
                intent.putExtra("url", testModel.getTestSolutionsPdf());
                intent.putExtra("save_flag", testModel.getSaveFlag());
                fragment.startActivity(intent);
                return;
            default:
                // Here the owner is held as a BaseFragment, since only its context field is used.
                BaseFragment fragment2 = this.owner;
                TestTitleModel testModel2 = this.testModel;
                int[] ids2 = TestResultFragment.RESULT_IDS;
                Objects.requireNonNull(fragment2);
                AppUtils.openTelegramLink(testModel2.getTelegramLink(), fragment2.context);
                return;
        }
    }
}
