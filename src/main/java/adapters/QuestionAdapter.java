/*
 * Shows a test's questions numbered from 1, each with a translated text under it when a
 * translation exists. Two lists run side by side: the public items and a private translations list
 * paired by index. addItems appends to both and reports the inserted question range. A null
 * question draws a please-wait row and clears the translation line.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a test, each with its translation under it when there is one; a null item is
 * the loading row.
 */
public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    public final List<NewTestQuestionCombinedModel> items = new ArrayList<>();
    /**
     * Index i holds the translation for items index i; the list can be shorter than items.
     */
    private final List<NewTestQuestionCombinedModel> translations = new ArrayList<>();

    /** Appends a page; translations pair with questions by position. */
    public void addItems(List<NewTestQuestionCombinedModel> questions, List<NewTestQuestionCombinedModel> translated) {
        // Pairing stays aligned only while each page brings as many translations as questions.
        // With 10 questions and 8 translations, the next page's first translation lands on
        // question 9.
        int start = items.size();
        items.addAll(questions);
        translations.addAll(translated);
        // Only the question count drives the inserted range, since rows come from items.
        notifyItemRangeInserted(start, questions.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewTestQuestionCombinedModel question = items.get(position);
        if (question == null) {
            holder.question.setText(R.string.please_wait);
            // Cleared because the holder may be recycled from a row that showed a translation.
            holder.translation.setText("");
            return;
        }
        // The number comes from the row position: position 0 shows "1. " before the question text.
        holder.question.setText((position + 1) + ". " + question.getQuestion());
        // With 20 questions and 18 translations, rows 19 and 20 get an empty translation line
        // instead of an index error.
        holder.translation.setText(position < translations.size() ? translations.get(position).getQuestion() : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView translation;

        public ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.title);
            translation = view.findViewById(R.id.details);
        }
    }
}
