/*
 * Lists the PDF entries of a quiz test series in a swipe-to-refresh list and sends taps on tests
 * to the matching test screens. onViewCreated reads the subjectId argument and creates the view
 * model. It then asks the view model for the selected series, builds the adapter and passes the
 * view model's testPDF list through showTestTitles. showTestTitles filters that list by the
 * series' paid state and puts the first page into the adapter. Attempt callbacks pick a test mode
 * from the view model's attempt records before onTestTitleClick opens TestSectionActivity or
 * TestActivity, and progress is hidden on pause, stop, destroy and refresh.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.adapter.ActionClickListener
import app.adapter.TestPdfAdapter
import app.binding.DialogBinding2
import app.binding.PlayerSettingsBinding
import app.util.AppUtils
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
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
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.kiran.guruji.R

import java.util.ArrayList

/**
 * The fragment passes itself as the listener argument to view model calls such as
 * fetchQuizTestTitles, reattemptTest and getTestAttemptsCount.
 */
class QuizTestPdfFragment : BaseFragment(), TestPdfListener, CourseView {
    /**
     * Read from the arguments in onViewCreated; when it is null, onTestSeriesSelected sends "-1"
     * as the subject id.
     */
    var subjectId: String? = null
    var pendingRefresh = false
    /**
     * Kept as a field so that onDestroyView removes the same instance it registered; it is null
     * before onViewCreated and after onDestroyView.
     */
    private var scrollListener: ScrollChangeListener? = null

