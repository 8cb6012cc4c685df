/*
 * Sets up the feed list and starts the first load by calling the same refresh listener that the
 * pull gesture uses, so both go down one path. The adapter is built once from feedType when the
 * view is made, and it owns the items list. Results come back through showFeed.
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
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;

import java.util.List;

import app.adapter.FeedAdapter;
import app.router.ActionRouter;
import app.ui.BaseFragment;

/** The feed: a course's posts when courseId is set, otherwise the general posts. */
public final class FeedFragment extends BaseFragment {
    public String courseId;
    /**
     * This is read only when the adapter is built in onCreateView, so it must be set before the
     * view is created.
     */
    public int feedType;
    public FeedAdapter feedAdapter;
    public FeedViewModel feedViewModel;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        feedAdapter = new FeedAdapter(feedType);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(feedAdapter);
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        ActionRouter refresh = new ActionRouter(this, 26);
        swipeRefresh.setOnRefreshListener(refresh);
        swipeRefresh.setRefreshing(true);
        // The first load goes straight through the pull listener, with the spinner already on.
        refresh.onRefresh();
        return view;
    }

    public void showFeed(List<FeedDataModel> posts) {
        swipeRefresh.setRefreshing(false);
        feedAdapter.items.addAll(posts);
        feedAdapter.notifyDataSetChanged();
        // The empty label follows all of the adapter's items, not only the posts just received.
        noData.setVisibility(feedAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
