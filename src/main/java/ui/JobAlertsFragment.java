/*
 * Loads job notifications a page at a time. Each page starts from the number of items already
 * shown. load(0) restarts the list and runs on creation and on a pull. Reaching the end of the
 * scroll loads the next page, unless a load is already running.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;

import app.adapter.JobAdapter;
import app.ui.BaseFragment;
import app.util.AppUtils;

/** Job notifications; a tap opens the notification's PDF or page. */
public final class JobAlertsFragment extends BaseFragment {
    private JobAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;
    private boolean loadingMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        adapter = new JobAdapter(requireActivity());
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> load(0));
        AppUtils.onScrolledToEnd(recycler, () -> {
            // The next page starts at the current item count; for example, 20 items shown gives
            // load(20).
            if (!loadingMore) load(adapter.items.size());
        });
        load(0);
        return view;
    }

    /** The page from start; 0 starts the list again. */
    private void load(int start) {
        swipeRefresh.setRefreshing(true);
        // The flag is set before the request and cleared in the callback, so scroll-end calls in
        // between are ignored.
        loadingMore = true;
        dashboardViewModel.getJobNotifications(start, 0, jobs -> {
            loadingMore = false;
            swipeRefresh.setRefreshing(false);
            // Only a restart clears the list; later pages are added after the items already there.
            if (start == 0) adapter.items.clear();
            adapter.items.addAll(jobs);
            adapter.notifyDataSetChanged();
            noData.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
