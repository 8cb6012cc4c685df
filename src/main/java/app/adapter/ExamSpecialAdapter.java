/*
 * Lists special exams by title in item_test_pdf rows. On every bind, the row gets a
 * MultiActionClickListener of kind 6 built from the holder. The holder keeps this adapter, which
 * gives the handler access to the list and to a listener that may be null.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.ExamSpecialModel;

import java.util.List;

import app.ui.listeners.MultiActionClickListener;

/** The special exams; a tap tells the listener which one, when there is a listener. */
public final class ExamSpecialAdapter extends RecyclerView.Adapter<ExamSpecialAdapter.ViewHolder> {
    public final List<ExamSpecialModel> items;
    /**
     * This is the same list reference as items, so the two fields always agree.
     */
    public final List<ExamSpecialModel> exams;
    /**
     * Not final, so it may be replaced after construction, or be null.
     */
    public ExamSpecialClickListener listener;

    public ExamSpecialAdapter(List<ExamSpecialModel> items, ExamSpecialClickListener listener) {
        this.items = items;
        this.exams = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ExamSpecialAdapter this$0;
        /**
         * this$0 and outer hold the same adapter.
         */
        public final ExamSpecialAdapter outer;
        public final TextView title;

        public ViewHolder(ExamSpecialAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            outer = adapter;
            title = view.findViewById(R.id.title);
        }
    }
}
