/*
 * Keeps a private copy of a course's FAQs, which updateItems or setFaqs replace as a whole, and
 * shows each question above its answer in an item_faq row. Rows handle no taps.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;
import java.util.List;

/** A course's FAQs: each question with its answer. */
public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private final List<FAQDataModel> items = new ArrayList<>();

    /**
     * Clears and then copies, so the adapter never shares the caller's list. An empty list empties
     * the view, and null makes addAll throw. Every row is redrawn after the copy.
     */
    public void updateItems(List<FAQDataModel> faqs) {
        items.clear();
        items.addAll(faqs);
        notifyDataSetChanged();
    }

    /**
     * Only forwards to updateItems.
     */
    public void setFaqs(List<FAQDataModel> faqs) {
        updateItems(faqs);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.question.setText(items.get(position).getQuestion());
        holder.answer.setText(items.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.question);
            answer = view.findViewById(R.id.answer);
        }
    }
}
