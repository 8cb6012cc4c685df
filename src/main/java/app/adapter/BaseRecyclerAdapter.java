/*
 * Shows a paged list of course cards plus a loading row for a null item. Rows come from addItems,
 * which appends a page and reports only the new range, or from updateList, which replaces
 * everything. Course rows reuse CourseAdapter3's holder and card binding. On each bind, the card
 * tap first tells the AllCoursesView, then opens the course. Only on a CourseActivity or
 * MainActivity host does the row also get an action button that reads Open or Buy Now.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.CourseCardBinding;
import app.listener.AllCoursesView;
import app.ui.listeners.PdfOptionClickListener;

/**
 * A paged list of course cards: the screen adds each page with addItems, and a null item stands
 * for the loading row at the end while the next page comes in.
 */
public final class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 0 is a course card; this value is a null item's loading row.
     */
    private static final int LOADING = 1;
    public final Activity activity;
    public final AllCoursesView view;
    /**
     * May hold null entries, one for each loading row; every position is looked up here.
     */
    public final List<CourseModel> items = new ArrayList<>();

    public BaseRecyclerAdapter(Activity activity, AllCoursesView view, List<CourseModel> courses) {
        this.activity = activity;
        this.view = view;
        // Copies the given courses in, so later edits to the caller's list don't change the rows.
        items.addAll(courses);
    }

    /** Starts empty; the screen hands the first page to updateList. */
    public BaseRecyclerAdapter(Activity activity, AllCoursesView view, Object host, List<CourseModel> allCourses) {
        // The host and allCourses arguments play no part; the list starts empty.
        this(activity, view, new ArrayList<>());
    }

    public BaseRecyclerAdapter(Activity activity, AllCoursesView view, Object host, List<CourseModel> courses, List<CourseModel> allCourses) {
        // Only courses is copied in; host and allCourses are not used.
        this(activity, view, courses);
    }

    public void addItems(List<CourseModel> courses) {
        int start = items.size();
        items.addAll(courses);
        // From a size of 20 with a page of 10, positions 20 to 29 are inserted and earlier rows
        // are not rebound.
        notifyItemRangeInserted(start, courses.size());
    }

    public void updateList(List<CourseModel> courses) {
        // A full replacement: clear, then copy, then redraw every row.
        items.clear();
        items.addAll(courses);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the loading row
            // is a bare ProgressBar.
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        return new CourseAdapter3.ViewHolder(CourseCardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        if (course == null) {
            // The loading row has nothing to bind, and its holder is not a
            // CourseAdapter3.ViewHolder.
            return;
        }
        // This cast holds because a non-null course always got view type 0 and so a card holder.
        CourseCardBinding binding = ((CourseAdapter3.ViewHolder) holder).binding;
        // The shared card filler from CourseAdapter3 sets the card's content so both lists draw
        // courses alike.
        CourseAdapter3.bindCard(binding, course);
        binding.cardView.setOnClickListener(v -> {
            // The view is told about the choice before the course screen opens.
            view.onCourseSelected(course);
            CourseAdapter3.open(activity, course);
        });
        if (activity instanceof CourseActivity || activity instanceof MainActivity) {
            // The screens whose courses the row's button opens when bought, else buys (price plans first).
            binding.actionButton.setText("1".equals(course.getIsPaid()) ? "Open" : "Buy Now");
            // The listener gets the course, the host activity, a new CourseClickHandler and kind
            // 27, and is rebuilt on each bind.
            binding.actionButton.setOnClickListener(new PdfOptionClickListener(course, activity, new CourseClickHandler(), 27));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
