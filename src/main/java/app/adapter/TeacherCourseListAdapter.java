/*
 * Binds a teacher's paid courses into the same course card layout that CourseAdapter3 uses,
 * sharing its ViewHolder and its price binding. Each card's tap goes to ActionClickListener case
 * 7, which receives this adapter and the course. The action button only replays that tap on the
 * card. The CourseViewModel is fetched from the activity when the adapter is built, so the
 * activity must also be a ViewModelStoreOwner.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.binding.CourseCardBinding;
import app.util.AppUtils;
import app.view.TeacherCoursesView;

/** A teacher's paid courses: a bought one opens its contents, any other its detail. */
public final class TeacherCourseListAdapter extends RecyclerView.Adapter<CourseAdapter3.ViewHolder> {
    public final Activity activity;
    public final List<TeacherPaidCourseModel> courses;
    public final UpTeacherDetailsActivity listener;
    public final CourseViewModel viewModel;

    public TeacherCourseListAdapter(Activity activity, TeacherCoursesView view, List<TeacherPaidCourseModel> courses, UpTeacherDetailsActivity listener) {
        this.activity = activity;
        this.courses = courses;
        this.listener = listener;
        // The cast throws ClassCastException if the activity isn't a ViewModelStoreOwner. The
        // model is scoped to the activity, so other components asking the same owner for
        // CourseViewModel get the same instance.
        this.viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CourseViewModel.class);
    }

    @NonNull
    @Override
    public CourseAdapter3.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseAdapter3.ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseAdapter3.ViewHolder holder, int position) {
        TeacherPaidCourseModel course = courses.get(position);
        holder.binding.title.setText(course.getCourseName());
        CourseAdapter3.bindPrice(holder.binding, course.getPrice(), course.getIsPaid());
        AppUtils.loadImage(activity, holder.binding.thumbnail, course.getCourseThumbnail());
        holder.binding.cardView.setOnClickListener(new ActionClickListener(this, course, 7));
        // Forwarding through performClick keeps one handler for both the card and the button, so
        // any change to case 7 covers both.
        holder.binding.actionButton.setOnClickListener(v -> holder.binding.cardView.performClick());
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
