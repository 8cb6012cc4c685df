/*
 * Shows QuizTitleModel entries in item_quiz rows with a title and an attempt button whose label
 * depends on getCheckattempt. The button's click goes to ClickActionHandler kind 24 with this
 * adapter, the quiz and the holder. That handler can reach the listener and the VideoQuizViewModel
 * through the adapter's public fields. QuizListener.onQuizSelected, QuizViewHolder.views and
 * ItemBinding.actionButton give the same callback and views a second name.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.List;

import app.ui.listeners.ClickActionHandler;
import app.util.AppUtils;

/** Quiz titles with their attempt button; an attempted quiz offers a reattempt. */
public final class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.QuizViewHolder> {
    public final List<QuizTitleModel> items;
    public final QuizListener listener;
    public final VideoQuizViewModel quizViewModel;

    public QuizAdapter(List<QuizTitleModel> items, QuizListener listener, VideoQuizViewModel quizViewModel) {
        this.items = items;
        this.listener = listener;
        this.quizViewModel = quizViewModel;
    }

    @NonNull
    @Override
    public QuizViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuizViewHolder(new ItemBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull QuizViewHolder holder, int position) {
        QuizTitleModel quiz = items.get(position);
        holder.binding.title.setText(quiz.getTitle());
        // Only the exact string "1" means attempted; null or any other value shows "Attempt". The
        // reattempt label comes from resources, while "Attempt" is a fixed string.
        holder.binding.attemptButton.setText("1".equals(quiz.getCheckattempt()) ? AppUtils.getString(R.string.reattempt) : "Attempt");
        // A new handler per bind, so a recycled row acts on the quiz it now shows.
        holder.binding.attemptButton.setOnClickListener(new ClickActionHandler(this, quiz, holder, 24));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Opens a quiz picked from the list. */
    public interface QuizListener {
        void openQuiz(QuizTitleModel quiz);

        /** The quiz picked from the list, under the name PdfOptionClickListener kind 25 uses. */
        default void onQuizSelected(QuizTitleModel quiz) {
            // Implementers need only openQuiz; this default routes the other name to it.
            openQuiz(quiz);
        }
    }

    public static final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;
        /** The same views, under the name PdfOptionClickListener kind 25 uses. */
        public final ItemBinding views;

        public QuizViewHolder(ItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Both fields point at one object, so either name reaches the same views.
            this.views = binding;
        }
    }

    /** The views of item_quiz. */
    public static final class ItemBinding {
        public final View root;
        public final TextView title;
        public final Button attemptButton;
        public final Button actionButton;

        ItemBinding(View root) {
            this.root = root;
            title = root.findViewById(R.id.title);
            attemptButton = root.findViewById(R.id.attempt_button);
            // The attempt button under a second name, not another view.
            actionButton = attemptButton;
        }
    }
}
