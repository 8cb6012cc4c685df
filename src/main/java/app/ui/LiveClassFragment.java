/*
 * Shows a paged list of live classes with an optional title, pull-to-refresh, a blocking progress
 * dialog, and separate layouts for the empty and offline cases. onViewCreated wires the views and
 * asks NavigationLiveClassViewModel for the first page. The view model answers through the
 * LiveClassView callbacks setLoading, showLiveClasses and showNoNetwork. Scrolling near the end
 * requests the next page at an offset equal to the view model's list size. isLoadingMore is set by
 * the scroll listener and cleared in showLiveClasses, and it lets only one such request run at a
 * time.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.kiran.guruji.R;

import app.adapter.LiveClassAdapter;
import listener.LiveClassView;
import logging.AppLogger;
import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

public final class LiveClassFragment extends BaseFragment implements LiveClassView {

    public RecyclerView liveClassList;
    public LinearLayout liveClassLayout, noNetworkLayout;
    public RelativeLayout noLiveClassLayout;
    public LiveClassAdapter adapter;
    public NavigationLiveClassViewModel viewModel;
    /**
     * Holds this fragment so that the anonymous scroll listener can pass it to the view model,
     * because inside the listener plain this would mean the listener.
     */
    public LiveClassFragment self;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Becomes true when a next-page request is sent and stays true until showLiveClasses runs;
     * while it is true, further scrolling sends no request.
     */
    public boolean isLoadingMore = false;
    public String title;
    public TextView titleView;
    public ProgressDialog progressDialog;


    public LiveClassFragment() {
    }

    /**
     * A title given here lives only in the field; onSaveInstanceState copies it into the bundle so
     * a fragment recreated through the no-argument constructor gets it back in onViewCreated.
     */
    public LiveClassFragment(String title) {
        this.title = title;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_live_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only when no title came through the constructor, so a constructor title wins
        // over saved state.
        if (title == null && savedInstanceState != null) {
            title = savedInstanceState.getString("title");
        }
        self = this;
        LinearLayout layout = view.findViewById(R.id.layout);
        liveClassList = view.findViewById(R.id.live_class_list);
        liveClassLayout = view.findViewById(R.id.live_class_layout);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        titleView = view.findViewById(R.id.title);
        this.noLiveClassLayout  = view.findViewById(R.id.no_live_class_layout);
        this.swipeRefresh = view.findViewById(R.id.live_class_swipe_refresh);
        liveClassList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        // A title that AppUtils.isEmptyText rejects hides the header instead of showing blank
        // text.
        if (AppUtils.isEmptyText(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // Offset 0 asks for the first page; the swipe-refresh handler below repeats the same
        // request.
        viewModel.fetchNavigationLiveClasses(this, 0);
        swipeRefresh.setOnRefreshListener(() -> {
            viewModel.fetchNavigationLiveClasses(self, 0);
        });
        liveClassList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the list is scrolled to three items before its end
                boolean loadMore = false;
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    Objects.requireNonNull(recyclerView.getLayoutManager());
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findLastCompletelyVisibleItemPosition();
                    // With 20 items, the request starts once position 17 or later is the last one
                    // visible.
                    loadMore = lastVisibleItemPosition != -1 && lastVisibleItemPosition >=
                            recyclerView.getAdapter().getItemCount() - 3;
                }
                if (loadMore) {
                    // Scroll events arrive many times per gesture while the list sits near its
                    // end; this flag stops a second request for the same page.
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        // The offset is the number of classes the view model already holds, so
                        // with 20 loaded the next request starts at 20.
                        viewModel.fetchNavigationLiveClasses(self, viewModel.getLiveClassesList().size());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public void showNoNetwork() {
        // Stops the refresh spinner so that a pull which ends offline does not keep spinning.
        swipeRefresh.setRefreshing(false);
        liveClassLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        AppLogger.log("loadingData : " + loading);
        // Each call with true builds and shows a new non-cancelable dialog and stores it in
        // progressDialog; a call with false dismisses the one stored there.
        if (loading) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) {
        isLoadingMore = false;
        // isLoadingMore is reset before this check, so paging can resume even when the fragment is
        // detached and the update is dropped.
        if (getActivity() == null) return;
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Whether to show the empty layout is decided by the view model, not by the size of the
        // passed list.
        if (viewModel.isLiveClassPresent()) {
            liveClassLayout.setVisibility(View.VISIBLE);
            noLiveClassLayout.setVisibility(View.GONE);
            // The layout manager state is saved before the adapter is replaced and restored after
            // it, so loading another page keeps the current scroll position instead of jumping
            // back to the top.
            Parcelable listState = liveClassList.getLayoutManager().onSaveInstanceState();
            adapter = new LiveClassAdapter(liveClasses, getActivity());
            liveClasses.size();
            liveClassList.setAdapter(adapter);
            liveClassList.getLayoutManager().onRestoreInstanceState(listState);
            adapter.notifyDataSetChanged();
        } else {
            noLiveClassLayout.setVisibility(View.VISIBLE);
            liveClassLayout.setVisibility(View.GONE);
        }

    }
}
