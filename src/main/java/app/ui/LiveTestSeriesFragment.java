/*
 * Shows the live test series in a pull-to-refresh list and starts a purchase or an offline test
 * when one is tapped. onViewCreated gets a TestSeriesViewModel and calls fetchLiveTestSeries with
 * this fragment as its TestSeriesView. The showTestSeries and showNoNetwork callbacks stop the
 * progress and refresh indicators and switch between the list and the no-network layout.
 * showTestSeries filters the series and builds a new adapter on each call. A tap on a series
 * either stores it in the view model and opens the offline test form, or builds a
 * DialogPaymentModel and shows payment options through PaymentDialogHelper and the
 * PlayBillingHelper made in onViewCreated.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter2;
import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.adapter.HomeTestSeriesAdapter.TestSeriesListener;
import app.callback.TestSeriesView;
import logging.AppLogger;
import app.ui.listeners.BaseActivity;
import app.ui2.AppConfig;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;

import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LiveTestSeriesFragment extends BaseFragment implements TestSeriesView,
        TestSeriesAdapter2.OnTestSeriesClickListener, CourseView,
        CourseActionListener {

    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    /**
     * Binding of the payment dialog, created again on each buy tap; onDiscountApplied applies a
     * discount to the binding of the most recent tap and finds null if no dialog was opened yet.
     */
    public PaymentsBinding paymentHelper;
    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and the live
     * series it caches can outlive a configuration change.
     */
    public TestSeriesViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set to this in onViewCreated and passed to the view model and the adapter; it is null before
     * that.
     */
    public LiveTestSeriesFragment fragment;
    /**
     * Created in onViewCreated with the host cast to BaseActivity, so a buy tap needs the view to
     * exist first.
     */
    public PlayBillingHelper purchaseHelper;

    @Override
    public void onTestSeriesClicked(TestSeriesModel model) {
        // A global switch blocks every purchase with a toast before any other check runs.
        if (AppConfig.isDisableBuyButton()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Objects.equals is null-safe. A series whose offline flag is "1" goes to the offline form
        // instead of payment, and the view model carries the model to it rather than the intent.
        if (!AppUtils.isEmpty(model.getOfflineTest()) && Objects.equals(model.getOfflineTest(), "1")) {
            viewModel.setOfflineTestSeries(model);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
            return;
        }
        // Most payment fields are zero, empty or null for a test series. The price plan id comes
        // from preferences and is an empty string when none was saved.
        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(model.getId(),
                PurchaseType.TestSeries, model.getTitle(),
                model.getLogo(), model.getOfferPrice(),
                model.getPriceWithoutGst(), model.getPrice(),
                model.getPriceKicker(), 0, 0, "", null, "", null,
                false, null, null,
                preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
                0, model.getTestPassCompulsory());
        paymentHelper = PaymentsBinding.create(getLayoutInflater());
        PaymentDialogHelper paymentDialogHelper =
                new PaymentDialogHelper(context, purchaseHelper);
        // This fragment fills two of the callback arguments; a discount comes back through
        // onDiscountApplied.
        paymentDialogHelper.showPaymentOptions(paymentHelper, dialogPaymentModel, customPaymentViewModel, this, this, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching. The three views are found here because onViewCreated and the
        // callbacks use them without null checks.
        View view = inflater.inflate(R.layout.fragment_live_test_series, container, false);
        recyclerView = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        return view;
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
        viewModel.setSelectedTestSeries(model);
        viewModel.setHideSolution(false);
    }

    @Override
    public void showCachedTestSeries() {
        // started is a BaseFragment field. The cached live series are shown without a new fetch.
        started = true;
        showTestSeries(viewModel.getLiveTestSeries());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        purchaseHelper = new PlayBillingHelper((BaseActivity) requireActivity(), this);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Online, progress is shown and a fetch starts. Offline, a fetch starts only when the
        // cache is empty, and the cached list is shown at once, even if it is empty.
        if (AppUtils.isOnline()) {
            showProgress();
            viewModel.fetchLiveTestSeries(fragment);
        } else {
            if (viewModel.getLiveTestSeries().isEmpty()) {
                viewModel.fetchLiveTestSeries(fragment);
            }
            showTestSeries(viewModel.getLiveTestSeries());
        }
        // A pull refetches without showProgress; both result callbacks switch the refresh spinner
        // off.
        swipeRefresh.setOnRefreshListener(() -> viewModel.fetchLiveTestSeries(fragment));
    }

    @Override
    public void showTestSeries(@NonNull List<TestSeriesModel> testSeries) {
        dismissProgress();
        recyclerView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Only series that contain at least one test or PDF are listed
        List<TestSeriesModel> seriesItems = new ArrayList<>();
        // Counts arrive as strings: null adds nothing, and non-numeric text makes parseInt throw
        // NumberFormatException. Example: tests "3" and PDFs null give 3, so the series is kept;
        // "0" and "0" give 0, so it is dropped.
        for (TestSeriesModel t : testSeries) {
            int count = 0;
            if (t.getTotalTestTitle() != null) {
                count += Integer.parseInt(t.getTotalTestTitle());
            }
            if (t.getTotaltestpdf() != null) {
                count += Integer.parseInt(t.getTotaltestpdf());
            }
            if (count > 0) {
                seriesItems.add(t);
            }
        }
        AppLogger.debug("Size : " + seriesItems.size());
        // The host activity must implement TestSeriesListener, or this cast throws
        // ClassCastException. A new adapter and layout manager replace the old ones on every call.
        TestSeriesAdapter2 adapter = new TestSeriesAdapter2(this,
                ((TestSeriesListener) getHostActivity()),
                fragment, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.items = seriesItems;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoNetwork() {
        dismissProgress();
        swipeRefresh.setRefreshing(false);
        // The inverse of showTestSeries: the list hides and the no-network layout shows.
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        dismissProgress();
        applyDiscount(paymentHelper, discountModel);
    }

    @Override
    public void hideProgress() {
        dismissProgress();
    }

    @Override
    public void onDemoClicked(String demoLink) {
        // The demo link must hold an integer, which is passed with a fixed title and the constant
        // 3.
        startTestSeriesDemo(
                "View Demo", 3,
                Integer.parseInt(demoLink));
    }

    @Override
    public void refreshTestSeries() {
        // Shows the progress indicator only; no fetch starts here.
        showProgress();
    }

    @Override
    public void showAllTestSeries() {
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void showToast(@NonNull String message) {
        // The toast is skipped when context is null.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both quiz series callbacks have empty bodies, so such results are ignored on this screen.
     */
    @Override
    public void onQuizTestSeriesLoaded(@Nullable List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {

    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {

    }

}
