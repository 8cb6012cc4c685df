package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;

import app.adapter.CurrentAffairsAdapter;

/** The current affairs list; a tap opens the item's PDF in this screen's place. */
public final class CurrentAffairsFragment extends BaseFragment {
    private CurrentAffairsAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        adapter = new CurrentAffairsAdapter(this);
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        noData = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this::load);
        load();
        return view;
    }

    private void load() {
        swipeRefresh.setRefreshing(true);
        dashboardViewModel.getCurrentAffairs(0, items -> {
            swipeRefresh.setRefreshing(false);
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
            noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
