/*
 * Draws one row per entry of the sheet's attempt list, numbered from 1, and builds optionCount
 * lettered bubbles for each row at bind time. Tapping a bubble calls mark on that attempt with the
 * bubble's letter and then rebinds only that row, which rebuilds its bubbles and shows the new
 * choice. Whether bubbles take taps is read from the activity's testOmrViewModel each time a row
 * binds.
 */
package app.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrTestStatus;

/**
 * The answers of an OMR sheet in its summary: one row per question with a bubble per option
 * (A, B, C...), the marked one filled; tapping a bubble marks it until the test has ended.
 */
public final class TestOmrAnswerAdapter extends RecyclerView.Adapter<TestOmrAnswerAdapter.ViewHolder> {
    public final TestOmrModel sheet;
    public final int optionCount;
    public final TestOmrMainActivity activity;

    public TestOmrAnswerAdapter(TestOmrModel sheet, int optionCount, TestOmrMainActivity activity) {
        this.sheet = sheet;
        this.optionCount = optionCount;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_omr_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TestOmrAttemptModel attempt = sheet.getTestAttempt().get(position);
        holder.number.setText(String.valueOf(position + 1));
        // A recycled row still holds the bubbles of its last question, so they are removed before
        // the new ones are added.
        holder.options.removeAllViews();
        // An ended test's sheet is shown as it was sent: its bubbles can't be marked.
        boolean ended = activity.testOmrViewModel.getTestStatus() == TestOmrTestStatus.ENDED;
        for (int i = 0; i < optionCount; i++) {
            // Letters follow from 'A' plus the index: with optionCount 4 the bubbles read A, B, C,
            // D.
            String letter = String.valueOf((char) ('A' + i));
            // A bubble counts as marked only when its letter equals the stored choice; a null
            // choice matches no bubble.
            boolean marked = letter.equals(attempt.getOptionSelected());
            TextView bubble = new TextView(activity);
            bubble.setText(letter);
            bubble.setGravity(Gravity.CENTER);
            // setMinWidth and setMarginEnd take raw pixel counts, so 72 and 8 are pixels rather
            // than dp.
            bubble.setMinWidth(72);
            bubble.setTextColor(marked ? Color.WHITE : Color.parseColor("#212121"));
            bubble.setBackgroundColor(marked ? Color.parseColor("#1565C0") : Color.parseColor("#E0E0E0"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(8);
            if (!ended) {
                bubble.setOnClickListener(v -> {
                    attempt.mark(letter);
                    // The position is read at tap time rather than at bind time, so the right row
                    // refreshes even if rows have shifted since it was bound.
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }
            holder.options.addView(bubble, params);
        }
    }

    @Override
    public int getItemCount() {
        return sheet.getTestAttempt().size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final LinearLayout options;

        public ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.question_number);
            options = view.findViewById(R.id.options);
        }
    }
}
