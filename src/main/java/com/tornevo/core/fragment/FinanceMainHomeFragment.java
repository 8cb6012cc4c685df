/*
 * Builds and runs a finance-style home screen that mixes market data, course shortcuts and
 * marketing content. onCreateView looks up every required child view and packs them into one
 * binding; onViewCreated then wires view models, adapters, home tiles, slider, socials and click
 * listeners in a fixed order. Market and course data come back through the listener methods this
 * class implements: the section setters fill a RecyclerView or pager from a non-empty list and
 * hide the section when the list is empty. Tile taps are routed by type string or numeric id
 * through openTileActivity to a destination Activity. The ticker auto-scroll handler is shared
 * state that is replaced on each delivery and cancelled on teardown, and onResume clears stored
 * course filters and refreshes the greeting and marketing offers.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CardSliderAdapter;
import adapter.CommoditiesAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter3;
import adapter.CurrenciesAdapter;
import adapter.FeaturedStocksAdapter;
import app.adapter.GridTilesAdapter;
import adapter.IndexesAdapter;
import app.adapter.MarketingAdapter;
import app.adapter.NewCourseAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialsAdapter;
import app.adapter.ThemeTilesAdapter;
import app.adapter.TickerAdapter;
import adapter.TopGainersAdapter;
import adapter.TopLoosersAdapter;
import adapter.TrendingNewsAdapter;

import app.cardslider.CardSliderLayoutBinding;

import app.util.GridSpacingItemDecoration;
import common.PoweredByLayoutBinding;
import app.utils.TimeUtils;

import databinding.FragmentFinanceMainHomeLayoutBinding;
import databinding.SocialsLayoutBinding;
import databinding.TestimonialsMainLayoutBinding;

import app.text.EditTextUtils;

import info.InfoLayoutBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import app.listener.AllCoursesView;
import listener.CategoryListener;
import listener.CategoryView;
import listener.CourseDataListener;
import app.listener.CourseView;
import listener.FeedHolder;
import listener.PaymentsListener;
import listener.SliderDataListener;
import app.listener.TestimonialView;
import listener.TickerListener;

import logging.AppLogger;

import app.ui2.AppConfig;
import app.ui2.NotificationScheduler;
import app.util.AppUtils;

import sections.CardSliderSectionBinding;

import app.ui.FinanceScrollListener;
import app.ui.AutoScrollTask;
import app.ui.BaseFragment;
import ui.DelayedStartRunnable;
import app.ui.FinanceScrollListener;
import ui.IndexClickListener;
import ui.ViewClickListener;

/**
 * The fragment is passed as `this` to its own adapters and view-model calls, so clicks and data
 * deliveries come back into the methods below. The configuration flags that follow are final
 * fields read from AppConfig once, when the instance is constructed, so a configuration change
 * reaches only a newly created fragment.
 */
