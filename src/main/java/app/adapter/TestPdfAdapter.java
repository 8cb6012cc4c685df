/*
 * Lists a quiz series' PDF tests. setLimitedItems replaces the list with a copy of the first page,
 * and addItems appends later pages at the end. setup must run before any row is tapped, because
 * the tap handler uses the TestOmrViewModel it fetches. A tap stores the test as the selected one
 * and sets the status to RESUME when the view model has a saved sheet for it, or to null
 * otherwise. It then starts TestOmrInstructionsActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDF (OMR) tests of a quiz series, a page at a time; a null item is the loading row. A test
 * opens its instructions, resuming the sheet saved for it when there is one.
 */
public final class TestPdfAdapter extends RecyclerView.Adapter<TestPdfAdapter.ViewHolder> {
    public final FragmentActivity activity;
    public final QuizTestSeriesDataModel testSeries;
    public List<TestPdfModel> items = new ArrayList<>();
    /**
     * Null until setup runs.
     */
    private TestOmrViewModel testOmrViewModel;

    public TestPdfAdapter(FragmentActivity activity, QuizTestSeriesDataModel testSeries) {
        this.activity = activity;
        this.testSeries = testSeries;
    }

    /** The shown items, under the name the paging listener uses. */
    public List<TestPdfModel> getDataList() {
        return items;
    }

    public void setup() {
        // Scoped to this activity, so any part of it that asks the provider for TestOmrViewModel
        // shares this instance.
        testOmrViewModel = new ViewModelProvider(activity).get(TestOmrViewModel.class);
    }

    /** The first page of a longer list. */
    public void setLimitedItems(List<TestPdfModel> page) {
        // Copying the page means later addItems calls grow the adapter's own list and leave the
        // caller's list unchanged.
        items = new ArrayList<>(page);
        notifyDataSetChanged();
    }

    public void addItems(List<TestPdfModel> page) {
        int start = items.size();
        items.addAll(page);
        // The range starts at the old size: 20 rows plus a page of 10 notifies positions 20 to 29.
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TestPdfModel test = items.get(position);
        if (test == null) {
            holder.title.setText(R.string.please_wait);
            holder.details.setText("");
            // Clearing the listener keeps a recycled holder from carrying a test row's tap handler
            // onto the loading row.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.title.setText(test.getTitle());
        // A test of 50 questions and 60 minutes shows "50 Questions | 60 Minutes".
        holder.details.setText(test.getQuestions() + " Questions | " + test.getTime() + " Minutes");
        holder.itemView.setOnClickListener(v -> {
            testOmrViewModel.setSelectedTestPdfModel(test);
            // The status is set on every tap, to null when nothing is saved, so a RESUME left from
            // an earlier test doesn't carry over to this one.
            testOmrViewModel.setTestStatus(testOmrViewModel.getTestOmrFromList(test) != null ? TestOmrTestStatus.RESUME : null);
            activity.startActivity(new Intent(activity, TestOmrInstructionsActivity.class));
        });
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
