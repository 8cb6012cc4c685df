/*
 * Shows courses as course cards from the caller's list, held by reference, with CourseAdapter3's
 * bindCard for name, price and thumbnail. A card tap first tells the optional listener, then calls
 * CourseAdapter3.open, which sets the selected course and starts the bought or the explore screen.
 * The action button goes to a MultiActionClickListener holding the holder with kind 21.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseModel;

import java.util.List;

import app.binding.CourseCardBinding;
import app.listener.AllCoursesView;
import app.ui.listeners.MultiActionClickListener;

/** The free courses: a card opens its course, and its button does the same. */
public final class CourseAdapter4 extends RecyclerView.Adapter<CourseAdapter4.ViewHolder> {
    public final Activity activity;
    public final List<CourseModel> courses;
    /** Told the course chosen, when the screen wants it. */
    public final AllCoursesView listener;

    public CourseAdapter4(Activity activity, List<CourseModel> courses, AllCoursesView listener) {
        this.activity = activity;
        this.courses = courses;
        this.listener = listener;
    }

    /**
     * The list is not copied, so after changing it the caller calls this to redraw every row.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        CourseAdapter3.bindCard(holder.binding, course);
        holder.binding.cardView.setOnClickListener(v -> {
            // The listener may be null; the course still opens without it.
            if (listener != null) {
                listener.onCourseSelected(course);
            }
            // Needs an activity that is a ViewModelStoreOwner, since open casts it to one.
            CourseAdapter3.open(activity, course);
        });
        holder.binding.actionButton.setOnClickListener(new MultiActionClickListener(holder, 21));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CourseCardBinding binding;

        public ViewHolder(CourseCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