public final class FinanceMainHomeFragment extends BaseFragment implements TickerListener, TestimonialView,
    NewCourseAdapter.NewCourseClickListener, CourseAdapter2.CourseClickListener, CourseDataListener, FeedHolder,
    CourseView, AllCoursesView, ThemeTilesAdapter.TileClickListener, GridTilesAdapter.GridClickListener,
    CategoryView, CategoryListener, PaymentsListener, MarketingAdapter.MarketingListener, SliderDataListener,
    TrendingNewsAdapter.TrendingNewsListener, TopGainersAdapter.TopGainersListener,
    TopLoosersAdapter.TopLoosersListener, IndexesAdapter.IndexesListener {
    public static final int VERSION_CODE = 0;

    /**
     * These eight keys drive the folder-course filter tiles. openTileActivity writes one of them
     * to NEW_COURSE_FILTER in sharedPreferences before opening FolderCoursesActivity. They are
     * matched by the types FOLDER_COURSES_FILTER_ONE to EIGHT, or by ids 53, 54, 56, 57, 59, 64,
     * 65 and 66 in that order.
     */
    public final String folderCoursesFilterOneKey = AppConfig.folderCoursesFilterOneKey();
    public final String folderCoursesFilterTwoKey = AppConfig.folderCoursesFilterTwoKey();
    public final String folderCoursesFilterThreeKey = AppConfig.folderCoursesFilterThreeKey();
    public final String folderCoursesFilterFourKey = AppConfig.folderCoursesFilterFourKey();
    public final String folderCoursesFilterFiveKey = AppConfig.folderCoursesFilterFiveKey();
    public final String folderCoursesFilterSixKey = AppConfig.folderCoursesFilterSixKey();
    public final String folderCoursesFilterSevenKey = AppConfig.folderCoursesFilterSevenKey();
    public final String folderCoursesFilterEightKey = AppConfig.folderCoursesFilterEightKey();

    /**
     * These four keys go out as the "filter" extra to CourseActivity. They are chosen by the types
     * PAID_COURSES_FILTER_ONE to FOUR, or by ids 36, 41, 49 and 50.
     */
    public final String paidCoursesFilterOneKey = AppConfig.paidCoursesFilterOneKey();
    public final String paidCoursesFilterTwoKey = AppConfig.paidCoursesFilterTwoKey();
    public final String paidCoursesFilterThreeKey = AppConfig.paidCoursesFilterThreeKey();
    public final String paidCoursesFilterFourKey = AppConfig.paidCoursesFilterFourKey();

    // card slider
    public final boolean isCardTypeSlider = AppConfig.isCardTypeSlider();
    /**
     * Chooses ExampurStyleCourseActivity over CourseActivity, but only for the PAID_COURSES type
     * or id 1.
     */
    public final boolean isExampurStyleCourse = AppConfig.isExampurStylePaidCourse();

    /**
     * When false, onViewCreated never requests testimonials and hides the testimonials pager
     * instead.
     */
    public final boolean isShowTestimonials = AppConfig.isShowTestimonials();

    /**
     * When true, slider_layout is hidden and fetchSliderData is never called.
     */
    public final boolean isHideSlider = AppConfig.isHideSlider();

    /**
     * A non-blank value is shown in the info card; a blank value hides the card.
     */
    public final String infoInHome = AppConfig.infoInHome();

    public final boolean isPoweredByAppx = AppConfig.isPoweredByAppx();

    public final boolean isShowSocialsInHome = AppConfig.isShowSocialsInHome();

    /**
     * Passed to the auto-cycling slider as its scroll time in seconds.
     */
    public final int sliderDelay = AppConfig.sliderDelay();

    /**
     * True only when the configuration has been updated and its basic
     * TESTIMONIAL_DISPLAY_IN_FINANCE value is non-blank and exactly "1". Because && stops at the
     * first false test, loadConfiguration is not reached when the configuration has not been
     * updated. The result controls whether testimonials_main_layout is visible.
     */
    public final boolean isTestimonialDisplayInFinance = AppConfig.INSTANCE.isConfigurationUpdated()
        && !AppUtils.isBlank(AppConfig.INSTANCE.loadConfiguration().getBasic().getTESTIMONIAL_DISPLAY_IN_FINANCE())
        && Objects.equals("1", AppConfig.INSTANCE.loadConfiguration().getBasic().getTESTIMONIAL_DISPLAY_IN_FINANCE());

    public final boolean isFeaturedFolderCoursesInHome = AppConfig.isFeaturedFolderCoursesInHome();
    public final boolean isFeaturedNormalCoursesInHome = AppConfig.isFeaturedNormalCoursesInHome();

    public final boolean isMainTileInHome = AppConfig.isMainTileInHome();

    /**
     * This one flag decides three things that must agree. It picks which folder adapter
     * onViewCreated attaches, which adapter showFolderCourses fills, and whether
     * openFolderCourseExplore opens the explore screen or the detail screen.
     */
    public final boolean isNewUiInFolderCourses = AppConfig.isNewUiInFolderCourses();

    /**
     * Read from isShowUnpurchasedCourses. In onResume it decides whether the unpurchased-course
     * section is shown at all and whether marketing notifications are loaded into it.
     */
    public final boolean hasMyZone = AppConfig.isShowUnpurchasedCourses();

    /**
     * Built in onViewCreated as the fixed list of three index shortcuts.
     */
    public ArrayList<IndexesModel> indexesList;
    public ArrayList<FeaturedStocksModel> featuredStocksList;
    /**
     * tileItems and totalTiles are filled only by setupDefaultTiles. The stored-config tile path
     * leaves them untouched.
     */
    public ArrayList<GridModel> tileItems;

    /**
     * Each non-empty delivery replaces these lists with new ArrayLists. onViewCreated starts them
     * empty, so the scroll methods see size 0 and show "No data found" until data has arrived.
     */
    public ArrayList<TopGainerX> topGainerList;
    public ArrayList<TopLooser> topLooserList;
    public ArrayList<TrendingNew> trendingNewsList;
    public ArrayList<CommoditiesModel> commoditiesDataList;
    public ArrayList<CurrencyModel> currenciesDataList;
    public ArrayList<GridModel> totalTiles;
    /**
     * Set from requireActivity in onViewCreated. Callbacks use it for adapters, Intents and
     * toasts, so those must not run before the view is created.
     */
    public FragmentActivity activity;

    /**
     * Assigned only at the end of onCreateView, after every required view has been found, so code
     * after that point can treat each binding field as present.
     */
    public FragmentFinanceMainHomeLayoutBinding binding;

    // Market Data live ticker item
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    /**
     * Stays null until the first ticker delivery, which is why the cancel calls check it first.
     * Each delivery replaces it together with tickerRunnable.
     */
    public @Nullable Handler tickerHandler;
    public Runnable tickerRunnable;

    /**
     * Created in onViewCreated only if it is still null. A recreated view therefore keeps the same
     * adapter instance.
     */
    public TickerAdapter tickerAdapter;

    /**
     * This and the other view models are obtained in onViewCreated through
     * ViewModelProvider(this), so they are scoped to this fragment.
     */
    public FolderCourseViewModel folderCourseViewModel;

    public CourseViewModel courseViewModel;
    public SettingViewModel settingViewModel;
    public SensexDataViewModel sensexDataViewModel;
    /**
     * Filled from dashboardViewModel only when socials are enabled for the home screen.
     */
    public List<SocialLinksModel> socialLinks;

    /**
     * Both folder adapters are built on every onViewCreated, but only the one selected by
     * isNewUiInFolderCourses is attached to folder_featured_recycler.
     */
    public NewCourseAdapter folderNewCourseAdapter;
    public CourseAdapter2 folderCourseAdapter;
    /**
     * Replaced by a new CourseAdapter3 on each non-empty showFeaturedCourses call.
     */
    public CourseAdapter3 courseAdapter;


    /**
     * Refills the horizontal ticker from a market snapshot. tickerDataList must already exist, and
     * onViewCreated creates it before requesting data. When AppUtils.isEmpty reports the snapshot
     * empty, the whole cvrSensexOrNifty block is hidden instead.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    @Override
    public final void setSensexNiftyData(SensexNiftyResponseModel sensexNiftyResponseModel) {
        if (!AppUtils.isEmpty(sensexNiftyResponseModel)) {
            // The list is cleared only when it has items, and the snapshot is then appended. After
            // each delivery the list therefore holds exactly that snapshot: 12 old items and 9 new
            // ones leave 9.
            if (!AppUtils.isEmpty(tickerDataList)) tickerDataList.clear();
            tickerDataList.addAll(sensexNiftyResponseModel);

            // An anonymous layout manager whose smoothScrollToPosition hands the target position
            // to a SpeedScroller and starts it. Programmatic ticker scrolls therefore use that
            // scroller rather than the default one.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    RecyclerView.SmoothScroller smoothScroller =
                        new SpeedScroller(activity);
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            };
            // A new handler and AutoScrollTask are stored on each delivery, after the previous task
            // is cancelled; onDestroyView and onDestroy cancel through these two fields. The handler
            // is bound to the calling thread's looper, so the 0 ms post runs no earlier than after
            // this method returns.
            if (tickerHandler != null) tickerHandler.removeCallbacks(tickerRunnable);
            tickerHandler = new Handler();
            tickerRunnable = new AutoScrollTask(this);
            tickerHandler.postDelayed(tickerRunnable, 0);

            // 0 is LinearLayoutManager.HORIZONTAL, which lays the ticker out as a single row.
            layoutManager.setOrientation(0);

            binding.tickerRecyclerView.setLayoutManager(layoutManager);
            binding.tickerRecyclerView.setHasFixedSize(true);
            // Up to 1000 off-screen item views are cached, so ticker items scrolled out of sight
            // are kept instead of being rebound.
            binding.tickerRecyclerView.setItemViewCacheSize(1000);
            binding.tickerRecyclerView.setDrawingCacheEnabled(true);
            binding.tickerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // getTickerAdapter returns this same field, so this keeps the adapter built in
            // onViewCreated. Its items are emptied and announced, then refilled from
            // tickerDataList and announced a second time, and only then is the adapter attached.
            tickerAdapter = getTickerAdapter();
            getTickerAdapter().items.clear();
            getTickerAdapter().notifyDataSetChanged();
            getTickerAdapter().items.addAll(tickerDataList);
            getTickerAdapter().notifyDataSetChanged();
            binding.tickerRecyclerView.setAdapter(tickerAdapter);
        } else {
            binding.cvrSensexOrNifty.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the message before showing it as a short toast on activity, which must already be set.
     */
    public final void showToast(String msg) {
        AppLogger.logInfo(msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lower-cases the type in the default locale, so showNoDataToast("Sessions") shows "No
     * sessions".
     */
    public final void showNoDataToast(String type) {
        Toast.makeText(activity, "No " + type.toLowerCase(Locale.getDefault()), Toast.LENGTH_SHORT).show();
    }

    /**
     * For a non-empty list, the section is shown and the items are copied into a new
     * featuredStocksList. A new horizontal FeaturedStocksAdapter is attached, its items field is
     * assigned afterwards, and the change is announced with notifyDataSetChanged. An empty list
     * hides the section.
     */
    @Override
    public final void setFeatureStocksData(FeatureStocksDataModel featureStocksDataModel) {
        if (!AppUtils.isEmpty(featureStocksDataModel.getFeaturedStocks())) {
            binding.featuredStocks.setVisibility(View.VISIBLE);
            featuredStocksList = new ArrayList<>();
            featuredStocksList.addAll(featureStocksDataModel.getFeaturedStocks());
            binding.featuredStocksRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.featuredStocksRecycler.setHasFixedSize(true);
            FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
            binding.featuredStocksRecycler.setAdapter(featuredStocksAdapter);
            featuredStocksAdapter.items = featuredStocksList;
            featuredStocksAdapter.notifyDataSetChanged();
        } else {
            binding.featuredStocks.setVisibility(View.GONE);
        }
    }

    /**
     * Reads whatever slider data dashboardViewModel holds at call time, so calling it again
     * rebuilds the adapter from the latest list. The two slider views get their visibility before
     * the data check: isCardTypeSlider shows the card pager and hides the auto-cycling slider, or
     * the reverse.
     */
    @Override
    public final void setupSlider() {
        List<SliderModel> sliderList = dashboardViewModel.getSliderData();

        binding.slider.setVisibility(isCardTypeSlider ? View.GONE : View.VISIBLE);
        binding.cardSliderLayout.getRoot().setVisibility(isCardTypeSlider ? View.VISIBLE : View.GONE);

        // With an empty list neither adapter is touched, so the visible slider view keeps whatever
        // content it had before.
        if (!AppUtils.isEmpty(sliderList)) {
            if (isCardTypeSlider) {
                CardSliderAdapter sliderAdapter = new CardSliderAdapter(sliderList);
                binding.cardSliderLayout.viewPager.setAdapter(sliderAdapter);
            } else {
                SliderAdapter sliderAdapter = new SliderAdapter(activity, sliderList, false);
                binding.slider.setSliderAdapter(sliderAdapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.slider.setAutoCycleDirection(2);
                binding.slider.setIndicatorSelectedColor(Color.WHITE);
                binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                // sliderDelay seconds per slide. The auto cycle is started only in this branch;
                // the card pager gets no cycling here.
                binding.slider.setScrollTimeInSec(sliderDelay);
                binding.slider.startAutoCycle();
            }
        }
    }

    /**
     * Opens the news link in WebViewActivity, passing the item's title. When offline it only shows
     * the "No Internet" toast. Any exception while building or starting the Intent is logged and
     * the user sees nothing.
     */
    @Override
    public final void onTrendingClick(@NonNull TrendingNew trendingNew) {
        if (AppUtils.isOnline(activity)) {
            try {
                Intent trendingNewsIntent = new Intent(activity, WebViewActivity.class);
                trendingNewsIntent.putExtra("url", trendingNew.getLink());
                trendingNewsIntent.putExtra("title", trendingNew.getTitle());
                startActivity(trendingNewsIntent);
            } catch (Exception e) {
                AppLogger.logError("Technical issue");
            }
        } else showToast("No Internet");
    }

    /**
     * Stores the tapped course in folderCourseViewModel before starting
     * FolderCourseTabContentsActivity, the same two steps openFolderCourseTabs takes.
     */
    @Override
    public final void onCourseItemClick(CourseModel data) {
        folderCourseViewModel.setSelectedCourse(data);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Fills whichever folder adapter onViewCreated attached, chosen by the same
     * isNewUiInFolderCourses test. This must not run before onViewCreated has created both
     * adapters.
     */
    @Override
    public final void showFolderCourses(List<? extends CourseModel> data) {
        if (!AppUtils.isEmpty(data)) {
            binding.folderFeaturedLayout.setVisibility(View.VISIBLE);
            if(isNewUiInFolderCourses){
                folderNewCourseAdapter.setItems(data);
            }
            else{
                folderCourseAdapter.setItems(data);
            }
        } else binding.folderFeaturedLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the notification by id through NotificationScheduler, then rebuilds the section.
     * showMarketingNotifications re-reads the stored list and hides the section when nothing
     * active remains.
     */
    @Override
    public final void dismissNotification(MarketingNotification marketingNotification) {
        new NotificationScheduler(context).removeMarketingNotification(marketingNotification.getId());
        showMarketingNotifications();

    }

    @Override
    public final void scrollToTopLoosers() {
        // Same 500 ms scroll as scrollToTopGainers, aimed at the losers section.
        if (topLooserList.size() > 0) {
            // getTop is the section's offset inside its parent view. The animator runs from the
            // current scrollY to that value over 500 ms, for example from 200 to 1400, and
            // FinanceScrollListener receives each intermediate value through addUpdateListener.
            int scrollAmount = binding.topLoosersCvr.getTop();
            android.animation.ValueAnimator animator = ValueAnimator.ofInt(
                binding.nestedScroll.getScrollY(),
                scrollAmount
            );
            animator.addUpdateListener(new FinanceScrollListener(this, 0));
            animator.setDuration(500);
            animator.start();
        } else showToast("No data found");
    }

    /**
     * For a non-empty list, the section is shown and the items are copied into topGainerList,
     * which scrollToTopGainers later checks. A new horizontal TopGainersAdapter is attached with
     * this fragment as its listener. An empty list hides the section.
     */
    @Override
    public final void setTopGainersData(List<TopGainerX> topGainersList) {
        if (!AppUtils.isEmpty(topGainersList)) {
            binding.topGainersCvr.setVisibility(View.VISIBLE);
            topGainerList = new ArrayList<>();
            topGainerList.addAll(topGainersList);

            binding.topGainersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.topGainersRecycler.setHasFixedSize(true);
            TopGainersAdapter topGainersAdapter = new TopGainersAdapter(activity, this, false);
            binding.topGainersRecycler.setAdapter(topGainersAdapter);
            topGainersAdapter.setItems(topGainerList);
        } else binding.topGainersCvr.setVisibility(View.GONE);
    }

    /**
     * Animates the scroll view from its current position to the gainers section's offset over 500
     * ms. When no gainers have been stored it shows "No data found" and does not scroll.
     */
    @Override
    public final void scrollToTopGainers() {
        if (topGainerList.size() > 0) {
            int scrollAmount = binding.topGainersCvr.getTop();
            android.animation.ValueAnimator animator = ValueAnimator.ofInt(
                binding.nestedScroll.getScrollY(),
                scrollAmount
            );
            animator.addUpdateListener(new FinanceScrollListener(this, 0));
            animator.setDuration(500);
            animator.start();
        } else showToast("No data found");
    }

    /**
     * For a non-empty list, the vertical news section is shown and filled from a copy. A new
     * TrendingNewsAdapter is attached with this fragment as its listener, so item clicks and
     * shares come back to onTrendingClick and shareTrendingNews. An empty list hides the section.
     */
    @Override
    public final void setTrendingNewsData(List<TrendingNew> trendingNews) {
        if (!AppUtils.isEmpty(trendingNews)) {
            binding.trendingNewsCvr.setVisibility(View.VISIBLE);
            // subList never goes out of range: 25 items give subList(0, 10), and 4 items give
            // subList(0, 4).
            trendingNewsList = new ArrayList<>();
            // show at most the first ten news items
            trendingNewsList.addAll(trendingNews.subList(0, Math.min(10, trendingNews.size())));

            binding.trendingNewsRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.trendingNewsRecycler.setHasFixedSize(true);
            TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
            binding.trendingNewsRecycler.setAdapter(trendingNewsAdapter);
            trendingNewsAdapter.items = trendingNewsList;
            trendingNewsAdapter.notifyDataSetChanged();
        } else binding.trendingNewsCvr.setVisibility(View.GONE);
    }

    /**
     * Shows the testimonials pager filled by a new TestimonialsAdapter, or hides it when the list
     * is empty.
     */
    @Override
    public final void showTestimonials(List<TestimonialsDataModel> testimonialsDataModels) {
        if (!AppUtils.isEmpty(testimonialsDataModels)) {
            binding.testimonialsLayout.getTestimonialsRoot().setVisibility(View.VISIBLE);
            TestimonialsAdapter testimonialsAdapter = new TestimonialsAdapter();
            binding.testimonialsLayout.viewPager.setAdapter(testimonialsAdapter);
            testimonialsAdapter.setItems(testimonialsDataModels);
        } else binding.testimonialsLayout.getTestimonialsRoot().setVisibility(View.GONE);
    }

    /**
     * Opens ShareDetailPageActivity with the ticker id as TICKER_ID. An empty id does nothing.
     */
    @Override
    public final void onGainerClick(TopGainerX topGainersData) {
        if (topGainersData.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topGainersData.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Opens CounsellingActivity only when sessions exist; otherwise it shows "No sessions".
     */
    @Override
    public final void onCounsellingLoaded(List<CounsellingDataModel> counsellingDataModels) {
        if (AppUtils.isEmpty(counsellingDataModels)) showNoDataToast("Sessions");
        else startActivity(new Intent(getContext(), CounsellingActivity.class));
    }

    /**
     * Stores the course in folderCourseViewModel first, then opens the explore screen or the
     * detail screen according to isNewUiInFolderCourses.
     */
    @Override
    public final void openFolderCourseExplore(CourseModel data) {
        folderCourseViewModel.setSelectedCourse(data);

        if(isNewUiInFolderCourses)
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        else
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
    }

    /**
     * For a non-empty list, the items are copied and a new horizontal CommoditiesAdapter is
     * attached and notified. This method only ever hides commoditiesCvr; on a non-empty list it
     * leaves the section's visibility as it was.
     */
    @Override
    public final void setCommoditiesData(List<CommoditiesModel> commoditiesDataModel) {
        if (!AppUtils.isEmpty(commoditiesDataModel)) {
            commoditiesDataList = new ArrayList<>();
            commoditiesDataList.addAll(commoditiesDataModel);

            binding.commoditiesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.commoditiesRecycler.setHasFixedSize(true);
            CommoditiesAdapter commoditiesAdapter = new CommoditiesAdapter(activity);
            binding.commoditiesRecycler.setAdapter(commoditiesAdapter);
            commoditiesAdapter.items = commoditiesDataList;
            commoditiesAdapter.notifyDataSetChanged();
        } else binding.commoditiesCvr.setVisibility(View.GONE);
    }

    /**
     * Same as onGainerClick, for a loser entry: a non-empty ticker id opens
     * ShareDetailPageActivity, and an empty id does nothing.
     */
    @Override
    public final void onLooserClick(TopLooser topLooserData) {
        if (topLooserData.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topLooserData.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Opens FeedActivity when posts exist; otherwise it shows "No posts".
     */
    @Override
    public final void onFeedLoaded(List<FeedDataModel> feedDataModels) {
        if (AppUtils.isEmpty(feedDataModels)) showNoDataToast("Posts");
        else startActivity(new Intent(context, FeedActivity.class));
    }

    /**
     * Stores the course in folderCourseViewModel first, then always opens the tab contents screen,
     * whatever the UI flag says.
     */
    @Override
    public final void openFolderCourseTabs(final CourseModel data) {
        folderCourseViewModel.setSelectedCourse(data);

        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * The host activity must be MainActivity, because the cast fails otherwise. The order is
     * passed on together with the current activity.
     */
    @Override
    public final void onCustomOrderClick(CustomOrderModel customOrderModel) {
        ((MainActivity) activity).handleCustomOrder(requireActivity(), customOrderModel);
    }

    /**
     * Builds one share text from a fixed prefix, the news title, the news link and a fixed
     * promotional sentence, and hands it to AppUtils.shareText.
     */
    @Override
    public final void shareTrendingNews(@NonNull TrendingNew trendingNew) {
        String news = "\uD83C\uDF0D Market news: " + trendingNew.getTitle() + "\nDetails here:" + trendingNew.getLink()
            + " \nCheckout more Market news Download the SAMPLE ACADEMY app now: https://play.google.com/store/apps/details?id=com.example.academy";
        AppUtils.shareText(activity, news);
    }

    @Override
    public final void onDiscountApplied(DiscountModel data) {
        dismissProgress();
        // the payments binding is never set up on this screen
        throw new UninitializedPropertyAccessException("lateinit property paymentsBinding has not been initialized");
    }

    /**
     * For a non-empty list, the items are copied into currenciesDataList and a new vertical
     * CurrenciesAdapter is attached and notified. An empty list hides the section.
     */
    @Override
    public final void setCurrenciesData(List<CurrencyModel> currencyDataModel) {
        if (!AppUtils.isEmpty(currencyDataModel)) {
            currenciesDataList = new ArrayList<>();
            currenciesDataList.addAll(currencyDataModel);

            binding.currenciesRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.currenciesRecycler.setHasFixedSize(true);
            CurrenciesAdapter currenciesAdapter = new CurrenciesAdapter(activity);
            binding.currenciesRecycler.setAdapter(currenciesAdapter);
            currenciesAdapter.items = currenciesDataList;
            currenciesAdapter.notifyDataSetChanged();
        } else binding.currenciesCvr.setVisibility(View.GONE);
    }

    /**
     * Runs on every return to this screen.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Both keys are removed each time this runs, so a filter stored by a folder-filter tile
        // lasts only until onResume runs again.
        EditTextUtils.remove(sharedPreferences, "NEW_COURSE_FILTER");
        // SELECTED_STUDYPASS is removed together with NEW_COURSE_FILTER on every resume.
        EditTextUtils.remove(sharedPreferences, "SELECTED_STUDYPASS");

        // A non-blank name is passed through formatUserName and Html.fromHtml and placed into
        // welcome_string after the hello_ text. A blank name shows hello_blank instead.
        if (!AppUtils.isBlank(loginManager.getName()))
            binding.welcomeTitle.setText(String.format(AppUtils.getString(R.string.welcome_string),
                getResources().getString(R.string.hello_), Html.fromHtml(AppUtils.formatUserName(loginManager.getName()))));
        else binding.welcomeTitle.setText(getResources().getString(R.string.hello_blank));

        // Posts a DelayedStartRunnable built with 0 to the main looper, to run one second later.
        // onViewCreated posts one built with 1.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedStartRunnable(this, 0), 1000);

        // The section is shown whenever hasMyZone is true. showMarketingNotifications may then
        // hide it again if no active offer is stored.
        binding.unpurchasedCourseLayout.getUnpurchasedCoursesRoot().setVisibility(hasMyZone ? View.VISIBLE : View.GONE);
        if (hasMyZone) showMarketingNotifications();
    }

    /**
     * For a non-empty list, the section is shown and the items are copied into topLooserList for
     * scrollToTopLoosers. A new horizontal TopLoosersAdapter is attached with this fragment as its
     * listener. An empty list hides the section.
     */
    @Override
    public final void setTopLoosersData(List<TopLooser> topLoosersList) {
        if (!AppUtils.isEmpty(topLoosersList)) {
            binding.topLoosersCvr.setVisibility(View.VISIBLE);
            topLooserList = new ArrayList<>();
            topLooserList.addAll(topLoosersList);

            binding.topLoosersRecycler.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.topLoosersRecycler.setHasFixedSize(true);
            TopLoosersAdapter topLoosersAdapter = new TopLoosersAdapter(activity, this, false);
            binding.topLoosersRecycler.setAdapter(topLoosersAdapter);
            topLoosersAdapter.setItems(topLooserList);
        } else binding.topLoosersCvr.setVisibility(View.GONE);
    }

    /**
     * Binds the layout by hand. Each required child is looked up by id inside the labelled block
     * missingId, and the first one that is absent breaks out of the block with id still holding
     * its resource id, which names it in the thrown NullPointerException. binding is built and the
     * root returned only when every lookup succeeds.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the fragment attaches the returned
        // root to its container itself.
        View view = inflater.inflate(R.layout.fragment_finance_main_home_layout, null, false);
        int id;
        missingId:
        {
            id = R.id.card_slider_layout;
            View cardSliderLayout = ViewBindings.findChildViewById(view, id);
            if (cardSliderLayout == null) break missingId;
            CardSliderLayoutBinding cardSliderLayoutBinding = CardSliderLayoutBinding.bind(cardSliderLayout);

            id = R.id.commodities_cvr;
            LinearLayout commoditiesCvr = ViewBindings.findChildViewById(view, id);
            if (commoditiesCvr == null) break missingId;

            id = R.id.commodities_recycler;
            RecyclerView commoditiesRecycler = ViewBindings.findChildViewById(view, id);
            if (commoditiesRecycler == null) break missingId;

            // The title, search and similar views are only checked for presence and are not passed
            // into the binding. A missing one still aborts the whole bind.
            id = R.id.commodities_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.commonIndexRecycler;
            RecyclerView commonIndexRecycler = ViewBindings.findChildViewById(view, id);
            if (commonIndexRecycler == null) break missingId;

            id = R.id.common_indexes;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.currencies_cvr;
            LinearLayout currenciesCvr = ViewBindings.findChildViewById(view, id);
            if (currenciesCvr == null) break missingId;

            id = R.id.currencies_recycler;
            RecyclerView currenciesRecycler = ViewBindings.findChildViewById(view, id);
            if (currenciesRecycler == null) break missingId;

            id = R.id.currencies_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.cvrSensexOrNifty;
            LinearLayout cvrSensexOrNifty = ViewBindings.findChildViewById(view, id);
            if (cvrSensexOrNifty == null) break missingId;

            id = R.id.featured_stocks;
            LinearLayout featuredStocks = ViewBindings.findChildViewById(view, id);
            if (featuredStocks == null) break missingId;

            id = R.id.featured_stocks_recycler;
            RecyclerView featuredStocksRecycler = ViewBindings.findChildViewById(view, id);
            if (featuredStocksRecycler == null) break missingId;

            id = R.id.featured_stocks_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.folder_featured_layout;
            LinearLayout folderFeaturedLayout = ViewBindings.findChildViewById(view, id);
            if (folderFeaturedLayout == null) break missingId;

            id = R.id.folder_featured_recycler;
            RecyclerView folderFeaturedRecycler = ViewBindings.findChildViewById(view, id);
            if (folderFeaturedRecycler == null) break missingId;

            id = R.id.folder_featured_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;

            id = R.id.info_layout;
            View infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) break missingId;
            // Nested layouts are bound with their own binding classes, which is why later code
            // reaches their children as binding.infoLayout.infoCard and similar.
            InfoLayoutBinding infoLayoutBinding = InfoLayoutBinding.bind(infoLayout);

            id = R.id.language_holder;
            RelativeLayout languageHolder = ViewBindings.findChildViewById(view, id);
            if (languageHolder == null) break missingId;

            id = R.id.main_tile_layout;
            CardView mainTileLayout = ViewBindings.findChildViewById(view, id);
            if (mainTileLayout == null) break missingId;

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(view, id);
            if (nestedScroll == null) break missingId;

            id = R.id.normal_featured_layout;
            LinearLayout normalFeaturedLayout = ViewBindings.findChildViewById(view, id);
            if (normalFeaturedLayout == null) break missingId;

            id = R.id.normal_featured_recycler;
            RecyclerView normalFeaturedRecycler = ViewBindings.findChildViewById(view, id);
            if (normalFeaturedRecycler == null) break missingId;

            id = R.id.normal_featured_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.powered_by;
            View poweredBy = ViewBindings.findChildViewById(view, id);
            if (poweredBy == null) break missingId;
            // powered_by must be a LinearLayout. Any other view type fails this cast with
            // ClassCastException instead of the missing-view exception.
            PoweredByLayoutBinding poweredByBinding = new PoweredByLayoutBinding((LinearLayout) poweredBy);

            id = R.id.search;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.searchClick;
            LinearLayout searchClick = ViewBindings.findChildViewById(view, id);
            if (searchClick == null) break missingId;

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(view, id);
            if (searchIcon == null) break missingId;

            id = R.id.search_text;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.slider;
            SliderView slider = ViewBindings.findChildViewById(view, id);
            if (slider == null) break missingId;

            id = R.id.slider_layout;
            LinearLayout sliderLayout = ViewBindings.findChildViewById(view, id);
            if (sliderLayout == null) break missingId;

            id = R.id.socials;
            View socials = ViewBindings.findChildViewById(view, id);
            if (socials == null) break missingId;
            SocialsLayoutBinding socialsBinding = SocialsLayoutBinding.bind(socials);

            id = R.id.testimonials_layout;
            View testimonialsLayout = ViewBindings.findChildViewById(view, id);
            if (testimonialsLayout == null) break missingId;
            // testimonials_layout and unpurchased_course_layout use the same
            // CardSliderSectionBinding class through different bind methods. Each exposes the
            // viewPager that later code fills.
            CardSliderSectionBinding testimonialsBinding = CardSliderSectionBinding.bindTestimonials(testimonialsLayout);

            id = R.id.testimonials_main_layout;
            View testimonialsMainLayout = ViewBindings.findChildViewById(view, id);
            if (testimonialsMainLayout == null) break missingId;
            TestimonialsMainLayoutBinding testimonialsMainBinding = TestimonialsMainLayoutBinding.bind(testimonialsMainLayout);

            id = R.id.tickerRecyclerView;
            RecyclerView tickerRecyclerView = ViewBindings.findChildViewById(view, id);
            if (tickerRecyclerView == null) break missingId;

            id = R.id.tiles_recycler;
            RecyclerView tilesRecycler = ViewBindings.findChildViewById(view, id);
            if (tilesRecycler == null) break missingId;

            id = R.id.title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.top_gainers_cvr;
            LinearLayout topGainersCvr = ViewBindings.findChildViewById(view, id);
            if (topGainersCvr == null) break missingId;

            id = R.id.top_gainers_recycler;
            RecyclerView topGainersRecycler = ViewBindings.findChildViewById(view, id);
            if (topGainersRecycler == null) break missingId;

            id = R.id.top_gainers_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.top_loosers_cvr;
            LinearLayout topLoosersCvr = ViewBindings.findChildViewById(view, id);
            if (topLoosersCvr == null) break missingId;

            id = R.id.top_loosers_recycler;
            RecyclerView topLoosersRecycler = ViewBindings.findChildViewById(view, id);
            if (topLoosersRecycler == null) break missingId;

            id = R.id.top_loosers_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.trending_news_cvr;
            LinearLayout trendingNewsCvr = ViewBindings.findChildViewById(view, id);
            if (trendingNewsCvr == null) break missingId;

            id = R.id.trending_news_recycler;
            RecyclerView trendingNewsRecycler = ViewBindings.findChildViewById(view, id);
            if (trendingNewsRecycler == null) break missingId;

            id = R.id.trending_news_title;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;

            id = R.id.unpurchased_course_layout;
            View unpurchasedCourseLayout = ViewBindings.findChildViewById(view, id);
            if (unpurchasedCourseLayout == null) break missingId;
            CardSliderSectionBinding unpurchasedCourseBinding =
                CardSliderSectionBinding.bindUnpurchasedCourses(unpurchasedCourseLayout);

            id = R.id.viewAllTrendingNews;
            TextView viewAllTrendingNews = ViewBindings.findChildViewById(view, id);
            if (viewAllTrendingNews == null) break missingId;

            id = R.id.welcome_title;
            TextView welcomeTitle = ViewBindings.findChildViewById(view, id);
            if (welcomeTitle == null) break missingId;

            // The inflated root itself must be a LinearLayout for this cast to succeed.
            LinearLayout rootLayout = (LinearLayout) view;
            binding = new FragmentFinanceMainHomeLayoutBinding(rootLayout,
                cardSliderLayoutBinding, commoditiesCvr, commoditiesRecycler, commonIndexRecycler, currenciesCvr,
                currenciesRecycler, cvrSensexOrNifty, featuredStocks, featuredStocksRecycler, folderFeaturedLayout,
                folderFeaturedRecycler, image, infoLayoutBinding, languageHolder, mainTileLayout,
                nestedScroll, normalFeaturedLayout, normalFeaturedRecycler, poweredByBinding, searchClick,
                searchIcon, slider, sliderLayout, socialsBinding, testimonialsBinding, testimonialsMainBinding,
                tickerRecyclerView, tilesRecycler, topGainersCvr, topGainersRecycler,
                topLoosersCvr, topLoosersRecycler, trendingNewsCvr, trendingNewsRecycler, unpurchasedCourseBinding,
                viewAllTrendingNews, welcomeTitle);
            return rootLayout;
        }
        // id still holds the resource id of the first missing view, for example R.id.search_icon,
        // so the exception message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showFeaturedCourses(List<? extends CourseModel> data) {
        // Does nothing unless isAdded() returns true. A new CourseAdapter3 is built on every call
        // rather than updating the previous one.
        if (isAdded()) {
            if (!AppUtils.isEmpty(data)) {
                binding.normalFeaturedLayout.setVisibility(View.VISIBLE);
                // The wildcard list is cast to List<CourseModel>, and this fragment is passed in
                // two argument positions. requireActivity and requireContext are safe here only
                // because isAdded was checked above.
                courseAdapter = new CourseAdapter3(requireActivity(), this, (List<CourseModel>) data, this, false);
                binding.normalFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.normalFeaturedRecycler.setAdapter(courseAdapter);
            } else {
                binding.normalFeaturedLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes the pending ticker task from tickerHandler before the view is torn down. No
     * scheduled ticker step then runs against the old view's RecyclerView.
     */
    @Override
    public void onDestroyView() {
        if (tickerHandler != null) tickerHandler.removeCallbacks(tickerRunnable);
        super.onDestroyView();
    }

    /**
     * Repeats the cancellation after super.onDestroy. If no ticker data ever arrived, the handler
     * is null and nothing happens.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tickerHandler != null) tickerHandler.removeCallbacks(tickerRunnable);
    }

    /**
     * Order matters here. activity is set first because adapters and toasts use it. The folder
     * adapters are created before showFolderCourses can fill them. tickerDataList and
     * tickerAdapter are created before getSenNiftyData, so setSensexNiftyData finds a list to
     * fill.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = requireActivity();

        // counsellingViewModel and feedViewModel stay local to this method; the other four view
        // models are kept in fields for the callbacks.
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);

        // When enabled and links exist, they go into a five-column grid through
        // SocialLinksAdapter's differ. With 7 links, that is one row of five and a second row of
        // two. With no links, the recycler and the socials root are hidden, as are the ten fixed
        // icons.
        if (isShowSocialsInHome) {
            socialLinks = dashboardViewModel.getSocialLinks();
            if (!AppUtils.isEmpty(socialLinks)) {
                binding.socials.socialsRecycler.setVisibility(View.VISIBLE);
                binding.socials.socialsEmptyLayout.setVisibility(View.GONE);
                binding.socials.getRoot().setVisibility(View.VISIBLE);

                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(true);

                // GridLayoutManager with a span count of 5.
                binding.socials.socialsRecycler.setLayoutManager(
                    new GridLayoutManager(
                        requireContext(),
                        5
                    ));
                binding.socials.socialsRecycler.setAdapter(socialLinksAdapter);
                socialLinksAdapter.differ.submitList(socialLinks);
            } else {
                binding.socials.socialsRecycler.setVisibility(View.GONE);
                binding.socials.getRoot().setVisibility(View.GONE);

                binding.socials.socialIconOne.setVisibility(View.GONE);
                binding.socials.socialIconTwo.setVisibility(View.GONE);
                binding.socials.socialIconFour.setVisibility(View.GONE);
                binding.socials.socialIconThree.setVisibility(View.GONE);
                binding.socials.socialIconFive.setVisibility(View.GONE);
                binding.socials.socialIconSix.setVisibility(View.GONE);
                binding.socials.socialIconSeven.setVisibility(View.GONE);
                binding.socials.socialIconEight.setVisibility(View.GONE);
                binding.socials.socialIconNine.setVisibility(View.GONE);
                binding.socials.socialIconTen.setVisibility(View.GONE);

                binding.socials.socialIconOne.setOnClickListener(new ViewClickListener(this, 2));
                binding.socials.socialIconTwo.setOnClickListener(new IndexClickListener(this, 4));
                binding.socials.socialIconThree.setOnClickListener(new ViewClickListener(this, 3));
                binding.socials.socialIconFour.setOnClickListener(new IndexClickListener(this, 5));
                binding.socials.socialIconFive.setOnClickListener(new ViewClickListener(this, 4));
                binding.socials.socialIconSix.setOnClickListener(new IndexClickListener(this, 6));
                binding.socials.socialIconEight.setOnClickListener(new ViewClickListener(this, 5));
                binding.socials.socialIconNine.setOnClickListener(new IndexClickListener(this, 7));
                binding.socials.socialIconTen.setOnClickListener(new ViewClickListener(this, 6));
                binding.socials.socialIconSeven.setOnClickListener(new IndexClickListener(this, 8));
            }
        } else binding.socials.getRoot().setVisibility(View.GONE);

        // With isHideSlider set, the whole slider_layout is gone. setupSlider still runs
        // below, but it only changes views inside that hidden container.
        if (isHideSlider) binding.sliderLayout.setVisibility(View.GONE);
        else dashboardViewModel.fetchSliderData(this, false);

        // Requests course categories. onCategoriesLoaded, the fragment's own category callback, is
        // empty, so it changes nothing on this screen.
        courseViewModel.fetchCategories();

        // language_holder is always hidden here; its click listener is still attached.
        binding.languageHolder.setVisibility(View.GONE);
        binding.languageHolder.setOnClickListener(new IndexClickListener(this, 0));

        // Both folder adapters get the same vertical LinearLayoutManager setup; only the attached
        // adapter differs.
        folderNewCourseAdapter = new NewCourseAdapter(activity, this,true, this);
        binding.folderFeaturedRecycler.setHasFixedSize(true);

        folderCourseAdapter = new CourseAdapter2(this, true);
        if(isNewUiInFolderCourses){
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderNewCourseAdapter);
        }
        else{
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderCourseAdapter);
        }

        // TILES_CONFIG holds the tile configuration as JSON. When nothing is stored, getString
        // returns null, Gson returns null for a null string, and the fallback tiles are used.
        TilesModel tilesModel = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        if (tilesModel != null) {
            // The config is used only when isActive is exactly 1 and the tile list is non-empty.
            // Any other case falls back to setupDefaultTiles.
            if (tilesModel.isActive() == 1 && !AppUtils.isEmpty(tilesModel.getTiles())) {
                // tileSpan and theme are strings parsed with Integer.parseInt, so a non-numeric
                // value throws NumberFormatException, which nothing here catches. A span of "3",
                // for example, gives a three-column grid with the same span passed to the spacing
                // decoration.
                binding.tilesRecycler.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(tilesModel.getTileSpan())));
                binding.tilesRecycler.addItemDecoration(new GridSpacingItemDecoration(Integer.parseInt(tilesModel.getTileSpan()), TimeUtils.dpToPx(context, 0)));
                binding.tilesRecycler.setHasFixedSize(true);
                // HOME_TILES stores the config's tile list as JSON, and setupDefaultTiles writes
                // its own GridModel list under the same key. What is stored depends on which
                // branch ran.
                sharedPreferences.edit()
                    .putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles()))
                    .apply();
                ThemeTilesAdapter tilesAdapter = new ThemeTilesAdapter(Integer.parseInt(tilesModel.getTheme()), this);
                binding.tilesRecycler.setAdapter(tilesAdapter);
                // AppUtils.toThemeTiles converts the config tiles into the items ThemeTilesAdapter
                // shows. This fragment is the adapter's tap listener.
                tilesAdapter.differ.submitList(AppUtils.toThemeTiles(tilesModel.getTiles()));
            } else setupDefaultTiles();
        } else setupDefaultTiles();

        // Runs even when the slider is hidden or the fetch has not answered yet. In that case it
        // uses whatever slider data the view model already holds.
        setupSlider();

        // Three index shortcuts with ids "2", "3" and "4" fill exactly one row of the three-column
        // grid below, with this fragment as the IndexesAdapter listener.
        indexesList = new ArrayList<>();
        indexesList.add(new IndexesModel("2", "Top \nGainers", R.drawable.ic_top_gainers));
        indexesList.add(new IndexesModel("3", "Top \nLosers", R.drawable.ic_top_losers));
        indexesList.add(new IndexesModel("4", "News", R.drawable.ic_trending_news));

        binding.commonIndexRecycler.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        binding.commonIndexRecycler.setHasFixedSize(true);
        IndexesAdapter indexesAdapter = new IndexesAdapter(activity, this);
        binding.commonIndexRecycler.setAdapter(indexesAdapter);
        indexesAdapter.items = indexesList;
        indexesAdapter.notifyDataSetChanged();

        // Created before getSenNiftyData is called, because setSensexNiftyData clears and fills
        // this list. An existing adapter is kept, so a recreated view reuses it.
        tickerDataList = new ArrayList<>();
        topGainerList = new ArrayList<>();
        topLooserList = new ArrayList<>();
        trendingNewsList = new ArrayList<>();
        if (tickerAdapter == null) tickerAdapter = new TickerAdapter(activity);

        // Requests the market snapshot with this fragment as the receiver; the answer is handled
        // by setSensexNiftyData.
        sensexDataViewModel.getSenNiftyData(this);

        // Posts a DelayedStartRunnable built with 1 to the main looper, to run one second after
        // the view is set up.
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.postDelayed(new DelayedStartRunnable(this, 1), 1000);

        // With testimonials enabled, the fetch answers through showTestimonials, which shows or
        // hides the pager.
        if (isShowTestimonials) dashboardViewModel.getTestimonials(this);
        else binding.testimonialsLayout.getTestimonialsRoot().setVisibility(View.GONE);

        if (!AppUtils.isBlank(infoInHome)) {
            binding.infoLayout.infoCard.setVisibility(View.VISIBLE);
            binding.infoLayout.infoText.setText(infoInHome);
        } else binding.infoLayout.infoCard.setVisibility(View.GONE);

        // Each of these three sections is shown or hidden from a flag read at construction.
        binding.poweredBy.rootLayout.setVisibility(isPoweredByAppx ? View.VISIBLE : View.GONE);
        binding.mainTileLayout.setVisibility(isMainTileInHome ? View.VISIBLE : View.GONE);
        binding.testimonialsMainLayout.getRoot().setVisibility(isTestimonialDisplayInFinance ? View.VISIBLE : View.GONE);

        // Click listeners are built from a listener class plus a small integer, and the fragment
        // is passed in so the click calls back into it.
        binding.mainTileLayout.setOnClickListener(new IndexClickListener(this, 1));
        binding.testimonialsMainLayout.getRoot().setOnClickListener(new ViewClickListener(this, 0));
        binding.testimonialsMainLayout.actionButton.setOnClickListener(new IndexClickListener(this, 2));
        binding.viewAllTrendingNews.setOnClickListener(new ViewClickListener(this, 1));
        binding.searchClick.setOnClickListener(new IndexClickListener(this, 3));
    }

    /**
     * Opens the screen for a tile, chosen either by its type string or by a numeric id. Callers
     * pass a tile with tileId -1 (onTileClicked) or a null tile with an id (onTileIndexClicked). No
     * branch tests -1, so a given call is decided by the type alone or by the id alone.
     */
    public final void openTileActivity(@Nullable Tile tile, int tileId) {
        // A null tile, or null fields, become empty strings. An id-only call therefore has
        // viewType "" and matches no type comparison, and its title extra is the normalized empty
        // string.
        String title = tile == null? "" : tile.getTitle() == null? "" : tile.getTitle();
       String viewType = tile == null ? "" : tile.getType() == null ? "" : tile.getType();
        String link = tile != null ? tile.getLink() : "";

        // The try covers both building the Intent and starting it. Any failure is logged and
        // nothing is shown to the user.
        try {
            // The Intent starts empty. If no branch matches, such as type "REDIRECT" or id 46, it
            // reaches startActivity still empty, and any exception from that is caught below.
            Intent tileIntent = new Intent();

            // The branches are separate ifs, not else-ifs. Every match reassigns tileIntent, so
            // when two branches match the later one wins. This outer if has no braces; its body is
            // the whole inner if/else that picks by isExampurStyleCourse.
            if (Objects.equals(viewType, "PAID_COURSES") || tileId == 1)
                if (isExampurStyleCourse) tileIntent = new Intent(context,
                    ExampurStyleCourseActivity.class);
                else {
                    tileIntent = new Intent(context, CourseActivity.class);
                }
            // Id 16 is also used by the default "Paid Courses" and "Books" catalogue entries, so
            // both would open CategorizedCourseActivity.
            if (Objects.equals(viewType, "CATEGORIZED_COURSES") || tileId == 16)
                tileIntent = new Intent(context, CategorizedCourseActivity.class);
            if (Objects.equals(viewType, "FEATURED_CLASSES") || tileId == 3) {
                tileIntent = new Intent(context, NavigationLiveClassActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FREE_COURSES") || tileId == 2) {
                tileIntent = new Intent(context, FreeClassActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "TEST_SERIES") || tileId == 4) {
                tileIntent = new Intent(context, TestSeriesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "DAILY_QUIZ") || tileId == 7) {
                tileIntent = new Intent(context, DailyQuizActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "STUDY_MATERIAL") || tileId == 5) {
                tileIntent = new Intent(context, StudyMaterialActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "CURRENT_AFFAIRS") || tileId == 6) {
                tileIntent = new Intent(context, CurrentAffairsActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "JOB_ALERTS") || tileId == 13) {
                tileIntent = new Intent(context, JobAlertActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "PREVIOUS_YEAR") || tileId == 11) {
                tileIntent = new Intent(context, PreviousYearsPaperActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "SHORTS") || tileId == 60) {
                tileIntent = new Intent(context, ShortsActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "NOTES") || tileId == 15) {
                tileIntent = new Intent(context, NoteActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "BOOKS") || tileId == 12) {
                tileIntent = new Intent(context, StudyMaterialActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // Discussion opens DoubtActivity with isMyDoubt false and carries no title extra.
            if (Objects.equals(viewType, "DISCUSSION") || tileId == 14) {
                tileIntent = new Intent(context, DoubtActivity.class);
                tileIntent.putExtra("isMyDoubt", false);
            }
            if (Objects.equals(viewType, "BLOG") || tileId == 10) {
                tileIntent = new Intent(context, BlogActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // STUDY_MATERIAL, BOOKS, E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS all open
            // StudyMaterialActivity and differ only in extras. E_BOOKS adds isEBook true; the
            // first two pass only a title.
            if (Objects.equals(viewType, "E_BOOKS") || tileId == 17) {
                tileIntent = new Intent(context, StudyMaterialActivity.class);
                tileIntent.putExtra("isEBook", true);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "ZOOM_CLASSES") || tileId == 30) {
                tileIntent = new Intent(context, ZoomRecordActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // ONLY_BOOKS passes isBook true, categorizedBook false and onlyBook true.
            // CATEGORIZED_BOOKS, further down, flips the last two flags.
            if (Objects.equals(viewType, "ONLY_BOOKS") || tileId == 19) {
                tileIntent = new Intent(context, StudyMaterialActivity.class);
                tileIntent.putExtra("isBook", true);
                tileIntent.putExtra("categorizedBook", false);
                tileIntent.putExtra("onlyBook", true);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "PDF_TIMETABLE") || tileId == 28) {
                tileIntent = new Intent(context, TableActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "SYLLABUS") || tileId == 21) {
                tileIntent = new Intent(context, SyllabusActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "TEACHERS") || tileId == 26) {
                tileIntent = new Intent(context, TeachersActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "TIMETABLE") || tileId == 31) {
                tileIntent = new Intent(context, TimeTableVideoActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "AUDIO") || tileId == 33) {
                tileIntent = new Intent(context, AudioActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "PDF_DYNAMIC") || tileId == 35) {
                tileIntent = new Intent(context, PDFNotesDynamicActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "EXTERNAL_BOOK") || tileId == 39) {
                tileIntent = new Intent(context, ExternalBookActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "QUICK_LINKS") || tileId == 40) {
                tileIntent = new Intent(context, QuickLinksActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "CURRENT_AFFAIRS_BYTES") || tileId == 42) {
                tileIntent = new Intent(context, CurrentAffairsByteActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "NEW_BLOG") || tileId == 55) {
                tileIntent = new Intent(context, NewBlogActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_LEVEL_COURSES") || tileId == 58) {
                tileIntent = new Intent(context, FolderLevelCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // FEED, COUNSELLING, QR_CODE and PREVIOUS_YEAR_WITH_EXAMS open their screens without a
            // title extra.
            if (Objects.equals(viewType, "FEED") || tileId == 43)
                tileIntent = new Intent(context, FeedActivity.class);
            if (Objects.equals(viewType, "COUNSELLING") || tileId == 45)
                tileIntent = new Intent(context, CounsellingActivity.class);
            // Opens the same CourseActivity as the paid-course tile, marked with
            // is_paid_free_course true and without a title.
            if (Objects.equals(viewType, "FREE_PAID_COURSE") || tileId == 32) {
                tileIntent = new Intent(context, CourseActivity.class);
                tileIntent.putExtra("is_paid_free_course", true);
            }
            if (Objects.equals(viewType, "QUIZ_SERIES") || tileId == 8) {
                tileIntent = new Intent(context, QuizTestSeriesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "QR_CODE") || tileId == 18)
                tileIntent = new Intent(context, QRScannerActivity.class);
            if (Objects.equals(viewType, "PREVIOUS_YEAR_WITH_EXAMS") || tileId == 20)
                tileIntent = new Intent(context, YoutubeClassActivity2.class);
            if (Objects.equals(viewType, "MOCK_TEST_PDF") || tileId == 22) {
                tileIntent = new Intent(context, MockTestPDFActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "CATEGORIZED_BOOKS") || tileId == 37) {
                tileIntent = new Intent(context, StudyMaterialActivity.class);
                tileIntent.putExtra("isBook", true);
                tileIntent.putExtra("categorizedBook", true);
                tileIntent.putExtra("onlyBook", false);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "OFFLINE_CENTRES") || tileId == 44) {
                tileIntent = new Intent(context, OfflineCenterActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // Each paid-course filter branch opens CourseActivity with the tile title and one of
            // the four paid-course filter keys in the "filter" extra.
            if (Objects.equals(viewType, "PAID_COURSES_FILTER_ONE") || tileId == 36) {
                tileIntent = new Intent(context, CourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
                tileIntent.putExtra("filter", paidCoursesFilterOneKey);
            }
            if (Objects.equals(viewType, "PAID_COURSES_FILTER_ONE") || tileId == 36) {
                tileIntent = new Intent(context, CourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
                tileIntent.putExtra("filter", paidCoursesFilterOneKey);
            }
            if (Objects.equals(viewType, "PAID_COURSES_FILTER_TWO") || tileId == 41) {
                tileIntent = new Intent(context, CourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
                tileIntent.putExtra("filter", paidCoursesFilterTwoKey);
            }
            if (Objects.equals(viewType, "PAID_COURSES_FILTER_THREE") || tileId == 49) {
                tileIntent = new Intent(context, CourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
                tileIntent.putExtra("filter", paidCoursesFilterThreeKey);
            }
            if (Objects.equals(viewType, "PAID_COURSES_FILTER_FOUR") || tileId == 50) {
                tileIntent = new Intent(context, CourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
                tileIntent.putExtra("filter", paidCoursesFilterFourKey);
            }
            // The filter travels through sharedPreferences, not through the Intent. apply updates
            // the in-memory preferences at once, so the folder course screen can read the value,
            // and onResume removes it once this screen is shown again.
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_ONE") || tileId == 53) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterOneKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_TWO") || tileId == 54) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterTwoKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_THREE") || tileId == 56) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterThreeKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_FOUR") || tileId == 57) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFourKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_FIVE") || tileId == 59) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterFiveKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_SIX") || tileId == 64) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterSixKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_SEVEN") || tileId == 65) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterSevenKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_COURSES_FILTER_EIGHT") || tileId == 66) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", folderCoursesFilterEightKey).apply();
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // Id 52 opens the folder course list without writing NEW_COURSE_FILTER, so that screen
            // gets whatever value is stored at the time; onResume removes that key.
            if (tileId == 52) {
                tileIntent = new Intent(context, FolderCoursesActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "CURRENT_AFFAIRS_QUIZ") || tileId == 61) {
                tileIntent = new Intent(context, CurrentAffairsQuizActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "FOLDER_FREE_COURSE") || tileId == 62) {
                tileIntent = new Intent(context, FolderFreeCourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            if (Objects.equals(viewType, "LINKED_COURSES") || tileId == 63) {
                tileIntent = new Intent(context, LinkedCourseActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // The URL is fixed in code; the tile's own link is not used for this destination.
            if (Objects.equals(viewType, "MARKET_NEWS") || tileId == 67) {
                tileIntent = new Intent(context, WebViewActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
                tileIntent.putExtra("url", "https://marketnews.example/");
            }
            if (Objects.equals(viewType, "STOCK_TRACKER") || tileId == 68) {
                tileIntent = new Intent(context, StockTrackerActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }
            // Opens ZoneActivity with the title. The same feature flag hasMyZone controls the
            // marketing section in onResume.
            if (Objects.equals(viewType, "MY_ZONE") || tileId == 69) {
                tileIntent = new Intent(context, ZoneActivity.class);
                tileIntent.putExtra("title", AppUtils.normalizeTitle(title));
            }

            // Starts through the inherited context field rather than activity.
            context.startActivity(tileIntent);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Fallback when no active tile config is stored. A 64-entry catalogue is built in totalTiles
     * and copied into tileItems. The first ten positions are then overwritten with the default
     * set, the list is trimmed to ten, and those tiles are shown in a two-column grid through
     * GridTilesAdapter.
     */
    public final void setupDefaultTiles() {
        totalTiles = new ArrayList<>();
        tileItems = new ArrayList<>();

        // The last constructor argument matches the tileId numbers that openTileActivity tests,
        // for example 1 for Courses. The fourth argument is 0 for every entry here.
        totalTiles.add(new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0,  16));
        totalTiles.add(new GridModel("Embeds", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, 0, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        totalTiles.add(new GridModel("Store", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        totalTiles.add(new GridModel("Live Events", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("Docs & Ebooks", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        // The entries with empty titles carry ids 36, 41, 49 and 50, the ids of the paid-course
        // filter branches.
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        totalTiles.add(new GridModel("Affiliate Store", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        totalTiles.add(new GridModel("Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        totalTiles.add(new GridModel("Posts", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        totalTiles.add(new GridModel("Sessions", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));
        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_6, 0, 64));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_7, 0, 65));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_8, R.drawable.live_batch_8, 0, 66));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs_quiz, R.drawable.current_affairs_quiz_bg, 0, 61));
        totalTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
        totalTiles.add(new GridModel("Folder Free Courses", R.drawable.ic_folder_free_course, R.drawable.folder_free_course_bg, 0, 62));
        totalTiles.add(new GridModel("Linked Courses", R.drawable.ic_linked_courses, R.drawable.linked_courses_bg, 0, 63));
        totalTiles.add(new GridModel("Market News", R.drawable.ic_market_news, R.drawable.market_news_bg, 0, 67));
        totalTiles.add(new GridModel("Stock Tracker", R.drawable.ic_stock_tracker, R.drawable.stock_tracker_bg, 0, 68));
        totalTiles.add(new GridModel("My Zone", R.drawable.ic_my_zone, R.drawable.my_zone_bg, 0, 69));

        // Positions 3 and 4, and 8 and 9, are set out of order but land on distinct indices.
        tileItems.addAll(totalTiles);
        // After the overwrites, positions 0 to 9 hold ids 1, 3, 4, 30, 19, 35, 39, 40, 45 and 43.
        // Each of these is matched by an id branch in openTileActivity.
        tileItems.set(0, new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        tileItems.set(1, new GridModel("Embeds", R.drawable.ic_featured_classes, R.drawable.featured_classes, 0, 3));
        tileItems.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        tileItems.set(4, new GridModel("Store", R.drawable.ic_books, R.drawable.only_books, 0, 19));
        tileItems.set(3, new GridModel("Live Events", R.drawable.ic_zoom_classes, R.drawable.zoom_classes, 0, 30));
        tileItems.set(5, new GridModel("Docs & Ebooks", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        tileItems.set(6, new GridModel("Affiliate Store", R.drawable.ic_external_book, R.drawable.external_books_bg, 0, 39));
        tileItems.set(7, new GridModel("Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        tileItems.set(9, new GridModel("Posts", R.drawable.ic_feed, R.drawable.feed, 0, 43));
        tileItems.set(8, new GridModel("Sessions", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        // keep only the first ten tiles, then show them
        while (tileItems != null) if (tileItems.size() > 10) tileItems.remove(10);
        else {
            // Reached once the size is 10. With 64 entries, index 10 is removed 54 times first.
            // The return below is the only way out of the loop, because tileItems is never null
            // here.
            binding.tilesRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            binding.tilesRecycler.addItemDecoration(new GridSpacingItemDecoration(2, TimeUtils.dpToPx(context, 0)));
            binding.tilesRecycler.setHasFixedSize(true);
            // Stores the ten shown GridModels as JSON under HOME_TILES, the same key the config
            // path uses for its tile list.
            sharedPreferences.edit()
                .putString("HOME_TILES", new Gson().toJson(tileItems))
                .apply();
            GridTilesAdapter tilesAdapter =
                new GridTilesAdapter(context, tileItems, this);

            binding.tilesRecycler.setAdapter(tilesAdapter);
            return;
        }
    }

    /**
     * Scrolls to the news section the same way as the gainers and losers scrolls, but passes 1
     * instead of 0 to FinanceScrollListener.
     */
    @Override
    public final void scrollToTrendingNews() {
        if (trendingNewsList.size() > 0) {
            int scrollAmount = binding.trendingNewsCvr.getTop();
            android.animation.ValueAnimator animator = ValueAnimator.ofInt(
                binding.nestedScroll.getScrollY(),
                scrollAmount
            );
            animator.addUpdateListener(new FinanceScrollListener(this, 1));
            animator.setDuration(500);
            animator.start();
        } else showToast("No data found");
    }

    /**
     * The list is read from AppUtils.getAppPreferences; this local shadows the inherited
     * sharedPreferences field. When nothing is stored under MARKETING_NOTIFICATIONS, Gson returns
     * null and the empty check decides whether the section is hidden.
     */
    public final void showMarketingNotifications() {
        SharedPreferences sharedPreferences = AppUtils.getAppPreferences(context);
        // The token supplies the generic List<MarketingNotification> type, because Gson cannot
        // read element types from a plain class literal.
        Type type = new app.ui2.NotificationListTypeToken().getType();
        List<MarketingNotification> messages = new Gson().fromJson(
            sharedPreferences.getString("MARKETING_NOTIFICATIONS", null), type);
        if (!AppUtils.isEmpty(messages)) {
            // only unexpired course offers are shown
            ArrayList<MarketingNotification> activeMessages = new ArrayList<>();
            // Keeps only Course and FolderCourse offers whose expiryOn is set and later than now,
            // in epoch milliseconds. An expiry one minute ahead is kept; an expiry equal to now is
            // dropped.
            for (MarketingNotification marketingNotification : messages) {
                if ((marketingNotification.getType() == PurchaseType.Course ||
                        marketingNotification.getType() == PurchaseType.FolderCourse) &&
                        marketingNotification.getExpiryOn() != null &&
                        System.currentTimeMillis() < marketingNotification.getExpiryOn()) {
                    activeMessages.add(marketingNotification);
                }
            }
            if (!AppUtils.isEmpty(activeMessages)) {
                binding.unpurchasedCourseLayout.getUnpurchasedCoursesRoot().setVisibility(View.VISIBLE);
                // Sorts a copy with ExpiryOnComparator and hands that copy to MarketingAdapter.
                // The indicator count uses the unsorted list's size, which is the same number.
                List<MarketingNotification> sortedMessages = new ArrayList<>(activeMessages);
                Collections.sort(sortedMessages, new app.ui.ExpiryOnComparator<>());
                MarketingAdapter adapter = new MarketingAdapter(this, sortedMessages);
                binding.unpurchasedCourseLayout.viewPager.setAdapter(adapter);
                binding.unpurchasedCourseLayout.indicator.setIndicatorsToShow(activeMessages.size());
            } else  binding.unpurchasedCourseLayout.getUnpurchasedCoursesRoot().setVisibility(View.GONE);
        } else binding.unpurchasedCourseLayout.getUnpurchasedCoursesRoot().setVisibility(View.GONE);
    }

    /**
     * Does nothing on this screen; the featured lists arrive through showFeaturedCourses and
     * showFolderCourses instead.
     */
    @Override
    public final void onCoursesLoaded(List<CourseModel> dataList) {
    }

    @Override
    public final void showCourses(List<CourseModel> courseList) {

    }

    /**
     * Only dismisses the progress indicator; this screen shows no payment result.
     */
    @Override
    public final void onPaymentsDone() {
        dismissProgress();
    }

    /**
     * Does nothing, so the categories requested in onViewCreated have no effect on this screen
     * through this callback.
     */
    @Override
    public final void onCategoriesLoaded(List<CourseCategoryItem> categoryList) {

    }

    @Override
    public final void onSectionEmpty() {

    }

    /**
     * Passes a null tile, so only the id branches of openTileActivity can match, and the title
     * extra is empty.
     */
    @Override
    public final void onTileIndexClicked(int id) {
        openTileActivity(null, id);
    }

    @Override
    public final void setAllShareData(List<AllShareModel> allShareList) {

    }

    @Override
    public final void showNoNetwork() {

    }

    @Override
    public final void onFeedClicked(FeedDataModel data) {

    }

    /**
     * A refresh request here only dismisses the progress indicator.
     */
    @Override
    public final void refreshContent() {
        dismissProgress();
    }

    @Override
    public final void onListUpdated() {
    }

    /**
     * Passes -1, which no id branch tests, so only the tile's type string chooses the destination.
     */
    @Override
    public final void onTileClicked(Tile tile) {
        openTileActivity(tile, -1);
    }

    /**
     * The host must be MainActivity, because the cast fails otherwise.
     */
    @Override
    public final void openMainMenu() {
        ((MainActivity) activity).navigateToMainPage();
    }

    /**
     * Returns the field as it is, so the result is null before onViewCreated has created the
     * adapter.
     */
    public final TickerAdapter getTickerAdapter() {
        return tickerAdapter;
    }

    /**
     * Only records the selection in courseViewModel; unlike the folder-course callbacks, it starts
     * no screen.
     */
    @Override
    public final void onCourseSelected(CourseModel data) {
        courseViewModel.setSelectedCourse(data);
    }

    @Override
    public final void onCourseDownloaded(CourseModel data) {

    }
}
