/*
 * Sets the cell's question as currentQuestion on the quiz view model of the adapter's listener.
 * That listener must be a QuizResultFragment, or the cast throws ClassCastException.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.QuizQuestionsModel;

import app.ui.QuizResultFragment;

/** A cell of the quiz question grid: opens that question in the attempt. */
public final class QuizNavClickListener implements View.OnClickListener {
    public final QuizNavAdapter adapter;
    /**
     * Fixed at construction, so each grid cell gets its own listener.
     */
    public final QuizQuestionsModel question;
    public final int position;
    public final int kind;

    public QuizNavClickListener(QuizNavAdapter adapter, QuizQuestionsModel question, int position, int kind) {
        this.adapter = adapter;
        this.question = question;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((QuizResultFragment) adapter.listener).quizViewModel.currentQuestion.setValue(question);
    }
}
