/*
 * Shows one course's detail page (price, validity, dates, description, demo video, FAQs, faculty
 * and featured offers) and runs its purchase flow. onCreateView builds the view binding, and
 * onViewCreated fills it from the course held by FolderCourseViewModel, starts the demo player and
 * requests the FAQ, faculty and discount lists, which come back through the show* callbacks. Buy
 * clicks pass through proceedToPurchase or onCourseBuyClicked, then pricing plans, then
 * openPurchaseFlow, and end in startPurchase, which opens the payment dialog. The chosen plan id
 * and discount travel through shared preferences, and the chosen add-ons travel through
 * selectedUpSells. The ExoPlayer demo is released on pause and destroy and rebuilt on resume.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ActionClickListener
import app.adapter.CourseUpSellAdapter
import app.adapter.FacultyAdapter
import app.adapter.FaqAdapter
import app.adapter.FeaturedDiscountAdapter
import app.adapter.PricingPlansAdapter
import app.binding.ActionBinding
import app.binding.PaymentsBinding
import app.binding.UpSellDialogBinding as PlayerSettingsBinding
import app.binding.StudyMaterialDialogBinding
import app.common.BookmarkBinding
import app.ui2.AppConfig
import app.ui2.PaymentDialogHelper
import app.ui2.PlayBillingHelper
import app.text.HtmlFormatter
import app.ui.listeners.CustomAppCompatActivity
import app.ui.listeners.PlayVideoClickListener as PlaybackClickListener
import app.util.AppUtils
import app.util.YouTubeConfig
import app.listener.CourseActionListener
import app.ui.CourseActionListener as CourseDetailClickListener
import app.view.CourseContentView
import app.listener.CourseView
import app.view.DiscountListener
import app.view.PaymentResultListener
import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.gson.Gson
import com.kiran.guruji.R

/**
 * The fragment implements every listener interface itself, so the adapters, dialogs and view
 * models it creates all call back into this one instance and share its fields.
 */
