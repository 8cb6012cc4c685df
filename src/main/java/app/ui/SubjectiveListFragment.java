/*
 * A paged list of OMR test PDFs for the selected test series, with a buy button. onViewCreated
 * wires the view models, billing helper, adapter, refresh, scroll-end and buy listeners, starts a
 * background task and asks for the selected series. onTestSeriesLoaded stores the series, and
 * showTestTitles then filters the PDFs against its paid state and shows the first 15. Tapping a
 * test opens a dialog whose buttons start the OMR flow or view the result; the other listener
 * methods forward to TestSeriesViewModel or start the matching test activity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kiran.guruji.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.listener.TestPdfListener;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestOmrTestStatus;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestOmrViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.TaskRunnable;
import app.adapter.DispatchRunnable;
import app.adapter.PagingAdapter;
import app.binding.PaymentsBinding;
import app.listener.CourseActionListener;
import app.listener.CourseView;
import app.ui.listeners.ScrollEndListener;
import app.ui2.PlayBillingHelper;

/**
 * The PDF (OMR) tests of the chosen test series, 15 at a time (free ones only while the series is
 * unpaid), with the series' buy button. A test starts its OMR sheet; its result opens only when
 * the test shows results.
 */
public final class SubjectiveListFragment extends BaseFragment implements TestPdfListener, PagingAdapter.Listener, CourseActionListener, CourseView {
    public static final int DEFAULT_STATE = 0;
    public static int flag;
    public static int stableFlag;
    public Binding binding;
    private ScrollEndListener scrollListener;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * The same instance as testSeriesViewModel once onViewCreated has run.
     */
    public TestSeriesViewModel viewModel;
    public TestOmrViewModel testOmrViewModel;
    public PlayBillingHelper playBillingHelper;
    public PaymentsBinding paymentsBinding;
    public TestSeriesModel testSeriesModel;
    public PagingAdapter recyclerAdapter;
    /**
     * The filtered tests; the pages shown in the adapter are copies cut from this list.
     */
    public List<TestPdfModel> recyclerList = new ArrayList<>();
    public String testId;
    public boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation happens here; everything that needs arguments or view models waits for
        // onViewCreated.
        binding = new Binding(inflater.inflate(R.layout.fragment_test_list, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testId = getArguments() == null ? null : getArguments().getString("testId");
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testSeriesViewModel = viewModel;
        // Activity-scoped, unlike the fragment-scoped TestSeriesViewModel, so other fragments of
        // the activity share its selected test and status.
        testOmrViewModel = new ViewModelProvider(requireActivity()).get(TestOmrViewModel.class);
        playBillingHelper = new PlayBillingHelper(requireActivity(), this);
        recyclerAdapter = new PagingAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(recyclerAdapter);
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new com.google.firebase.heartbeatinfo.CallbackDispatcher(this, 26));
        scrollListener = new ScrollEndListener(this, 2);
        // Registered on the scroll view's tree observer, which reports scrolls anywhere in that
        // view tree to ScrollEndListener case 2.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        binding.buyNow.setOnClickListener(new ActionClickListener(this, 4));
        new Thread(new TaskRunnable(this, 27)).start();
        // showTestTitles reads testSeriesModel, so the series must already be stored by
        // onTestSeriesLoaded before titles are shown.
        viewModel.getSelectedTestSeries(this);
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here, so the listener comes off the window's observer.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onTestSeriesLoaded(TestSeriesModel testSeries) {
        testSeriesModel = testSeries;
        boolean unpaid = "0".equals(testSeries.getIsPaid());
        // The button shows only for an unpaid series with a non-zero offer price: isPaid "0" with
        // offer "199" shows it, while offer "0" or isPaid "1" hides it, and a null isPaid counts
        // as paid.
        binding.buyNow.setVisibility(unpaid && !"0".equals(testSeries.getOfferPrice()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTestTitles(List<TestTitleModel> testTitles, List<TestPdfModel> testPdfs, List<TestSubjectiveModel> testSubjectives) {
        recyclerList = new ArrayList<>();
        for (TestPdfModel test : testPdfs) {
            // A paid series keeps every test, while an unpaid one keeps only tests whose freeFlag
            // is "1"; for example, 3 tests with one free leave 1 row.
            if (!"0".equals(testSeriesModel.getIsPaid()) || "1".equals(test.getFreeFlag())) {
                recyclerList.add(test);
            }
        }
        // Emptying the list and notifying first stops rows from an earlier load from staying above
        // the new page.
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
        // The first page is capped at 15: 40 tests show 15, 6 show all 6, and none gives an empty
        // page.
        recyclerAdapter.addItems(prepareItems(recyclerList.subList(0, Math.min(15, recyclerList.size()))));
    }

    /** A page of tests, detached from the list it was cut from. */
    public List<TestPdfModel> prepareItems(List<TestPdfModel> page) {
        // subList returns a view backed by recyclerList; copying keeps the adapter's items
        // independent of later changes to that list.
        return new ArrayList<>(page);
    }

    /** Appends the next page once the loading row shows. */
    public void myCourses() {
        // Runs DispatchRunnable case 9 directly on the calling thread instead of posting it.
        new DispatchRunnable(this, 9).run();
    }

    @Override
    public void onTestPdfClick(TestPdfModel test, boolean isStart) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.test_pdf_dialog);
        dialog.findViewById(R.id.start_test).setOnClickListener(v -> {
            dialog.dismiss();
            // The status is set before openTestPdf, which reads it to choose the screen: RESUME
            // when an OMR record exists for this test, otherwise null.
            testOmrViewModel.setTestStatus(testOmrViewModel.getTestOmrFromList(test) != null ? TestOmrTestStatus.RESUME : null);
            openTestPdf(test);
        });
        dialog.findViewById(R.id.view_result).setOnClickListener(new ClickDispatcher(test, this, dialog, 1));
        dialog.show();
    }

    /** Opens an OMR test: its instructions, or its sheet with the result once the test has ended. */
    public void openTestPdf(TestPdfModel test) {
        testOmrViewModel.setSelectedTestPdfModel(test);
        // Only ENDED opens the OMR sheet; every other status, null included, opens the
        // instructions.
        Class<?> screen = testOmrViewModel.getTestStatus() == TestOmrTestStatus.ENDED ? TestOmrMainActivity.class : TestOmrInstructionsActivity.class;
        startActivity(new Intent(requireContext(), screen));
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(context, "No Data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries) {
        // Wraps the quiz series in a TestSeriesModel so that both sources take the same path.
        onTestSeriesLoaded(new TestSeriesModel(quizTestSeries));
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(loading);
    }

    @Override
    public void onRetry() {
        showProgress();
    }

    @Override
    public void onRefresh() {
        dismissProgress();
    }

    @Override
    public void setTestMode(int testMode) {
        viewModel.setTestMode(testMode);
    }

    @Override
    public boolean hasTestAttempt(TestTitleModel testTitle) {
        return viewModel.isTestAttemptPresent(testTitle);
    }

    @Override
    public TestPaperModel getTestAttempt(TestTitleModel testTitle) {
        return viewModel.getTestAttemptPresent(testTitle);
    }

    @Override
    public void fetchAttemptsCount(TestTitleModel testTitle, boolean reattempt) {
        viewModel.getTestAttemptsCount(this, testTitle, reattempt);
    }

    @Override
    public void onTestTitleAttempt(TestTitleModel testTitle, boolean reattempt) {
        // A reattempt goes through the view model with this fragment as the callback; a first
        // attempt opens the test directly.
        if (reattempt) {
            viewModel.reattemptTest(testTitle, this);
        } else {
            onTestTitleClick(testTitle);
        }
    }

    @Override
    public void onTestTitleClick(TestTitleModel testTitle) {
        viewModel.setSelectedTestTitle(testTitle);
        startActivity(new Intent(requireContext(), TestActivity.class));
    }

    @Override
    public void showTestDialog(TestTitleModel testTitle) {
        // Opens the test directly, without showing a dialog.
        onTestTitleClick(testTitle);
    }

    @Override
    public void openSubjectiveTest(TestSubjectiveModel testSubjective) {
        viewModel.setSelectedTestSubjective(testSubjective);
        startActivity(new Intent(requireContext(), TestSubjectiveActivity.class));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty; a discount changes nothing on this screen.
     */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
    }

    /** The views of fragment_test_list. */
    public static final class Binding {
        public final View root;
        public final NestedScrollView scrollView;
        /**
         * Kept as a plain View and cast to SwipeRefreshLayout where it is used.
         */
        public final View swipeRefreshLayout;
        public final View frameLayout;
        public final RecyclerView list;
        public final View buyNow;

        public Binding(View root) {
            this.root = root;
            scrollView = root.findViewById(R.id.scroll_view);
            swipeRefreshLayout = root.findViewById(R.id.swipe_refresh);
            frameLayout = root.findViewById(R.id.fragment_container);
            list = root.findViewById(R.id.test_list);
            buyNow = root.findViewById(R.id.buy_now);
        }
    }
}
