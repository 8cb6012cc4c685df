/*
 * Shows one course's detail page and routes a purchase from it. onViewCreated sets up the view
 * models, adapters and click listeners, then asks courseViewModel for the selected course.
 * onCourseLoaded fills the page, starts the FAQ, faculty and featured-discount requests, and
 * builds a muted or unmuted demo player. A purchase goes through selectPricingPlan, which opens
 * one of an add-on sheet, a study material offer or a book offer, or goes straight to
 * startPayment. startPayment gathers the course, purchaseType, the pending flags, the chosen
 * add-ons and the stored plan id into a DialogPaymentModel for PaymentDialogHelper. The player is
 * stopped on pause and on stop, and released in onDestroyView.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.tornevo.core.activity.BookOrderDetailActivity
import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kiran.guruji.R

import app.adapter.ActionClickListener
import app.adapter.CourseUpSellAdapter
import app.adapter.FaqAdapter as FAQAdapter
import app.adapter.FacultyAdapter
import app.adapter.FeaturedDiscountAdapter
import app.adapter.PricingPlansAdapter
import app.binding.ActionBinding
import app.binding.PaymentsBinding
import app.binding.UpSellDialogBinding as PlayerSettingsBinding
import app.binding.StudyMaterialDialogBinding
import app.common.BookmarkBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.DialogClickListener
import app.ui.PlayerClickListener as PlayClickListener
import app.ui.VideoControlClickListener as PlayerControlClickListener
import logging.AppLogger
import app.text.HtmlFormatter
import app.ui2.AppConfig
import app.ui2.PaymentDialogHelper
import app.ui2.PlayBillingHelper
import app.listener.CourseActionListener
import app.ui.listeners.CourseDetailListener
import app.listener.CourseView
import app.ui.listeners.FacultyListener
import app.ui.listeners.FaqListener
import app.ui.listeners.PaymentListener
import app.ui.listeners.ResultListener
import app.util.AppUtils

/**
 * Implements the listener interfaces that the view models, adapters, billing helper and payment
 * dialog call back into, so each of those results lands in one of the methods below.
 */