    lateinit var recyclerAdapter: TestPdfAdapter
    lateinit var binding: PlayerSettingsBinding
    lateinit var dialogBinding: DialogBinding2
    /**
     * Holds the filtered list from the latest showTestTitles call; the adapter receives either
     * this list itself or a 10-item subList view of it.
     */
    lateinit var recyclerList: MutableList<TestPdfModel>
    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var testSeriesListener: TestSeriesListener
    /**
     * Its getIsPaid() value decides the PDF filtering, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testSeriesModel: QuizTestSeriesDataModel

    override fun showTestTitles(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        (binding.middleView as LinearLayout).visibility = View.GONE
        (binding.extraView as RecyclerView).visibility = View.VISIBLE
        (binding.rightView as SwipeRefreshLayout).isRefreshing = false

        // Unpaid series only list the PDFs flagged as free
        val filteredList: MutableList<TestPdfModel> = ArrayList<TestPdfModel>()
        for (testPdfModel in testPdfModelList) {
            // Example: in a series with isPaid "0", PDFs with freeFlag "1", "0" and "1" leave two
            // entries; any other isPaid value, null included, keeps all three.
            if ("0" == testSeriesModel.getIsPaid()) {
                if ("1" == testPdfModel.freeFlag) filteredList.add(testPdfModel)
            } else filteredList.add(testPdfModel)
        }
        recyclerList = filteredList
        // Empties the adapter's previous entries, so setLimitedItems starts from nothing; the else
        // branch then replaces items outright and notifies.
        recyclerAdapter.items.clear()

        // Only the first page of 10 items is shown up front
        if (recyclerList.size > 10) {
            // With 25 filtered PDFs this passes indices 0 to 9 as a view backed by recyclerList;
            // exactly 10 PDFs take the else branch.
            recyclerAdapter.setLimitedItems(recyclerList.subList(0, 10))
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * The selection is stored in the view model before any activity starts; a null title is stored
     * and then fails at the !! with a NullPointerException.
     */
    override fun onTestTitleClick(testTitleModel: TestTitleModel?) {
        testSeriesViewModel.selectedTestTitle = testTitleModel
        hideProgress()
        // The section picker opens only when the flag is "1" and the mode is 1, which
        // onTestTitleAttempt sets when no attempt exists; modes 2 and 3 always open TestActivity.
        if ("1" == testTitleModel!!.showSectionSelector && testSeriesViewModel.testMode == 1) {
            val intent = Intent(hostContext, TestSectionActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            hostContext.startActivity(intent)
        } else {
            val intent = Intent(hostContext, TestActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            hostContext.startActivity(intent)
        }
    }

    /**
     * Builds a dialog with no title and a transparent background; dialogBinding is replaced on
     * every call, and the action button runs ActionClickListener before it dismisses the dialog.
     */
    override fun showTestDialog(testTitleModel: TestTitleModel?) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = DialogBinding2.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.getRoot())
        val actionClickListener = ActionClickListener(testTitleModel!!, this, 19)
        dialogBinding.actionButton.setOnClickListener { v ->
            actionClickListener.onClick(v)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Stores the chosen series before requesting its titles, because showTestTitles later reads
     * its paid flag.
     */
    override fun onTestSeriesSelected(quizTestSeriesDataModel: QuizTestSeriesDataModel) {
        testSeriesModel = quizTestSeriesDataModel
        val dataModelId = quizTestSeriesDataModel.getId()
        val subjectId = subjectId
        testSeriesViewModel.fetchQuizTestTitles(this, dataModelId, subjectId ?: "-1")
    }

    override fun openSubjectiveTest(testSubjectiveModel: TestSubjectiveModel?) {
        testSeriesViewModel.selectedTestSubjective = testSubjectiveModel
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        // Clears any discount held by the payment view model each time the fragment comes back to
        // the foreground.
        customPaymentViewModel.resetDiscountModel()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showProgress() else hideProgress()
    }

    /**
     * Inflates with no parent, then looks up four children in order; id always holds the last id
     * looked up, so the exception names the first view that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quiz_test_pdf_layout, null, false)
        var id = R.id.nested_scroll
        val nestedScroll = ViewBindings.findChildViewById<View>(view, R.id.nested_scroll) as NestedScrollView?
        if (nestedScroll != null) {
            id = R.id.no_network_layout
            val noNetworkLayout = ViewBindings.findChildViewById<View>(view, R.id.no_network_layout) as LinearLayout?
            if (noNetworkLayout != null) {
                id = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    id = R.id.test_pdf_list
                    val testPdfList = ViewBindings.findChildViewById<View>(view, R.id.test_pdf_list) as RecyclerView?
                    if (testPdfList != null) {
                        // The root must be a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        binding = PlayerSettingsBinding((view as RelativeLayout), nestedScroll, noNetworkLayout, swipeRefresh, testPdfList, 12)
                        return binding.relativeRoot
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * With start true the test is reattempted whatever the connectivity; with start false nothing
     * happens while offline.
     */
    override fun onTestTitleAttempt(testTitleModel: TestTitleModel?, start: Boolean) {
        if (start) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else {
            if (AppUtils.isOnline(hostContext)) {
                showProgress()
                // A completed attempt gives mode 3, an unfinished attempt mode 2 and no attempt
                // mode 1; hasTestAttempt is checked first, so getTestAttempt is read only when an
                // attempt exists.
                if (hasTestAttempt(testTitleModel) && getTestAttempt(testTitleModel).isCompleted) setTestMode(3)
                else if (hasTestAttempt(testTitleModel)) setTestMode(2)
                else setTestMode(1)
                hideProgress()
                onTestTitleClick(testTitleModel)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
    }

    override fun onDestroyView() {
        // The view has already left the window here, so the listener comes off the window's observer.
        scrollListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when no bundle was set, while a missing
        // key only gives null.
        subjectId = requireArguments().getString("subjectId")
        // The host activity has to implement TestSeriesListener, otherwise this cast throws
        // ClassCastException.
        testSeriesListener = activity as TestSeriesListener
        // Passing this fragment scopes the view model to the fragment, so the activity and sibling
        // fragments get their own instances.
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        // testSeriesModel is lateinit and is only assigned in onTestSeriesSelected. This call
        // must deliver it before the adapter and showTestTitles read it on the next lines.
        testSeriesViewModel.getSelectedQuizTestSeries(this)
        // The adapter must exist before showTestTitles runs, because showTestTitles writes into it.
        recyclerAdapter = TestPdfAdapter(activity, testSeriesModel)
        recyclerAdapter.setup()
        (binding.extraView as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (binding.extraView as RecyclerView).adapter = recyclerAdapter
        // Only the PDF list is used by showTestTitles, so the title and subjective lists are passed
        // empty.
        showTestTitles(mutableListOf(), testSeriesViewModel.testPDF, mutableListOf())

        (binding.rightView as SwipeRefreshLayout).setOnRefreshListener(SwipeRefreshListener(this, 10))
        // The instance is stored before it is registered so that onDestroyView can remove it
        // later.
        scrollListener = ScrollChangeListener(this, 1)
        (binding.leftView as NestedScrollView).viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    /**
     * Only hides progress; showTestTitles is the method that stops the refresh spinner.
     */
    override fun onRefresh() {
        hideProgress()
    }

    /**
     * Whatever mode is stored here is read back by onTestTitleClick through
     * testSeriesViewModel.testMode.
     */
    override fun setTestMode(mode: Int) {
        testSeriesViewModel.setTestMode(mode)
    }

    /**
     * Delegates to the view model; onTestTitleAttempt calls it only after hasTestAttempt returns
     * true.
     */
    override fun getTestAttempt(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    /**
     * Does nothing on this screen.
     */
    override fun onTestSeriesLoaded(testSeriesModel: TestSeriesModel?) {
    }

    override fun hasTestAttempt(testTitleModel: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    /**
     * Does nothing, so an empty filtered list only leaves the list empty.
     */
    override fun showEmptyState() {
    }

    override fun onDiscountApplied(discountModel: DiscountModel?) {
    }

    /**
     * Shows progress only; no reload is started here.
     */
    override fun onRetry() {
        showProgress()
    }

    /**
     * Delegates to the view model and passes this fragment along with the title and the isRecorded
     * flag.
     */
    override fun fetchAttemptsCount(testTitleModel: TestTitleModel?, isRecorded: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, isRecorded)
    }
}
