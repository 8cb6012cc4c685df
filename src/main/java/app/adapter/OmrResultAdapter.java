/*
 * Shows one row per question of a checked OMR sheet: the question number, the marked and correct
 * options, and a color for the outcome. Items are added a page at a time through addItems. A null
 * item is shown in the same layout as a "please wait" row.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestOmrResultAttemptModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of a checked OMR sheet: the option marked against the right one, green when they
 * match; a null item is the loading row.
 */
public final class OmrResultAdapter extends RecyclerView.Adapter<OmrResultAdapter.ViewHolder> {
    /**
     * Public and replaceable; code that changes it directly must notify the adapter.
     */
    public List<TestOmrResultAttemptModel> items = new ArrayList<>();

    /**
     * Only the new range is notified. For example, with 20 items, adding 10 gives
     * notifyItemRangeInserted(20, 10). The page must not be null.
     */
    public void addItems(List<TestOmrResultAttemptModel> page) {
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TestOmrResultAttemptModel attempt = items.get(position);
        if (attempt == null) {
            holder.title.setText(R.string.please_wait);
            // Clearing the details stops a recycled row from showing an older question's options.
            holder.details.setText("");
            return;
        }
        // A null or empty option counts as not marked and is shown as "-".
        boolean marked = attempt.getOptionSelected() != null && !attempt.getOptionSelected().isEmpty();
        // The comparison is exact and case-sensitive, so "a" against "A" counts as wrong.
        boolean correct = marked && attempt.getOptionSelected().equals(attempt.getCorrectOption());
        holder.title.setText("Question " + attempt.getQuestionNumber());
        holder.details.setText("Marked: " + (marked ? attempt.getOptionSelected() : "-") + "   Correct: " + attempt.getCorrectOption());
        // Grey means not marked, green means a match, and red means a mismatch. For example,
        // marked "B" with correct "C" shows "Marked: B   Correct: C" in red.
        holder.details.setTextColor(Color.parseColor(!marked ? "#616161" : correct ? "#2E7D32" : "#C62828"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView details;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            details = view.findViewById(R.id.details);
        }
    }
}