class VideoCourseDetailFragment : BaseFragment(), PaymentListener, CourseView, CourseDetailListener, FacultyListener,
    PricingPlansAdapter.PlanSelectionListener, CourseUpSellAdapter.UpSellListener, FaqListener, ResultListener, CourseActionListener {

    /**
     * Assigned only in onCreateView. Any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionBinding
    /**
     * Assigned in onViewCreated. Its getSelectedCourse result comes back through onCourseLoaded.
     */
    lateinit var courseViewModel: CourseViewModel
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    private lateinit var faqAdapter: FAQAdapter
    private lateinit var facultyAdapter: FacultyAdapter
    private lateinit var paymentsBinding: PaymentsBinding
    @JvmField var exoPlayer: ExoPlayer? = null
    /**
     * Set to 1 when the course's study material is compulsory. Passed as is into the
     * DialogPaymentModel built by startPayment.
     */
    @JvmField var studyMaterialPending = 0
    /**
     * Set to 1 on the compulsory-book path before BookOrderDetailActivity opens. Also copied into
     * each DialogPaymentModel.
     */
    @JvmField var bookPending = 0
    /**
     * Player volume read right after a player is built. muteVideo(false) restores this value
     * rather than a fixed level.
     */
    private var savedVolume = 0f
    /**
     * Read once when the fragment object is created and used as the joinNow button text in
     * onCourseLoaded.
     */
    private val buyButtonLabel = AppConfig.buyNowText()
    /**
     * Read once at construction. Decides whether startEndLayout, which holds the start and end
     * dates, is shown.
     */
    private val showBottomLayout = AppConfig.isStartEndLayout()

    /**
     * Null until onCourseLoaded runs. Every method that reads it with !! throws
     * NullPointerException if called earlier.
     */
    private var course: CourseModel? = null
    /** What the course is bought as (startPurchase's type); a course unless a caller names another. */
    private var purchaseType = PurchaseType.Course
    /**
     * Holds this fragment, set in onViewCreated. Used as the ViewModelStoreOwner, as the callback
     * for view model requests, and as the Glide lifecycle owner.
     */
    lateinit var videoCourseDetailFragment: VideoCourseDetailFragment
    /**
     * Built only in showPricingPlans. onPricingPlanSelected reads it, so a plan can only be picked
     * after that method has run.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    /**
     * A new sheet is created on each selectPricingPlan call for a course that has add-ons.
     */
    lateinit var upSellDialog: BottomSheetDialog
    /**
     * onCartToggled writes the running total into this binding, so toggles must only come from the
     * add-on sheet built in selectPricingPlan.
     */
    private lateinit var upSellBinding: PlayerSettingsBinding
    /**
     * Maps add-on id to its discountPrice string. The same map object is handed to
     * DialogPaymentModel, so its contents at payment time are the chosen add-ons.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    /**
     * The host activity cast to BaseActivity in onViewCreated. The cast throws if the fragment
     * sits in another kind of activity.
     */
    private lateinit var activity: BaseActivity
    /**
     * Created in onViewCreated with this fragment as its listener, and handed to every
     * PaymentDialogHelper that startPayment builds.
     */
    private lateinit var playBillingHelper: PlayBillingHelper

    /**
     * Inflates the layout without attaching it, then resolves the 28 child views that
     * ActionBinding needs. Returns the binding root on success.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.new_course_detail_fragment_layout, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.bottom_layout
        // return@run leaves only this block and falls through to the throw below. The plain return
        // at the end of the block returns from onCreateView itself, because run is inline.
        run {
            val bottomLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottom_layout) ?: return@run
            missingId = R.id.course_detail_banner
            val courseDetailBanner = ViewBindings.findChildViewById<ImageView>(view, R.id.course_detail_banner) ?: return@run
            missingId = R.id.course_detail_buy
            val courseDetailBuy = ViewBindings.findChildViewById<Button>(view, R.id.course_detail_buy) ?: return@run
            missingId = R.id.course_detail_description
            val courseDetailDescription = ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_description) ?: return@run
            missingId = R.id.course_detail_price
            val courseDetailPrice = ViewBindings.findChildViewById<TextView>(view, R.id.course_detail_price) ?: return@run
            missingId = R.id.course_detail_video
            val courseDetailVideo = ViewBindings.findChildViewById<CardView>(view, R.id.course_detail_video) ?: return@run
            missingId = R.id.course_detail_video_play
            val courseDetailVideoPlay = ViewBindings.findChildViewById<ImageView>(view, R.id.course_detail_video_play) ?: return@run
            missingId = R.id.description_layout
            val descriptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.description_layout) ?: return@run
            missingId = R.id.discount_range
            val discountRange = ViewBindings.findChildViewById<TextView>(view, R.id.discount_range) ?: return@run
            missingId = R.id.dpps_count
            val dppsCount = ViewBindings.findChildViewById<TextView>(view, R.id.dpps_count) ?: return@run
            missingId = R.id.dppss_count
            val dppssCount = ViewBindings.findChildViewById<TextView>(view, R.id.dppss_count) ?: return@run
            missingId = R.id.end_time
            val endTime = ViewBindings.findChildViewById<TextView>(view, R.id.end_time) ?: return@run
            missingId = R.id.faculty_layout
            val facultyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faculty_layout) ?: return@run
            missingId = R.id.faculty_recycler
            val facultyRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.faculty_recycler) ?: return@run
            missingId = R.id.faq_layout
            val faqLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faq_layout) ?: return@run
            missingId = R.id.faq_recycler
            val faqRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.faq_recycler) ?: return@run
            missingId = R.id.features_layout
            val featuresLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.features_layout) ?: return@run
            missingId = R.id.free
            val free = ViewBindings.findChildViewById<Button>(view, R.id.free) ?: return@run
            missingId = R.id.join_now
            val joinNow = ViewBindings.findChildViewById<Button>(view, R.id.join_now) ?: return@run
            missingId = R.id.ll_count
            val llCount = ViewBindings.findChildViewById<TextView>(view, R.id.ll_count) ?: return@run
            missingId = R.id.mrp
            val mrp = ViewBindings.findChildViewById<TextView>(view, R.id.mrp) ?: return@run
            missingId = R.id.offers
            val offers = ViewBindings.findChildViewById<RecyclerView>(view, R.id.offers) ?: return@run
            missingId = R.id.scroll
            val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll) ?: return@run
            missingId = R.id.simple_exo_player_view
            val simpleExoPlayerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.simple_exo_player_view) ?: return@run
            missingId = R.id.start_end_layout
            val startEndLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.start_end_layout) ?: return@run
            missingId = R.id.start_time
            val startTime = ViewBindings.findChildViewById<TextView>(view, R.id.start_time) ?: return@run
            missingId = R.id.tests_count
            val testsCount = ViewBindings.findChildViewById<TextView>(view, R.id.tests_count) ?: return@run
            missingId = R.id.volume_control
            val volumeControl = ViewBindings.findChildViewById<ImageView>(view, R.id.volume_control) ?: return@run
            // The root view is cast to RelativeLayout. A layout whose root is another type throws
            // ClassCastException here. The arguments must follow ActionBinding's constructor
            // order.
            binding = ActionBinding(
                view as RelativeLayout, bottomLayout, courseDetailBanner, courseDetailBuy, courseDetailDescription,
                courseDetailPrice, courseDetailVideo, courseDetailVideoPlay, descriptionLayout, discountRange, dppsCount,
                dppssCount, endTime, facultyLayout, facultyRecycler, faqLayout, faqRecycler, featuresLayout, free,
                joinNow, llCount, mrp, offers, scroll, simpleExoPlayerView, startEndLayout, startTime, testsCount,
                volumeControl
            )
            return binding.root
        }
        // missingId always holds the id of the lookup that failed. getResourceName turns it into a
        // readable package:type/entry name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Setup order matters. The view models and adapters must exist before getSelectedCourse runs
     * last, because its onCourseLoaded callback uses all of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoCourseDetailFragment = this
        activity = (requireActivity() as BaseActivity)
        // Each provider is scoped to this fragment, so the view models live as long as the
        // fragment's ViewModelStore and not the activity's.
        courseViewModel = ViewModelProvider(videoCourseDetailFragment).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(videoCourseDetailFragment).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment).get(FacultyViewModel::class.java)
        paymentViewModel = ViewModelProvider(videoCourseDetailFragment).get(PaymentViewModel::class.java)

        // A fresh add-on map for each view. selectPricingPlan clears it again before each
        // purchase.
        upSellSelectedItems = ArrayMap()
        try {
            val appCategoryDataModel = requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (ignored: Exception) {
        }

        // Only the visibility of the date row depends on AppConfig. The features section is always
        // hidden here.
        binding.startEndLayout.visibility = if (showBottomLayout) View.VISIBLE else View.GONE
        binding.featuresLayout.visibility = View.GONE
        playBillingHelper = PlayBillingHelper((requireActivity() as BaseActivity), this)
        facultyAdapter = FacultyAdapter()
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the faculty list scrolls sideways.
        // The FAQ list below uses 1, VERTICAL.
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context, 0, false)
        binding.recycler.adapter = facultyAdapter
        faqAdapter = FAQAdapter()
        binding.faqRecycler.layoutManager = LinearLayoutManager(binding.faqRecycler.context, 1, false)
        binding.faqRecycler.adapter = faqAdapter

        binding.courseDetailVideoPlay.setOnClickListener(PlayClickListener(this, 0))
        binding.volumeControl.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.scroll.setOnScrollChangeListener(DetailScrollListener(this, 5))

        // These are the pause and play buttons inside the PlayerView controller layout. Setting
        // listeners here replaces the handlers the player view installed on them.
        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_pause).setOnClickListener(PlayerControlClickListener(this, 1))
        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener(PlayClickListener(this, 1))

        // Starts the page load. The course arrives asynchronously in onCourseLoaded, with this
        // fragment passed as the CourseView.
        courseViewModel.getSelectedCourse(videoCourseDetailFragment)
    }

    /**
     * Saves the plan id, then takes exactly one route, checked in this order: add-on sheet, study
     * material offer, book offer, direct payment. onFeaturedDiscountSelected passes "-1" when the
     * course has no pricing plans.
     */
    fun selectPricingPlan(activeId: String) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", activeId).apply()
        // A purchase starts with none of an earlier one's add-ons.
        upSellSelectedItems.clear()
        // A course with any add-ons gets the add-on sheet, even if it also has study material or a
        // book. Those branches are not reached.
        if (!AppUtils.isEmptyList(course!!.upSellModelList)) {
            val upSellCourse = course!!
            // The sheet and its binding are rebuilt on every call, so totals from an earlier sheet
            // are not carried over.
            upSellBinding = PlayerSettingsBinding.inflateUpsellDialog(layoutInflater)
            // The adapter gets its own empty map. Selections reach this fragment only through
            // onCartToggled, which fills upSellSelectedItems.
            val courseUpSellAdapter = CourseUpSellAdapter(this, upSellCourse, ArrayMap())
            upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.getRelativeRoot())
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellBinding.extraView.layoutManager = LinearLayoutManager(context)
            upSellBinding.extraView.adapter = courseUpSellAdapter
            courseUpSellAdapter.differ.submitList(upSellCourse.upSellModelList)
            // The sheet opens showing the chosen plan's price (else the course's). onCartToggled
            // rewrites this text as items are added or removed.
            upSellBinding.leftView.text = "Total Price : ₹ ".plus(AppUtils.planPrice(upSellCourse))
            upSellBinding.rightView.setOnClickListener(CoursePurchaseClickListener(this, upSellCourse, 1))
            // The show guard only covers this new dialog object. Each call creates a new sheet.
            if (!upSellDialog.isShowing) upSellDialog.show()
        } else if (AppUtils.hasStudyMaterial(course)){
            // Only the exact string "1" makes study material compulsory. A null or any other value
            // shows the optional offer sheet instead.
            if (course!!.studyMaterialCompulsory != null && course!!.studyMaterialCompulsory == "1"){
                // Compulsory study material skips the offer sheet. The pending flag goes into the
                // payment model and the payment opens at once.
                studyMaterialPending = 1
                startPayment()
            } else {
                val studyMaterialCourse = course!!
                val alert = StudyMaterialDialogBinding.inflateStudyMaterialDialog(layoutInflater)
                var alertDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                alertDialog.setContentView(alert.rootLayout)
                alertDialog.setCanceledOnTouchOutside(true)

                alert.titleText.text = studyMaterialCourse.studyMaterial.title
                alert.priceText.text = studyMaterialCourse.studyMaterial.price
                // The list price is struck through, with the discounted price shown next to it.
                alert.priceText.paintFlags = alert.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                alert.discountPriceText.text = studyMaterialCourse.studyMaterial.discountPrice

                // Glide is bound to this fragment's lifecycle. The same placeholder drawable shows
                // while loading and when the image fails.
                Glide.with(this)
                    .load(studyMaterialCourse.studyMaterial.image)
                    .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                    .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                    .into(alert.thumbnailImage)

                alert.closeButton.setOnClickListener(DialogClickListener(alertDialog, this))
                alert.buyButton.setOnClickListener(ActionClickListener(alertDialog, this, 25))
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            }
        } else if (AppUtils.hasBook(course)){
            // The course is stored in the view model before either book route, so later screens
            // can read the same course.
            courseViewModel.setSelectedCourse(course)
            if (course!!.bookCompulsory != null && course!!.bookCompulsory == "1"){
                // A compulsory book opens BookOrderDetailActivity instead of the payment dialog.
                // The course goes in the extras under "courseModel", and "frompaid" is set to "1".
                bookPending = 1
                val b = Bundle()
                b.putSerializable("courseModel", course)
                b.putString("frompaid", "1")
                val intent2 = Intent(requireContext(), BookOrderDetailActivity::class.java)
                intent2.putExtras(b)
                startActivity(intent2)
            } else {
                val bookCourse = course!!
                val alert = StudyMaterialDialogBinding.inflateStudyMaterialDialog(layoutInflater)
                var alertDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                alertDialog.setContentView(alert.rootLayout)
                alertDialog.setCanceledOnTouchOutside(true)

                alert.titleText.text = bookCourse.bookModel.title
                alert.priceText.text = bookCourse.bookModel.price
                // The book offer has only one price, so the discount text and image are hidden and
                // the price is not struck through.
                alert.discountPriceText.visibility = View.GONE
                alert.discountImage.visibility = View.GONE

                Glide.with(this)
                    .load(bookCourse.bookModel.image)
                    .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                    .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                    .into(alert.thumbnailImage)

                alert.closeButton.setOnClickListener(DialogClickListener(this, alertDialog))
                alert.buyButton.setOnClickListener(MultiClickListener(this, alertDialog, bookCourse, 2))
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            }
        } else {
            // No add-ons, study material or book: the payment options open directly.
            startPayment()
        }
    }

    /**
     * Builds a new plan sheet on every call. Tapping a plan calls back onPricingPlanSelected,
     * which dismisses this sheet.
     */
    fun showPricingPlans() {
        val pricingPlansAdapter = PricingPlansAdapter((course)!!, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.SheetDialog)
        val pricingPlansBinding = BookmarkBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(pricingPlansBinding.root)
        pricingPlansBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        pricingPlansBinding.recyclerView.adapter = pricingPlansAdapter
        if (!pricingPlansDialog.isShowing) pricingPlansDialog.show()
    }

    //region Course
    override fun onCourseLoaded(course: CourseModel?) {
        // The course is stored before anything else, because startPayment, the purchase listeners
        // and onResume all read this field later. A null argument throws on the next line's
        // course!!.
        this.course = course
        //region Player
        initializePlayer(course!!.courseDemoVideo ?: "")
        // With no thumbnail the banner is hidden. Otherwise AppUtils.loadImage fills it.
        if (AppUtils.isEmptyString(course.courseThumbnail)) binding.alertImage.visibility = View.GONE
        else AppUtils.loadImage(context, binding.alertImage, course.courseThumbnail)
        if (course.isPaid == "0") dashboardViewModel.postDemoLeads(course.id, "1", "1")
        //endregion

        faqViewModel.getFAQs((course).id, false, videoCourseDetailFragment, false)
        // FAQs and faculty are requested by course id. Their lists come back through showFaqs and
        // showFaculties, which hide empty sections.
        facultyViewModel.getFaculties((course).id, false, videoCourseDetailFragment, false)

        binding.videoCount.text = course.videoCount
        binding.notes.text = course.pdfCount
        binding.pdfCount.text = course.pdfCount
        binding.testCount.text = course.testCount
        // An empty start or end date leaves the label empty rather than showing the prefix alone.
        binding.startTime.text = if (!AppUtils.isEmptyString(course.startDate)) "Starts on ".plus(AppUtils.formatDate(course.startDate)) else ""
        binding.endTime.text = if (!AppUtils.isEmptyString(course.endDate)) "Ends on ".plus(AppUtils.formatDate(course.endDate)) else ""

        // The MRP and discount are hidden unless both prices are positive integers and the MRP is
        // higher. The empty checks come first, so parseInt never sees an empty string. Example:
        // MRP "1000" and price "800" show both, with calculateDiscount("1000", "800") as the
        // discount text. MRP "800" and price "800" hide both. A value such as "799.50" throws
        // NumberFormatException.
        if (AppUtils.isEmptyString(course.mrp) || course.price.isEmpty() || Integer.parseInt(course.mrp) <= Integer.parseInt(course.price) || (Integer.parseInt(course.mrp) <= 0 || Integer.parseInt(course.price) <= 0) || course.mrp == course.price) {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        } else {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            val STRIKE_THROUGH_SPAN = StrikethroughSpan()
            // BufferType.SPANNABLE makes the TextView keep spannable text. The strike-through span
            // then covers the whole MRP string, from 0 to its length.
            binding.mrp.setText((course.mrp), TextView.BufferType.SPANNABLE)
            val spannable: Spannable = SpannableString.valueOf(binding.mrp.text)
            spannable.setSpan(
                STRIKE_THROUGH_SPAN,
                0,
                (course.mrp).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.discountRange.text = AppUtils.calculateDiscount(course.mrp, (course.price))
        }

        // The price strings "-10" and "-15" are matched exactly. "-10" counts only together with
        // isPaid "0", and shows the free button alone.
        if ("-10" == course.price && "0" == course.isPaid) {
            binding.free.visibility = View.VISIBLE
            binding.joinNow.visibility = View.GONE
            binding.price.visibility = View.GONE
            binding.buy.visibility = View.GONE
        } else if ("-15" == course.price) {
            binding.free.visibility = View.GONE
            binding.joinNow.visibility = View.GONE
            binding.price.visibility = View.GONE
            binding.buy.visibility = View.VISIBLE
            // Once access has been requested, the button is grey, disabled and has no click
            // listener set here.
            if ("1" == course.accessRequested) {
                binding.buy.text = AppUtils.getString(R.string.access_requested)
                binding.buy.background = requireActivity().resources.getDrawable(R.drawable.button_grey)
                binding.buy.isEnabled = false
            } else {
                binding.buy.text = AppUtils.getString(R.string.join)
                binding.buy.background = requireActivity().resources.getDrawable(R.drawable.new_reg_btn)
                binding.buy.isEnabled = true

                binding.buy.setOnClickListener(ClickDispatcher(binding, this, course, 4))
            }
        } else {
            // Any other price shows the price text and the joinNow button, whose label and
            // listener are set below.
            binding.free.visibility = View.GONE
            binding.price.visibility = View.VISIBLE
            binding.joinNow.visibility = View.VISIBLE
            binding.buy.visibility = View.GONE
        }

        //region Description
        if (AppUtils.isEmptyString(course.courseDescription)) binding.descriptionLayout.visibility = View.GONE
        else {
            binding.descriptionLayout.visibility = View.VISIBLE
            val description = course.courseDescription
            HtmlFormatter.setHtml(description, binding.aboutDescription, 500, null)
        }
        //endregion

        binding.price.text = AppUtils.formatPrice(course.price)
        // The label comes from AppConfig. The button is enabled again on every load.
        binding.joinNow.text = buyButtonLabel
        binding.joinNow.isEnabled = true

        binding.joinNow.setOnClickListener(ActionClickListener(course, this, 24))
        binding.free.setOnClickListener(CoursePurchaseClickListener(this, course, 0))
        // The offers list stays hidden until showFeaturedDiscounts reports a non-empty list for
        // this course.
        binding.recycler3.visibility = View.GONE
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, course.id, false)
    }
    //endregion

    override fun showFeaturedDiscounts(list: List<FeaturedDiscountDataModel>?) {
        // A new horizontal adapter is built for each non-empty result. A null or empty list hides
        // the offers row.
        if (!AppUtils.isEmptyList(list)) {
            binding.recycler3.visibility = View.VISIBLE
            val featuredDiscountAdapter = FeaturedDiscountAdapter(this, list!!)
            binding.recycler3.layoutManager = LinearLayoutManager(binding.recycler3.context, 0, false)
            binding.recycler3.adapter = featuredDiscountAdapter
        } else {
            binding.recycler3.visibility = View.GONE
        }
    }

    //region Faculties
    override fun showFaculties(facultyModels: List<FacultyDataModel?>?) {
        // An empty or null list hides the whole faculty section rather than showing an empty list.
        if (AppUtils.isEmptyList(facultyModels)) {
            binding.facultyLayout.visibility = View.GONE
        } else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.setFaculties(facultyModels)
        }
    }
    //endregion

    //region FAQs
    override fun showFaqs(faqModels: List<FAQDataModel?>?) {
        // Same rule as for faculty: no FAQs means the FAQ section is hidden.
        if (AppUtils.isEmptyList(faqModels)) {
            binding.faqLayout.visibility = View.GONE
        } else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.setFaqs(faqModels)
        }
    }
    //endregion

    //region Player
    fun initializePlayer(demoLink: String) {
        // An empty link hides the video card and builds no player. Otherwise any existing player
        // is released first, so the calls from onCourseLoaded and onResume never leave two players
        // alive.
        try {
            if (AppUtils.isEmptyString(demoLink)) binding.cardview.visibility = View.GONE
            else {
                binding.cardview.visibility = View.VISIBLE
                AppLogger.debug("initializePlayer : $demoLink")
                if (exoPlayer != null) {
                    exoPlayer!!.release()
                }
                val adaptiveTrackSelectionFactory = DefaultBandwidthMeter.Builder(context)
                    .build()
                DefaultTrackSelector(context)
                val loadControlBuilder = DefaultLoadControl.Builder()
                // A DefaultAllocator built with true trims its memory when the load control is
                // reset. It uses the library's default segment size.
                loadControlBuilder.setAllocator(DefaultAllocator(true, com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE))
                // Keeps at least 60 s and at most 120 s of media buffered. The start and rebuffer
                // thresholds use the library defaults.
                loadControlBuilder.setBufferDurationsMs(60000, 120000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                loadControlBuilder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                loadControlBuilder.setPrioritizeTimeOverSizeThresholds(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS)
                val loadControl = loadControlBuilder.build()
                val exoPlayerBuilder = ExoPlayer.Builder(context)
                exoPlayerBuilder.setBandwidthMeter(adaptiveTrackSelectionFactory)
                exoPlayerBuilder.setLoadControl(loadControl)
                // The new player is attached to the PlayerView before the media is prepared, so
                // the view shows its frames and controls.
                exoPlayer = exoPlayerBuilder.build()
                binding.simpleExoPlayerView.setPlayer(exoPlayer)
                // The link is loaded as one progressive file through ProgressiveMediaSource, not
                // as an adaptive stream.
                val Sample = Uri.parse(demoLink)
                val dataSourceFactory = DefaultDataSourceFactory(context, "EXAMPLE ACADEMY")
                val mediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Sample))
                exoPlayer!!.prepare(mediaSource)
                binding.simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                // The demo waits for a tap instead of autoplaying, and loops once started.
                exoPlayer!!.setPlayWhenReady(false)
                exoPlayer!!.setRepeatMode(Player.REPEAT_MODE_ALL)
                // The player's initial volume is captured before muteVideo can set it to 0, so
                // unmuting later returns to this level.
                savedVolume = exoPlayer!!.getVolume()
                // The stored mute choice, false by default, is applied to every new player.
                muteVideo(sharedPreferences.getBoolean("VIDEO_MUTE", false))
            }
        } catch (e: Exception) {
            binding.cardview.visibility = View.GONE
            AppLogger.debug("onCreate: $e")
        }
    }

    /**
     * Does nothing without a player. Otherwise it swaps the icon, sets the volume to 0 or
     * savedVolume, and stores the choice under VIDEO_MUTE so the next player built starts the same
     * way.
     */
    fun muteVideo(mute: Boolean) {
        if (exoPlayer == null) return
        if (mute) {
            Glide.with(videoCourseDetailFragment).load(R.drawable.ic_mute).into(binding.volumeControl)
            exoPlayer!!.setVolume(0f)
        } else {
            Glide.with(videoCourseDetailFragment).load(R.drawable.ic_un_mute).into(binding.volumeControl)
            exoPlayer!!.setVolume(savedVolume)
        }
        sharedPreferences.edit().putBoolean("VIDEO_MUTE", mute).apply()
    }
    //endregion

    //region UpSell
    override fun onCartToggled(model: CourseUpSellModel, add: Boolean, course: CourseModel) {
        // Entries are keyed by upsell id, so adding the same item twice keeps one entry. The total
        // is rebuilt each time from the plan's price plus every selected discountPrice. Example:
        // price "500" with items "200" and "100" gives 800. Any non-integer string throws
        // NumberFormatException.
        if (add) {
            upSellSelectedItems[model!!.id] = model.discountPrice
            var total = AppUtils.planPrice(course).toInt()
            for (dis in upSellSelectedItems.values) total += dis.toInt()
            upSellBinding.leftView.text = "Total Price : ₹ " + total
        } else {
            upSellSelectedItems.remove(model!!.id)
            var total = AppUtils.planPrice(course).toInt()
            for (dis in upSellSelectedItems.values) total += dis.toInt()
            upSellBinding.leftView.text = "Total Price : ₹ " + total
        }
    }

    //endregion

    //region Payment
    /** Buys the course as the purchase type whose key the caller passes. */
    fun startPurchase(course: CourseModel, id: String, type: String) {
        // Matches type against each PurchaseType's key as a string. If no key matches, first
        // throws NoSuchElementException before any payment starts.
        purchaseType = PurchaseType.values().first { it.key.toString() == type }
        startPayment()
    }

    /** The add-ons are chosen: on to the payment. */
    fun proceedAfterUpsell() {
        startPayment()
    }

    /**
     * Reads the current course, plan, add-ons and pending flags to build the payment model. The
     * course must already be loaded. The displayed plan price drops an "EMI - " prefix, so "EMI -
     * 499" is sent as "499".
     */
    fun startPayment() {
        val course = course
        val paymentModel = DialogPaymentModel(
            course!!.id, purchaseType, course.courseName,
            course.courseThumbnail, AppUtils.planPrice(course).replace("EMI - ", ""),
            course.priceWithoutGst, course.mrp, course.priceKicker, studyMaterialPending,
            bookPending, course.test_series_id, upSellSelectedItems, "",
            null, false, null, null, sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "")
        )

        // A new payments binding replaces the old one on each call. showPaymentForm and
        // onDiscountApplied write into whichever binding is the latest.
        paymentsBinding = PaymentsBinding.inflate(layoutInflater)
        val paymentDialogHelper = PaymentDialogHelper(
            context,
            playBillingHelper
        )
        // The payment dialog reports back through this fragment's PaymentListener and
        // ResultListener methods.
        paymentDialogHelper.showPaymentOptions(paymentsBinding, paymentModel, customPaymentViewModel, this, this, null)
    }

    override fun onPaymentDone() {}

    override fun onPaymentFailed() {}

    /**
     * Cancelling only removes the progress indicator. The selection state is left as it is.
     */
    override fun onPaymentCancelled() {
        dismissProgress()
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // A player is rebuilt only if one exists and the course is loaded. After onDestroyView has cleared
        // exoPlayer, this hides the player view instead.
        if (exoPlayer == null || course == null) binding.simpleExoPlayerView.visibility = View.GONE else initializePlayer(course!!.courseDemoVideo)
    }

    /**
     * The chosen discount is stored as JSON under SELECTED_DISCOUNT_MODEL. A course without
     * pricing plans goes straight to selectPricingPlan with "-1". Otherwise the plan sheet opens
     * first.
     */
    override fun onFeaturedDiscountSelected(featuredDiscountDataModel: FeaturedDiscountDataModel) {
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(featuredDiscountDataModel)).apply()
        if (AppUtils.isEmptyList(course!!.pricingPlans)) selectPricingPlan("-1")
        else showPricingPlans()
    }

    /**
     * Closes the plan sheet, stores the whole plan as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL,
     * then continues the purchase with the plan's id.
     */
    override fun onPricingPlanSelected(course: CourseModel, coursePricingPlansModel: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) pricingPlansDialog.dismiss()
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(coursePricingPlansModel)).apply()
        selectPricingPlan(coursePricingPlansModel.id)
    }

    /**
     * The discount result is applied to the payments binding from the latest startPayment call.
     */
    override fun onDiscountApplied(model: DiscountModel) {
        dismissProgress()
        applyDiscount(paymentsBinding, model)
    }

    /**
     * The server side is ready: the loader is swapped for the payment form.
     */
    override fun showPaymentForm() {
        dismissProgress()
        paymentsBinding.paymentLayout.visibility = View.VISIBLE
        paymentsBinding.loaderLayout.visibility = View.GONE
    }

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stopping keeps the player allocated. Only onDestroyView releases it.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.stop()
    }

    /**
     * Stopped again in onStop. stop on a player that is already stopped has no further effect.
     */
    override fun onStop() {
        super.onStop()
        exoPlayer?.stop()
    }

    /**
     * Notifies the host that the detail page is visible. The cast throws ClassCastException unless
     * the host is a CourseExploreActivity.
     */
    override fun onShown() {
        super.onShown()
        (activity as CourseExploreActivity).onCourseDetailShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field makes muteVideo a no-op and makes onResume hide the player view until a new
        // player is built.
        if (exoPlayer != null) {
            // Releasing frees the player's decoders and buffers. A released player cannot be
            // prepared again, so the field must be cleared.
            exoPlayer!!.release()
            exoPlayer = null
        }
    }

    override fun showToast(toastString: String) {
        Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens MainActivity on top. This screen is not finished here.
     */
    override fun close() {
        startActivity(Intent(activity, MainActivity::class.java))
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
