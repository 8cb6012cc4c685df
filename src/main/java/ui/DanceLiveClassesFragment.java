/*
 * Shows the live classes of one category. onCreateView reads the category, sets up the list and
 * starts the fetch through the fragment's own view model. After that the LiveClassView callbacks
 * drive the screen: setLoading controls the spinner, showLiveClasses sets a new adapter, and
 * showNoNetwork replaces the label text.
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
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;

import java.util.List;

import app.adapter.LiveClassAdapter;
import app.ui.BaseFragment;
import app.router.ActionRouter;
import listener.LiveClassView;

/** The live classes of one category (argument "categoryId"), with pull-to-refresh. */
public final class DanceLiveClassesFragment extends BaseFragment implements LiveClassView {
    public String categoryId;
    public NavigationLiveClassViewModel liveViewModel;
    private RecyclerView recycler;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, container, false);
        // requireArguments throws if the fragment has no arguments at all; if only the key is
        // missing, categoryId is null.
        categoryId = requireArguments().getString("categoryId");
        liveViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new ActionRouter(this, 25));
        liveViewModel.fetchDanceLiveClasses(this, 0, categoryId);
        return view;
    }

    @Override
    public void setLoading(boolean loading) {
        // The spinner is controlled only by these callbacks, for the first load and for pulls
        // alike.
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses) {
        // Each result gets a new adapter instead of updating the old one.
        recycler.setAdapter(new LiveClassAdapter(liveClasses, requireActivity()));
        // The text is set again here because showNoNetwork may have changed it earlier.
        noData.setText("No live classes");
        noData.setVisibility(liveClasses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoNetwork() {
        noData.setText("No Internet Connection");
        noData.setVisibility(View.VISIBLE);
    }
}
