/*
 * Dispatches clicks on an OMR test screen by an action type fixed at construction. Type 0 hands
 * off to the view model to save and advance, and type 2 re-fires the next button's own click
 * handling. The default opens the selected test's PDF in a viewer activity. Type 1 fills the
 * instructions overlay from the selected test with its marking scheme, attempted and unattempted
 * counts, and an answer list sized by the test's option count.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;

import app.adapter.TestOmrAnswerAdapter;
import app.binding.OmrInstructionsBinding;
import app.util.AppUtils;
import app.util.GridSpacingItemDecoration;
import app.utils.TimeUtils;

import java.util.List;

public final class TestOmrClickListener implements View.OnClickListener {

    public final TestOmrMainActivity activity;
    public final int actionType; // 0 = save and next, 1 = show attempt summary, 2 = click next button, other = show PDF

    public TestOmrClickListener(TestOmrMainActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                activity.testOmrViewModel.saveAndNextQuestion(activity);
                break;
            case 1:
                ((OmrInstructionsBinding) activity.binding.instructions).getRoot().setVisibility(View.VISIBLE);
                TextView questionView = (TextView) ((OmrInstructionsBinding) activity.binding.instructions).questionText;
                // Each field is read through the view model's selected-test getter, so the overlay
                // reflects whichever test is selected at click time.
                questionView.setText(activity.testOmrViewModel.getSelectedTestPdfModel().getQuestions());

                // The label and both mark views are hidden only when both marks are null or empty.
                // Otherwise the label shows, and each mark view shows or hides on its own value.
                if(AppUtils.isNullOrEmpty(activity.testOmrViewModel.getSelectedTestPdfModel().getPositiveMark()) && AppUtils.isNullOrEmpty(activity.testOmrViewModel.getSelectedTestPdfModel().getNegativeMark())){
                    ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).positiveLabel).setVisibility(View.GONE);
                    ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).positiveMarkView).setVisibility(View.GONE);
                    ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).negativeMarkView).setVisibility(View.GONE);
                }
                else{
                    ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).positiveLabel).setVisibility(View.VISIBLE);

                    if(!AppUtils.isNullOrEmpty(activity.testOmrViewModel.getSelectedTestPdfModel().getPositiveMark())) {
                        ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).positiveMarkView).setVisibility(View.VISIBLE);
                        TextView pView = (TextView) ((OmrInstructionsBinding) activity.binding.instructions).positiveMarkView;
                        // A positive mark of 2 displays as "+ 2"; the negative view below uses a
                        // "- " prefix the same way.
                        pView.setText("+ " + activity.testOmrViewModel.getSelectedTestPdfModel().getPositiveMark());
                    }
                    else{
                        ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).positiveMarkView).setVisibility(View.GONE);
                    }

                    if(!AppUtils.isNullOrEmpty(activity.testOmrViewModel.getSelectedTestPdfModel().getNegativeMark())) {
                        ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).negativeMarkView).setVisibility(View.VISIBLE);
                        TextView nView = (TextView) ((OmrInstructionsBinding) activity.binding.instructions).negativeMarkView;
                        nView.setText("- " + activity.testOmrViewModel.getSelectedTestPdfModel().getNegativeMark());
                    }
                    else{
                        ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).negativeMarkView).setVisibility(View.GONE);
                    }
                }

                List<TestOmrAttemptModel> attempts = activity.testOmrViewModel.getTestOMRModel().getTestAttempt();
                int unAttempted = 0, attempted = 0;

                // Worked through: an ATTEMPTED entry with a non-empty option counts as attempted.
                // An entry with an option in any state other than UNATTEMPTED is skipped.
                // Everything else counts as unattempted, including an ATTEMPTED entry whose option
                // is empty and an UNATTEMPTED entry that does have an option.
                for (final TestOmrAttemptModel attempt : attempts) {
                    if ((attempt.getState() == TestOmrAttemptState.ATTEMPTED) && !AppUtils.isNullOrEmpty(attempt.getOptionSelected())) {
                        attempted++;
                    } else if ((attempt.getState() != TestOmrAttemptState.UNATTEMPTED) && !AppUtils.isNullOrEmpty(attempt.getOptionSelected())) {
                        // answered in another state: counted in neither total
                        continue;
                    } else {
                        unAttempted++;
                    }
                }

                ((TextView) ((OmrInstructionsBinding) activity.binding.instructions).unattemptedCount).setText(String.valueOf(unAttempted));
                ((OmrInstructionsBinding) activity.binding.instructions).attemptedCount.setText(String.valueOf(attempted));

                ((RecyclerView) ((OmrInstructionsBinding) activity.binding.instructions).optionsList).setLayoutManager(new LinearLayoutManager(activity));
                ((RecyclerView) ((OmrInstructionsBinding) activity.binding.instructions).optionsList).addItemDecoration(new GridSpacingItemDecoration(Integer.parseInt(activity.testOmrViewModel.getSelectedTestPdfModel().getOptionCount()), TimeUtils.dpToPx(activity, 0)));
                // The option count string is parsed with Integer.parseInt, so it must be a plain
                // decimal integer, or a NumberFormatException is thrown. The same count is also
                // passed to the spacing decoration added above.
                TestOmrAnswerAdapter answerAdapter = new TestOmrAnswerAdapter(activity.testOmrViewModel.getTestOMRModel(), Integer.parseInt(activity.testOmrViewModel.getSelectedTestPdfModel().getOptionCount()), activity);
                ((RecyclerView) ((OmrInstructionsBinding) activity.binding.instructions).optionsList).setAdapter(answerAdapter);
                break;
            case 2:
                // Delegates to whatever listener is set on the next button, so this action behaves
                // exactly like tapping that button.
                activity.binding.nextButton.callOnClick();
                break;
            default:
                // Any action type outside 0 to 2 lands here and opens the viewer with the selected
                // test's PDF URL, title and save flag as extras.
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", activity.testOmrViewModel.getSelectedTestPdfModel().getPdfUrl());
                intent.putExtra("title", activity.testOmrViewModel.getSelectedTestPdfModel().getTitle());
                intent.putExtra("save_flag", activity.testOmrViewModel.getSelectedTestPdfModel().getSaveFlag());
                activity.startActivity(intent);
                break;
        }
    }
}
