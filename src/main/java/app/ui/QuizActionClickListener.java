/*
 * Runs one of four actions on a QuizFragment, chosen by an action type fixed at construction, and
 * reads the fragment's public fields at click time. Type 0 leaves the quiz, 1 closes the
 * fragment's dialog, 2 shows progress and asks the quiz view model for top scorers, and any other
 * value shares the score.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.kiran.guruji.R;

public final class QuizActionClickListener implements View.OnClickListener {

    public final QuizFragment quizFragment;
    public final int actionType;

    public QuizActionClickListener(QuizFragment quizFragment, int actionType) {
        this.actionType = actionType;
        this.quizFragment = quizFragment;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                // The host activity finishes when the flag is set. Otherwise the activity's back
                // stack is popped; if context is null, that call throws NullPointerException and
                // the parent fragment manager is popped instead.
                if (quizFragment.finishActivityOnBack) {
                    quizFragment.getHostActivity().finish();
                } else {
                    try {
                        ((FragmentActivity) quizFragment.context).getSupportFragmentManager().popBackStack();
                    } catch (NullPointerException e) {
                        quizFragment.getParentFragmentManager().popBackStack();
                    }
                }
                return;
            }
            case 1: {
                quizFragment.dialog.dismiss();
                return;
            }
            case 2: {
                quizFragment.progressDialog.setMessage("Loading Top Scorers ...");
                quizFragment.progressDialog.show();
                // The quiz and section ids are read as they stand at the moment of the click.
                quizFragment.quizViewModel.fetchQuizTopScorers(quizFragment.quizId, quizFragment.sectionId);
                return;
            }
            default: {
                // The score is shared as plain text, so it is shared on every tap.
                {
                    // Example: a score of 7 out of 10 gives "7/10" between the localized lead-in
                    // and score strings, followed by the quiz title in quotes and the closing
                    // lines.
                    String sharedMessage = quizFragment.activity.getResources().getString(R.string.hi) + "\n" +
                            quizFragment.activity.getResources().getString(R.string.quiz_share_l) +
                            " " + quizFragment.score + "/" + quizFragment.totalQuestions + " " + quizFragment.activity.getResources().getString(R.string.quiz_share_score) + " \"" + quizFragment.quizTitle + "\" " + quizFragment.activity.getResources().getString(R.string.quiz_share_end, "KIRAN GURUJI") + "\n" + quizFragment.activity.getResources().getString(R.string.download_the);
                    AppUtils.shareText(quizFragment.activity, sharedMessage);
                }
            }
        }
    }

}
