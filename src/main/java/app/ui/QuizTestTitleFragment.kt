/*
 * Shows the titles of one quiz test series and routes taps on them into the test screens. On view
 * creation it reads subjectId, gets its view models and asks TestSeriesViewModel for the selected
 * series. That request calls back onTestSeriesSelected, which fills testSeriesModel and the header
 * and starts a title fetch. The adapter is then built and shows any titles the view model already
 * holds. Fetched titles arrive in showTestTitles, and a tap goes through onTestTitleAttempt, which
 * sets the test mode before onTestTitleClick picks the activity. onTestClicked sets a flag so the
 * next onResume fetches the titles again.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.AppUtils
import logging.AppLogger

import app.adapter.ActionClickListener
import app.adapter.ClickListener
import app.adapter.TestTitleAdapter
import app.binding.DialogBinding2
import app.binding.FragmentQuizTestTitleBinding
import app.binding.PaymentsBinding
import app.ui.listeners.BaseActivity
import app.ui2.PlayBillingHelper

import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import app.listener.CourseActionListener
import app.listener.CourseView
import com.tornevo.core.listener.TestPdfListener
import app.adapter.HomeTestSeriesAdapter.TestSeriesListener
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel

/**
 * Acts as the callback for the view model, the adapter and the dialog's action listener, so each
 * of them reports back through the overrides below.
 */
class QuizTestTitleFragment : BaseFragment(), TestPdfListener, CourseView, TestTitleAdapter.TestTitleListener, CourseActionListener {

    lateinit var binding: FragmentQuizTestTitleBinding
    private lateinit var dialogBinding: DialogBinding2

    lateinit var recyclerAdapter: TestTitleAdapter
    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    private lateinit var testSeriesListener: TestSeriesListener
    lateinit var recyclerList: MutableList<TestTitleModel>
    lateinit var paymentsBinding: PaymentsBinding
    /**
     * Set by onTestClicked; onResume clears it and runs one refetch, so a reload happens once for
     * each time the flag is set.
     */
    private var reloadPending = false
    var hasLoadedTitles = false
    /**
     * Stays null when the arguments have no "subjectId" key; both fetch calls then send "-1" in
     * its place.
     */
    private var subjectId: String? = null
    /**
     * Kept in a field so onDestroyView can detach the same instance and then drop it.
     */
    private var scrollListener: PaginationScrollListener? = null
    lateinit var playBillingHelper: PlayBillingHelper

