/*
 * Shows a combo's sub-courses as course cards from an AsyncListDiffer compared by
 * CourseDiffCallback. It borrows CourseAdapter3's holder and bindCard, so prices and thumbnails
 * follow the same rules. The card and its action button each get their own ClickDispatcher with
 * this adapter, the course and kind 29, so both taps take the same path.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;

import app.binding.CourseCardBinding;
import app.ui.listeners.ClickDispatcher;

/** The sub-courses of a combo course; a card opens its course. */
public final class CourseActionHolderTwo extends RecyclerView.Adapter<CourseAdapter3.ViewHolder> {
    public final CourseActionListener listener;
    @SuppressWarnings("unchecked")
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<CourseModel>(this, new CourseDiffCallback());

    public CourseActionHolderTwo(CourseActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CourseAdapter3.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseAdapter3.ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseAdapter3.ViewHolder holder, int position) {
        CourseModel course = differ.getCurrentList().get(position);
        // bindCard sets only the name, price and thumbnail; the taps are wired here.
        CourseAdapter3.bindCard(holder.binding, course);
        holder.binding.cardView.setOnClickListener(new ClickDispatcher(this, course, 29));
        holder.binding.actionButton.setOnClickListener(new ClickDispatcher(this, course, 29));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Told which sub-course was tapped.
     */
    public interface CourseActionListener {
        void openCourse(CourseModel course);
    }
}
