/*
 * Builds a paged teacher list. The inflated view is wrapped in a hand-built ChapterListBinding,
 * and FacultyViewModel.getInstructors is asked for the first page with this fragment as the
 * Consumer. accept appends each page to TeacherAdapter. A ScrollEndListener watches the scroll
 * view for the end of the list, and isLoading marks a request in flight until its page arrives.
 * Tapping a name opens UpTeacherDetailsActivity with that teacher's id and name.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickListener;
import app.binding.ChapterListBinding;
import app.ui.listeners.ScrollEndListener;

/** The teachers, a page at a time as the list is scrolled to its end; a teacher opens their courses; the language can be switched. */
public class InstructorsFragment extends BaseFragment implements Consumer<List<TeacherModel>> {
    public ChapterListBinding binding;
    public FacultyViewModel presenter;
    public SettingViewModel language;
    /**
     * Owned by the fragment and only ever appended to.
     */
    public final TeacherAdapter adapter = new TeacherAdapter();
    /**
     * True between a request made here and the matching call to accept.
     */
    public boolean isLoading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        // The casts require fragment_course_list's root to be a RelativeLayout and the named
        // children to have these types.
        binding = new ChapterListBinding((RelativeLayout) view, (NestedScrollView) view.findViewById(R.id.nested_scroll),
                (LinearLayout) view.findViewById(R.id.no_network_layout), (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh),
                (RecyclerView) view.findViewById(R.id.recycler_view), 11);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ViewModelProvider(this).get(FacultyViewModel.class);
        language = new ViewModelProvider(this).get(SettingViewModel.class);
        // Swipe-to-refresh is turned off, so more teachers come only from scrolling.
        binding.swipeRefresh.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext));
        binding.recyclerView.setAdapter(adapter);
        // Registered on the scroll view's tree observer, so it fires on every scroll change of the
        // NestedScrollView that holds the list.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollEndListener(this, 1));
        // The host's language button switches English and Hindi and restarts the screen (ClickListener case 16).
        requireActivity().findViewById(R.id.language_button).setOnClickListener(new ClickListener(this, 16));
        isLoading = true;
        // Page 0 is requested first; its result arrives through accept.
        presenter.getInstructors(this, 0);
    }

    /** A page of teachers arrived. */
    @Override
    public void accept(List<TeacherModel> teachers) {
        isLoading = false;
        adapter.addTeachers(teachers);
        // The no-network view shows only when no teacher has been loaded at all, so an empty later
        // page leaves the list visible.
        binding.noNetworkLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** The teachers' names; a name opens that teacher's courses. */
    public final class TeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<TeacherModel> teachers = new ArrayList<>();

        void addTeachers(List<TeacherModel> list) {
            // start is the old size, so the notification covers only the new rows; for example, 10
            // rows plus 5 new ones reports positions 10 to 14 as inserted.
            int start = teachers.size();
            teachers.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the row's
            // root is the TextView of simple_list_item_1.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TeacherModel teacher = teachers.get(position);
            ((TextView) holder.itemView).setText(teacher.getName());
            // The listener is reset on every bind and captures this row's teacher, so recycled
            // rows open the right teacher.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(fragmentContext, UpTeacherDetailsActivity.class);
                intent.putExtra("teacherId", teacher.getId());
                intent.putExtra("teacherName", teacher.getName());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return teachers.size();
        }
    }
}