    override fun onDiscountApplied(discountModel: DiscountModel) {
        dismissProgress()
        applyDiscount(paymentsBinding, discountModel)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    override fun onTestSeriesLoaded(testSeriesModel: TestSeriesModel) {

    }

    override fun showTestTitles(
        testTitleModelList: MutableList<TestTitleModel>, testPdfModelList: MutableList<TestPdfModel>, testSubjectiveModelList: MutableList<TestSubjectiveModel>
    ) {
        // An empty list takes the else branch, which shows a toast and the no-data layout but
        // leaves swipeRefresh as it was.
        if (!AppUtils.isEmptyList(testTitleModelList)) {
            binding.testTitleList.visibility = View.VISIBLE
            binding.noNetworkLayout.visibility = View.GONE
            binding.noDataLayout.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            // The mock-test banner shows only for a free series with a positive offer price. For
            // example, isPaid "0" with offerPrice 0 hides it at the next check, and isPaid "1"
            // hides it at once.
            if ("0" == testSeriesModel.isPaid) {
                binding.mockTestLayout.visibility = View.VISIBLE
            } else binding.mockTestLayout.visibility = View.GONE
            if (testSeriesModel.offerPrice.toInt() <= 0) binding.mockTestLayout.visibility = View.GONE
            // A free series ("0") lists only the tests flagged as free
            val tList: MutableList<TestTitleModel> = ArrayList()
            for (test in testTitleModelList) {
                if ("0" == testSeriesModel.isPaid) {
                    if ("1" == test.freeFlag) tList.add(test)
                } else tList.add(test)
            }
            recyclerList = tList
            // The old items are cleared before either branch runs, so the titles never pile up
            // across repeated fetches.
            recyclerAdapter.items.clear()
            // Lists longer than 10 are handed over as their first 10 titles only
            if (recyclerList.size > 10) {
                // For example, 25 filtered titles hand over indices 0 to 9 through submitItems.
                recyclerAdapter.submitItems(recyclerList.subList(0, 10))
            } else {
                // Ten or fewer titles replace the adapter's list directly, and the whole list is
                // redrawn.
                recyclerAdapter.items = recyclerList
                recyclerAdapter.notifyDataSetChanged()
            }
        } else {
            Toast.makeText(fragmentContext, "No Data", Toast.LENGTH_SHORT).show()
            binding.testTitleList.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
        }
    }

    override fun onTestSeriesSelected(quizTestSeriesDataModel: QuizTestSeriesDataModel) {
        testSeriesModel = quizTestSeriesDataModel
        // Passes this fragment as the callback, so the result comes back through its overrides. A
        // null subjectId is sent as "-1", the same as in onResume.
        testSeriesViewModel.fetchQuizTestTitles(this, testSeriesModel.id, subjectId ?: "-1")
        AppLogger.log("Quiz Test Series : %s", quizTestSeriesDataModel.toString())
        binding.name.text = quizTestSeriesDataModel.title
        binding.offerPrice.text = AppUtils.formatPrice(quizTestSeriesDataModel.offerPrice)
        binding.feature1.text = quizTestSeriesDataModel.feature1
        binding.feature2.text = quizTestSeriesDataModel.feature2
        binding.feature3.text = quizTestSeriesDataModel.feature3
        AppUtils.loadImage(fragmentContext, binding.packageImage, quizTestSeriesDataModel.logo)
    }

    override fun showMessage(message: String) {

    }

    override fun onRetry() {
        showProgress()
    }

    override fun onTestTitleClick(testTitleModel: TestTitleModel) {
        testSeriesViewModel.selectedTestTitle = testTitleModel
        dismissProgress()
        // TestSectionActivity opens only when the title asks for a section selector and the mode
        // is 1 (no attempt yet). Every other case opens TestActivity, and both get the
        // isQuizTestSeries extra.
        val intent = if (testTitleModel.showSectionSelector == "1" && testSeriesViewModel.testMode == 1) {
            Intent(fragmentContext, TestSectionActivity::class.java)
        } else {
            Intent(fragmentContext, TestActivity::class.java)
        }
        intent.putExtra("isQuizTestSeries", true)
        fragmentContext.startActivity(intent)
    }

    override fun showTestDialog(testTitleModel: TestTitleModel) {
        val dialog = Dialog(requireActivity())
        // A window feature must be requested before setContentView, so this call has to come
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // A transparent window background lets the inflated layout draw its own shape.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A fresh binding is inflated for each dialog, replacing the field's previous value.
        dialogBinding = DialogBinding2.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val actionClickListener = ActionClickListener(
            testTitleModel, this, 20
        )
        // The listener's action runs first, and the dialog closes afterwards.
        dialogBinding.actionButton.setOnClickListener { v ->
            actionClickListener.onClick(v)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.testMode = testMode
    }

    override fun getTestAttempt(testTitleModel: TestTitleModel): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    override fun openSubjectiveTest(testSubjectiveModel: TestSubjectiveModel) {
        testSeriesViewModel.selectedTestSubjective = testSubjectiveModel
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun hasTestAttempt(testTitleModel: TestTitleModel): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    /**
     * Passes this fragment as the callback for the count result.
     */
    override fun fetchAttemptsCount(testTitleModel: TestTitleModel, isReattempt: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, isReattempt)
    }

    override fun onTestClicked() {
        reloadPending = true
    }

    override fun showEmptyState() {
        binding.swipeRefresh.isRefreshing = false
        binding.testTitleList.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
        // The mock-test banner is hidden as well, unlike the empty branch of showTestTitles.
        binding.mockTestLayout.visibility = View.GONE
    }

    override fun showToast(message: String) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated with no parent and is not attached; the fragment manager adds it to
        // the container.
        binding = FragmentQuizTestTitleBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle.
        subjectId = requireArguments().getString("subjectId")
        // This cast throws ClassCastException if the host activity does not implement
        // TestSeriesListener.
        testSeriesListener = activity as TestSeriesListener
        // ViewModelProvider(this) scopes both view models to this fragment, so they live as long
        // as this fragment does and not the activity.
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        playBillingHelper = PlayBillingHelper(requireActivity() as BaseActivity, this)
        testSeriesViewModel.getSelectedQuizTestSeries(this)
        // testSeriesModel must already be set here, so getSelectedQuizTestSeries has to call
        // onTestSeriesSelected before it returns; otherwise this read throws
        // UninitializedPropertyAccessException.
        recyclerAdapter = TestTitleAdapter(activity, this, TestSeriesModel(testSeriesModel), this, null)
        recyclerAdapter.load()
        binding.testTitleList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.testTitleList.adapter = recyclerAdapter
        Thread(DeferredTask(this, 2)).start()
        // Shows the titles the view model already holds, with empty PDF and subjective lists,
        // before any fresh fetch returns.
        testSeriesViewModel.getTestTitles().let { showTestTitles(it, ArrayList(), ArrayList()) }
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this, 11))
        binding.buyNow.setOnClickListener(
            ClickListener(this, 28)
        )
        binding.share.setOnClickListener(MultiClickListener2(this, 11))
        scrollListener = PaginationScrollListener(this, 2)
        // The listener goes on the nested scroll view's tree observer.
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onTestTitleAttempt(testTitleModel: TestTitleModel, isReattempt: Boolean) {
        // A reattempt skips the online check and the mode setting; the view model handles it, with
        // this fragment as the callback.
        if (isReattempt) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
            return
        }
        // When offline and not reattempting, nothing happens and no message is shown.
        if (AppUtils.isOnline(fragmentContext)) {
            showProgress()
            // Mode 3 is a completed attempt, 2 an unfinished attempt, and 1 no attempt.
            // onTestTitleClick offers the section selector only in mode 1.
            if (hasTestAttempt(testTitleModel) && getTestAttempt(testTitleModel).isCompleted) {
                setTestMode(3)
            } else if (hasTestAttempt(testTitleModel)) setTestMode(2)
            else setTestMode(1)
            // Progress is dismissed again inside onTestTitleClick, so the spinner is not left up
            // when the activity starts.
            dismissProgress()
            onTestTitleClick(testTitleModel)
        }
    }

    override fun onRefresh() {
        // A pull to refresh here only hides the progress indicator.
        dismissProgress()
    }

    override fun onDestroyView() {
        // The view has already left the window here, so the listener comes off the window's observer.
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Progress is dismissed at pause, stop and destroy so that no dialog stays up once the
        // fragment is off screen.
        dismissProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
    }

    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        // The discount is reset on each resume, before any pending reload runs.
        paymentViewModel.resetDiscountModel()
        if (reloadPending) {
            reloadPending = false
            testSeriesViewModel.fetchQuizTestTitles(this, testSeriesModel.id, subjectId ?: "-1")
        }
    }

    companion object {
        /**
         * A test mode value below the range of 1 to 3 that onTestTitleAttempt sets.
         */
        const val INITIAL_TEST_MODE = 0
    }
}
