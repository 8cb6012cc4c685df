/*
 * Summarises the selected test series as three counts in one text view. loadData turns the spinner
 * on and asks TestSeriesViewModel for the series' tests. The callback then either shows the
 * no-internet text or counts the tests.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.ui.BaseFragment;
import com.google.firebase.heartbeatinfo.CallbackDispatcher;

/** The user's progress in the chosen test series: tests in it, attempted and completed. */
public final class PerformanceFragment extends BaseFragment {
    public static int flag;
    private TestSeriesViewModel viewModel;
    private SwipeRefreshLayout refresh;
    private TextView summary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_report, container, false);
        refresh = view.findViewById(R.id.swipe_refresh);
        summary = view.findViewById(R.id.summary);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        refresh.setOnRefreshListener(new CallbackDispatcher(this, 13));
        loadData();
        return view;
    }

    public void loadData() {
        refresh.setRefreshing(true);
        viewModel.fetchSelectedSeriesTests(tests -> {
            refresh.setRefreshing(false);
            // A null list means the fetch failed and is shown as the no-internet message; an empty
            // list still yields zero counts.
            if (tests == null) {
                summary.setText(R.string.no_internet_connection);
                return;
            }
            int attempted = 0;
            int completed = 0;
            // The two counts are independent, so a test that is both attempted and completed adds
            // to both. Example: three tests, two attempted and one completed give "Tests: 3",
            // "Attempted: 2" and "Completed: 1" on separate lines.
            for (TestTitleModel test : tests) {
                attempted += test.isAttempted() ? 1 : 0;
                completed += test.isCompleted() ? 1 : 0;
            }
            summary.setText("Tests: " + tests.size() + "\nAttempted: " + attempted + "\nCompleted: " + completed);
        });
    }
}
