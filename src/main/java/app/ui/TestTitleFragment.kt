/*
 * Shows one test series: its header (title, HTML description, prices, features, logo), its list of
 * tests, and the routes a tapped test can take to a web view, a section picker, the test screen or
 * the result screen. onCreateView builds the view binding by hand. onViewCreated asks the view
 * model for the selected series, and that call must reach onTestSeriesLoaded before the next line
 * reads testSeriesModel; it then builds the adapter with a purchase status and wires the
 * listeners. onTestTitleAttempt stores a test mode on the view model (3 for a completed attempt, 2
 * for an unfinished one, 1 for none), and onTestTitleClick and openTest read that mode.
 * onTestClicked sets refreshPending, which makes the next onResume reload the titles once, and
 * startPayment opens the payment options dialog for the series.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.listeners.BaseActivity
import app.adapter.ClickListener
import app.adapter.DispatchRunnable
import app.adapter.InterestedSubmitListener
import app.adapter.TestTitleAdapter
import app.binding.DialogBinding2
import app.binding.FragmentTestTitleBinding
import app.binding.PaymentsBinding
import app.ui2.AppConfig
import app.helper.PaidStatusStore
import app.ui2.PaymentDialogHelper
import app.ui2.PlayBillingHelper
import app.binding.ChapterListBinding
import logging.AppLogger
import app.listener.CourseActionListener
import app.listener.CourseView
import app.listener.FormSubmitListener
import app.ui.listeners.PaymentListener
import com.tornevo.core.listener.TestPdfListener
import app.adapter.HomeTestSeriesAdapter.TestSeriesListener
import app.util.AppUtils
import app.util.UserRepository
import androidx.viewbinding.ViewBindings
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestResultActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.OfflineTestFormModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.TestUiTypes
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.kiran.guruji.R
import im.delight.android.webview.AdvancedWebView

class TestTitleFragment : BaseFragment(), TestPdfListener, CourseView,
    TestTitleAdapter.Listener, FormSubmitListener, PaymentListener, CourseActionListener {

    lateinit var binding: FragmentTestTitleBinding
    lateinit var testSeriesViewModel: TestSeriesViewModel
    /**
     * Read from AppConfig once, when the fragment is constructed, and written into the buy-now
     * label in onViewCreated.
     */
    private val defaultTitle: String = AppConfig.buyNowText()
    /**
     * -1 means no quiz series id was stored. onResume loads plain test titles when it is -1 and
     * quiz test titles otherwise.
     */
    private var testSeriesId = -1
    private var selectedTestId: String? = null
    lateinit var testSeriesModel: TestSeriesModel
    lateinit var recyclerAdapter: TestTitleAdapter
    lateinit var recyclerList: List<TestTitleModel>
    private lateinit var paymentsBinding: PaymentsBinding
    /**
     * Set to this fragment in onViewCreated. testTitleFragment is set to the same instance, and
     * that is the value handed to fetchTestAttemptWithUrl.
     */
    @JvmField var parentFragment: TestTitleFragment? = null
    private lateinit var testTitleFragment: TestTitleFragment
    private lateinit var testSeriesListener: TestSeriesListener
    private lateinit var playBillingHelper: PlayBillingHelper
    /**
     * Set by onTestClicked and cleared by onResume, which reloads the list only while this is
     * true.
     */
    private var refreshPending = false
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    @JvmField var hasSelectedTest = false
    /**
     * Holds the reattempt flag from the latest onTestTitleAttempt. While it is true, onTestClicked
     * goes straight to startTest instead of fetching attempt data.
     */
    private var reattemptMode = false

    /**
     * A copy of testSeriesModel.isPaid taken in onTestSeriesLoaded. A value of "0" together with
     * stack purchase lets onViewCreated read the stack purchase status.
     */
    private var paidStatus: String? = null

    /**
     * Inflates with a null parent, so the container's layout params are not applied and the view
     * is not attached. The fragment host attaches the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_new_test_title_layout, null, false)
        // Resolves every required child view; the first missing one ends the lookup with its id.
        val missingId = run {
            val buyNow = ViewBindings.findChildViewById<View>(rootView, R.id.buy_now) as LinearLayout?
                ?: return@run R.id.buy_now
            val buyNowText = ViewBindings.findChildViewById<View>(rootView, R.id.buy_now_text) as TextView?
                ?: return@run R.id.buy_now_text
            val description = ViewBindings.findChildViewById<View>(rootView, R.id.description) as AdvancedWebView?
                ?: return@run R.id.description
            val feature1 = ViewBindings.findChildViewById<View>(rootView, R.id.feature_1) as TextView?
                ?: return@run R.id.feature_1
            val feature2 = ViewBindings.findChildViewById<View>(rootView, R.id.feature_2) as TextView?
                ?: return@run R.id.feature_2
            val feature3 = ViewBindings.findChildViewById<View>(rootView, R.id.feature_3) as TextView?
                ?: return@run R.id.feature_3
            val fragmentContainer = ViewBindings.findChildViewById<View>(rootView, R.id.fragment_container) as FrameLayout?
                ?: return@run R.id.fragment_container
            val mockTestLayout = ViewBindings.findChildViewById<View>(rootView, R.id.mock_test_layout) as LinearLayout?
                ?: return@run R.id.mock_test_layout
            val name = ViewBindings.findChildViewById<View>(rootView, R.id.name) as TextView?
                ?: return@run R.id.name
            val nestedScroll = ViewBindings.findChildViewById<View>(rootView, R.id.nested_scroll) as NestedScrollView?
                ?: return@run R.id.nested_scroll
            val noDataImage = ViewBindings.findChildViewById<View>(rootView, R.id.no_data_image) as ImageView?
                ?: return@run R.id.no_data_image
            val noDataLayout = ViewBindings.findChildViewById<View>(rootView, R.id.no_data_layout) as RelativeLayout?
                ?: return@run R.id.no_data_layout
            val noDataText = ViewBindings.findChildViewById<View>(rootView, R.id.no_data_text) as TextView?
                ?: return@run R.id.no_data_text
            val noNetworkLayout = ViewBindings.findChildViewById<View>(rootView, R.id.no_network_layout) as LinearLayout?
                ?: return@run R.id.no_network_layout
            val offerPrice = ViewBindings.findChildViewById<View>(rootView, R.id.offer_price) as TextView?
                ?: return@run R.id.offer_price
            val packageImage = ViewBindings.findChildViewById<View>(rootView, R.id.package_image) as ImageView?
                ?: return@run R.id.package_image
            val price = ViewBindings.findChildViewById<View>(rootView, R.id.price) as TextView?
                ?: return@run R.id.price
            val share = ViewBindings.findChildViewById<View>(rootView, R.id.share) as ImageButton?
                ?: return@run R.id.share
            val shareLayout = ViewBindings.findChildViewById<View>(rootView, R.id.share_layout) as LinearLayout?
                ?: return@run R.id.share_layout
            val shareTv = ViewBindings.findChildViewById<View>(rootView, R.id.share_tv) as TextView?
                ?: return@run R.id.share_tv
            val swipeRefresh = ViewBindings.findChildViewById<View>(rootView, R.id.swipe_refresh) as SwipeRefreshLayout?
                ?: return@run R.id.swipe_refresh
            val testTitleList = ViewBindings.findChildViewById<View>(rootView, R.id.test_title_list) as RecyclerView?
                ?: return@run R.id.test_title_list
            // The layout's root must be a RelativeLayout. Any other root type fails here with a
            // ClassCastException, not with the NullPointerException below.
            val rootLayout = rootView as RelativeLayout
            binding = FragmentTestTitleBinding(
                rootLayout,
                buyNow,
                buyNowText,
                description,
                feature1,
                feature2,
                feature3,
                fragmentContainer,
                mockTestLayout,
                name,
                nestedScroll,
                noDataImage,
                noDataLayout,
                noDataText,
                noNetworkLayout,
                offerPrice,
                packageImage,
                price,
                share,
                shareLayout,
                shareTv,
                swipeRefresh,
                testTitleList
            )
            // This returns from onCreateView itself, so the run block only yields a value when a
            // view is missing.
            return rootLayout
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the missing view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement TestSeriesListener, otherwise this cast throws.
        testSeriesListener = activity as TestSeriesListener
        this.parentFragment = this
        this.testTitleFragment = this

        // Both view models are scoped to this fragment, so they are created for this fragment and
        // not shared with the activity.
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        playBillingHelper =
            PlayBillingHelper(requireActivity() as BaseActivity, this)

        try {
            // The stored id is read and then reset to -1, so it is used by one creation only. If
            // reading fails, testSeriesId keeps its initial -1.
            testSeriesId = preferences.getInt("TEST_SERIES_ID", -1)
            preferences
                .edit()
                .putInt("TEST_SERIES_ID", -1)
                .apply()
        } catch (ignored: Exception) {
        }

        // testSeriesModel is assigned only in onTestSeriesLoaded. The reads below throw
        // UninitializedPropertyAccessException unless that has run before this call returns.
        testSeriesViewModel.getSelectedTestSeries(this)
        // activity can be null if the fragment is detached. The adapter receives it as it is.
        val activity = activity
        val testSeries = testSeriesModel
        // With stack purchase on and paidStatus "0", the status comes from STACK_PURCHASE_STATUS
        // (default "0"). Otherwise this series' id is looked up in a JSON map stored under
        // "PAID_STATUS_" plus classRef's string form. For example, the map {"42":"1"} with id "42"
        // gives "1". A missing id, or an empty map from the "{}" default, gives null. A null
        // paidStatus is not equal to "0", so it takes the map branch.
        val purchaseStatus =
            if (AppUtils.isStackPurchaseEnabled() && paidStatus.equals("0", ignoreCase = false)) {
                preferences.getString("STACK_PURCHASE_STATUS", "0")
            } else {
                val type = PaidStatusStore.PaidStatusMapToken().type
                val classRef =
                    PaidStatusStore.PaidStatusType.TestSeries
                val testSeriesModel = testSeriesModel
                val id = testSeriesModel.id
                val paidStatusMap = Gson().fromJson<Map<String, String>>(
                    AppUtils.getPrefs(
                        ctx
                    ).getString("PAID_STATUS_$classRef", "{}"), type
                )
                if (!AppUtils.isEmpty(paidStatusMap)) {
                    paidStatusMap[id]
                } else {
                    null
                }
            }
        recyclerAdapter = TestTitleAdapter(activity, this, testSeries, this, purchaseStatus)
        // Called before the adapter is attached to the RecyclerView below.
        recyclerAdapter.initialize()
        binding!!.testTitleList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.testTitleList.adapter = recyclerAdapter
        // Starts a new thread that is not joined, so DispatchRunnable runs at the same time as the
        // lines below.
        Thread(DispatchRunnable(this, 11)).start()
        // Shows whatever titles the view model holds right now. showTestTitles never reads its PDF
        // or subjective lists, so empty lists are enough.
        showTestTitles(
            testSeriesViewModel.getTestTitles(), ArrayList(), ArrayList()
        )
        binding!!.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this, 9))

        binding!!.buyNowText.text = defaultTitle
        binding!!.buyNow.isEnabled = true
        binding!!.buyNow.setOnClickListener(ClickListener(this, 24))
        binding!!.shareLayout.setOnClickListener(ActionClickListener(this, 6))
        binding!!.share.setOnClickListener(ClickListener(this, 23))
        scrollChangedListener = ScrollChangeListener(this, 0)
        binding!!.nestedScroll.getViewTreeObserver()
            .addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onDestroyView() {
        // The view has already left the window here, so the listener comes off the window's observer.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    /**
     * Each call inflates a new paymentsBinding. onDiscountApplied writes into it, so a discount
     * callback that arrives before the first startPayment finds the lateinit unset and throws.
     */
    fun startPayment() {
        val testPackageModel = testSeriesModel
        // Builds the payment model from the loaded series with PurchaseType.TestSeries. The price
        // plan id comes from preferences and is empty if none was saved.
        val dialogPaymentModel = DialogPaymentModel(
            testPackageModel.id,
            PurchaseType.TestSeries,
            testPackageModel.title,
            testPackageModel.logo,
            testPackageModel.offerPrice,
            testPackageModel.priceWithoutGst,
            testPackageModel.price,
            testPackageModel.priceKicker,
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
        )
        paymentsBinding = PaymentsBinding.inflate(
            layoutInflater
        )
        PaymentDialogHelper(ctx, playBillingHelper)
            .showPaymentOptions(
                paymentsBinding, dialogPaymentModel, customPaymentViewModel,
                this, this, null
            )
    }

    override fun showTestTitles(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        binding!!.swipeRefresh.isRefreshing = false
        // An empty list shows the no-data view only when the series is not free ("0"). A free
        // series with no titles still falls through and shows an empty list, and possibly the mock
        // test layout.
        if (AppUtils.isListEmpty(testTitleModelList) && "0" != testSeriesModel.isPaid) {
            binding!!.testTitleList.visibility = View.GONE
            binding!!.noDataLayout.visibility = View.VISIBLE
            return
        }
        binding!!.testTitleList.visibility = View.VISIBLE
        binding!!.noNetworkLayout.visibility = View.GONE
        binding!!.noDataLayout.visibility = View.GONE
        // With stack purchase on, the mock test layout is always hidden. Otherwise it is shown
        // only for a free series ("0") whose display price is above 0.
        if (AppUtils.isStackPurchaseEnabled()) {
            binding!!.mockTestLayout.visibility = View.GONE
        } else {
            if ("0" == testSeriesModel.isPaid) {
                binding!!.mockTestLayout.visibility = View.VISIBLE
            } else {
                binding!!.mockTestLayout.visibility = View.GONE
            }
            // The display price is read as a decimal, and an empty or unreadable price counts as 0.
            // A price of 0 or less hides the mock test layout.
            if ((getDisplayPrice(testSeriesModel).toDoubleOrNull() ?: 0.0) <= 0) {
                binding!!.mockTestLayout.visibility = View.GONE
            }
        }
        // The adapter gets its own list instance, not the caller's list.
        recyclerList = copyToList(testTitleModelList)
        recyclerAdapter.items.clear()
        // More than 15 titles are cut to the first 15 and passed to submitList. For example, 20
        // titles show indices 0 to 14. subList is a view backed by recyclerList, not a copy. With
        // 15 or fewer, the list is assigned directly and the whole adapter is refreshed.
        if (recyclerList.size > 15) {
            val filteredList = recyclerList.subList(0, 15)
            recyclerAdapter.submitList(filteredList)
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A shallow copy: the new list holds the same model instances, and an empty input gives an
     * empty list.
     */
    fun copyToList(list: List<TestTitleModel>): List<TestTitleModel> {
        val newList: MutableList<TestTitleModel> = ArrayList()
        for (model in list) {
            newList.add(model)
        }
        return newList
    }

    /**
     * Stores the series and its paid flag, then fills the header. onViewCreated depends on this
     * having run during getSelectedTestSeries.
     */
    override fun onTestSeriesLoaded(testSeriesModel: TestSeriesModel) {
        AppLogger.d("Test Series : %s", testSeriesModel.toString())
        this.testSeriesModel = testSeriesModel
        paidStatus = testSeriesModel.isPaid
        binding!!.name.text = testSeriesModel.title
        binding!!.description.loadHtml(testSeriesModel.description)
        binding!!.offerPrice.text = String.format(
            "%s %s", AppUtils.getString(R.string.rs),
            getDisplayPrice(testSeriesModel)
        )

        // The list price is shown struck through only when it is higher than the display price.
        // For example, price "500" with priceWithoutGst "0" and offerPrice "399" gives a display
        // price of 399, and 500 > 399, so "500" is shown with a strike. A price that is not a
        // number throws NumberFormatException here, while showTestTitles treats the same price as
        // 0.
        if (testSeriesModel.price.toDouble() > getDisplayPrice(testSeriesModel).toDouble()) {
            binding!!.price.visibility = View.VISIBLE
            val STRIKE_THROUGH_SPAN = StrikethroughSpan()
            // BufferType.SPANNABLE makes getText return a Spannable, and the cast below depends on
            // that.
            binding!!.price.setText(
                String.format(
                    "%s %s",
                    requireActivity().resources.getString(R.string.rs),
                    testSeriesModel.price
                ), TextView.BufferType.SPANNABLE
            )
            (binding!!.price.text as Spannable).setSpan(
                STRIKE_THROUGH_SPAN, 0, binding!!.price.text.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            binding!!.price.visibility = View.GONE
        }
        binding!!.feature1.text = testSeriesModel.feature1
        binding!!.feature2.text = testSeriesModel.feature2
        binding!!.feature3.text = testSeriesModel.feature3
        // Saves every Glide cache variant to disk but skips the memory cache, so each load reads
        // from disk or the network.
        Glide.with(this).load(testSeriesModel.logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true).into(binding!!.packageImage)
    }

    /**
     * Uses priceWithoutGst unless it is null, empty, "0" or "-1", in which case offerPrice is
     * used. For example, "-1" with offerPrice "299" gives "299", and "250" gives "250".
     */
    private fun getDisplayPrice(testSeriesModel: TestSeriesModel): String {
        return if (AppUtils.isNullOrEmpty(testSeriesModel.priceWithoutGst) || "0" == testSeriesModel.priceWithoutGst || "-1" == testSeriesModel.priceWithoutGst) {
            testSeriesModel.offerPrice
        } else {
            testSeriesModel.priceWithoutGst
        }
    }

    /**
     * Shows the no-network state and hides the list, the no-data view and the mock test layout.
     */
    override fun showEmptyState() {
        binding!!.swipeRefresh.isRefreshing = false
        binding!!.testTitleList.visibility = View.GONE
        binding!!.noNetworkLayout.visibility = View.VISIBLE
        binding!!.noDataLayout.visibility = View.GONE
        binding!!.mockTestLayout.visibility = View.GONE
    }

    override fun onRefresh() {
        hideProgress()
    }

    override fun onTestTitleClick(testTitleModel: TestTitleModel) {
        // A free test in a free series starts the demo with mode 3. The method does not return
        // after that call, so the selection and routing below still run.
        if (testSeriesModel.isPaid.equals("0") && testTitleModel.freeFlag.equals("1")) {
            startTestSeriesDemo(
                "Free Attempt",
                3,
                testSeriesModel.id.toInt()
            )
        }

        // The chosen title is stored on the view model before any screen is opened or any fetch
        // starts.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel)
        // A non-empty ui type that matches none of the known types is rendered in the web view.
        val uiType = testTitleModel.uiType
        val isCustomUiType = !AppUtils.isNullOrEmpty(uiType) &&
                TestUiTypes.values().none { it.value.equals(uiType, ignoreCase = true) }
        // Routing order: a custom ui type goes to the web view, then reattempt mode goes to
        // startTest, and everything else fetches the attempt data first.
        if (isCustomUiType) {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("url", buildTestUrl(testTitleModel))
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
            ctx.startActivity(intent)
        } else if (reattemptMode) {
            startTest(testTitleModel)
        } else {
            testSeriesViewModel.fetchTestAttemptWithUrl(
                testTitleFragment, testTitleModel
            )
        }
    }

    /**
     * The checks come in this order: custom ui type to the web view, then the section picker, then
     * the result or test screen chosen by testMode.
     */
    fun openTest(testTitleModel: TestTitleModel) {
        // A non-empty ui type that matches none of the known types is rendered in the web view.
        val uiType = testTitleModel.uiType
        val isCustomUiType = !AppUtils.isNullOrEmpty(uiType) &&
                TestUiTypes.values().none { it.value.equals(uiType, ignoreCase = true) }
        if (isCustomUiType) {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("url", buildTestUrl(testTitleModel))
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
            ctx.startActivity(intent)
        } else {
            // The section picker opens only for a fresh attempt (mode 1) of a test whose
            // showSectionSelector is "1". A resumed or finished attempt skips it.
            if ("1" == testTitleModel.showSectionSelector && testSeriesViewModel.testMode == 1) {
                val sectionIntent = Intent(ctx, TestSectionActivity::class.java)
                ctx.startActivity(sectionIntent)
                return
            }
            // Mode 3, a completed attempt, opens the result screen. Modes 1 and 2 open the test
            // screen.
            val testIntent = if (testSeriesViewModel.testMode == 3) {
                Intent(ctx, TestResultActivity::class.java)
            } else {
                Intent(ctx, TestActivity::class.java)
            }
            // The deep-link flag is a string stored in the IS_DEEP_LINK preferences. Only the
            // exact text "true" adds the extra.
            if ("true" == requireActivity().getSharedPreferences(
                    "IS_DEEP_LINK",
                    Context.MODE_PRIVATE
                ).getString("isdeeplink", "false")
            ) {
                testIntent.putExtra("isdeeplink", true)
            }
            ctx.startActivity(testIntent)
        }
    }

    /**
     * Mode 3 picks the results page and every other mode picks the attempt page. The query string
     * is built from the series id, test id, ui type, user id, token and API base URL in that
     * order, and no value is URL-encoded.
     */
    private fun buildTestUrl(testTitleModel: TestTitleModel): String {
        val uri = if (testSeriesViewModel.testMode == 3) "test-results" else "test-attempt"
        return AppUtils.getWebBaseUrl() +
                uri +
                "?testSeriesId=" +
                testSeriesModel.id +
                "&testId=" +
                testTitleModel.id +
                "&uiType=" +
                testTitleModel.uiType +
                "&userId=" +
                UserRepository.getInstance().getUserId() +
                "&token=" +
                UserRepository.getInstance().getToken() +
                "&baseUrl=" +
                AppUtils.getBaseUrl()
    }

    override fun hasTestAttempt(testTitleModel: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun getTestAttempt(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    override fun showTestDialog(testTitleModel: TestTitleModel) {
        // A dialog with no title bar and a transparent window background, so only the inflated
        // layout is visible.
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = DialogBinding2.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.getRoot())
        // The click handler receives the test, this fragment and the dialog itself.
        dialogBinding.button.setOnClickListener(ClickDispatcher(testTitleModel, this, dialog, 2))
        dialog.show()
    }

    override fun onTestTitleAttempt(testTitleModel: TestTitleModel, reattempt: Boolean) {
        // The flag is stored before branching, so a later onTestClicked routes by this call's
        // value.
        reattemptMode = reattempt
        if (reattempt) {
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else {
            // Offline, the normal attempt path does nothing and shows no message.
            if (AppUtils.isOnline(ctx)) {
                showProgress()
                // Checks for an attempt and its completion. For example, an attempt that exists
                // but is not completed gives mode 2, and no attempt gives mode 1.
                val hasCompletedAttempt = hasTestAttempt(testTitleModel) && getTestAttempt(testTitleModel).isCompleted
                if (hasCompletedAttempt) {
                    setTestMode(3)
                } else if (hasTestAttempt(testTitleModel)) {
                    setTestMode(2)
                } else {
                    setTestMode(1)
                }
                // The progress indicator is shown and hidden within the same call, so it wraps
                // only the synchronous mode choice and not the routing that follows.
                hideProgress()
                onTestTitleClick(testTitleModel)
            }
        }
    }

    override fun onTestClicked() {
        refreshPending = true
    }

    /**
     * true switches to mode 3 and opens the result screen. false goes through startTest, which may
     * ask for a password first.
     */
    override fun onTestResultOpen(openResult: Boolean, testTitleModel: TestTitleModel) {
        if (openResult) {
            setTestMode(3)
            val testIntent = Intent(ctx, TestResultActivity::class.java)
            if ("true" == requireActivity().getSharedPreferences(
                    "IS_DEEP_LINK",
                    Context.MODE_PRIVATE
                ).getString("isdeeplink", "false")
            ) {
                testIntent.putExtra("isdeeplink", true)
            }
            ctx.startActivity(testIntent)
        } else {
            startTest(testTitleModel)
        }
    }

    /**
     * Does not call super, so this fragment adds nothing to the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {}
    override fun showToast(toast: String?) {
        // The toast is skipped when ctx is null.
        if (ctx != null) Toast.makeText(ctx, toast, Toast.LENGTH_SHORT).show()
    }

    override fun onPaymentCancelled() {}
    override fun onRetry() {
        showProgress()
    }

    override fun fetchAttemptsCount(testTitleModel: TestTitleModel?, paid: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, paid)
    }

    override fun showMessage(message: String) {
        if (ctx != null) Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        hideProgress()
    }

    override fun onStart() {
        super.onStart()
        hideProgress()
    }

    override fun onStop() {
        super.onStop()
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        // Clears the payment view model's discount on every resume, before the optional reload.
        paymentViewModel!!.resetDiscountModel()
        // The flag is cleared before fetching, so each onTestClicked causes exactly one
        // reload. A null selectedTestId becomes "-1", and the first branch needs it to parse as an
        // Int.
        if (refreshPending) {
            refreshPending = false
            if (testSeriesId == -1) {
                testSeriesViewModel.fetchTestTitle(
                    this, testSeriesModel, true, (selectedTestId ?: "-1").toInt()
                )
            } else {
                testSeriesViewModel.fetchQuizTestTitles(
                    this, testSeriesId.toString(), selectedTestId ?: "-1"
                )
            }
        }
    }

    override fun onTestSeriesSelected(quizTestSeriesData: QuizTestSeriesDataModel?) {}
    override fun openSubjectiveTest(testSubjectiveModel: TestSubjectiveModel?) {}
    /**
     * Hides the form container, shows the list again and then opens payment.
     */
    override fun onFormSubmitted(offlineTestFormModel: OfflineTestFormModel?) {
        binding!!.swipeRefresh.visibility = View.VISIBLE
        binding!!.fragmentContainer.visibility = View.GONE
        startPayment()
    }

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.testMode = testMode
    }

    /**
     * Relies on startPayment having already inflated paymentsBinding.
     */
    override fun onDiscountApplied(discountModel: DiscountModel?) {
        hideProgress()
        applyDiscount(paymentsBinding, discountModel)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showProgress() else hideProgress()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * A test with a password first shows a dialog for it, and the submit listener takes over from
     * there. A test with no password goes straight to openTest.
     */
    private fun startTest(testTitleModel: TestTitleModel) {
        if (!AppUtils.isNullOrEmpty(testTitleModel.password)) {
            // Hides any progress indicator before the password dialog appears.
            hideProgress()
            val testPasswordDialog = Dialog(ctx)
            val dialogView =
                layoutInflater.inflate(R.layout.test_password_dialog_layout, null, false)
            // Resolves every required child view; the first missing one ends the lookup with its id.
            val missingId = run {
                val header = ViewBindings.findChildViewById<View>(dialogView, R.id.header) as FrameLayout?
                    ?: return@run R.id.header
                val passwordEditText = ViewBindings.findChildViewById<View>(dialogView, R.id.password_et) as EditText?
                    ?: return@run R.id.password_et
                val doneTest = ViewBindings.findChildViewById<View>(dialogView, R.id.submit) as Button?
                    ?: return@run R.id.submit
                val title = ViewBindings.findChildViewById<View>(dialogView, R.id.title) as TextView?
                    ?: return@run R.id.title
                val chapterListBindingCrop = ChapterListBinding(
                    dialogView as RelativeLayout, header, passwordEditText, doneTest, title, 19
                )
                testPasswordDialog.setContentView(chapterListBindingCrop.getRoot())
                testPasswordDialog.window!!.setBackgroundDrawableResource(
                    android.R.color.transparent
                )
                // The submit listener receives the binding, the test, the dialog and this
                // fragment.
                doneTest.setOnClickListener(
                    InterestedSubmitListener(
                        chapterListBindingCrop, testTitleModel, testPasswordDialog, this, 1
                    )
                )
                testPasswordDialog.show()
                // Leaves startTest once the dialog is shown, so the exception below runs only when
                // a dialog view is missing.
                return
            }
            val resourceName = dialogView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            openTest(testTitleModel)
        }
    }

}
