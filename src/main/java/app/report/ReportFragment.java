package app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.ui.ActionClickListener;
import app.ui.BaseFragment;

/**
 * The user's progress report: a web page whose address the server gives. Without a connection a
 * retry button shows, which loads it again.
 */
public final class ReportFragment extends BaseFragment {
    private TestSeriesViewModel viewModel;
    private WebView report;
    private View progress;
    private View retry;
    private String reportUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_report, container, false);
        report = view.findViewById(R.id.report);
        report.setWebViewClient(new WebViewClient());
        progress = view.findViewById(R.id.progress_bar);
        retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new ActionClickListener(this, -1));
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        loadData();
        return view;
    }

    public void loadData() {
        setLoading(true, false);
        viewModel.fetchProgressReportUrl(url -> {
            reportUrl = url;
            refreshViews();
            setLoading(false, url == null);
        });
    }

    /** Shows the report page, once its address is known. */
    public void refreshViews() {
        if (reportUrl != null) {
            report.loadUrl(reportUrl);
        }
    }

    /** The progress bar while loading; the retry button after a failed load. */
    public void setLoading(boolean loading, boolean failed) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        retry.setVisibility(failed ? View.VISIBLE : View.GONE);
        report.setVisibility(loading || failed ? View.GONE : View.VISIBLE);
    }
}
