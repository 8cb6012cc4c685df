/*
 * Lists a course's test series and opens one when it is chosen, either by a tap or by its title.
 * onCreateView reads the arguments and shows the spinner, then calls two overridable hooks:
 * refreshListener and load. FreeTestSeriesFragment replaces these hooks to fetch free series
 * instead. Results arrive in showTestSeries, which replaces items and builds a new adapter.
 * openTestSeries and onTestSeriesSelected both work from items. shareLink keeps the link in the
 * inherited dynamicLinkModel before asking for the link to be generated.
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSeriesAdapter;
import app.router.ActionRouter;
import app.ui.BaseFragment;
import listener.TestSeriesPresenter;

/**
 * The test series of a course (arguments "courseId", "testSeriesType" and "shareAsLink"); a
 * series opens its detail and tests.
 */
public class CourseTestSeriesFragment extends BaseFragment implements TestSeriesAdapter.Listener, TestSeriesPresenter {
    public TestSeriesViewModel viewModel;
    public String courseId;
    public String testSeriesType;
    /**
     * Replaced by each result; openTestSeries searches this list.
     */
    public List<CourseTestSeriesDataModel> items = new ArrayList<>();
    protected RecyclerView list;
    private TextView empty;
    protected SwipeRefreshLayout refresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_test_series, container, false);
        list = view.findViewById(R.id.test_series_list);
        empty = view.findViewById(R.id.empty);
        refresh = view.findViewById(R.id.swipe_refresh);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scoped to this fragment, so the view model is not shared with other screens.
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // When there are no arguments, an empty bundle is used, so courseId is null and
        // testSeriesType is "0".
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        courseId = arguments.getString("courseId");
        testSeriesType = arguments.getString("testSeriesType", "0");
        // Both hooks run here, before the view is returned; a subclass that overrides them changes
        // the pull action and the first request together.
        refresh.setOnRefreshListener(refreshListener());
        refresh.setRefreshing(true);
        load();
        return view;
    }

    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionRouter(this, 22);
    }

    protected void load() {
        viewModel.fetchTestSeriesByCourseID(this, courseId, testSeriesType);
    }

    /** The series loaded, or null when the call failed. */
    public void showTestSeries(List<CourseTestSeriesDataModel> series) {
        refresh.setRefreshing(false);
        // A null result becomes an empty list so the empty label shows. For null the label reads
        // the no-internet string; for an empty list it reads "No Test Series".
        items = series == null ? new ArrayList<>() : series;
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        empty.setText(series == null ? getString(R.string.no_internet_connection) : "No Test Series");
        // The flag is read again for each result and defaults to false when there are no arguments
        // or the key is missing.
        boolean shareAsLink = getArguments() != null && getArguments().getBoolean("shareAsLink");
        // A new adapter is built for each result rather than the old one being updated.
        list.setAdapter(new TestSeriesAdapter(items, this, this, shareAsLink));
    }

    @Override
    public void onTestSeriesSelected(CourseTestSeriesDataModel testSeries) {
        startActivity(new Intent(requireContext(), SliderTestSeriesActivity.class)
                .putExtra("id", testSeries.getId())
                .putExtra("is_notification", false));
    }

    @Override
    public void openTestSeries(String title) {
        // The first item whose title matches exactly, with case counting, is opened. If no title
        // matches, nothing happens.
        for (CourseTestSeriesDataModel item : items) {
            if (item.getTitle().equals(title)) {
                onTestSeriesSelected(item);
                return;
            }
        }
    }

    @Override
    public void shareLink(DynamicLinkModel link) {
        dynamicLinkModel = link;
        dynamicLinkViewModel.generateDynamicLink(hostActivity, link);
    }
}
