/*
 * Shows testimonials in a RecyclerView from the items list, which setItems replaces as a whole
 * before redrawing every row. Each holder looks up its name, rating and text views once. It also
 * keeps an InstantDoubtsBinding over the same row view, and that binding's card gets a fresh click
 * listener on each bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestimonialsDataModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.InstantDoubtsBinding;

/**
 * The approved testimonials as cards (layout testimonial_item): name, rating and text. A tap goes
 * to ActionClickListener kind 3, which opens the whole testimonial.
 */
public final class TestimonialsAdapter extends RecyclerView.Adapter<TestimonialsAdapter.ViewHolder> {
    /**
     * Public and read by both getItemCount and onBindViewHolder, so a change made here without
     * setItems shows only after the caller notifies the adapter.
     */
    public final List<TestimonialsDataModel> items = new ArrayList<>();

    public void setItems(List<TestimonialsDataModel> testimonials) {
        // Clearing first makes this a replace, not an append; addAll copies the element
        // references, so later changes to the passed list don't reach the adapter.
        items.clear();
        items.addAll(testimonials);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testimonial_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TestimonialsDataModel testimonial = items.get(position);
        holder.name.setText(testimonial.getName());
        // A rating of 4 shows as "4 ★".
        holder.rating.setText(testimonial.getRating() + " \u2605");
        holder.text.setText(testimonial.getTestimonial());
        // Made on each bind so that a recycled card opens the testimonial it now shows, not the
        // one it showed before.
        holder.binding.card.setOnClickListener(new ActionClickListener(holder.binding, testimonial, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final InstantDoubtsBinding binding;
        public final TextView name;
        public final TextView rating;
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            binding = InstantDoubtsBinding.bind(view);
            name = view.findViewById(R.id.name);
            rating = view.findViewById(R.id.rating);
            text = view.findViewById(R.id.text);
        }
    }
}
