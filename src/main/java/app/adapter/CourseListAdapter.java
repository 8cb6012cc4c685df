/*
 * Filters a course list once, in the constructor, down to one exam category, and shows each kept
 * course as a card that CourseAdapter3 fills in. A card tap first tells the AllCoursesView
 * listener and then has CourseAdapter3 open the course on the given activity. The card's button
 * replays that same tap. Nothing in this class changes the kept list after construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.CourseCardBinding;
import app.listener.AllCoursesView;

/**
 * The courses of one exam category (all with an empty category): a card, or its button, opens
 * the course (its contents when bought, else its detail).
 */
public final class CourseListAdapter extends RecyclerView.Adapter<CourseAdapter3.ViewHolder> {
    public final CategorizedCourseActivity activity;
    public final AllCoursesView view;
    public final List<CourseModel> courses = new ArrayList<>();

    public CourseListAdapter(CategorizedCourseActivity activity, AllCoursesView view, AllCoursesView listener, List<CourseModel> allCourses, String category, String subCategory) {
        this.activity = activity;
        this.view = listener;
        for (CourseModel course : allCourses) {
            // A null or empty category keeps every course. Otherwise the match ignores case, so
            // category "ssc" keeps a course whose exam category is "SSC".
            if (category == null || category.isEmpty() || category.equalsIgnoreCase(course.getExamCategory())) {
                courses.add(course);
            }
        }
    }

    @NonNull
    @Override
    public CourseAdapter3.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseAdapter3.ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseAdapter3.ViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        CourseAdapter3.bindCard(holder.binding, course);
        // The listener is told about the course before the course is opened.
        holder.binding.cardView.setOnClickListener(v -> {
            view.onCourseSelected(course);
            CourseAdapter3.open(activity, course);
        });
        // The button goes through performClick, so both targets share one handler and report and
        // open the course the same way.
        holder.binding.actionButton.setOnClickListener(v -> holder.binding.cardView.performClick());
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
