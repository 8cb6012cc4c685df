package ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.router.ActionRouter;

/** The free test series, listed and opened like a course's test series. */
public final class FreeTestSeriesFragment extends CourseTestSeriesFragment {
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionRouter(this, -1);
    }

    @Override
    protected void load() {
        testSeriesViewModel = viewModel;
        testSeriesViewModel.fetchFreeTestSeries(this);
    }
}
