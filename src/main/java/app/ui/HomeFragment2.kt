/*
 * Builds the home screen. It binds its child views by hand, then fills a set of sections: an image
 * or card slider, a tile grid, social links, testimonials, doubts, featured and folder course
 * lists, and marketing banners. Each section is shown or hidden by a flag read once from
 * AppConfig. onViewCreated and onResume ask dashboardViewModel, customDoubtsViewModel and
 * folderCourseViewModel for data, and the answers come back through the listener methods this
 * class implements, which swap in fresh adapters. Taps become Intents, and any selection is first
 * handed over by setting it on a view model or writing it to SharedPreferences. binding is
 * assigned only in onCreateView, so every other method depends on that having run first.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CardSliderAdapter
import app.adapter.CourseAdapter
import app.adapter.CourseAdapter2
import app.adapter.CourseAdapter3
import app.adapter.DispatchRunnable
import app.adapter.DoubtListHolder
import app.adapter.GridTilesAdapter
import app.adapter.MarketingAdapter
import app.adapter.NewCourseAdapter
import app.adapter.SliderAdapter
import app.adapter.SocialLinksAdapter
import app.adapter.ThemeTilesAdapter
import app.adapter.TestimonialsAdapter
import app.binding.HomeBinding
import app.binding.SocialsBinding
import app.binding.TestimonialsMainBinding
import app.cardslider.CardSliderLayoutBinding
import app.info.InfoBinding
import app.listener.AllCoursesView
import listener.CategoryListener
import listener.CategoryView
import app.listener.CourseCallbacks
import app.listener.DoubtCallbacks
import app.listener.DoubtCommentCallbacks
import app.listener.FolderCourseListener
import app.listener.TestimonialView
import logging.AppLogger
import app.section.SliderSectionBinding
import app.ui2.AppConfig
import app.ui2.NotificationListTypeToken
import app.ui2.NotificationScheduler
import app.util.AppUtils
import app.util.GridSpacingItemDecoration
import app.util.PoweredByBinding
import app.utils.TimeUtils
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CurrentAffairsActivity
import com.tornevo.core.activity.CurrentAffairsByteActivity
import com.tornevo.core.activity.CurrentAffairsQuizActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.DoubtActivity
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.ExternalBookActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderFreeCourseActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.FreeClassActivity
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NewBlogActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.StockTrackerActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoneActivity
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.SocialLinksModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.model.TestimonialsDataModel
import com.tornevo.core.model.Tile
import com.tornevo.core.model.TilesModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.kiran.guruji.R
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

/**
 * Each interface implemented here is a callback target: view models and adapters receive this
 * fragment and report results or clicks back through the overrides below. Several of those
 * overrides are deliberately empty because this screen takes its data through other callbacks.
 */
