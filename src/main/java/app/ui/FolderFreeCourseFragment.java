/*
 * Shows a paged list of free folder courses, using either CourseAdapter2 or NewCourseAdapter
 * according to a config flag read once when the fragment is created. onViewCreated sets up the
 * view model and adapter and requests the first page at offset 0. The scroll listener adds a null
 * loading footer and requests the next page. The view model calls showCourses back; it drops the
 * footer, re-enables paging unless the page was empty, and appends the courses or shows the empty
 * state. Clicks store the chosen course on the view model before starting a folder course
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.kiran.guruji.R;
import app.layout.EmptyStateBinding;
import app.util.AppUtils;
import app.ui2.AppConfig;
import app.ui.listeners.BaseActivity;
import app.adapter.CourseAdapter2;
import app.adapter.NewCourseAdapter;
import v3.CourseSelectionCallback;

import java.util.List;

public final class FolderFreeCourseFragment extends BaseFragment implements CourseSelectionCallback, CourseAdapter2.CourseClickListener, NewCourseAdapter.NewCourseClickListener {
    public CourseAdapter2 courseAdapter;
    public NewCourseAdapter newUICourseAdapter;
    public EmptyStateBinding binding;

    public FolderCourseViewModel folderCourseViewModel;

    /**
     * True while a page request is pending, and stays true after an empty page. It stops the
     * scroll listener from adding another footer or sending another request.
     */
    public boolean isLoadingMore;

    public BaseActivity activity;
    public String title = "";
    public final boolean isNewUi = AppConfig.isNewUiInFolderCourses();

    @Override
    public void showCourses(List<? extends CourseModel> list) {
        if (!isNewUi) {
            // An empty page still leaves the list visible when rows are already shown. The empty
            // state appears only when both the page and the adapter are empty.
            if (!AppUtils.isListEmpty(list) || courseAdapter.getItemCount() != 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noDataBinding.getRootView().setVisibility(View.GONE);
                // A non-empty adapter is taken to end with the footer added by the scroll
                // listener, so the last row is removed. With 11 rows (10 courses plus the footer),
                // index 10 is removed, the count becomes 10, and removal is reported at 10.
                if (courseAdapter.getItemCount() != 0) {
                    courseAdapter.courseList.remove(courseAdapter.getItemCount() - 1);
                    courseAdapter.notifyItemRemoved(courseAdapter.getItemCount());
                    // Cleared so the scroll listener may request the next page. An empty page
                    // means no more data, so the flag stays set and no further page is requested.
                    isLoadingMore = AppUtils.isListEmpty(list);
                }
                courseAdapter.addCourses(list);
                return;
            }
            showEmptyState();
        } else {
            if (!AppUtils.isListEmpty(list) || newUICourseAdapter.getItemCount() != 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noDataBinding.getRootView().setVisibility(View.GONE);
                if (newUICourseAdapter.getItemCount() != 0) {
                    newUICourseAdapter.courseList.remove(newUICourseAdapter.getItemCount() - 1);
                    newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.getItemCount());
                    isLoadingMore = AppUtils.isListEmpty(list);
                }
                newUICourseAdapter.addCourses(list);
                return;
            }
            showEmptyState();
        }
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
    }

    /**
     * Tab and item clicks both store the course and open the tab contents screen. The explore
     * action instead opens a screen that depends on isNewUi.
     */
    @Override
    public void openFolderCourseTabs(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void openFolderCourseExplore(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if (isNewUi) {
            startActivity(new Intent(requireContext(), FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(requireContext(), FolderCourseDetailActivity.class));
        }
    }

    @Override
    public void onCourseItemClick(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(requireContext(), FolderCourseTabContentsActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required child is looked up in turn, and missingId is updated before each lookup. A
        // missing view therefore throws a NullPointerException that names the resource ID being
        // checked.
        View view = layoutInflater.inflate(R.layout.fragment_folder_free_course_layout, null, false);
        int missingId = R.id.courses_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.courses_recycler);
        if (recyclerView != null) {
            missingId = R.id.no_data;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                EmptyStateBinding noDataBinding = EmptyStateBinding.bind(noDataView);
                missingId = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    binding = new EmptyStateBinding((LinearLayout) view, recyclerView, noDataBinding, titleView, 9);
                    return binding.getRoot();
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model is scoped to this fragment and must exist before the first request below.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        this.activity = (BaseActivity) requireActivity();
        // A fixed heading is used when no title was set.
        if (!AppUtils.isTextEmpty(title)) {
            binding.titleView.setText(title);
        } else {
            binding.titleView.setText("Folder Free Courses");
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (!isNewUi) {
            courseAdapter = new CourseAdapter2(this, true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerView.setAdapter(courseAdapter);
        } else {
            newUICourseAdapter = new NewCourseAdapter(activity, this, false, this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerView.setAdapter(newUICourseAdapter);
        }
        // First page at offset 0. Results come back through showCourses because this fragment is
        // passed as the callback.
        folderCourseViewModel.getFolderFreeCourse(0, this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll event, so isLoadingMore is what prevents repeated
                // footers and requests while the list stays at the bottom.
                if (AppUtils.isAtBottom(binding.recyclerView) && !isLoadingMore) {
                    // A null item is shown as the loading footer until the next page arrives
                    if (isNewUi) {
                        newUICourseAdapter.courseList.add(null);
                        newUICourseAdapter.notifyItemInserted(newUICourseAdapter.getItemCount() - 1);
                    } else {
                        courseAdapter.courseList.add(null);
                        courseAdapter.notifyItemInserted(courseAdapter.getItemCount() - 1);
                    }
                    // The flag is set before the request, so later scroll events are ignored until
                    // showCourses clears it.
                    isLoadingMore = true;
                    if (isNewUi) {
                        // The offset is the count minus the footer, which is the number of courses
                        // shown: 10 courses plus the footer make 11 rows, so the request uses 10.
                        folderCourseViewModel.getFolderFreeCourse(newUICourseAdapter.getItemCount() - 1, FolderFreeCourseFragment.this);
                    } else {
                        folderCourseViewModel.getFolderFreeCourse(courseAdapter.getItemCount() - 1, FolderFreeCourseFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Hides the list and shows the no-data view with a fixed message.
     */
    public void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataBinding.getRootView().setVisibility(View.VISIBLE);
        binding.noDataBinding.titleView.setText("No Courses");
    }
}
