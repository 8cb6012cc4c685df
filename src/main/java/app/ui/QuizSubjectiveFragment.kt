/*
 * Shows the subjective tests of one quiz test series and subject, and sends taps on tests to the
 * right test screen. onViewCreated asks the view model for the selected series, builds the adapter
 * from it, and wires pull-to-refresh and a scroll-end listener. The view model then calls back
 * through listener methods such as onTestSeriesSelected and showTestTitles. showTestTitles drops
 * non-free tests when the series is unpaid and puts at most ten of them in the adapter. Before a
 * test activity opens, a test mode is stored in the view model, and the progress dialog is
 * dismissed when the fragment pauses, stops or is destroyed.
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

import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.kiran.guruji.R

import app.adapter.ActionClickListener2
import app.adapter.DispatchRunnable
import app.adapter.TestSubjectiveAdapter
import app.binding.ChapterListBinding
import app.binding.DialogBinding2
import app.listener.CourseView
import com.tornevo.core.listener.TestPdfListener
import app.adapter.HomeTestSeriesAdapter.TestSeriesListener
import app.ui.listeners.ScrollEndListener
import app.util.AppUtils
import androidx.viewbinding.ViewBindings

class QuizSubjectiveFragment : BaseFragment(), TestPdfListener, CourseView {

    lateinit var binding: ChapterListBinding
    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var listener: TestSeriesListener
    lateinit var recyclerAdapter: TestSubjectiveAdapter
    /**
     * Read from the fragment arguments in onViewCreated; when it is null, onTestSeriesSelected
     * sends "-1" to the title fetch instead.
     */
    var subjectId: String? = null
    /**
     * Assigned only in onTestSeriesSelected, but read when the adapter is built and on every
     * showTestTitles call, so it must be set before either runs or the lateinit access throws.
     */
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    lateinit var dialogBinding: DialogBinding2
    /**
     * Holds the filtered tests from the latest showTestTitles call; it is rebuilt from scratch
     * each time.
     */
    lateinit var recyclerList: MutableList<TestSubjectiveModel>
    @JvmField var isLoading = false
    private var scrollEndListener: ScrollEndListener? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_quiz_subjective_layout, null, false)
        // missingId is moved forward before each lookup, so the exception below names the first
        // required view that was not found; if swipe_refresh is absent, for example, the message
        // names swipe_refresh.
        var missingId = R.id.nested_scroll
        val nestedScroll = ViewBindings.findChildViewById<View>(view, R.id.nested_scroll) as NestedScrollView?
        if (nestedScroll != null) {
            missingId = R.id.no_network_layout
            val noNetworkLayout = ViewBindings.findChildViewById<View>(view, R.id.no_network_layout) as LinearLayout?
            if (noNetworkLayout != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    missingId = R.id.test_subjective_list
                    val testSubjectiveList =
                        ViewBindings.findChildViewById<View>(view, R.id.test_subjective_list) as RecyclerView?
                    if (testSubjectiveList != null) {
                        // Built only when all four child views exist; the root must be a
                        // RelativeLayout or the cast fails.
                        binding = ChapterListBinding(
                            view as RelativeLayout,
                            nestedScroll,
                            noNetworkLayout,
                            swipeRefresh,
                            testSubjectiveList,
                            11
                        )
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, while a missing
        // "subjectId" key just yields null.
        this.subjectId = this.requireArguments().getString("subjectId")
        listener = activity as TestSeriesListener
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        // This call comes before the adapter is built because the adapter constructor reads
        // testSeriesModel, which onTestSeriesSelected fills in.
        testSeriesViewModel.getSelectedQuizTestSeries(this)
        recyclerAdapter = TestSubjectiveAdapter(activity, this, TestSeriesModel(testSeriesModel), null)
        recyclerAdapter.initialize()
        (binding.recyclerView as RecyclerView).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        (binding.recyclerView as RecyclerView).adapter = recyclerAdapter
        val x = DispatchRunnable(this, 13)
        val t = Thread(x)
        t.start()
        // The first fill passes empty title and PDF lists; only the view model's current
        // subjective list matters here.
        showTestTitles(
            ArrayList(),
            ArrayList(),
            testSeriesViewModel.getTestSubjective()
        )
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(SubjectiveRefreshListener(this, 0))
        val endListener = ScrollEndListener(this, 4)
        // The listener is kept in a field so onDestroyView can unregister it and drop the
        // reference.
        scrollEndListener = endListener
        (binding.nestedScroll as NestedScrollView).viewTreeObserver.addOnScrollChangedListener(
            endListener
        )
    }

    override fun showTestTitles(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
        (binding.noNetworkLayout as LinearLayout).visibility = View.GONE
        (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false

        val modelList = ArrayList<TestSubjectiveModel>()
        // For an unpaid series (isPaid "0"), only tests with freeFlag "1" are kept; otherwise
        // every test is kept. An unpaid series with five tests, two of them free, shows two rows.
        for (testSubjectiveModel in testSubjectiveModelList) {
            if (testSeriesModel.isPaid == "0") {
                if (testSubjectiveModel.freeFlag == "1") {
                    modelList.add(testSubjectiveModel)
                }
            } else {
                modelList.add(testSubjectiveModel)
            }
        }
        recyclerList = modelList
        recyclerAdapter.list.clear()
        // With 25 filtered tests, only indices 0 to 9 go into the cleared adapter list; with 7,
        // the adapter's list is replaced by recyclerList itself and redrawn.
        if (this.recyclerList.size > 10) {
            recyclerAdapter.addItems(recyclerList.subList(INITIAL_INDEX, 10))
        } else {
            // This assigns the same list object, so later changes to recyclerList are seen by the
            // adapter too.
            recyclerAdapter.list = this.recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause, onStop and onDestroy all dismiss the progress dialog, so a spinner started by a
        // retry or an attempt does not outlive the screen.
        dismissProgress()
    }

    override fun onDestroyView() {
        // The view has already left the window here, so the listener comes off the window's observer.
        scrollEndListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollEndListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
    }

    override fun onStop() {
        super.onStop()
        dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment clears any discount held by customPaymentViewModel.
        customPaymentViewModel.resetDiscountModel()
    }

    override fun onRetry() {
        showProgress()
    }

    override fun onLoadingChanged(isConnected: Boolean) {
        // A true flag shows the progress dialog and a false one hides it.
        if (isConnected) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    override fun onRefresh() {
        dismissProgress()
    }

    override fun onTestTitleClick(changeDetector: TestTitleModel?) {
        testSeriesViewModel.setSelectedTestTitle(changeDetector)
        dismissProgress()
        val intent: Intent
        // The section picker opens only when the title asks for it with "1" and the stored mode is
        // 1 (a fresh attempt); any other case opens TestActivity directly. Both intents carry
        // isQuizTestSeries set to true. A null title throws at the !!.
        if (changeDetector!!.showSectionSelector == "1" &&
            testSeriesViewModel.getTestMode() == 1
        ) {
            intent = Intent(activityContext, TestSectionActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            activityContext.startActivity(intent)
        } else {
            intent = Intent(activityContext, TestActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            activityContext.startActivity(intent)
        }
    }

    override fun onTestTitleAttempt(changeDetector: TestTitleModel, isLocked: Boolean) {
        // A locked test goes to the view model's reattempt call with progress shown; the fragment
        // passes itself for the result.
        if (isLocked) {
            showProgress()
            testSeriesViewModel.reattemptTest(changeDetector, this)
        } else {
            // When offline, an unlocked test does nothing at all: no progress, no mode change and
            // no navigation.
            if (AppUtils.isOnline(activityContext)) {
                showProgress()
                // The mode must be stored before onTestTitleClick, which reads it back. A completed
                // attempt gives 3, an unfinished one 2, and no attempt 1.
                if (hasTestAttempt(changeDetector) && getTestAttempt(changeDetector).isCompleted) {
                    setTestMode(3)
                } else if (hasTestAttempt(changeDetector)) {
                    setTestMode(2)
                } else {
                    setTestMode(1)
                }
                dismissProgress()
                onTestTitleClick(changeDetector)
            }
        }
    }

    override fun hasTestAttempt(changeDetector: TestTitleModel) =
        testSeriesViewModel.isTestAttemptPresent(changeDetector)

    override fun getTestAttempt(changeDetector: TestTitleModel): TestPaperModel =
        testSeriesViewModel.getTestAttemptPresent(changeDetector)

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.setTestMode(testMode)
    }

    override fun fetchAttemptsCount(changeDetector: TestTitleModel, callReattemptFunction: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, changeDetector, callReattemptFunction)
    }

    override fun onDiscountApplied(reattemptPoints: DiscountModel) {}

    override fun showTestDialog(changeDetector: TestTitleModel?) {
        // A null title throws here, before any dialog is created.
        changeDetector!!
        val dialog = Dialog(requireActivity())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // dialogBinding is replaced on every call, so it always refers to the most recently shown
        // dialog.
        dialogBinding = DialogBinding2.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val actionClickListener = ActionClickListener2(changeDetector, this, 7)
        // The click is handed to the shared action listener first, and only then is the dialog
        // closed.
        dialogBinding.actionButton.setOnClickListener { v ->
            actionClickListener.onClick(v)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun showEmptyState() {}

    override fun openSubjectiveTest(changeDetector: TestSubjectiveModel) {
        // The chosen test is stored in the view model before the activity starts, so
        // TestSubjectiveActivity can read the selection there.
        testSeriesViewModel.setSelectedTestSubjective(changeDetector)
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun onTestSeriesSelected(changeDetector: QuizTestSeriesDataModel) {
        this.testSeriesModel = changeDetector
        // The series id and subject id together select which titles the view model loads; the
        // results come back through showTestTitles.
        this.testSeriesViewModel.fetchQuizTestTitles(this, this.testSeriesModel.id, this.subjectId ?: "-1")
    }

    override fun onTestSeriesLoaded(changeDetector: TestSeriesModel) {
        // Not used in this fragment
    }
}
