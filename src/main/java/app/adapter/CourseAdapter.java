/*
 * Shows folder courses as course cards from its own copied list, reusing CourseAdapter3's holder
 * and bindCard. The card tap goes to a ClickDispatcher with kind 24 and the action button to a
 * DispatchClickListener with kind 20, each holding this adapter and the course.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.CourseCardBinding;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchClickListener;

/** The horizontal folder lists of the home filters (new UI): a tap names the folder to its listener. */
public final class CourseAdapter extends RecyclerView.Adapter<CourseAdapter3.ViewHolder> {
    public final CourseItemListener listener;
    public final List<CourseModel> items = new ArrayList<>();

    public CourseAdapter(CourseItemListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a list of any CourseModel subtype; its entries are copied and every row redrawn.
     */
    public void setItems(List<? extends CourseModel> courses) {
        items.clear();
        items.addAll(courses);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseAdapter3.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same course_card_item layout as the other course lists, bound through
        // CourseCardBinding.
        return new CourseAdapter3.ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseAdapter3.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        CourseAdapter3.bindCard(holder.binding, course);
        // A fresh pair of listeners is set on each bind, so a recycled card always carries its
        // current course.
        holder.binding.cardView.setOnClickListener(new ClickDispatcher(this, course, 24));
        holder.binding.actionButton.setOnClickListener(new DispatchClickListener(this, course, 20));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Told which folder of a horizontal home filter list was tapped.
     */
    public interface CourseItemListener {
        void onCourseClicked(CourseModel course);
    }
}
