/*
 * Loads the selected folder course's top-level contents and lists their titles. The view model
 * comes from the activity, so the selected course is whatever the activity's other screens chose.
 * refreshList runs on creation and on a pull, and it shows the spinner. The result arrives in
 * showFolderContents, which replaces the titles and toggles the empty label. The other callbacks
 * of the listener are left empty.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.router.ActionRouter;
import app.ui.BaseFragment;
import listeners.FolderContentsListener;

/** The top-level contents of the selected folder course, by title, refreshed by pulling the list down. */
public class ContentListFragment extends BaseFragment implements FolderContentsListener {
    /**
     * This is the adapter's only data; each result replaces it as a whole.
     */
    private final List<String> titles = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because ViewHolder is abstract. The root of
            // simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies on.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles.get(position));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    };
    private FolderCourseViewModel viewModel;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 23));
        // The view model is scoped to the activity, so it is shared with other fragments of the
        // same activity, along with their selected course.
        viewModel = new ViewModelProvider(requireActivity()).get(FolderCourseViewModel.class);
        // This must come after swipeRefresh and viewModel are assigned, because refreshList uses
        // both.
        refreshList();
        return view;
    }

    public void refreshList() {
        swipeRefresh.setRefreshing(true);
        // A course must already be selected; if getSelectedCourse() returns null, getId() throws
        // here.
        viewModel.getFolderCoursesContentsV2(this, 0, viewModel.getSelectedCourse().getId(), "-1", null);
    }

    @Override
    public void showFolderContents(List<? extends AllRecordModel> contents, String parentId) {
        swipeRefresh.setRefreshing(false);
        // The list is cleared before refilling, so a refresh replaces the titles rather than
        // adding to them. An empty result leaves no titles and shows the no-data label.
        titles.clear();
        for (AllRecordModel content : contents) {
            titles.add(content.getTitle());
        }
        adapter.notifyDataSetChanged();
        noData.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The three callbacks below are left empty; this screen uses only showFolderContents.
     */
    @Override
    public void onContentsReceived(List<FolderCourseContentsModel> contents, String parentId) {
    }

    @Override
    public void onParentContentsLoaded(List<FolderCourseContentsModel> parentContents) {
    }

    @Override
    public void showSubCourses(List<? extends CourseModel> courses) {
    }
}