class FolderCourseDetailFragment : BaseFragment(), CourseView, PricingPlansAdapter.PlanSelectionListener,
    CourseUpSellAdapter.UpSellListener, DiscountListener, PaymentResultListener, CourseContentView, CourseActionListener {

    /**
     * Assigned only in onCreateView; every other method reads it, so none of them may run before
     * the view exists.
     */
    lateinit var binding: ActionBinding
    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var courseViewModel: CourseViewModel
    lateinit var faqViewModel: FAQViewModel
    lateinit var facultyViewModel: FacultyViewModel
    lateinit var faqAdapter: FaqAdapter
    lateinit var facultyAdapter: FacultyAdapter
    lateinit var youTubePlayerFragment: YouTubePlayerSupportFragmentX
    /**
     * Set only when the demo is a YouTube id; onResume reads it only under that same condition, so
     * the lateinit field is never read while unset.
     */
    lateinit var onInitializedListener: VideoInitListener
    lateinit var paymentsBinding: PaymentsBinding
    lateinit var fullScreenButton: ImageView
    /**
     * Taken from folderCourseViewModel.selectedCourse in onViewCreated, and read by the lifecycle
     * callbacks and by the purchase steps.
     */
    lateinit var courseModel: CourseModel
    /**
     * Holds a player only while an ExoPlayer demo is playing; onPause and onDestroy release it and
     * set it to null.
     */
    var exoPlayer: ExoPlayer? = null
    var isFullScreen = false
    /**
     * Set to 1 only when the course marks its study material as compulsory; startPurchase copies
     * the value into the payment model.
     */
    var studyMaterialSelected = 0
    /**
     * Set to 1 only when the course marks its book as compulsory, just before the book order
     * screen opens.
     */
    var bookSelected = 0
    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: com.google.android.material.bottomsheet.BottomSheetDialog
    lateinit var upSellBinding: PlayerSettingsBinding
    lateinit var playBillingHelper: PlayBillingHelper
    /**
     * Maps each ticked add-on id to its discounted price string. openPurchaseFlow clears it,
     * onCartToggled fills it, and startPurchase hands it to the payment model; onViewCreated also
     * replaces it with a new map.
     */
    @JvmField var selectedUpSells = ArrayMap<String, String>()
    /**
     * These three values are read from AppConfig once, when the fragment is constructed, and not
     * again.
     */
    val showRecommended = AppConfig.isStartEndLayout()
    val isEmiPayEnabled = AppConfig.isShowPaymentForm()
    val buyButtonText = AppConfig.buyNowText()

    /**
     * Builds the payment request from the course's plan price, its prices without GST and its MRP,
     * the two selection flags, the chosen add-ons and the plan id that openPurchaseFlow stored. A
     * plan id is read back from preferences, so openPurchaseFlow must run first, or an id left by
     * an earlier purchase is used; when none is stored the default is an empty string.
     */
    fun startPurchase(model: CourseModel) {

        val dialogPaymentModel = DialogPaymentModel(model.id,
            PurchaseType.FolderCourse,
            model.courseName,
            model.courseThumbnail, AppUtils.planPrice(model), model.priceWithoutGst, model.mrp, model.priceKicker, studyMaterialSelected, bookSelected, model.test_series_id, selectedUpSells, "", null, false, null, null, preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), 0, model.testPassCompulsory
        )

        // A new payments binding replaces the field on each purchase, and onDiscountApplied and
        // onDiscountRemoved then act on the dialog currently shown.
        paymentsBinding = PaymentsBinding.inflate(layoutInflater)
        // The fragment is passed twice, once for discount results and once for payment results,
        // which is why it implements both listener interfaces.
        PaymentDialogHelper(context, playBillingHelper).showPaymentOptions(paymentsBinding, dialogPaymentModel, customPaymentViewModel, this, this, null)
    }

    /**
     * The plans adapter receives this fragment as its PlanSelectionListener, so a tap on a plan
     * reaches onPricingPlanSelected.
     */
    fun showPricingPlans() {
        val adapter = PricingPlansAdapter(courseModel, this)
        // Each call builds a new dialog and replaces the field, so onPricingPlanSelected
        // dismisses the latest one.
        pricingPlansDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        val pricingBinding = BookmarkBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(pricingBinding.root)
        pricingPlansDialog.apply {
            pricingBinding.pricingRecycler.layoutManager = LinearLayoutManager(activity)
            pricingBinding.pricingRecycler.adapter = adapter
            // A dialog built a moment ago is not yet showing, so in practice this always shows it;
            // the check only stops a second show call.
            if (!isShowing) show()
        }
    }

    /**
     * With no pricing plans, "-1" is stored as the plan id and the purchase goes straight on;
     * otherwise the user picks a plan first.
     */
    override fun onBuyNowClicked() {
        if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
            openPurchaseFlow("-1")
        } else {
            showPricingPlans()
        }
    }

    /**
     * The broker setting takes priority over pricing plans. The plan check reads the parameter's
     * list, but openPurchaseFlow and showPricingPlans both work on the courseModel field.
     */
    override fun onCourseBuyClicked(courseModel: CourseModel) {
        if (AppConfig.isBuyUsingBrokerId()) {
            startBrokerPurchase(courseModel)
        } else if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
            openPurchaseFlow("-1")
        } else {
            showPricingPlans()
        }
    }

    /**
     * An empty or missing list hides the whole FAQ section, so no empty header is left on screen.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isEmptyList(faqModels)) {
            binding.faqLayout.visibility = View.GONE
        } else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.updateItems(faqModels)
        }
    }

    /**
     * Works like showFaqs: an empty list hides the faculty section, and a non-empty one is pushed
     * into the adapter built in onViewCreated.
     */
    override fun showFaculties(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isEmptyList(facultyModels)) {
            binding.facultyLayout.visibility = View.GONE
        } else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.updateItems(facultyModels)
        }
    }

    /**
     * A new horizontal adapter is built on each call; onViewCreated hides the row until this runs
     * with a non-empty list.
     */
    override fun showFeaturedDiscounts(list: List<FeaturedDiscountDataModel>) {
        if (!AppUtils.isEmptyList(list)) {
            binding.offers.visibility = View.VISIBLE
            val adapter = FeaturedDiscountAdapter(this, list)
            binding.offers.layoutManager = LinearLayoutManager(binding.offers.context, LinearLayoutManager.HORIZONTAL, false)
            binding.offers.adapter = adapter
        } else {
            binding.offers.visibility = View.GONE
        }
    }

    /**
     * The chosen discount is stored as JSON in preferences before purchase starts, so later steps
     * of the purchase can read it from there.
     */
    override fun onFeaturedDiscountSelected(featuredDiscountDataModel: FeaturedDiscountDataModel) {
        preferences.edit().putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(featuredDiscountDataModel)).apply()
        proceedToPurchase()
    }

    /**
     * The cast assumes the host activity is a CustomAppCompatActivity; with no activity attached
     * the order is ignored.
     */
    override fun onCustomOrder(orderModel: CustomOrderModel) {
        if (activity != null) {
            (activity as CustomAppCompatActivity).handleCustomOrder(requireActivity(), orderModel)
        }
    }

    /**
     * Runs the same branches as onCourseBuyClicked, but first puts an Aadhaar check in front of
     * the purchase for courses that require one.
     */
    fun proceedToPurchase() {
        if (!AppUtils.isEmptyString(courseModel.isAadharMandatory)) {
            // The check opens only for the value "1" and only when the app does not already check
            // Aadhaar on viewing the course; the return stops the purchase until that check is
            // done.
            if (courseModel.isAadharMandatory == "1" && !AppConfig.isAadhaarCheckOnViewCourse()) {
                openAadhaarCheck(courseModel)
                return
            }
        }
        if (AppConfig.isBuyUsingBrokerId()) {
            startBrokerPurchase(courseModel)
        } else if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
            openPurchaseFlow("-1")
        } else {
            showPricingPlans()
        }
    }

    /**
     * The plan sheet is closed, and the full plan is saved as JSON beside the id that
     * openPurchaseFlow saves, so both can be read back later.
     */
    override fun onPricingPlanSelected(courseModel: CourseModel, model: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(model)).apply()
        openPurchaseFlow(model.id)
    }

    /**
     * Stores the plan id, then takes the first step that applies, in this order: add-on picker,
     * study material offer, book offer, or straight to payment. Only the last choice opens payment
     * at once.
     */
    fun openPurchaseFlow(id: String) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", id).apply()
        // A purchase starts with none of an earlier one's add-ons.
        selectedUpSells.clear()
        // The add-on sheet lists the course's add-ons; its adapter gets a fresh empty map, while
        // ticked items are recorded in selectedUpSells through onCartToggled.
        if (!AppUtils.isEmptyList(courseModel.upSellModelList)) {
            upSellBinding = PlayerSettingsBinding.inflate(layoutInflater)
            val adapter = CourseUpSellAdapter(this, courseModel, ArrayMap())
            upSellDialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.relativeRoot)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellBinding.extraView.layoutManager = LinearLayoutManager(context)
            upSellBinding.extraView.adapter = adapter
            // The total starts at the plan's (else the course's) price; onCartToggled recomputes it as boxes
            // change.
            adapter.differ.submitList(courseModel.upSellModelList)
            upSellBinding.leftView.text = "Total Price : ₹ ${AppUtils.planPrice(courseModel)}"
            // The checkout button gets an ActionClickListener built with this fragment and the
            // course, and that listener takes the flow onward from the add-on sheet.
            upSellBinding.rightView.setOnClickListener(ActionClickListener(this, courseModel, 14))
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // A compulsory study material skips the offer sheet: the flag is set to 1 and payment
            // opens at once.
            if (courseModel.studyMaterialCompulsory!=null)
                if (courseModel.studyMaterialCompulsory == "1") {
                    studyMaterialSelected = 1
                    startPurchase(courseModel)
                    return
                }
            val actionBinding = StudyMaterialDialogBinding.inflate(layoutInflater)
            val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            dialog.setContentView(actionBinding.root)
            dialog.setCanceledOnTouchOutside(true)
            actionBinding.title.text = courseModel.studyMaterial.title
            actionBinding.discountPrice.text = courseModel.studyMaterial.discountPrice
            actionBinding.price.text = courseModel.studyMaterial.price
            // The original price is struck through so that it reads as the price before the
            // discount shown beside it.
            actionBinding.price.paintFlags = actionBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            Glide.with(this)
                .load(courseModel.studyMaterial.image)
                .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                .into(actionBinding.image)

            // Both buttons of the study material sheet get a purchase listener built from the
            // dialog, this fragment and the course, so the sheet can be closed and the purchase
            // continued from either one.
            actionBinding.positiveButton.setOnClickListener(
                PurchaseDialogListener(dialog, this, courseModel)
            )
            actionBinding.negativeButton.setOnClickListener(
                PurchaseDialogClickListener(dialog, this, courseModel)
            )
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else if (AppUtils.hasBook(courseModel)) {
            courseViewModel.setSelectedCourse(courseModel)
            if (courseModel.bookCompulsory!=null)
                // A compulsory book opens the book order screen with the whole course serialised
                // into the intent, and no payment dialog is opened from this fragment.
                if (courseModel.bookCompulsory == "1") {
                    bookSelected = 1
                    val bundle = Bundle()
                    bundle.putSerializable("courseModel", courseModel)
                    val intent = Intent(requireContext(), BookOrderDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return
                }
            val actionBinding = StudyMaterialDialogBinding.inflate(layoutInflater)
            val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            dialog.setContentView(actionBinding.root)
            dialog.setCanceledOnTouchOutside(true)
            actionBinding.title.text = courseModel.bookModel.title
            // The book sheet reuses the study material layout, but a book has no discounted price
            // here, so the discount text and its icon are hidden.
            actionBinding.discountPrice.visibility = View.GONE
            actionBinding.price.text = courseModel.bookModel.price
            actionBinding.discountIcon.visibility = View.GONE
            Glide.with(this)
                .load(courseModel.bookModel.image)
                .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                .into(actionBinding.image)

            // The book sheet wires its buttons with the same two listener classes, but with the
            // fragment and dialog arguments given in the other order.
            actionBinding.positiveButton.setOnClickListener(
                PurchaseDialogClickListener(this, dialog, courseModel)
            )
            actionBinding.negativeButton.setOnClickListener(
                PurchaseDialogListener(this, dialog, courseModel)
            )
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else startPurchase(courseModel)
    }

    /**
     * The progress indicator is closed before the discount is drawn into the payment dialog
     * currently held in paymentsBinding.
     */
    override fun onDiscountApplied(discountModel: DiscountModel) {
        dismissProgress()
        applyDiscount(paymentsBinding, discountModel)
    }

    /**
     * Clears the applied discount and brings back the coupon entry field in place of the
     * applied-coupon row.
     */
    override fun onDiscountRemoved() {
        resetDiscount()
        paymentsBinding.couponInputLayout.visibility = View.VISIBLE
        paymentsBinding.couponAppliedLayout.visibility = View.GONE
    }

    /**
     * Runs on every resume. A YouTube demo re-initialises with the stored listener, and any other
     * demo gets a new ExoPlayer, because onPause released the old one.
     */
    override fun onResume() {
        super.onResume()
        if (!AppUtils.isEmptyString(courseModel.courseDemoVideo)) {
            if (isYoutubeId(courseModel.courseDemoVideo)) {
                youTubePlayerFragment.initialize(YouTubeConfig.apiKey, onInitializedListener)
            } else {
                playDemoVideo(courseModel.courseDemoVideo)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Cues the YouTube demo when the player is ready, and connects the play button and the state
     * listener to that player.
     */
    class VideoInitListener(private val videoId: String, private val fragment: FolderCourseDetailFragment) : YouTubePlayer.OnInitializedListener {
        override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean) {
            // The player is driven through the YouTubePlayer interface.
            val player = youTubePlayer
            // cueVideo loads the video without playing it, and pause holds it there, so nothing
            // plays until the user taps the play button.
            player.cueVideo(videoId)
            player.pause()
            // The play button is given this player, so its clicks control the YouTube demo that
            // has just been cued.
            fragment.binding.playVideo.setOnClickListener(PlaybackClickListener(youTubePlayer, 1))
            player.setPlayerStateChangeListener(PlayerStateListener(fragment))
        }

        override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {}
    }

    override fun onPaymentFailed(s: String) {}
    /**
     * Runs from onViewCreated and again from onResume. Any existing player gets the same call onPause and onDestroy
     * use before the field is replaced.
     */
    fun playDemoVideo(uri: String) {
        // Calling release here keeps a resume from leaving two players alive when the field still
        // holds one.
        exoPlayer?.release()
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = exoPlayer
        val videoUri = Uri.parse(uri)
        // The data source factory is created with a fixed user-agent string, and the media is
        // loaded as a single progressive stream from the URI.
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "sample_academy")
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
        // The !! calls rely on the field being set to a new player a few lines above; onPause and onDestroy
        // only clear it outside this method.
        exoPlayer!!.setPlayWhenReady(true)
        binding.playerView.useController = true
        exoPlayer!!.setMediaSource(mediaSource, false)
        exoPlayer!!.prepare()
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // The full-screen icon lives inside the player's controls and is hidden for every
        // ExoPlayer demo.
        fullScreenButton.visibility = View.GONE
    }

    /**
     * Only a YouTube demo needs handling here; an ExoPlayer demo is handled by onPause and onDestroy.
     */
    override fun onStop() {
        super.onStop()
        if (!AppUtils.isEmptyString(courseModel.courseDemoVideo)) {
            if (isYoutubeId(courseModel.courseDemoVideo)) {
                youTubePlayerFragment.onDestroy()
            }
        }

    }
    /**
     * Any string of exactly 11 characters counts as a YouTube id, whatever its characters; a full
     * video URL is longer, so it is played through ExoPlayer instead.
     */
    fun isYoutubeId(demoVideoId: String): Boolean {
        return demoVideoId.length == 11
    }

    /**
     * Releasing on pause frees the decoder while the page is hidden, and onResume builds a new
     * player when the user returns.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * The same release is repeated here in case the field still holds a player when the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * The total is rebuilt from the base price plus every add-on still ticked, not changed step by
     * step. For a plan price of 999 with add-ons priced 199 and 100 ticked, the label shows 1298,
     * and unticking the 100 add-on brings it to 1099.
     */
    override fun onCartToggled(model: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        if (isChecked) {
            // Entries are keyed by add-on id, so ticking the same item twice replaces its price
            // instead of counting it twice.
            selectedUpSells[model.id] = model.discountPrice
            // Prices are parsed with toInt, so each must be a whole-number string; a value such as
            // "99.50" throws NumberFormatException.
            var total = AppUtils.planPrice(courseModel).toInt()
            for (upSell in selectedUpSells.values) {
                total += upSell.toInt()
            }
            upSellBinding.leftView.text = "Total Price : ₹ $total"
        } else {
            selectedUpSells.remove(model.id)
            var total = AppUtils.planPrice(courseModel).toInt()
            for (upSell in selectedUpSells.values) {
                total += upSell.toInt()
            }
            upSellBinding.leftView.text = "Total Price : ₹ $total"
        }
    }

    override fun onPaymentCancelled() {
        dismissProgress()
    }

    override fun showMessage(message: String) {}

    override fun onPaymentCompleted() {}

    /**
     * Looks up each required child view in turn and builds ActionBinding by hand. The first view
     * that is missing stops the lookup, and an exception is thrown that names it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.folder_new_course_detail_fragment_layout, container, false)
        // id always holds the view about to be looked up, so after a failed lookup it names the
        // view that was missing.
        var id = R.id.bottom_layout
        val bottomLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottom_layout)
        if (bottomLayout != null) {
            id = R.id.course_detail_buy
            val courseDetailBuy = ViewBindings.findChildViewById<Button>(view, R.id.course_detail_buy)
            if (courseDetailBuy != null) {
                id = R.id.course_detail_description
                var courseDetailDescription = ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_description)
                if (courseDetailDescription != null) {
                    id = R.id.course_detail_price
                    val courseDetailPrice = ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_price)
                    if (courseDetailPrice != null) {
                        id = R.id.description_web_view
                        val descriptionWebView = ViewBindings.findChildViewById<WebView>(view, R.id.description_web_view)
                        if (descriptionWebView != null) {
                            id = R.id.discount_range
                            val discountRange = ViewBindings.findChildViewById<TextView>(view, R.id.discount_range)
                            if (discountRange != null) {
                                id = R.id.end_time
                                val endTime = ViewBindings.findChildViewById<TextView>(view, R.id.end_time)
                                if (endTime != null) {
                                    id = R.id.faculty_layout
                                    val facultyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faculty_layout)
                                    if (facultyLayout != null) {
                                        id = R.id.faculty_recycler
                                        val facultyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.faculty_recycler)
                                        if (facultyRecycler != null) {
                                            id = R.id.faq_layout
                                            val faqLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faq_layout)
                                            if (faqLayout != null) {
                                                id = R.id.faq_recycler
                                                val faqRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.faq_recycler)
                                                if (faqRecycler != null) {
                                                    id = R.id.free
                                                    val free = ViewBindings.findChildViewById<Button>(view, R.id.free)
                                                    if (free != null) {
                                                        id = R.id.image_outline
                                                        var imageOutline = ViewBindings.findChildViewById<FrameLayout>(view, R.id.image_outline)
                                                        if (imageOutline != null) {
                                                            id = R.id.installment_buy
                                                            val installmentBuy = ViewBindings.findChildViewById<Button>(view, R.id.installment_buy)
                                                            if (installmentBuy != null) {
                                                                id = R.id.mrp
                                                                val mrp = ViewBindings.findChildViewById<TextView>(view, R.id.mrp)
                                                                if (mrp != null) {
                                                                    id = R.id.offers
                                                                    val offers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.offers)
                                                                    if (offers != null) {
                                                                        id = R.id.physical_book
                                                                        val physicalBook = ViewBindings.findChildViewById<LinearLayout>(view, R.id.physical_book)
                                                                        if (physicalBook != null) {
                                                                            id = R.id.playVideo
                                                                            val playVideo = ViewBindings.findChildViewById<ImageButton>(view, R.id.playVideo)
                                                                            if (playVideo != null) {
                                                                                id = R.id.player_layout
                                                                                val player_layout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.player_layout)
                                                                                if (player_layout != null) {
                                                                                    id = R.id.player_view
                                                                                    var playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.player_view)
                                                                                    if (playerView != null) {
                                                                                        id = R.id.scroll
                                                                                        val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll)
                                                                                        if (scroll != null) {
                                                                                            id = R.id.start_end_layout
                                                                                            val startEndLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.start_end_layout)
                                                                                            if (startEndLayout != null) {
                                                                                                id = R.id.start_time
                                                                                                val startTime = ViewBindings.findChildViewById<TextView>(view, R.id.start_time)
                                                                                                if (startTime != null) {
                                                                                                    id = R.id.thumbnail
                                                                                                    var thumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.thumbnail)
                                                                                                    if (thumbnail != null) {
                                                                                                        id = R.id.title
                                                                                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                                                                                        if (title != null) {
                                                                                                            id = R.id.validity
                                                                                                            val validity = ViewBindings.findChildViewById<TextView>(view, R.id.validity)
                                                                                                            if (validity != null) {
                                                                                                                id = R.id.validity_layout
                                                                                                                val validityLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.validity_layout)
                                                                                                                if (validityLayout != null) {
                                                                                                                    id = R.id.web_viewlayout
                                                                                                                    var webViewlayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.web_viewlayout)
                                                                                                                    if (webViewlayout != null) {
                                                                                                                        // This point is reached only when every lookup found
                                                                                                                        // its view; the root view is cast to RelativeLayout
                                                                                                                        // to match the binding's constructor.
                                                                                                                        binding = ActionBinding(
                                                                                                                            view as RelativeLayout, bottomLayout, courseDetailBuy, courseDetailDescription, courseDetailPrice, descriptionWebView, discountRange, endTime, facultyLayout, facultyRecycler, faqLayout, faqRecycler, free, imageOutline, installmentBuy, mrp, offers, physicalBook, playVideo, player_layout, playerView, scroll, startEndLayout, startTime, thumbnail, title, validity, validityLayout, webViewlayout
                                                                                                                        )
                                                                                                                        return binding.root
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, which makes the error
        // message readable.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Fills the page from the selected course. The view models, courseModel, the full-screen
     * button and the billing helper are set here before anything reads them, and the adapters are
     * built before the three data requests at the end, whose callbacks use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(this).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(this).get(FacultyViewModel::class.java)
        // The YouTube player fragment must already be a child in the inflated layout; if it is
        // missing, the cast throws.
        youTubePlayerFragment = childFragmentManager.findFragmentById(R.id.youtube_player_view) as YouTubePlayerSupportFragmentX
        courseModel = folderCourseViewModel.selectedCourse
        // The full-screen icon is found inside the player view's own controller layout, not in the
        // binding.
        fullScreenButton = binding.playerView.findViewById<View>(R.id.exo_fullscreen_icon) as ImageView
        selectedUpSells = ArrayMap()
        playBillingHelper = PlayBillingHelper(requireActivity() as CustomAppCompatActivity, this)
        // A course whose isPaid value is "0" also posts a demo lead for its id.
        if (courseModel.isPaid == "0") {
            dashboardViewModel.postDemoLeads(courseModel.id, "10", "1")
        }
        binding.title.text = courseModel.courseName

        val description = courseModel.courseDescription
        HtmlFormatter.setHtml(description, binding.courseDetailDescription, 500, binding.descriptionWebView)

        // The instalment button is shown only when the course's showEmiPay value is 1.
        binding.installmentBuy.visibility = if (courseModel.showEmiPay == 1) View.VISIBLE else View.GONE
        binding.courseDetailPrice.text = "₹ ${AppUtils.getPriceText(courseModel.price, courseModel.priceWithoutGst, true)}/-"

        fullScreenButton.setOnClickListener(CourseDetailClickListener(this, 0))

        // The MRP is struck through, and the discount shown, only when the MRP is set, is not "0"
        // and is greater than the displayed price. With MRP "1200" and price "999" both appear;
        // with MRP "999" and price "999" both are hidden. A non-numeric MRP makes toInt throw
        // here.
        if (AppUtils.isEmptyString(courseModel.mrp) || courseModel.mrp == "0" || courseModel.mrp.toInt() <= AppUtils.getPriceText(courseModel.price, courseModel.priceWithoutGst, false).toInt() || courseModel.mrp == courseModel.price) {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        } else {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            binding.mrp.text = "₹ ${courseModel.mrp}/-"
            binding.mrp.paintFlags = binding.mrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.discountRange.text = AppUtils.calculateDiscount(courseModel.mrp, AppUtils.getPriceText(courseModel.price, courseModel.priceWithoutGst, false))
        }

        // The price line is hidden for an owned course and for the two special price values named
        // here, whatever the other price checks found.
        if ("-3" == courseModel.price || "-10" == courseModel.price || "1" == courseModel.isPaid) {
            binding.courseDetailPrice.visibility = View.GONE
        }
        // The physical book row follows the payment-form setting read at construction, not
        // anything in the course itself.
        binding.physicalBook.visibility = if (isEmiPayEnabled) View.VISIBLE else View.GONE
        binding.courseDetailBuy.text = buyButtonText
        binding.courseDetailBuy.isEnabled = true

        // An owned course shows no buy button; otherwise the price value "-10" swaps it for the
        // free button, and any other price shows the buy button.
        if (courseModel.isPaid == "1") {
            binding.courseDetailBuy.visibility = View.GONE
        } else {
            if (courseModel.price == "-10") {
                binding.courseDetailBuy.visibility = View.GONE
                binding.free.visibility = View.VISIBLE
            } else {
                binding.courseDetailBuy.visibility = View.VISIBLE
                binding.free.visibility = View.GONE
            }
        }

        // Validity is shown unless it is empty, "100", or disabled by the course configuration
        val showValidity = !AppUtils.isEmptyString(courseModel.validity) && courseModel.validity != "100" &&
            if (AppConfig.isConfigurationUpdated() && !AppUtils.isEmptyString(AppConfig.loadConfiguration().course.getENABLE_COURSE_VALIDITY()))
                "1" == AppConfig.loadConfiguration().course.getENABLE_COURSE_VALIDITY()
            else true
        if (showValidity) {
            binding.validityLayout.visibility = View.VISIBLE
            binding.validity.text = "Validity - " + courseModel.validity + ' ' + courseModel.validityType
        } else {
            binding.validityLayout.visibility = View.GONE
        }

        // The start and end date row follows the app's layout setting; the date text below is set
        // either way.
        binding.startEndLayout.visibility = if (showRecommended) View.VISIBLE else View.GONE

        // An empty date leaves its line blank instead of showing only the prefix text.
        binding.startTime.text = if (AppUtils.isEmptyString(courseModel.startDate)) "" else "Starts on " + AppUtils.formatDate(courseModel.startDate)
        binding.endTime.text = if (AppUtils.isEmptyString(courseModel.endDate)) "" else "Ends on " + AppUtils.formatDate(courseModel.endDate)

        // The free and instalment buttons share a listener class and are told apart by the 0 or 1
        // they are built with; the buy button uses the course action listener with 1, and the
        // full-screen icon uses it with 0.
        binding.free.setOnClickListener(CoursePurchaseClickListener2(this, 0))
        binding.courseDetailBuy.setOnClickListener(CourseDetailClickListener(this, 1))
        binding.installmentBuy.setOnClickListener(CoursePurchaseClickListener2(this, 1))
        // The demo setting picks one of three layouts: no demo shows the thumbnail image, an
        // 11-character id shows the YouTube player, and anything else plays through ExoPlayer.
        if (AppUtils.isEmptyString(courseModel.courseDemoVideo)) {
            binding.webViewlayout.visibility = View.GONE
            binding.playerLayout.visibility = View.GONE
            binding.imageOutline.visibility = View.VISIBLE
            binding.imageOutline.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(courseModel.courseThumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.thumbnail)
        } else if (isYoutubeId(courseModel.courseDemoVideo)) {
            binding.playerLayout.visibility = View.GONE
            binding.webViewlayout.visibility = View.VISIBLE
            // Video id follows the last '=', or the last '/' when there is no usable '=' part
            val videoId = courseModel.courseDemoVideo.substring(courseModel.courseDemoVideo.lastIndexOf("=") + 1)
            // For an 11-character id such as "abcDEF12345" there is no '=', so the first substring
            // returns the whole string. Its length equals the original's, so the '/' fallback
            // runs, also finds nothing and returns the id unchanged.
            val finalVideoId = if (videoId.length == courseModel.courseDemoVideo.length || videoId.isEmpty()) courseModel.courseDemoVideo.substring(courseModel.courseDemoVideo.lastIndexOf("/") + 1) else videoId
            // The listener is kept in a field so onResume can pass the same one again.
            onInitializedListener = VideoInitListener(finalVideoId, this)
            youTubePlayerFragment.initialize(YouTubeConfig.apiKey, onInitializedListener)
        } else {
            binding.webViewlayout.visibility = View.GONE
            binding.playerLayout.visibility = View.VISIBLE
            playDemoVideo(courseModel.courseDemoVideo)
        }

        // The offers row stays hidden until showFeaturedDiscounts receives a non-empty list.
        binding.offers.visibility = View.GONE
        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.layoutManager = LinearLayoutManager(binding.facultyRecycler.context, LinearLayoutManager.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter
        faqAdapter = FaqAdapter()
        binding.faqRecycler.layoutManager = LinearLayoutManager(binding.faqRecycler.context, LinearLayoutManager.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter

        // These three requests report back through showFeaturedDiscounts, showFaqs and
        // showFaculties, which is why the faculty and FAQ adapters are set up just above them.
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.id, true)
        faqViewModel.getFAQs(courseModel.id, true, this, false)
        facultyViewModel.getFaculties(courseModel.id, true, this, false)
    }
}
