/*
 * Lists the completed tests of the selected series by title and opens the result screen for the
 * one tapped. loadData fetches the series' tests from TestSeriesViewModel and filters them into
 * two parallel lists, one of models and one of titles. It wires a fresh adapter and click listener
 * each time, so a refresh replaces both.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;

/** The completed tests of the chosen test series; one opens its result. */
public final class ResultFragment extends BaseFragment {
    public static int flag;
    private TestSeriesViewModel viewModel;
    private SwipeRefreshLayout refresh;
    private ListView list;
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_report, container, false);
        refresh = view.findViewById(R.id.swipe_refresh);
        list = view.findViewById(R.id.list);
        empty = view.findViewById(R.id.summary);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        refresh.setOnRefreshListener(new CallbackDispatcher(this, 18));
        loadData();
        return view;
    }

    public void loadData() {
        refresh.setRefreshing(true);
        viewModel.fetchSelectedSeriesTests(tests -> {
            refresh.setRefreshing(false);
            List<TestTitleModel> completed = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // A null result is walked as an empty list, so no row appears and the text reports no
            // connection.
            for (TestTitleModel test : tests == null ? new ArrayList<TestTitleModel>() : tests) {
                if (test.isCompleted()) {
                    completed.add(test);
                    // completed and titles grow together, so a row position indexes both. Example:
                    // tests A (completed), B (not) and C (completed) give titles [A, C], and
                    // tapping position 1 picks C.
                    titles.add(test.getTitle());
                }
            }
            empty.setText(tests == null ? getString(R.string.no_internet_connection) : completed.isEmpty() ? "No results yet" : "");
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
            list.setOnItemClickListener((parent, row, position, id) -> {
                // The chosen test is stored on the view model before the result activity starts.
                viewModel.setSelectedTestTitle(completed.get(position));
                viewModel.setTestMode(3);
                startActivity(new Intent(requireContext(), TestResultActivity.class));
            });
        });
    }
}
