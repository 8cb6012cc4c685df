/*
 * Lists quiz test series with pull-to-refresh and runs the payment flow for buying one.
 * onCreateView binds the layout. onViewCreated then sets the title, view model, billing helper and
 * adapter, and asks TestSeriesViewModel to fetch the series. onQuizSeriesLoaded and onNoNetwork
 * switch between the list, the empty state and the no-network layout. startPayment builds a
 * DialogPaymentModel and shows the payment options with this fragment as the listener; discount,
 * progress, failure and message callbacks come back here, and a discount is applied to the dialog
 * binding kept by startPayment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.QuizTestSeriesAdapter;
import app.binding.FragmentPdfNotesBinding;
import app.binding.PaymentsBinding;
import app.layout.EmptyStateBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.listener.QuizTestSeriesView;
import app.adapter.HomeTestSeriesAdapter.TestSeriesListener;
import app.ui.listeners.BaseActivity;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;

public class QuizTestSeriesFragment extends BaseFragment implements QuizTestSeriesView, QuizTestSeriesAdapter.QuizActionListener, CourseView, CourseActionListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned in onCreateView. The load and no-network callbacks dereference it, so they must not
     * arrive before the view exists.
     */
    public FragmentPdfNotesBinding binding;
    public String title;
    public PlayBillingHelper paymentHelper;

    public QuizTestSeriesAdapter adapter;
    public TestSeriesViewModel viewModel;
    /**
     * Holds the binding of the dialog last opened by startPayment. It is null until then, and
     * applyDiscount receives that null if a discount arrives earlier.
     */
    public PaymentsBinding paymentDialog;

    public QuizTestSeriesFragment() {
        super();
    }

    public QuizTestSeriesFragment(String title) {
        super();
        this.title = title;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {}

    @Override
    public void onTestSeriesLoaded(List<TestSeriesModel> list) {}

    /**
     * Stops the refresh spinner and shows the no-network layout in place of the list. The
     * empty-state view is left as the previous load set it.
     */
    @Override
    public void onNoNetwork() {
        ((SwipeRefreshLayout) binding.quizTestSeriesRefresher).setRefreshing(false);
        ((RecyclerView) binding.quizTestSeriesRecycler).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onQuizSeriesLoaded(List<QuizTestSeriesDataModel> list) {
        // An empty result shows the "No Quiz Series" message, hides the list and the no-network
        // layout, stops the spinner and leaves the adapter's items unchanged.
        if (AppUtils.isEmptyList(list)) {
            ((EmptyStateBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.quizTestSeriesRecycler).setVisibility(View.GONE);
            ((EmptyStateBinding) binding.noData).messageText.setText("No Quiz Series");
            ((SwipeRefreshLayout) binding.quizTestSeriesRefresher).setRefreshing(false);
            return;
        }
        ((EmptyStateBinding) binding.noData).getRoot().setVisibility(View.GONE);
        ((RecyclerView) binding.quizTestSeriesRecycler).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.quizTestSeriesRefresher).setRefreshing(false);
        // getTotaltesttitle is parsed as an int and only non-negative counts are kept: "0" and "3"
        // stay, "-1" is dropped. A non-numeric or null value makes parseInt throw
        // NumberFormatException, which abandons the update after the list view has already been
        // made visible.
        ArrayList<QuizTestSeriesDataModel> temp = new ArrayList<>();
        for(QuizTestSeriesDataModel item : list) {
            int i = Integer.parseInt(item.getTotaltesttitle());
            if(i >= 0) {
                temp.add(item);
            }
        }
        // The adapter's items are replaced by the filtered list, and notifyDataSetChanged redraws
        // every row.
        adapter.items = temp;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onQuizTestSeriesSelected(QuizTestSeriesDataModel model) {
        // hideSolution is set to false before the selection, so the view model already holds it
        // when the selected series is handled.
        viewModel.setHideSolution(false);
        viewModel.setSelectedQuizTestSeries(model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout attributes are not turned into layout params.
        // The fragment manager attaches the returned view to the container afterwards.
        View view = inflater.inflate(R.layout.fragment_quiz_test_series_layout, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception below names the first required
        // view that is missing.
        int i = R.id.no_data;
        View findView = ViewBindings.findChildViewById(view, R.id.no_data);
        if (findView != null) {
            EmptyStateBinding bind = EmptyStateBinding.bind(findView);
            i = R.id.no_network_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
            if (linearLayout != null) {
                i = R.id.quizTestSeriesRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quizTestSeriesRecycler);
                if (recyclerView != null) {
                    i = R.id.quizTestSeriesRefresher;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.quizTestSeriesRefresher);
                    if (swipeRefreshLayout != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView != null) {
                            binding = new FragmentPdfNotesBinding((RelativeLayout) view, bind, linearLayout, recyclerView, swipeRefreshLayout, textView);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The no-argument constructor leaves title null, and that null is what isBlank receives. A
        // blank title falls back to "Free Weekly Tests".
        String str = this.title;
        ((TextView) this.binding.title).setText(AppUtils.isBlank(str) ? "Free Weekly Tests" : str);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The host activity must be a BaseActivity and implement TestSeriesListener, or these
        // casts throw ClassCastException.
        paymentHelper = new PlayBillingHelper(((BaseActivity) requireActivity()), this);
        adapter = new QuizTestSeriesAdapter(this, this, (TestSeriesListener) getActivity(), this);
        RecyclerView recyclerView = (RecyclerView) binding.quizTestSeriesRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.quizTestSeriesRecycler).setAdapter(adapter);
        // The fetch is started only after the adapter is attached, because onQuizSeriesLoaded
        // writes adapter.items.
        viewModel.fetchQuizTestSeries(this);
        ((SwipeRefreshLayout) binding.quizTestSeriesRefresher).setOnRefreshListener(new com.google.firebase.heartbeatinfo.CallbackDispatcher(this, 29));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // The progress indicator is hidden before the discount is applied to the open dialog.
        dismissProgress();
        applyDiscount(paymentDialog, discountModel);
    }

    @Override
    public void onPaymentCancelled() {
        dismissProgress();
    }

    @Override
    public void showPaymentProgress() {
        showProgress();
    }
    @Override
    public void onPaymentFailed(String message) {
        // A toast is shown only while the context field is set; otherwise the message is dropped.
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

    public void startPayment(QuizTestSeriesDataModel model) {
        // The series is sold as PurchaseType.TestSeries. The price plan id comes from
        // COURSE_SELECTED_PRICE_PLAN_ID, with an empty string when that key is absent.
        DialogPaymentModel payModel = new DialogPaymentModel(
                model.getId(),
                PurchaseType.TestSeries,
                model.getTitle(),
                model.getLogo(),
                model.getOfferPrice(),
                model.getPriceWithoutGst(),
                model.getPrice(),
                model.getPriceKicker(),
                0,
                0,
                "",
                null,
                "",
                null,
                false,
                null,
                null,
                preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
        );
        // Each payment gets a fresh dialog binding kept in paymentDialog, so a later
        // onDiscountApplied updates the dialog on screen.
        this.paymentDialog = PaymentsBinding.inflate(getLayoutInflater());
        // A fresh dialog binding is made on every call and replaces any earlier one.
        new PaymentDialogHelper(this.context, this.paymentHelper).showPaymentOptions(this.paymentDialog, payModel, this.customPaymentViewModel, this, this, null);
    }

    @Override
    public void onRefresh() {
        // A pull only passes false to setMyTestSeries. The spinner is turned off only in
        // onQuizSeriesLoaded and onNoNetwork.
        viewModel.setMyTestSeries(false);
    }
}