class HomeFragment2 : BaseFragment(),
    CategoryView,
    CategoryListener,
    TestimonialView,
    ThemeTilesAdapter.TileClickListener,
    GridTilesAdapter.GridClickListener,
    MarketingAdapter.MarketingListener,
    DoubtCommentCallbacks,
    DoubtListHolder.Listener,
    CourseAdapter2.CourseClickListener,
    CourseCallbacks,
    DoubtCallbacks,
    NewCourseAdapter.NewCourseClickListener,
    AllCoursesView,
    CourseAdapter.CourseItemListener,
    FolderCourseListener {

    /**
     * Set only at the end of a successful onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeBinding
    /**
     * The three view models are obtained in onViewCreated through ViewModelProvider(this), so they
     * are scoped to this fragment and survive view recreation but not the fragment itself.
     * onResume uses them, which works because onViewCreated always runs before the first onResume.
     */
    private lateinit var customDoubtsViewModel: CustomDoubtsViewModel
    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var courseViewModel: CourseViewModel

    /**
     * Assigned only by setupTiles. When a usable TILES_CONFIG exists, setupTiles never runs and
     * both lists stay uninitialized.
     */
    private lateinit var totalTiles: ArrayList<GridModel>
    private lateinit var tileItems: ArrayList<GridModel>

    /**
     * Assigned only in setupSocialLinks, and only while isFolderEnabled is true.
     */
    private lateinit var socialLinks: List<SocialLinksModel>

    /**
     * Both folder adapters are built in onViewCreated, but only the one chosen by
     * AppConfig.isNewUiInFolderCourses is attached to folderFeaturedRecycler. showFolderCourses
     * checks the same flag, so it always feeds the attached adapter.
     */
    private lateinit var folderNewCourseAdapter: NewCourseAdapter
    private lateinit var folderCourseAdapter: CourseAdapter2
    /**
     * Replaced with a new instance on every non-empty showFeaturedCourses call.
     */
    private lateinit var courseAdapter: CourseAdapter3

    /**
     * Read once when the fragment is constructed, from AppConfig.isCardTypeSlider. In setupSlider,
     * true selects the card pager and hides the SliderView.
     */
    private val isAadhaarHidden = AppConfig.isCardTypeSlider()
    private val isExampurStyle = AppConfig.isExampurStylePaidCourse()

    /**
     * Folder course filter keys one to eight. handleTileClick writes the matching key to
     * preferences under NEW_COURSE_FILTER before opening FolderCoursesActivity.
     */
    private val filterOne = AppConfig.folderCoursesFilterOneKey()
    private val filterTwo = AppConfig.folderCoursesFilterTwoKey()
    private val filterThree = AppConfig.folderCoursesFilterThreeKey()
    private val filterFour = AppConfig.folderCoursesFilterFourKey()
    private val filterFive = AppConfig.folderCoursesFilterFiveKey()
    private val filterSix = AppConfig.folderCoursesFilterSixKey()
    private val filterSeven = AppConfig.folderCoursesFilterSevenKey()
    private val filterEight = AppConfig.folderCoursesFilterEightKey()

    /**
     * Paid course filter keys. They are sent as the "filter" extra to CourseActivity by the
     * PAID_COURSES_FILTER_* branches of handleTileClick.
     */
    private val filterOnePaid = AppConfig.paidCoursesFilterOneKey()
    private val filterTwoPaid = AppConfig.paidCoursesFilterTwoKey()
    private val filterThreePaid = AppConfig.paidCoursesFilterThreeKey()
    private val filterFour2 = AppConfig.paidCoursesFilterFourKey()


    /**
     * True hides the whole slider section in onViewCreated and skips the slider fetch.
     */
    private val hasBanner = AppConfig.isHideSlider()
    /**
     * True shows the helpline block in onViewCreated.
     */
    private val hasSearchBar = AppConfig.isHelplineInHome()
    /**
     * Text for the info card. A null or blank value hides the card.
     */
    private val featuredNotice = AppConfig.infoInHome()

    /**
     * Controls only the visibility of testimonialsMainLayout's root.
     */
    private val hasSocials = AppConfig.isTestimonialDisplay()
    /**
     * Controls the testimonial pager: cached items are shown, then a fresh fetch runs; when false,
     * the pager root is hidden and nothing is fetched.
     */
    private val hasTestimonials = AppConfig.isShowTestimonials()

    /**
     * Gates setupSocialLinks. When false, the socials block is hidden and the links are never
     * read.
     */
    private val isFolderEnabled = AppConfig.isShowSocialsInHome()
    /**
     * Sets the visibility of the poweredBy block in onViewCreated.
     */
    private val hasBottomBar = AppConfig.isPoweredByAppx()

    /**
     * Passed unchanged to SliderView.setScrollTimeInSec, so the value is in seconds.
     */
    private val sliderScrollTime = AppConfig.sliderDelay()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment attaches the returned view
        // itself. The root must be a NestedScrollView because of the cast before HomeBinding is
        // built.
        val view = inflater.inflate(R.layout.fragment_secondary_main_home_layout, null, false)
        // Each required child is looked up in turn; the first missing one ends in the exception below
        var missingId = R.id.add_post
        // return@bind leaves only this labelled block and falls through to the throw below. The
        // return of root inside the block is the only way this method produces a view.
        run bind@{
            val addPost = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.add_post)
                ?: return@bind
            missingId = R.id.card_slider_layout
            val cardSliderView = ViewBindings.findChildViewById<View>(view, R.id.card_slider_layout)
                ?: return@bind
            // Included layouts are wrapped in their own binding classes right after the presence
            // check, so nested children are resolved here too.
            val cardSliderLayout = CardSliderLayoutBinding.bind(cardSliderView)
            missingId = R.id.doubts
            val doubtsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.doubts)
                ?: return@bind
            missingId = R.id.doubts_layout
            val doubtsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.doubts_layout)
                ?: return@bind
            missingId = R.id.folder_featured_layout
            val folderFeaturedLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.folder_featured_layout)
                    ?: return@bind
            missingId = R.id.folder_featured_recycler
            val folderFeaturedRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.folder_featured_recycler)
                    ?: return@bind
            missingId = R.id.folder_featured_title
            // The result is discarded; this lookup only makes a layout without
            // folder_featured_title fail at once instead of later. The same holds for the other
            // lookups whose results are not stored.
            ViewBindings.findChildViewById<TextView>(view, R.id.folder_featured_title)
                ?: return@bind
            missingId = R.id.folder_filter_one_layout
            val folderFilterOneLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.folder_filter_one_layout)
                    ?: return@bind
            missingId = R.id.folder_filter_one_recycler
            val folderFilterOneRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.folder_filter_one_recycler)
                    ?: return@bind
            missingId = R.id.folder_filter_one_title
            val folderFilterOneTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.folder_filter_one_title)
                    ?: return@bind
            missingId = R.id.folder_filter_three_layout
            val folderFilterThreeLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.folder_filter_three_layout)
                    ?: return@bind
            missingId = R.id.folder_filter_three_recycler
            val folderFilterThreeRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.folder_filter_three_recycler)
                    ?: return@bind
            missingId = R.id.folder_filter_three_title
            ViewBindings.findChildViewById<TextView>(view, R.id.folder_filter_three_title)
                ?: return@bind
            missingId = R.id.folder_filter_two_layout
            val folderFilterTwoLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.folder_filter_two_layout)
                    ?: return@bind
            missingId = R.id.folder_filter_two_recycler
            val folderFilterTwoRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.folder_filter_two_recycler)
                    ?: return@bind
            missingId = R.id.folder_filter_two_title
            val folderFilterTwoTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.folder_filter_two_title)
                    ?: return@bind
            missingId = R.id.helpline_layout
            val helplineLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.helpline_layout)
                ?: return@bind
            missingId = R.id.helpline_number
            val helplineNumber = ViewBindings.findChildViewById<TextView>(view, R.id.helpline_number)
                ?: return@bind
            missingId = R.id.info_layout
            val infoView = ViewBindings.findChildViewById<View>(view, R.id.info_layout)
                ?: return@bind
            val infoLayout = InfoBinding.bind(infoView)
            missingId = R.id.language_holder
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.language_holder)
                ?: return@bind
            missingId = R.id.normal_featured_layout
            val normalFeaturedLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.normal_featured_layout)
                    ?: return@bind
            missingId = R.id.normal_featured_recycler
            val normalFeaturedRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.normal_featured_recycler)
                    ?: return@bind
            missingId = R.id.normal_featured_title
            ViewBindings.findChildViewById<TextView>(view, R.id.normal_featured_title)
                ?: return@bind
            missingId = R.id.powered_by
            val poweredByView = ViewBindings.findChildViewById<View>(view, R.id.powered_by)
                ?: return@bind
            // The powered_by view is cast to LinearLayout. Any other view type throws
            // ClassCastException here, which is not the NullPointerException path below.
            val poweredBy = PoweredByBinding(poweredByView as LinearLayout)
            missingId = R.id.see_all_folder_filter_one
            val seeAllFolderFilterOne =
                ViewBindings.findChildViewById<TextView>(view, R.id.see_all_folder_filter_one)
                    ?: return@bind
            missingId = R.id.see_all_folder_filter_three
            ViewBindings.findChildViewById<TextView>(view, R.id.see_all_folder_filter_three)
                ?: return@bind
            missingId = R.id.see_all_folder_filter_two
            val seeAllFolderFilterTwo =
                ViewBindings.findChildViewById<TextView>(view, R.id.see_all_folder_filter_two)
                    ?: return@bind
            missingId = R.id.slider
            val slider = ViewBindings.findChildViewById<SliderView>(view, R.id.slider)
                ?: return@bind
            missingId = R.id.slider_layout
            val sliderLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.slider_layout)
                ?: return@bind
            missingId = R.id.socials
            val socialsView = ViewBindings.findChildViewById<View>(view, R.id.socials)
                ?: return@bind
            val socialsBinding = SocialsBinding.bind(socialsView)
            missingId = R.id.testimonials_layout
            val testimonialsView = ViewBindings.findChildViewById<View>(view, R.id.testimonials_layout)
                ?: return@bind
            val testimonialsLayout = SliderSectionBinding.bindTestimonials(testimonialsView)
            missingId = R.id.testimonials_main_layout
            val testimonialsMainView =
                ViewBindings.findChildViewById<View>(view, R.id.testimonials_main_layout)
                    ?: return@bind
            val testimonialsMainLayout = TestimonialsMainBinding.bind(testimonialsMainView)
            missingId = R.id.tiles_recycler
            val tilesRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tiles_recycler)
                ?: return@bind
            missingId = R.id.title
            ViewBindings.findChildViewById<TextView>(view, R.id.title)
                ?: return@bind
            missingId = R.id.unpurchased_course_layout
            val unpurchasedView =
                ViewBindings.findChildViewById<View>(view, R.id.unpurchased_course_layout)
                    ?: return@bind
            val unpurchasedCourseLayout = SliderSectionBinding.bindUnpurchased(unpurchasedView)
            missingId = R.id.welcome_title
            ViewBindings.findChildViewById<TextView>(view, R.id.welcome_title)
                ?: return@bind
            val root = view as NestedScrollView
            // Assigned only after every required view was found, so a half-filled binding is never
            // stored.
            binding = HomeBinding(
                root,
                addPost, cardSliderLayout, doubtsRecycler, doubtsLayout, folderFeaturedLayout,
                folderFeaturedRecycler, folderFilterOneLayout, folderFilterOneRecycler, folderFilterOneTitle,
                folderFilterThreeLayout, folderFilterThreeRecycler, folderFilterTwoLayout,
                folderFilterTwoRecycler, folderFilterTwoTitle, helplineLayout, helplineNumber, infoLayout,
                normalFeaturedLayout, normalFeaturedRecycler, poweredBy, seeAllFolderFilterOne,
                seeAllFolderFilterTwo, slider, sliderLayout, socialsBinding, testimonialsLayout,
                testimonialsMainLayout, tilesRecycler, unpurchasedCourseLayout
            )
            return root
        }
        // Reached only through return@bind. Resources.getResourceName turns the numeric id into
        // its package:type/name form so the message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Visibility is set before the empty check so the chosen mode applies even with no data. For
     * example, with isAadhaarHidden true and an empty list, the SliderView is hidden, the card
     * pager is shown, and no adapter is set.
     */
    override fun setupSlider() {
        val sliders = dashboardViewModel.sliderData
        binding.slider.visibility = if (isAadhaarHidden) View.GONE else View.VISIBLE
        binding.cardSliderLayout.root.visibility = if (isAadhaarHidden) View.VISIBLE else View.GONE
        if (AppUtils.isEmpty(sliders)) {
            return
        }
        if (isAadhaarHidden) {
            // Card mode only attaches an adapter; none of the auto-cycle settings below apply to
            // the pager.
            val adapter = CardSliderAdapter(sliders)
            binding.cardSliderLayout.cardSliderPager.setAdapter(adapter)
        } else {
            val sliderViewAdapter = SliderAdapter(activity, sliders, false)
            binding.slider.setSliderAdapter(sliderViewAdapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.setAutoCycleDirection(2)
            binding.slider.setIndicatorSelectedColor(Color.WHITE)
            binding.slider.setIndicatorUnselectedColor(Color.GRAY)
            binding.slider.setScrollTimeInSec(sliderScrollTime)
            // Auto-cycling starts last, after the adapter, animations, colours and scroll time are
            // all in place.
            binding.slider.startAutoCycle()
        }
    }

    /**
     * Null or empty input hides the whole doubts block. Otherwise a new adapter replaces the old
     * one, so each refetch redraws the full list.
     */
    override fun showDoubts(doubts: List<DoubtListDataModel>?) {
        if (AppUtils.isEmpty(doubts)) {
            binding.doubtsLayout.visibility = View.GONE
            return
        }
        binding.doubtsLayout.visibility = View.VISIBLE
        // The exam list is always empty here; only the doubts themselves and this fragment as
        // listener are supplied.
        val adapter = DoubtListHolder(
            doubts!! as MutableList<DoubtListDataModel>,
            this,
            ArrayList<DoubtExamDataModel>()
        )
        binding.doubtsRecycler.layoutManager = LinearLayoutManager(context)
        binding.doubtsRecycler.adapter = adapter
    }

    /**
     * Runs on every resume, not only the first, so doubts, folder filter rows and banners refresh
     * whenever the user comes back to the home screen.
     */
    override fun onResume() {
        super.onResume()

        // The two "-1" arguments are passed as given for both string parameters.
        customDoubtsViewModel.getDoubtList(this, "-1", "-1")

        // A fresh Handler posts DispatchRunnable with this fragment and 15 to the main thread
        // once, 500 ms after each resume.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 15), 500L)

        // Each enabled filter row asks folderCourseViewModel for page 0 and fills in later through
        // showFolderFilterOne, Two or Three. A disabled row is hidden and nothing is requested.
        if (AppConfig.isFolderFilterOneInHome()) folderCourseViewModel.getFolderFilterOneCourses(this, 0)
        else binding.folderFilterOneLayout.visibility = View.GONE

        if (AppConfig.isFolderFilterTwoInHome()) folderCourseViewModel.getFolderFilterTwoCourses(this, 0)
        else binding.folderFilterTwoLayout.visibility = View.GONE

        if (AppConfig.isFolderFilterThreeInHome()) folderCourseViewModel.getFolderFilterThreeCourses(this, 0)
        else binding.folderFilterThreeLayout.visibility = View.GONE

        // Visibility follows the config flag first; showMarketingBanners can still hide the
        // section again when no banner qualifies.
        binding.unpurchasedCourseLayout.unpurchasedRoot.visibility =
            if (AppConfig.isShowUnpurchasedCourses()) View.VISIBLE else View.GONE

        if (AppConfig.isShowUnpurchasedCourses())
            showMarketingBanners()
    }

    /**
     * This screen receives courses through showFeaturedCourses and the folder callbacks, so this
     * and the following list and state callbacks do nothing.
     */
    override fun onCoursesLoaded(list: List<CourseModel>?) {

    }

    override fun onEmptyState() {

    }

    override fun showTeachers(teachers: List<TeacherModel>?) {

    }

    override fun showNoNetwork() {

    }

    override fun showCourses(list: List<CourseModel>?) {

    }

    override fun onCourseUpdated(model: CourseModel?) {

    }

    override fun onCoursesLoaded(list: List<CourseModel>?, page: Int) {

    }

    override fun onCategoriesLoaded(list: List<CourseCategoryItem>?) {

    }

    /** Shows the social links of the last fetch, or hides their block when there are none. */
    fun setupSocialLinks() {
        // With the flag on, the block shows whatever dashboardViewModel holds at call time. It is
        // called once with cached data and again from the fetch callback in onViewCreated.
        if (isFolderEnabled) {
            this.socialLinks = dashboardViewModel.socialLinks
            if (!AppUtils.isEmpty(this.socialLinks)) {
                binding.socialsBinding.socialsRecycler.visibility = View.VISIBLE
                binding.socialsBinding.socialsHolder.visibility = View.GONE
                binding.socialsBinding.root.visibility = View.VISIBLE
                val adapter = SocialLinksAdapter()
                // Five columns; for example, 12 links fill rows of 5, 5 and 2.
                binding.socialsBinding.socialsRecycler.layoutManager = GridLayoutManager(
                    requireContext(),
                    5
                )
                binding.socialsBinding.socialsRecycler.adapter = adapter
                adapter.differ.submitList(this.socialLinks)
            } else {
                // With no links, the socials root and all ten fixed icons are hidden.
                binding.socialsBinding.socialsRecycler.visibility = View.GONE
                binding.socialsBinding.root.visibility = View.GONE
                binding.socialsBinding.socialIcon1.visibility = View.GONE
                binding.socialsBinding.socialIcon2.visibility = View.GONE
                binding.socialsBinding.socialIcon3.visibility = View.GONE
                binding.socialsBinding.socialIcon4.visibility = View.GONE
                binding.socialsBinding.socialIcon5.visibility = View.GONE
                binding.socialsBinding.socialIcon6.visibility = View.GONE
                binding.socialsBinding.socialIcon7.visibility = View.GONE
                binding.socialsBinding.socialIcon8.visibility = View.GONE
                binding.socialsBinding.socialIcon9.visibility = View.GONE
                binding.socialsBinding.socialIcon10.visibility = View.GONE

                // Click listeners are still attached to the hidden icons, alternating
                // HomeClickListener and HomeActionClickListener with the codes given. They only
                // matter if something later makes an icon visible; the icons are not wired in
                // numeric order.
                binding.socialsBinding.socialIcon1.setOnClickListener(HomeClickListener(this, 3))
                binding.socialsBinding.socialIcon2.setOnClickListener(HomeActionClickListener(this, 2))
                binding.socialsBinding.socialIcon4.setOnClickListener(HomeClickListener(this, 4))
                binding.socialsBinding.socialIcon3.setOnClickListener(HomeActionClickListener(this, 3))
                binding.socialsBinding.socialIcon5.setOnClickListener(HomeClickListener(this, 5))
                binding.socialsBinding.socialIcon6.setOnClickListener(HomeActionClickListener(this, 4))
                binding.socialsBinding.socialIcon8.setOnClickListener(HomeClickListener(this, 6))
                binding.socialsBinding.socialIcon9.setOnClickListener(HomeActionClickListener(this, 5))
                binding.socialsBinding.socialIcon10.setOnClickListener(HomeClickListener(this, 7))
                binding.socialsBinding.socialIcon7.setOnClickListener(HomeActionClickListener(this, 6))
            }
        } else {
            // The flag is off: the whole socials block is hidden and socialLinks stays unassigned.
            binding.socialsBinding.root.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must be assigned before onResume, which calls into all three through getDoubtList
        // and the folder filter requests.
        customDoubtsViewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)

        // First draw from cached data. The fetch below redraws when new links arrive, but only
        // while isFragmentReady holds.
        setupSocialLinks()
        // As with the featured courses, links that arrive after the user left home are dropped.
        dashboardViewModel.fetchSocialLinks { if (isFragmentReady()) setupSocialLinks() }
        if (hasBanner) {
            binding.sliderLayout.visibility = View.GONE
        } else {
            // setupSlider below uses the data dashboardViewModel already holds. With none
            // cached, it returns early and leaves the slider empty.
            dashboardViewModel.fetchSliderData(this, false)
        }
        // Both adapters are created up front, so showFolderCourses can submit to whichever one is
        // attached without checking for null.
        this.folderNewCourseAdapter = NewCourseAdapter(requireActivity(), this, true, this)
        this.folderCourseAdapter = CourseAdapter2(this, true)
        if (AppConfig.isNewUiInFolderCourses()) {
            binding.folderFeaturedRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderFeaturedRecycler.adapter = this.folderNewCourseAdapter
        } else {
            binding.folderFeaturedRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.folderFeaturedRecycler.adapter = this.folderCourseAdapter
        }
        // Gson.fromJson returns null for a null string, so a missing TILES_CONFIG falls through to
        // the run block and the built-in tiles from setupTiles.
        val json = tilesSharedPreferences.getString("TILES_CONFIG", null)
        val gson = Gson()
        val tiles = gson.fromJson(json, TilesModel::class.java)
        tiles?.let {
            // Server tiles are used only when isActive is exactly 1 and the tile list is
            // non-empty. Anything else, such as isActive 0 or an empty list, also falls back to
            // setupTiles.
            if (it.isActive == 1 && !AppUtils.isEmpty(it.tiles)) {
                // tileSpan sets both the grid column count and the span given to the spacing
                // decoration, so the two always agree.
                binding.tilesRecycler.layoutManager =
                    GridLayoutManager(context, it.tileSpan.toInt())
                binding.tilesRecycler.addItemDecoration(
                    GridSpacingItemDecoration(
                        it.tileSpan.toInt(), TimeUtils.dpToPx(context, 0)
                    )
                )
                binding.tilesRecycler.setHasFixedSize(true)
                // Both this path and setupTiles store the tile list actually shown under
                // HOME_TILES: here the server tiles, there the trimmed default list.
                preferences.edit().putString("HOME_TILES", gson.toJson(it.tiles))
                    .apply()
                // theme is converted to Int and handed to ThemeTilesAdapter, and
                // AppUtils.toThemeTiles converts the tiles before they are submitted.
                val adapter = ThemeTilesAdapter(it.theme.toInt(), this)
                binding.tilesRecycler.adapter = adapter
                adapter.differ.submitList(AppUtils.toThemeTiles(it.tiles))
            } else {
                setupTiles()
            }
        } ?: kotlin.run { setupTiles() }

        // Draws the slider from whatever dashboardViewModel already holds, as the comment above
        // the fetch explains.
        setupSlider()

        if (this.hasTestimonials) {
            // Cached testimonials are drawn at once so the section is not blank while
            // getTestimonials runs. Its result arrives through showTestimonials, which replaces
            // the adapter.
            if (!AppUtils.isEmpty(dashboardViewModel.cachedTestimonials)) {
                showTestimonials(dashboardViewModel.cachedTestimonials)
            }
            dashboardViewModel.getTestimonials(this)
        } else {
            binding.testimonialsLayout.testimonialsRoot.visibility = View.GONE
        }


        if (hasSearchBar) {
            binding.helplineLayout.visibility = View.VISIBLE
            // The helpline number is always set to an empty string here; only the block's
            // visibility depends on the flag.
            binding.helplineNumber.text = ""
        } else {
            binding.helplineLayout.visibility = View.GONE
        }
        // A null or blank notice hides the info card; otherwise its text is shown as is.
        if (!AppUtils.isNullOrBlank(this.featuredNotice)) {
            binding.infoLayout.card.visibility = View.VISIBLE
            binding.infoLayout.text.text = this.featuredNotice
        } else {
            binding.infoLayout.card.visibility = View.GONE
        }
        binding.poweredBy.root.visibility = if (this.hasBottomBar) View.VISIBLE else View.GONE
        binding.testimonialsMainLayout.root.visibility = if (hasSocials) View.VISIBLE else View.GONE

        // Each clickable view gets its own listener object carrying a fixed code.
        // HomeClickListener and HomeActionClickListener are separate classes, so the same code can
        // appear on both, such as 0 here.
        binding.testimonialsMainLayout.root.setOnClickListener(HomeClickListener(this, 0))
        binding.testimonialsMainLayout.seeAll.setOnClickListener(HomeActionClickListener(this, 0))
        binding.addPost.setOnClickListener(HomeClickListener(this, 1))
        binding.seeAllFolderFilterOne.setOnClickListener(HomeActionClickListener(this, 1))
        binding.seeAllFolderFilterTwo.setOnClickListener(HomeClickListener(this, 2))
    }

    /**
     * Builds the built-in tile catalogue. The last constructor argument of each GridModel is one
     * of the numbers that handleTileClick tests against index. The grid only keeps the first ten
     * entries of tileItems.
     */
    fun setupTiles() {
        this.totalTiles = ArrayList()
        this.tileItems = ArrayList()
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_paid_courses,
                R.drawable.paid_courses,
                0,
                1
            )
        )
        this.totalTiles.add(
            GridModel(
                "Paid Courses",
                R.drawable.ic_paid_courses,
                R.drawable.paid_courses,
                0,
                16
            )
        )
        this.totalTiles.add(
            GridModel(
                "Embeds",
                R.drawable.ic_featured_classes,
                R.drawable.youtube_class,
                0,
                3
            )
        )
        this.totalTiles.add(
            GridModel(
                "Free Classes",
                R.drawable.ic_free_courses,
                R.drawable.youtube_class,
                0,
                2
            )
        )
        this.totalTiles.add(
            GridModel(
                "Test Series",
                R.drawable.ic_test_series,
                R.drawable.test_series,
                0,
                4
            )
        )
        this.totalTiles.add(
            GridModel(
                "Daily Quiz",
                R.drawable.ic_daily_quiz,
                R.drawable.daily_quiz,
                0,
                7
            )
        )
        this.totalTiles.add(
            GridModel(
                "Study Material",
                R.drawable.ic_study_material,
                R.drawable.study_material,
                0,
                5
            )
        )
        this.totalTiles.add(
            GridModel(
                "Current Affairs",
                R.drawable.ic_current_affairs,
                R.drawable.current_affair,
                0,
                6
            )
        )
        this.totalTiles.add(
            GridModel(
                "Job Alerts",
                R.drawable.ic_job_alerts,
                R.drawable.job_alert,
                0,
                13
            )
        )
        this.totalTiles.add(
            GridModel(
                "Previous Year",
                R.drawable.ic_previous_year,
                R.drawable.previous_year,
                0,
                11
            )
        )
        this.totalTiles.add(
            GridModel(
                "Notes",
                R.drawable.ic_notes,
                R.drawable.notes_gradient,
                0,
                15
            )
        )
        this.totalTiles.add(
            GridModel(
                "Books",
                R.drawable.ic_books,
                R.drawable.test_series,
                0,
                12
            )
        )
        this.totalTiles.add(
            GridModel(
                "Discussion",
                R.drawable.ic_discussion,
                R.drawable.discussion_bg,
                0,
                14
            )
        )
        this.totalTiles.add(
            GridModel(
                "Blog",
                R.drawable.ic_blog,
                R.drawable.current_affair,
                0,
                10
            )
        )
        this.totalTiles.add(
            GridModel(
                "E-Books",
                R.drawable.ic_e_books,
                R.drawable.ebooks_bg,
                0,
                17
            )
        )
        this.totalTiles.add(
            GridModel(
                "QR Code",
                R.drawable.ic_qr_code,
                R.drawable.current_affair,
                0,
                18
            )
        )
        this.totalTiles.add(
            GridModel(
                "Store",
                R.drawable.ic_qr_code,
                R.drawable.current_affair,
                0,
                19
            )
        )
        this.totalTiles.add(
            GridModel(
                "Previous Year",
                R.drawable.ic_previous_year,
                R.drawable.previous_year,
                0,
                20
            )
        )
        this.totalTiles.add(
            GridModel(
                "My TimeTable",
                R.drawable.ic_timetable,
                R.drawable.timetable,
                0,
                9
            )
        )
        this.totalTiles.add(
            GridModel(
                "Mock Test PDF",
                R.drawable.ic_mock_test_pdf,
                R.drawable.previous_year,
                0,
                22
            )
        )
        this.totalTiles.add(
            GridModel(
                "Syllabus",
                R.drawable.ic_syllabus,
                R.drawable.syllabus_bg,
                0,
                21
            )
        )
        this.totalTiles.add(
            GridModel(
                "Telegram Group",
                R.drawable.ic_telegram_group,
                R.drawable.previous_year,
                0,
                23
            )
        )
        this.totalTiles.add(
            GridModel(
                "Pen Drive Courses",
                R.drawable.ic_pen_drive_courses,
                R.drawable.pen_drive,
                0,
                24
            )
        )
        this.totalTiles.add(
            GridModel(
                "Google Drive Courses",
                R.drawable.ic_google_drive_courses,
                R.drawable.google_drive,
                0,
                25
            )
        )
        this.totalTiles.add(
            GridModel(
                "Teachers",
                R.drawable.ic_teachers,
                R.drawable.teachers,
                0,
                26
            )
        )
        this.totalTiles.add(
            GridModel(
                "Teachers",
                R.drawable.ic_teachers,
                R.drawable.teachers,
                0,
                27
            )
        )
        this.totalTiles.add(
            GridModel(
                "Timetable",
                R.drawable.ic_pdf_timetable,
                R.drawable.pdf_timetable_bg,
                0,
                28
            )
        )
        this.totalTiles.add(
            GridModel(
                "Live Events",
                R.drawable.ic_zoom_classes,
                R.drawable.ic_zoom_classes,
                0,
                30
            )
        )
        this.totalTiles.add(
            GridModel(
                "Free Weekly Tests",
                R.drawable.ic_quiz_series,
                R.drawable.daily_quiz,
                0,
                8
            )
        )
        this.totalTiles.add(
            GridModel(
                "Audio",
                R.drawable.ic_audio_home,
                R.drawable.audio_bg,
                0,
                33
            )
        )
        this.totalTiles.add(
            GridModel(
                "Telegram",
                R.drawable.ic_previous_year,
                R.drawable.ic_previous_year,
                0,
                34
            )
        )
        this.totalTiles.add(
            GridModel(
                "Docs & Ebooks",
                R.drawable.ic_pdf_dynamic,
                R.drawable.pdf_notes_dynamic_gradient,
                0,
                35
            )
        )
        this.totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_live_batch,
                R.drawable.live_batch,
                0,
                36
            )
        )
        this.totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_live_batch_2,
                R.drawable.live_batch_2,
                0,
                41
            )
        )
        this.totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_live_batch_3,
                R.drawable.live_batch_3,
                0,
                49
            )
        )
        this.totalTiles.add(
            GridModel(
                "",
                R.drawable.ic_live_batch_4,
                R.drawable.live_batch_4,
                0,
                50
            )
        )
        this.totalTiles.add(
            GridModel(
                "Books",
                R.drawable.ic_qr_code,
                R.drawable.current_affair,
                0,
                16
            )
        )
        this.totalTiles.add(
            GridModel(
                "Affiliate Store",
                R.drawable.ic_e_books,
                R.drawable.study_material,
                0,
                39
            )
        )
        this.totalTiles.add(
            GridModel(
                "Links",
                R.drawable.ic_quick_links,
                R.drawable.quick_links_bg,
                0,
                40
            )
        )
        this.totalTiles.add(
            GridModel(
                "Bytes",
                R.drawable.ic_current_affairs,
                R.drawable.bytes_bg,
                0,
                42
            )
        )
        this.totalTiles.add(
            GridModel(
                "Posts",
                R.drawable.ic_feed,
                R.drawable.previous_year,
                0,
                43
            )
        )
        this.totalTiles.add(
            GridModel(
                "Offline Centres",
                R.drawable.ic_offline_center,
                R.drawable.zoom_classes,
                0,
                44
            )
        )
        this.totalTiles.add(
            GridModel(
                "Sessions",
                R.drawable.ic_counselling,
                R.drawable.counselling_bg,
                0,
                45
            )
        )
        this.totalTiles.add(
            GridModel(
                "REDIRECT",
                R.drawable.ic_redirect,
                R.drawable.redirect_bg,
                0,
                46
            )
        )
        this.totalTiles.add(
            GridModel(
                "Special Class",
                R.drawable.ic_special_classes,
                R.drawable.special_classes_bg,
                0,
                48
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_folder_courses,
                R.drawable.folder_courses_bg,
                0,
                52
            )
        )
        this.totalTiles.add(
            GridModel(
                "Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch,
                R.drawable.live_batch,
                0,
                53
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_2,
                R.drawable.live_batch_2,
                0,
                54
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_3,
                R.drawable.live_batch_3,
                0,
                56
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_4,
                R.drawable.live_batch_4,
                0,
                57
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_5,
                R.drawable.live_batch_5,
                0,
                59
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_7,
                R.drawable.live_batch_6,
                0,
                64
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_7,
                R.drawable.live_batch_7,
                0,
                65
            )
        )
        this.totalTiles.add(
            GridModel(
                "Courses",
                R.drawable.ic_live_batch_8,
                R.drawable.live_batch_8,
                0,
                66
            )
        )
        this.totalTiles.add(
            GridModel(
                "Folder Level Courses",
                R.drawable.ic_folder_level_courses,
                R.drawable.folder_level_courses_bg,
                0,
                58
            )
        )
        this.totalTiles.add(
            GridModel(
                "Shorts",
                R.drawable.ic_shorts,
                R.drawable.shorts_bg,
                0,
                60
            )
        )
        this.totalTiles.add(
            GridModel(
                "Current Affairs",
                R.drawable.ic_current_affairs_quiz,
                R.drawable.current_affairs_quiz_bg,
                0,
                61
            )
        )
        this.totalTiles.add(
            GridModel(
                "Blogs",
                R.drawable.ic_new_blog,
                R.drawable.new_blog_bg,
                0,
                55
            )
        )
        this.totalTiles.add(
            GridModel(
                "Folder Free Courses",
                R.drawable.ic_folder_free_course,
                R.drawable.folder_free_course_bg,
                0,
                62
            )
        )

        this.totalTiles.add(
            GridModel(
                "Linked Courses",
                R.drawable.ic_linked_courses,
                R.drawable.linked_courses_bg,
                0,
                63
            )
        )

        this.totalTiles.add(
            GridModel(
                "Market News",
                R.drawable.ic_market_news,
                R.drawable.market_news_bg,
                0,
                67
            )
        )

        this.totalTiles.add(
            GridModel(
                "Stock Tracker",
                R.drawable.ic_stock_tracker,
                R.drawable.stock_tracker_bg,
                0,
                68
            )
        )

        this.totalTiles.add(
            GridModel(
                "My Zone",
                R.drawable.ic_my_zone,
                R.drawable.my_zone_bg,
                0,
                69
            )
        )

        // tileItems starts as a copy of all 64 catalogue entries. Positions 0 to 9 are then
        // overwritten, and everything after them is removed by the loop below.
        this.tileItems.addAll(this.totalTiles)
        // The overrides are written out of index order (4 before 3, 9 before 8), but each of 0 to
        // 9 is set exactly once. The final grid therefore reads Courses, Embeds, Test Series, Live
        // Events, Store, Docs & Ebooks, Affiliate Store, Links, Sessions, Posts.
        tileItems[0] = GridModel(
            "Courses",
            R.drawable.ic_paid_courses,
            R.drawable.paid_courses,
            0,
            1
        )
        tileItems[1] = GridModel(
            "Embeds",
            R.drawable.ic_featured_classes,
            R.drawable.featured_classes,
            0,
            3
        )
        tileItems[2] = GridModel(
            "Test Series",
            R.drawable.ic_test_series,
            R.drawable.test_series,
            0,
            4
        )
        tileItems[4] = GridModel(
            "Store",
            R.drawable.ic_books,
            R.drawable.only_books,
            0,
            19
        )
        tileItems[3] = GridModel(
            "Live Events",
            R.drawable.ic_zoom_classes,
            R.drawable.zoom_classes,
            0,
            30
        )
        tileItems[5] = GridModel(
            "Docs & Ebooks",
            R.drawable.ic_pdf_dynamic,
            R.drawable.pdf_notes_dynamic_gradient,
            0,
            35
        )
        tileItems[6] = GridModel(
            "Affiliate Store",
            R.drawable.ic_external_book,
            R.drawable.external_books_bg,
            0,
            39
        )
        tileItems[7] = GridModel(
            "Links",
            R.drawable.ic_quick_links,
            R.drawable.quick_links_bg,
            0,
            40
        )
        tileItems[9] = GridModel(
            "Posts",
            R.drawable.ic_feed,
            R.drawable.feed,
            0,
            43
        )
        tileItems[8] = GridModel(
            "Sessions",
            R.drawable.ic_counselling,
            R.drawable.counselling_bg,
            0,
            45
        )
        // Each pass removes position 10 until at most ten items remain. Starting from 64 entries,
        // that is 54 removals, and the loop then configures the grid and returns.
        while (true) {
            if (this.tileItems.size <= 10) {
                // Two columns, so the ten kept tiles form five rows.
                binding.tilesRecycler.layoutManager = GridLayoutManager(context, 2)
                binding.tilesRecycler.addItemDecoration(
                    GridSpacingItemDecoration(2, TimeUtils.dpToPx(context, 0))
                )
                binding.tilesRecycler.setHasFixedSize(true)
                // The trimmed ten-item list, not totalTiles, is what gets stored under HOME_TILES.
                preferences.edit().putString("HOME_TILES", Gson().toJson(tileItems))
                    .apply()
                binding.tilesRecycler.adapter = GridTilesAdapter(
                    context, this.tileItems, this
                )
                return
            }
            this.tileItems.removeAt(10)
        }
    }

    /**
     * Null or empty input hides the testimonial pager; otherwise a new TestimonialsAdapter
     * replaces any earlier one.
     */
    override fun showTestimonials(testimonials: List<TestimonialsDataModel>?) {
        if (!AppUtils.isEmpty(testimonials)) {
            binding.testimonialsLayout.testimonialsRoot.visibility = View.VISIBLE
            val adapter = TestimonialsAdapter()
            binding.testimonialsLayout.cardSliderPager.setAdapter(adapter)
            adapter.setItems(testimonials!!)
        } else {
            binding.testimonialsLayout.testimonialsRoot.visibility = View.GONE
        }
    }

    override fun openSheet() {

    }

    /**
     * Assumes the host activity is MainActivity; any other host throws ClassCastException at the
     * cast.
     */
    override fun openMainMenu() {
        (activity as MainActivity).openMenu()
    }

    /**
     * Only records the choice on courseViewModel; no screen is opened from here.
     */
    override fun onCourseSelected(model: CourseModel?) {
        courseViewModel.setSelectedCourse(model)
    }

    /**
     * A course whose isAadharMandatory is "1" goes to openAadhaarCheck instead of its contents,
     * but only when AppConfig.isAadhaarCheckOnViewCourse is also on. Any other value, including
     * null or blank, skips the check.
     */
    override fun onCourseItemClick(model: CourseModel) {
        if (!AppUtils.isNullOrBlank(model.isAadharMandatory)
            && model.isAadharMandatory == "1"
            && AppConfig.isAadhaarCheckOnViewCourse()
        ) {
            openAadhaarCheck(model)
            return
        }
        // The selection is stored on folderCourseViewModel before the activity starts; the Intent
        // itself carries no course data.
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(
                activity, FolderCourseTabContentsActivity::class.java
            )
        )
    }

    /**
     * The Boolean argument is not read; the toast and the refetch happen on every call.
     */
    override fun onDoubtDeleted(b: Boolean) {
        Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT)
            .show()
        // Refetching lets showDoubts rebuild the list without the deleted entry.
        customDoubtsViewModel.getDoubtList(this, "-1", "-1")
    }

    override fun onDeleteDoubt(doubtId: String) {
        // Passes this fragment as the callback target together with the id to remove.
        customDoubtsViewModel.removeDoubt(this, doubtId)
    }

    /**
     * Server tiles come in with index -1, which no branch of handleTileClick tests, so only their
     * type string decides the target.
     */
    override fun onTileClicked(tile: Tile) {
        handleTileClick(tile, -1)
    }

    /**
     * Built-in tiles come in with a null tile, so type, title and link are all empty strings and
     * only the index decides the target.
     */
    override fun onTileIndexClicked(index: Int) {
        handleTileClick(null, index)
    }

    /**
     * The checks are independent ifs, not else-ifs: every match reassigns intent and the last
     * match wins. For example, index 19 opens StudyMaterialActivity with isBook true,
     * categorizedBook false, onlyBook true, and a title formatted from an empty string.
     */
    fun handleTileClick(tile: Tile?, index: Int) {
        // If nothing matches, this bare Intent is what gets started.
        var intent: Intent = Intent()
        val title: String = tile?.title ?: ""
        val type: String = tile?.type ?: ""
        // link is read from the tile but not used in any branch below.
        val link: String = tile?.link ?: ""

        try {
            // isExampurStyle chooses which course activity opens for PAID_COURSES or index 1.
            if (type == "PAID_COURSES" || index == 1) {
                intent = if (isExampurStyle) {
                    Intent(context, ExampurStyleCourseActivity::class.java)
                } else {
                    Intent(context, CourseActivity::class.java)
                }
            }

            if (type == "CATEGORIZED_COURSES" || index == 16) {
                intent = Intent(context, CategorizedCourseActivity::class.java)
            }

            if (type == "FEATURED_CLASSES" || index == 3) {
                intent = Intent(context, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FREE_COURSES" || index == 2) {
                intent = Intent(context, FreeClassActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TEST_SERIES" || index == 4) {
                intent = Intent(context, TestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "DAILY_QUIZ" || index == 7) {
                intent = Intent(context, DailyQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "STUDY_MATERIAL" || index == 5) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS" || index == 6) {
                intent = Intent(context, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "JOB_ALERTS" || index == 13) {
                intent = Intent(context, JobAlertActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PREVIOUS_YEAR" || index == 11) {
                intent = Intent(context, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "SHORTS" || index == 60) {
                intent = Intent(context, ShortsActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "NOTES" || index == 15) {
                intent = Intent(context, NoteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // BOOKS opens the same activity as STUDY_MATERIAL with no extra flags. E_BOOKS,
            // ONLY_BOOKS and CATEGORIZED_BOOKS differ only in the boolean extras they add.
            if (type == "BOOKS" || index == 12) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "DISCUSSION" || index == 14) {
                // The discussion screen is opened with isMyDoubt false and no title extra.
                intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt", false)
            }

            if (type == "BLOG" || index == 10) {
                intent = Intent(context, BlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "E_BOOKS" || index == 17) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "ZOOM_CLASSES" || index == 30) {
                intent = Intent(context, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "ONLY_BOOKS" || index == 19) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", false)
                intent.putExtra("onlyBook", true)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PDF_TIMETABLE" || index == 28) {
                intent = Intent(context, TableActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "SYLLABUS" || index == 21) {
                intent = Intent(context, SyllabusActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TEACHERS" || index == 26) {
                intent = Intent(context, TeachersActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "TIMETABLE" || index == 31) {
                intent = Intent(context, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "AUDIO" || index == 33) {
                intent = Intent(context, AudioActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "PDF_DYNAMIC" || index == 35) {
                intent = Intent(context, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "EXTERNAL_BOOK" || index == 39) {
                intent = Intent(context, ExternalBookActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "QUICK_LINKS" || index == 40) {
                intent = Intent(context, QuickLinksActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS_BYTES" || index == 42) {
                intent = Intent(context, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "NEW_BLOG" || index == 55) {
                intent = Intent(context, NewBlogActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_LEVEL_COURSES" || index == 58) {
                intent = Intent(context, FolderLevelCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FEED" || index == 43) {
                intent = Intent(context, FeedActivity::class.java)
            }

            if (type == "COUNSELLING" || index == 45) {
                intent = Intent(context, CounsellingActivity::class.java)
            }

            if (type == "FREE_PAID_COURSE" || index == 32) {
                // The same CourseActivity as the paid branch, marked with is_paid_free_course.
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course", true)
            }

            if (type == "QUIZ_SERIES" || index == 8) {
                intent = Intent(context, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "QR_CODE" || index == 18) {
                intent = Intent(context, QRScannerActivity::class.java)
            }

            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || index == 20) {
                intent = Intent(context, YoutubeClassActivity2::class.java)
            }

            if (type == "MOCK_TEST_PDF" || index == 22) {
                intent = Intent(context, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CATEGORIZED_BOOKS" || index == 37) {
                intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", true)
                intent.putExtra("onlyBook", false)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "OFFLINE_CENTRES" || index == 44) {
                intent = Intent(context, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // Each paid filter branch passes its configured key as the "filter" extra; index 36
            // maps to filter one, 41 to two, 49 to three and 50 to four.
            if (type == "PAID_COURSES_FILTER_ONE" || index == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", filterOnePaid)
            }

            if (type == "PAID_COURSES_FILTER_ONE" || index == 36) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", filterOnePaid)
            }

            if (type == "PAID_COURSES_FILTER_TWO" || index == 41) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", filterTwoPaid)
            }

            if (type == "PAID_COURSES_FILTER_THREE" || index == 49) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", filterThreePaid)
            }

            if (type == "PAID_COURSES_FILTER_FOUR" || index == 50) {
                intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                intent.putExtra("filter", filterFour2)
            }

            if (type == "FOLDER_COURSES_FILTER_ONE" || index == 53) {
                // The filter key goes to preferences rather than into the Intent. apply() updates
                // the in-memory preferences at once, so the value is in place before the activity
                // starts.
                preferences.edit().putString("NEW_COURSE_FILTER", filterOne).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                // Index clicks always carry a blank title, so they always get the "Courses" title.
                // A server tile supplies its own title unless it is blank.
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_TWO" || index == 54) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterTwo).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_THREE" || index == 56) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterThree).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FOUR" || index == 57) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterFour).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_FIVE" || index == 59) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterFive).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SIX" || index == 64) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterSix).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_SEVEN" || index == 65) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterSeven).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            if (type == "FOLDER_COURSES_FILTER_EIGHT" || index == 66) {
                preferences.edit().putString("NEW_COURSE_FILTER", filterEight).apply()
                intent = Intent(context, FolderCoursesActivity::class.java)
                if (AppUtils.isNullOrBlank(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"))
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title))
                }
            }

            // Only reachable through the index path: there is no type string for this branch, and
            // it sets no filter key.
            if (index == 52) {
                intent = Intent(context, FolderCoursesActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "CURRENT_AFFAIRS_QUIZ" || index == 61) {
                intent = Intent(context, CurrentAffairsQuizActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "FOLDER_FREE_COURSE" || index == 62) {
                intent = Intent(context, FolderFreeCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "LINKED_COURSES" || index == 63) {
                intent = Intent(context, LinkedCourseActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            if (type == "MARKET_NEWS" || index == 67) {
                intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
                // This branch alone passes a fixed url extra to WebViewActivity.
                intent.putExtra("url", "https://marketnews.example/")
            }

            if (type == "STOCK_TRACKER" || index == 68) {
                intent = Intent(context, StockTrackerActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }
            if (type == "MY_ZONE" || index == 69) {
                intent = Intent(context, ZoneActivity::class.java)
                intent.putExtra("title", AppUtils.formatTitle(title))
            }

            // When the fragment is detached, context is null and nothing is started.
            context?.startActivity(intent)

        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    override fun showFeaturedCourses(featuredCourses: List<CourseModel>) {
        // The courses can arrive after the user has left the home screen, so the binding is
        // touched only while isFragmentReady holds.
        if (this.isFragmentReady()) {
            if (!AppUtils.isEmpty(featuredCourses)) {
                binding.normalFeaturedLayout.visibility = View.VISIBLE
                this.courseAdapter = CourseAdapter3(
                    requireActivity(), this, featuredCourses, this, false
                )
                binding.normalFeaturedRecycler.layoutManager =
                    LinearLayoutManager(requireContext())
                binding.normalFeaturedRecycler.adapter = this.courseAdapter
            } else {
                binding.normalFeaturedLayout.visibility = View.GONE
            }
        }
    }

    override fun showFolderCourses(folderCourses: List<CourseModel>?) {
        // Folder courses go into the adapter created in onViewCreated instead of a new one. The
        // flag check matches the one used there, so the list reaches the adapter that is actually
        // attached.
        if (!AppUtils.isEmpty(folderCourses)) {
            binding.folderFeaturedLayout.visibility = View.VISIBLE
            if (AppConfig.isNewUiInFolderCourses()) {
                this.folderNewCourseAdapter.submit(folderCourses!!)
            } else {
                this.folderCourseAdapter.submit(folderCourses!!)
            }
        } else {
            binding.folderFeaturedLayout.visibility = View.GONE
        }
    }

    /**
     * isNewUiFilter comes with the data and chooses between CourseAdapter and CourseAdapter2; both
     * lay out as a horizontal list. A new adapter is built on every call, and null or empty input
     * hides the row.
     */
    override fun showFolderFilterTwo(folderCourses: List<CourseModel>?, isNewUiFilter: Boolean) {
        if (isNewUiFilter) {
            if (!AppUtils.isEmpty(folderCourses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val courseAdapter2 = CourseAdapter(this)
                binding.folderFilterTwoRecycler.layoutManager =
                    LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = courseAdapter2
                courseAdapter2.setItems(folderCourses!!)
            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isEmpty(folderCourses)) {
                binding.folderFilterTwoLayout.visibility = View.VISIBLE
                val courseAdapter2 = CourseAdapter2(this, false)
                binding.folderFilterTwoRecycler.layoutManager =
                    LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterTwoRecycler.adapter = courseAdapter2
                courseAdapter2.setItems(folderCourses!!)
            } else {
                binding.folderFilterTwoLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Same structure as the filter-two row, applied to the filter-one views.
     */
    override fun showFolderFilterOne(folderCourses: List<CourseModel>?, isNewUiFilter: Boolean) {
        if (isNewUiFilter) {
            if (!AppUtils.isEmpty(folderCourses)) {
                binding.folderFilterOneLayout.visibility = View.VISIBLE
                val courseAdapter2 = CourseAdapter(this)
                binding.folderFilterOneRecycler.layoutManager =
                    LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterOneRecycler.adapter = courseAdapter2
                courseAdapter2.setItems(folderCourses!!)
            } else {
                binding.folderFilterOneLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isEmpty(folderCourses)) {
                binding.folderFilterOneLayout.visibility = View.VISIBLE
                val courseAdapter2 = CourseAdapter2(this, false)
                binding.folderFilterOneRecycler.layoutManager =
                    LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterOneRecycler.adapter = courseAdapter2
                courseAdapter2.setItems(folderCourses!!)
            } else {
                binding.folderFilterOneLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The selected course is stored on folderCourseViewModel before the tab screen opens, as in
     * onCourseItemClick, but with no Aadhaar check.
     */
    override fun openFolderCourseTabs(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(
            Intent(
                activity, FolderCourseTabContentsActivity::class.java
            )
        )
    }

    /**
     * The target activity follows the same isNewUiInFolderCourses flag that chose the featured
     * folder adapter.
     */
    override fun openFolderCourseDetail(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (AppConfig.isNewUiInFolderCourses()) {
            startActivity(
                Intent(
                    activity, FolderCourseExploreActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    activity, FolderCourseDetailActivity::class.java
                )
            )
        }
    }

    /**
     * Same flow as openFolderCourseDetail: store the selection, then open the explore or detail
     * screen depending on the flag.
     */
    override fun openFolderCourseExplore(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        if (AppConfig.isNewUiInFolderCourses()) {
            startActivity(
                Intent(
                    activity, FolderCourseExploreActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    activity, FolderCourseDetailActivity::class.java
                )
            )
        }
    }

    /**
     * Reads the stored marketing list from AppUtils.getAppPreferences rather than the preferences
     * field. A null string makes Gson return null, which hides the section.
     */
    fun showMarketingBanners() {
        val sharedPreferences = AppUtils.getAppPreferences(context)
        val type = NotificationListTypeToken().type
        val json: String? = sharedPreferences.getString("MARKETING_NOTIFICATIONS", null)
        val marketingNotifications: List<MarketingNotification>? =
            Gson().fromJson(json, type)

        if (!AppUtils.isEmpty(marketingNotifications)) {
            // A banner is kept only if its type is Course or FolderCourse and its expiryOn, in
            // epoch milliseconds, is still in the future. For example, from an expired Course, an
            // unexpired FolderCourse and an item of another type, only the FolderCourse survives.
            val filteredNotifications = marketingNotifications!!.filter { notification ->
                (notification.type == PurchaseType.Course || notification.type == PurchaseType.FolderCourse)
                        && notification.expiryOn != null
                        && System.currentTimeMillis() < notification.expiryOn!!
            }

            if (!AppUtils.isEmpty(filteredNotifications)) {
                binding.unpurchasedCourseLayout.unpurchasedRoot.visibility = View.VISIBLE
                // Banners are ordered by expiryOn ascending, so the one expiring soonest comes
                // first.
                val adapter = MarketingAdapter(
                    this, filteredNotifications.sortedBy { it.expiryOn }
                )
                binding.unpurchasedCourseLayout.cardSliderPager.setAdapter(adapter)
                // The indicator count is set from the filtered list, so it matches the number of
                // pages in the pager.
                binding.unpurchasedCourseLayout.cardSliderIndicator.setIndicatorsToShow(
                    filteredNotifications.size
                )
            } else {
                binding.unpurchasedCourseLayout.unpurchasedRoot.visibility = View.GONE
            }
        } else {
            binding.unpurchasedCourseLayout.unpurchasedRoot.visibility = View.GONE
        }
    }

    override fun dismissNotification(notification: MarketingNotification) {
        // Removal goes through NotificationScheduler by id. The redraw re-reads
        // MARKETING_NOTIFICATIONS, so the banner disappears only once the stored list no longer
        // contains it or it has expired.
        val scheduler = NotificationScheduler(context)
        scheduler.removeMarketingNotification(notification.id)

        // Refresh UI
        showMarketingBanners()
    }

    /**
     * Same structure as the other filter rows, applied to the filter-three views.
     */
    override fun showFolderFilterThree(
        folderCourses: List<CourseModel>?,
        isNewUiFilter: Boolean
    ) {
        if (isNewUiFilter) {
            if (!AppUtils.isEmpty(folderCourses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val courseAdapter2 = CourseAdapter(this)
                binding.folderFilterThreeRecycler.layoutManager =
                    LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = courseAdapter2
                courseAdapter2.setItems(folderCourses!!)
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        } else {
            if (!AppUtils.isEmpty(folderCourses)) {
                binding.folderFilterThreeLayout.visibility = View.VISIBLE
                val courseAdapter2 = CourseAdapter2(this, false)
                binding.folderFilterThreeRecycler.layoutManager =
                    LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                binding.folderFilterThreeRecycler.adapter = courseAdapter2
                courseAdapter2.setItems(folderCourses!!)
            } else {
                binding.folderFilterThreeLayout.visibility = View.GONE
            }
        }
    }

    override fun onCourseClicked(model: CourseModel) {
        // The clicked course's id is stored as NEW_COURSE_FILTER, the same key the folder filter
        // tiles use. AppConfig.isCategorizedFolderUi then picks which folder-level activity opens.
        preferences.edit().putString("NEW_COURSE_FILTER", model.id).apply()
        startActivity(
            if (AppConfig.isCategorizedFolderUi()) Intent(
                context,
                CategorizedFolderLevelCoursesActivity::class.java
            ) else Intent(
                context,
                FolderLevelCoursesActivity::class.java
            )
        )
    }

    /**
     * Submitting doubts is not handled on this screen; the call does nothing.
     */
    override fun submitDoubt(title: String?, audioUrl: String) {
    }

    override fun onDoubtSelected(model: DoubtListDataModel) {
        // The chosen doubt is handed over as JSON under SELECTED_DOUBT, not as an Intent extra.
        // apply() puts it in place in memory before the comment screen starts.
        preferences.edit().putString(
            "SELECTED_DOUBT", Gson().toJson(model)
        ).apply()
        startActivity(
            Intent(
                context, DoubtCommentActivity::class.java
            )
        )
    }

    /**
     * Exams and comments are not shown on this screen, so these callbacks do nothing.
     */
    override fun showExams(examData: List<DoubtExamDataModel>?) {
    }

    override fun showComments(comments: List<DoubtCommentDataModel>?) {
    }

    override fun openRecordVideo(videoData: AllRecordModel?) {
        // A null videoData is passed through to the view model as is, and the streaming screen
        // opens either way.
        customDoubtsViewModel.setSelectedRecordVideo(videoData)
        startActivity(Intent(activity, StreamingActivity::class.java))
    }
}
