/*
 * Pages the purchased test series into the list inherited from CourseTestSeriesFragment. Each
 * delivery to showTestSeries rebuilds the adapter with the first ten items, resets isLoading and
 * replaces the scroll listener. Reaching the bottom while more items remain appends a null loading
 * row and posts a delayed task on the main thread.
 */
package fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DispatchRunnable;
import app.adapter.TestSeriesAdapter;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import ui.CourseTestSeriesFragment;

/**
 * The test series the user bought, ten at a time: scrolling to the end shows a loading row and
 * adds the next ten a second later.
 */
public final class TestSeriesFragment extends CourseTestSeriesFragment {
    public static int flag;
    public final Binding binding = new Binding();
    public TestSeriesAdapter adapter;
    public List<CourseTestSeriesDataModel> itemList = new ArrayList<>();
    public boolean isLoading;

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new CallbackDispatcher(this, 22);
    }

    @Override
    protected void load() {
        loadData();
    }

    public void loadData() {
        viewModel.fetchPurchasedTestSeries(this);
    }

    @Override
    public void showTestSeries(List<CourseTestSeriesDataModel> series) {
        super.showTestSeries(series);
        binding.recyclerView = list;
        itemList = items;
        isLoading = false;
        // Copied out of the subList view, so changes to the adapter's list cannot write through to
        // itemList. Example: 23 series start with 10 rows, while 4 series show all 4.
        adapter = new TestSeriesAdapter(new ArrayList<>(itemList.subList(0, Math.min(10, itemList.size()))), this, this, false);
        list.setAdapter(adapter);
        // Drops the listener from an earlier delivery so repeated loads do not stack several
        // triggers.
        list.clearOnScrollListeners();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) being false means the bottom is reached, and isLoading
                // blocks a second trigger while a load is pending.
                if (!isLoading && !recyclerView.canScrollVertically(1) && adapter.getItemCount() < itemList.size()) {
                    isLoading = true;
                    adapter.items.add(null);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(TestSeriesFragment.this, 8), 1000);
                }
            }
        });
    }

    /** The list of this screen. */
    public static final class Binding {
        public View recyclerView;
    }
}
