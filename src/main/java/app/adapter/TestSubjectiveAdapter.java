/*
 * Lists a series' subjective tests. The screen can read or swap the list itself through getList
 * and setList. initialize empties the current list and redraws, and addItems appends a page after
 * whatever is there. A row shows the title, plus "Free" when the test's free flag is "1". Its tap
 * goes to ActionClickListener case 1, which receives this adapter and the test and so can reach
 * testSeries, isPurchased and serverTime.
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
import com.tornevo.core.listener.TestPdfListener;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The subjective tests of a series, a page at a time; a null item is the loading row. A paid test
 * of an unbought series stays closed (ActionClickListener case 1).
 */
public final class TestSubjectiveAdapter extends RecyclerView.Adapter<TestSubjectiveAdapter.ViewHolder> {
    public final Context context;
    public final TestPdfListener listener;
    public final TestSeriesModel testSeries;
    public final String isPurchased;
    public List<TestSubjectiveModel> items = new ArrayList<>();
    /** The time server's clock, 0 until it answers. */
    public long serverTime;

    public TestSubjectiveAdapter(Context context, TestPdfListener listener, TestSeriesModel testSeries, String isPurchased) {
        this.context = context;
        this.listener = listener;
        this.testSeries = testSeries;
        this.isPurchased = isPurchased;
    }

    /** The shown items, under the name the subjective screen uses. */
    public List<TestSubjectiveModel> getList() {
        return items;
    }

    public void setList(List<TestSubjectiveModel> list) {
        // The given list is kept as is, not copied, so initialize and addItems later change the
        // caller's list too.
        items = list;
    }

    public void initialize() {
        // clear works on the current list, which after setList is the caller's own list.
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<TestSubjectiveModel> page) {
        int start = items.size();
        // The range starts at the old size: 15 rows plus a page of 10 notifies positions 15 to 24.
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TestSubjectiveModel test = items.get(position);
        if (test == null) {
            holder.title.setText(R.string.please_wait);
            holder.details.setText("");
            // Clearing the listener keeps a recycled holder from carrying a test row's tap handler
            // onto the loading row.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.title.setText(test.getTitle());
        // Any free flag other than "1", null included, leaves the details blank.
        holder.details.setText("1".equals(test.getFreeFlag()) ? "Free" : "");
        holder.itemView.setOnClickListener(new ActionClickListener(this, test, 1));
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
