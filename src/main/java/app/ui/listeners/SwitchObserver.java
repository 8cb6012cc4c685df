/*
 * Observes changing lifecycle values for several screens through one Observer class. The action
 * code picks the screen and the value type, and onChanged casts both the stored target and each
 * incoming value to match, so a wrong code for the target fails with a ClassCastException on the
 * first change. The chat, course list, course type and quiz result screens each react to their own
 * value.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.model.CourseSubCategoryResponse;

import java.util.Objects;

import app.adapter.TypesAdapter;
import app.ui.CourseListFragment2;
import app.ui.CourseTypeFragment;
import app.ui.QuizResultFragment;

public final class SwitchObserver implements Observer {

    public final int action;

    /**
     * Held as Object so one class can serve every screen; onChanged casts it to the type its
     * action code expects.
     */
    public final Object target;

    public SwitchObserver(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
                Long value = (Long) obj;
                // A value of exactly zero marks the user as new
                adminUserChatActivity.chatAdapter.initializeUser(value != null && value.longValue() == 0L);
                return;
            case 1:
                DynamicLinksActivity dynamicLinksActivity = (DynamicLinksActivity) this.target;
                String link = (String) obj;
                Objects.requireNonNull(dynamicLinksActivity);
                return;
            case 2:
                CourseListFragment2 courseListFragment2 = (CourseListFragment2) this.target;
                CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) obj;
                Objects.requireNonNull(courseListFragment2);
                // A null response is ignored, leaving the current sub-categories shown.
                if (courseSubCategoryResponse != null) {
                    courseListFragment2.displaySubCategories(courseSubCategoryResponse);
                    return;
                }
                return;
            case 3:
                CourseTypeFragment courseTypeFragment = (CourseTypeFragment) this.target;
                CourseSubCategoryResponse courseSubCategoryResponse2 = (CourseSubCategoryResponse) obj;
                Objects.requireNonNull(courseTypeFragment);
                if (courseSubCategoryResponse2 != null) {
                    // Each non-null response builds a new adapter from its types, which replaces
                    // the previous one; Boolean.TRUE is passed as the final constructor flag.
                    TypesAdapter typesAdapter = new TypesAdapter(courseTypeFragment.getChildFragmentManager(), courseSubCategoryResponse2.getTypes(), courseTypeFragment.typeListener, Boolean.TRUE);
                    courseTypeFragment.typesView.setAdapter(typesAdapter);
                    return;
                }
                return;
            default:
                QuizResultFragment quizResultFragment = (QuizResultFragment) this.target;
                // Unboxing a null value would throw here; only true starts submission, and false
                // does nothing.
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(quizResultFragment);
                if (bool.booleanValue()) {
                    // Sets the progress bar to the number of questions.
                    quizResultFragment.binding.progressBar.setProgress(quizResultFragment.questionList.size());
                    quizResultFragment.binding.submitButton.setEnabled(true);
                    quizResultFragment.binding.submitButton.setEnabled(false);
                    // Sends the quiz id and the response JSON through the quiz view model, with
                    // the fragment's context first and the fragment itself last.
                    quizResultFragment.quizViewModel.saveResponseByApi(quizResultFragment.requireContext(), quizResultFragment.quizId, quizResultFragment.quizResponse.getResponseJson(), quizResultFragment);
                    return;
                }
                return;
        }
    }
}
