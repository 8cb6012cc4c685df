/*
 * Click handler for the test result screen, with the behaviour chosen by actionType. Action 0
 * opens CustomExoPlayerActivity with a bundle holding the selected test's solutions video and
 * title. Any other value asks the owning result activity to prepare a reattempt, removes the
 * stored attempt for the selected test, and fetches the attempt again with the flag set to true.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.viewmodel.TestResultViewModel;
import com.tornevo.core.viewmodel.TestViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TestActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final TestResultFragment owner;


    @Override
    public final void onClick(View v) {
        switch(actionType) {
            case 0:{
                TestResultFragment testResultFragment = owner;
                Objects.requireNonNull(testResultFragment);
                // Both the selected title and the intent come from the fragment's own
                // testViewModel and fragmentContext.
                Intent intent = new Intent(testResultFragment.fragmentContext, CustomExoPlayerActivity.class);
                intent.putExtra("model", new CustomExoPlayerBundle(testResultFragment.testViewModel.getSelectedTestTitle().getTestSolutionsVideo(), testResultFragment.testViewModel.getSelectedTestTitle().getTitle()));
                testResultFragment.startActivity(intent);
            }
            break;
            default:{
                TestResultActivity activity = this.owner.testResultActivity;
                // prepareReattempt runs first, before the old attempt is removed and fetched
                // again.
                activity.prepareReattempt();
                TestResultViewModel testResultViewModel = activity.testResultViewModel;
                // Each view model, and the activity's own reference, is checked before use and
                // throws an uninitialized-property exception if it is not set.
                if (testResultViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testResultViewModel");
                    throw null;
                }
                TestViewModel testViewModel = activity.testViewModel;
                if (testViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testViewModel");
                    throw null;
                }
                // The attempt id comes from the activity's TestViewModel, not from the fragment's.
                testResultViewModel.removeTestAttempt(testViewModel.getSelectedTestTitle().getId());
                TestResultViewModel testResultViewModel2 = activity.testResultViewModel;
                if (testResultViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testResultViewModel");
                    throw null;
                }
                TestResultActivity resultActivity = activity.testResultActivity;
                if (resultActivity != null) {
                    // The activity's testResultActivity reference is passed in together with true.
                    testResultViewModel2.fetchTestAttemptWithUrl(resultActivity, true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testResultActivity");
                    throw null;
                }
            }
            break;
        }
    }

    public TestActionClickListener(TestResultFragment testResultFragment, int i) {
        this.actionType = i;
        this.owner = testResultFragment;
    }
}
