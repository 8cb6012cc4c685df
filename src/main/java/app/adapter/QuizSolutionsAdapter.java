/*
 * Lists the questions of a quiz in item_quiz_solution rows, numbered from 1, each with its correct
 * answer. answerText turns a 1-based option number into that option's text. A row tap goes to
 * ActionClickListener kind 14 with the holder. ViewHolder is an inner class whose outer field
 * exposes the adapter, so that listener can reach the context, the questions and containerId from
 * the holder alone.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

import app.ui.listeners.ActionClickListener;

/**
 * The questions of a submitted quiz with their right answers; a tap opens the full solution in
 * the screen's fragment container.
 */
public final class QuizSolutionsAdapter extends RecyclerView.Adapter<QuizSolutionsAdapter.ViewHolder> {
    public final Context context;
    public final List<QuizQuestionsModel> questions;
    /**
     * Read through the holder's outer field by code that has only the holder.
     */
    public final int containerId = R.id.frame;

    public QuizSolutionsAdapter(Context context, List<QuizQuestionsModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quiz_solution, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuizQuestionsModel question = questions.get(position);
        holder.question.setText((position + 1) + ". " + question.getQuestion());
        holder.answer.setText("Answer: " + answerText(question));
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 14));
    }

    /** The text of the right option; the answer as given when it isn't an option number. */
    static String answerText(QuizQuestionsModel question) {
        try {
            // The answer is a 1-based option number, so "2" gives getOptions().get(1), the second
            // option.
            return question.getOptions().get(Integer.parseInt(question.getAnswer()) - 1);
        } catch (RuntimeException e) {
            return question.getAnswer();
        }
    }

    @Override
    public int getItemCount() {
        // A null question list counts as empty, so the list shows nothing instead of throwing.
        return questions == null ? 0 : questions.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final QuizSolutionsAdapter outer = QuizSolutionsAdapter.this;
        public final TextView question;
        public final TextView answer;

        public ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.question);
            answer = view.findViewById(R.id.answer);
        }
    }
}
