/*
 * Binds course cards from a list held by reference. Its static bindCard, bindPrice and open are
 * shared by the other course adapters in this package. A card tap first reports the course to the
 * AllCoursesView. Then open stores the course as the selected one and starts one of two screens,
 * chosen by its bought flag. The action button just replays the card's click.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.binding.CourseCardBinding;
import app.listener.AllCoursesView;
import app.util.AppUtils;

/** A list of course cards (home featured courses, a teacher's courses); a card opens its course. */
public final class CourseAdapter3 extends RecyclerView.Adapter<CourseAdapter3.ViewHolder> {
    public final Activity activity;
    public final AllCoursesView view;
    public final List<CourseModel> courses;

    public CourseAdapter3(Activity activity, AllCoursesView view, List<CourseModel> courses, AllCoursesView listener, boolean fromTeacher) {
        // The listener argument is passed on as the view, so the second argument is not kept.
        this(activity, listener, courses, fromTeacher);
    }

    public CourseAdapter3(Activity activity, AllCoursesView view, List<CourseModel> courses, boolean fromTeacher) {
        this.activity = activity;
        this.view = view;
        this.courses = courses;
    }

    /** The course becomes the selected one; a bought course opens its contents, any other its detail page. */
    public static void open(Activity activity, CourseModel course) {
        // The activity must be a ViewModelStoreOwner, as any androidx ComponentActivity is, or
        // this cast throws. The course is set on the activity-scoped CourseViewModel before either
        // screen starts.
        new ViewModelProvider((ViewModelStoreOwner) activity).get(CourseViewModel.class).setSelectedCourse(course);
        Intent intent;
        if ("1".equals(course.getIsPaid())) {
            intent = new Intent(activity, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", "1");
        } else {
            // The explore screen gets no extras; only the bought path sends courseid, testid and
            // isPurchased "1".
            intent = new Intent(activity, CourseExploreActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * Binds a course card: name, price and thumbnail. As on the course pages, a price of "-10" on a
     * course not bought reads "Free", and the sentinel prices "-3", "-10" and "-15" and a bought
     * course show no price.
     */
    static void bindCard(CourseCardBinding binding, CourseModel course) {
        binding.title.setText(course.getCourseName());
        bindPrice(binding, course.getPrice(), course.getIsPaid());
        AppUtils.loadImage(binding.getRoot().getContext(), binding.thumbnail, course.getCourseThumbnail());
    }

    static void bindPrice(CourseCardBinding binding, String price, String isPaid) {
        // Worked cases: price "-10" with isPaid "0" is free and shows "Free". "-10" with isPaid
        // "1" or null is not free but hidden, so the price is gone. "499" with "0" is neither free
        // nor hidden, so it shows formatPrice("499"). "-3" with "0" is hidden.
        boolean free = "-10".equals(price) && "0".equals(isPaid);
        boolean hidden = "-3".equals(price) || "-10".equals(price) || "-15".equals(price) || "1".equals(isPaid);
        binding.price.setVisibility(free || !hidden ? View.VISIBLE : View.GONE);
        // The text is set even when the view is gone.
        binding.price.setText(free ? "Free" : AppUtils.formatPrice(price));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseModel course = courses.get(position);
        bindCard(holder.binding, course);
        holder.binding.cardView.setOnClickListener(v -> {
            // The view is called without a null check, so this adapter needs a non-null
            // AllCoursesView.
            view.onCourseSelected(course);
            open(activity, course);
        });
        // performClick runs the card's listener, so the button reports and opens the course
        // exactly as a card tap does.
        holder.binding.actionButton.setOnClickListener(v -> holder.binding.cardView.performClick());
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
