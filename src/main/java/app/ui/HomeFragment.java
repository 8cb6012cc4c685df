/*
 * Builds and runs the app's home screen. onCreateView inflates the layout and gathers every
 * required child view into one FragmentHomeBinding. onViewCreated creates the view models and
 * fills the slider, tiles, social links, testimonials and the sections that configuration switches
 * on or off. onResume refreshes the greeting, the three folder-course filter rows and the
 * marketing banner. Feature flags are read from AppConfig once, in the constructor, and kept in
 * final fields. Data callbacks either fill a section or hide it when its list is null or empty.
 * Click callbacks store a selection in a view model or shared preferences and start another
 * activity, and onTileClicked and onTileIndexClicked both route through openTileTarget.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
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
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoneActivity;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.adapter.AppCategoryAdapter;
import app.adapter.CardSliderAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter3;
import app.adapter.DispatchRunnable;
import app.adapter.GridTilesAdapter;
import app.adapter.MarketingAdapter;
import app.adapter.NewCourseAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialsAdapter;
import app.adapter.ThemeTilesAdapter;
import app.binding.DownloadRegistry;
import app.binding.FragmentHomeBinding;
import app.binding.SignUpBinding;
import app.binding.TestimonialsMainBinding;
import app.common.BookmarkBinding;
import app.info.InfoBinding;
import app.listener.AllCoursesView;
import listener.CategoryListener;
import listener.CategoryView;
import app.listener.CounsellingView;
import app.listener.CourseView;
import listener.FeedHolder;
import app.listener.FilterView;
import app.listener.FolderCourseListener;
import app.listener.HomeView;
import app.listener.MarketingView;
import app.listener.TestimonialView;
import logging.AppLogger;
import app.ui2.AppConfig;
import app.ui2.NotificationScheduler;
import app.ui2.NotificationListTypeToken;
import app.util.AppUtils;
import app.util.GridSpacingItemDecoration;
import app.util.PoweredByBinding;
import app.utils.TimeUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home screen fragment that serves as the listener for many adapter and view-model interfaces at
 * once, so every callback below writes into the single binding created in onCreateView. Any
 * callback that touches binding, activity or a view-model field must therefore arrive after
 * onCreateView and onViewCreated have run. Otherwise it meets a null binding or throws
 * UninitializedPropertyAccessException.
 */
public final class HomeFragment extends BaseFragment implements CategoryView, CategoryListener,
        NewCourseAdapter.NewCourseClickListener, CourseAdapter2.CourseClickListener,
        HomeView,
        CourseView, FilterView, FeedHolder, ThemeTilesAdapter.TileClickListener,
        GridTilesAdapter.GridClickListener, CounsellingView, AllCoursesView, TestimonialView,
        MarketingAdapter.MarketingListener, MarketingView,
        FolderCourseListener, CourseAdapter.CourseItemListener {

    /**
     * Static, so it is shared by every instance; it is assigned in onViewCreated and cleared in
     * onDestroyView only when it still points at the fragment being destroyed.
     */
    public static HomeListener homeListener;
    public static final Companion Companion = new Companion();
    /**
     * Set from requireActivity() in onViewCreated. Every method that starts an activity or shows a
     * toast through it first checks it and throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public FragmentActivity activity;
    /**
     * Obtained with ViewModelProvider(this), so it lives as long as this fragment. The click
     * handlers put the chosen course into it before opening a folder-course screen.
     */
    public FolderCourseViewModel folderCourseViewModel;
    public CourseViewModel courseViewModel;
    /**
     * Replaced by a fresh CourseAdapter3 on each showFeaturedCourses call with a non-empty list;
     * nothing else assigns it.
     */
    public CourseAdapter3 courseAdapter;
    /**
     * Built in onViewCreated together with folderNewCourseAdapter. Only one of the two is attached
     * to folderFeaturedRecycler, chosen by AppConfig.isNewUiInFolderCourses(). showFolderCourses
     * makes the same choice, so it always feeds the adapter that is on screen.
     */
    public CourseAdapter2 folderCourseAdapter;
    /**
     * Alternative to folderCourseAdapter for the featured folder-course list, used when
     * AppConfig.isNewUiInFolderCourses() is true.
     */
    public NewCourseAdapter folderNewCourseAdapter;

    /**
     * Created in onViewCreated alongside the other view models; no method shown here reads it
     * afterwards.
     */
    public SettingViewModel settingViewModel;
    /**
     * The final flags below are copied from AppConfig in the constructor. A configuration change
     * after this fragment is created is therefore not seen until a new instance is made.
     */
    public final boolean useCardSlider;
    public final boolean testimonialsEnabled;
    public final boolean showHelpline;
    public final boolean hideSliderLayout;
    public final String announcementText;
    public final boolean showPoweredBy;
    public final boolean showSocialLinks;
    /**
     * Passed straight to SliderView.setScrollTimeInSec, so it is read as seconds between automatic
     * slides.
     */
    public final int sliderScrollTimeSec;
    public final boolean showTestimonialsMain;
    public final boolean showFeaturedFolderCourses;
    public final boolean showFeaturedNormalCourses;
    public final boolean showUnpurchasedCourses;
    /**
     * Assigned only at the end of onCreateView, after every required child view has been found. A
     * callback that arrives before that would dereference null.
     */
    public FragmentHomeBinding binding;
    public final boolean isActive;
    /**
     * Tiles actually shown by the default grid: a copy of totalTiles whose first ten entries are
     * overwritten and which is then cut down to ten.
     */
    public ArrayList<GridModel> tileItems;
    /**
     * Complete default tile catalogue built by loadDefaultTiles; only its first ten entries
     * survive into tileItems, as overwritten values.
     */
    public ArrayList<GridModel> totalTiles;

    /**
     * Last social-link list read from the repository by setupSocialLinks, then submitted to the
     * adapter's differ.
     */
    public List<SocialLinksModel> socialLinks;

    /**
     * Snapshots every home-screen flag from AppConfig at construction time, so the same instance
     * keeps consistent settings across view recreation.
     */
    public HomeFragment() {
        AppConfig config = AppConfig.INSTANCE;
        useCardSlider = AppConfig.isCardTypeSlider();
        testimonialsEnabled = AppConfig.isShowTestimonials();
        showHelpline = AppConfig.isHelplineInHome();
        hideSliderLayout = AppConfig.isHideSlider();
        announcementText = AppConfig.infoInHome();
        showPoweredBy = AppConfig.isPoweredByAppx();
        showSocialLinks = AppConfig.isShowSocialsInHome();
        sliderScrollTimeSec = AppConfig.sliderDelay();
        showTestimonialsMain = AppConfig.isTestimonialDisplay();
        if (config.isConfigurationUpdated()) {
            Intrinsics.areEqual("1", config.loadConfiguration().getBasic().getAPP_CATEGORY_IN_HOME());
        }
        showFeaturedFolderCourses = AppConfig.isFeaturedFolderCoursesInHome();
        showFeaturedNormalCourses = AppConfig.isFeaturedNormalCoursesInHome();
        showUnpurchasedCourses = AppConfig.isShowUnpurchasedCourses();
        isActive = true;
    }


    @Override
    public void setupSlider() {
        // Reads whatever slider data the repository holds at this moment, so a later call after a
        // fetch can show newer items.
        List<SliderModel> sliderItems = dataRepository.getSliderData();
        // 8 and 0 are View.GONE and View.VISIBLE. Exactly one of the two slider styles is visible,
        // chosen by useCardSlider, and this is settled before the empty check so that an empty
        // list still leaves the right container in place.
        binding.slider.setVisibility(useCardSlider ? 8 : 0);
        binding.cardSliderBinding.getRoot().setVisibility(useCardSlider ? 0 : 8);

        // With no slider items the chosen container stays visible but gets no adapter.
        if (AppUtils.isNullOrEmptyList(sliderItems)) return;

        if (useCardSlider) {
            // On tablets the card slider is sized to 30% of the full device screen height. For
            // example, 2000 px of screen height gives (int)(2000 * 0.3) = 600 px, at full width.
            if (AppUtils.isTablet(context)) {
                int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.3);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                binding.cardSliderBinding.getRoot().setLayoutParams(params);
            }
            // Cannot fail here, because the list was already found to be non-null and non-empty.
            Intrinsics.checkNotNull(sliderItems);
            CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderItems);
            binding.cardSliderBinding.cardSliderPager.setAdapter(cardSliderAdapter);
        } else {
            FragmentActivity currentActivity = activity;
            // The classic slider needs the host activity, which exists only after onViewCreated.
            // Calling this method earlier throws UninitializedPropertyAccessException.
            if (currentActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            SliderAdapter adapter = new SliderAdapter(currentActivity, sliderItems, false);
            binding.slider.setSliderAdapter(adapter);
            // The worm indicator, the transform animation and the white/grey indicator colours
            // only affect looks; the scroll time comes from the constructor snapshot.
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(2);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            binding.slider.setScrollTimeInSec(sliderScrollTimeSec);
            // Auto-cycling begins only after the adapter and every setting are applied, so the
            // first automatic slide uses the configured delay.
            binding.slider.startAutoCycle();
        }
    }


    @Override
    public void openFolderCourseTabs(CourseModel courseModel) {
        // Stores the course in folderCourseViewModel before starting
        // FolderCourseTabContentsActivity. The new screen gets no intent extras, so this stored
        // selection is the only hand-off.
        FolderCourseViewModel viewModel = folderCourseViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
            throw null;
        }
        viewModel.setSelectedCourse(courseModel);
        FragmentActivity currentActivity = activity;
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, FolderCourseTabContentsActivity.class);
            startActivity(intent);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }


    @Override
    public void showFolderCourses(List<? extends CourseModel> list) {
        // A null or empty list hides the whole featured folder block. Otherwise the block is shown
        // and the list goes to the adapter already attached in onViewCreated; no new adapter is
        // created.
        if (!AppUtils.isNullOrEmptyList(list)) {
            binding.folderFeaturedLayout.setVisibility(View.VISIBLE);
            // Must match the test used in onViewCreated when the adapter was attached. Otherwise
            // the items would go to an adapter that is not on screen.
            if (AppConfig.isNewUiInFolderCourses()) {
                NewCourseAdapter newCourseAdapter = folderNewCourseAdapter;
                if (newCourseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folderNewCourseAdapter");
                    throw null;
                }
                // Cannot fail, because the list was already found to be non-empty.
                Intrinsics.checkNotNull(list);
                newCourseAdapter.setItems(list);
            } else {
                CourseAdapter2 folderAdapter = folderCourseAdapter;
                if (folderAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                folderAdapter.setItems(list);
            }
        } else {
            binding.folderFeaturedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFolderFilterOne(List courses, boolean useHorizontal) {
        // Both branches build a fresh adapter on every call and lay it out horizontally. The flag
        // only chooses CourseAdapter with setItems or CourseAdapter2 with setCourseList; a null or
        // empty list hides the row in either case.
        if (useHorizontal) {
            if (!AppUtils.isNullOrEmptyList(courses)) {
                binding.folderFilterOneLayout.setVisibility(View.VISIBLE);
                // The fragment itself is the click listener, so taps on these items arrive in
                // onCourseItemClick.
                CourseAdapter horizontalAdapter = new CourseAdapter(this);
                binding.folderFilterOneRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterOneRecycler.setAdapter(horizontalAdapter);
                Intrinsics.checkNotNull(courses);
                horizontalAdapter.setItems(courses);
            } else {
                binding.folderFilterOneLayout.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isNullOrEmptyList(courses)) {
                binding.folderFilterOneLayout.setVisibility(View.VISIBLE);
                // The false argument differs from the true used for the featured list in
                // onViewCreated; its meaning lives in CourseAdapter2.
                CourseAdapter2 verticalAdapter = new CourseAdapter2(this, false);
                binding.folderFilterOneRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterOneRecycler.setAdapter(verticalAdapter);
                Intrinsics.checkNotNull(courses);
                verticalAdapter.setCourseList(courses);
            } else {
                binding.folderFilterOneLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCourseClick(CourseModel courseModel) {
        Intrinsics.checkNotNullParameter(courseModel, "courseModel");
        // This path hands the course over as Gson JSON under SELECTED_FOLDER_COURSE, unlike
        // openFolderCourseTabs, which uses the view model. apply() writes asynchronously, but the
        // in-memory value is visible at once to readers of the same preferences.
        preferences.edit()
                .putString("SELECTED_FOLDER_COURSE", new Gson().toJson(courseModel))
                .apply();
        Intent intent = new Intent(requireContext(), FolderCourseTabContentsActivity.class);
        startActivity(intent);
    }

    @Override
    public void dismissNotification(MarketingNotification notification) {
        // The notification is removed through NotificationScheduler, and then the banner is
        // rebuilt from the stored notifications so the pager reflects what remains.
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        new NotificationScheduler(context).removeMarketingNotification(notification.getId());
        showMarketingBanner();
    }

    @Override
    public void showTestimonials(List<TestimonialsDataModel> testimonials) {
        // Each non-empty delivery creates a new TestimonialsAdapter, so the cached list shown in
        // onViewCreated is replaced wholesale when fresh testimonials arrive.
        if (!AppUtils.isNullOrEmptyList(testimonials)) {
            binding.testimonialsBinding.getRootView().setVisibility(View.VISIBLE);
            final TestimonialsAdapter adapter = new TestimonialsAdapter();
            binding.testimonialsBinding.pager.setAdapter(adapter);
            Intrinsics.checkNotNull(testimonials);
            adapter.setItems(testimonials);
        } else {
            binding.testimonialsBinding.getRootView().setVisibility(View.GONE);
        }
    }

    @Override
    public void showCounsellingSessions(List<CounsellingDataModel> list) {
        // A null list fails this Kotlin check with an exception before the empty test. An empty
        // list shows the toast "No sessions", and any other list opens CounsellingActivity without
        // passing the list along.
        Intrinsics.checkNotNullParameter(list, "list");
        if (AppUtils.isNullOrEmptyList(list)) {
            showNoItemsToast("Sessions");
        } else {
            Intent intent = new Intent(getContext(), CounsellingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showFolderFilterTwo(List courses, boolean useHorizontal) {
        // Same shape as showFolderFilterOne but aimed at the second filter row's views; a fresh
        // adapter is built on every call.
        if (useHorizontal) {
            if (!AppUtils.isNullOrEmptyList(courses)) {
                binding.folderFilterTwoLayout.setVisibility(View.VISIBLE);
                CourseAdapter horizontalAdapter = new CourseAdapter(this);
                binding.folderFilterTwoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterTwoRecycler.setAdapter(horizontalAdapter);
                Intrinsics.checkNotNull(courses);
                horizontalAdapter.setItems(courses);
            } else {
                binding.folderFilterTwoLayout.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isNullOrEmptyList(courses)) {
                binding.folderFilterTwoLayout.setVisibility(View.VISIBLE);
                CourseAdapter2 verticalAdapter = new CourseAdapter2(this, false);
                binding.folderFilterTwoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterTwoRecycler.setAdapter(verticalAdapter);
                Intrinsics.checkNotNull(courses);
                verticalAdapter.setCourseList(courses);
            } else {
                binding.folderFilterTwoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openFolderCourseExplore(CourseModel courseModel) {
        // The selection has to be in the view model before either activity starts, because neither
        // intent carries the course.
        FolderCourseViewModel viewModel = folderCourseViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
            throw null;
        }
        viewModel.setSelectedCourse(courseModel);
        // The new folder UI opens FolderCourseExploreActivity and the older one
        // FolderCourseDetailActivity, the same split that openFolderCourseDetail makes.
        if (AppConfig.isNewUiInFolderCourses()) {
            FragmentActivity currentActivity = activity;
            if (currentActivity != null) {
                startActivity(new Intent(currentActivity, FolderCourseExploreActivity.class));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            FragmentActivity currentActivity = activity;
            if (currentActivity != null) {
                startActivity(new Intent(currentActivity, FolderCourseDetailActivity.class));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    @Override
    public void onCourseClicked(CourseModel courseModel) {
        // The course id is stored under NEW_COURSE_FILTER for the folder-level screen to read.
        // onResume removes the key, so it only lasts until the home screen comes back to the
        // front.
        preferences.edit().putString("NEW_COURSE_FILTER", courseModel.getId()).apply();
        // Whether the categorized or the plain folder-level activity opens depends on the same
        // AppConfig switch that openTileTarget uses for folder filters.
        startActivity(AppConfig.isCategorizedFolderUi() ? (new Intent(context, CategorizedFolderLevelCoursesActivity.class))
                : (new Intent(context, FolderLevelCoursesActivity.class)));
    }

    @Override
    public void showFeedPosts(List<FeedDataModel> posts) {
        // Only counts the posts: an empty or null list gives the toast "No posts", and otherwise
        // FeedActivity opens without the list.
        if (AppUtils.isNullOrEmptyList(posts)) {
            showNoItemsToast("Posts");
        } else {
            Intent intent = new Intent(context, FeedActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCourseItemClick(CourseModel courseModel) {
        // A null or empty Aadhaar flag skips the check entirely and opens the course tabs
        // directly.
        if (!AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory())) {
            // The Aadhaar check runs only when the course's flag is exactly "1" and the app-wide
            // switch is on. Any other value, such as "0", falls through to the plain tabs screen.
            if (courseModel.getIsAadharMandatory().equals("1") && AppConfig.isAadhaarCheckOnViewCourse()) {
                openAadhaarCheck(courseModel);
            } else {
                // Same hand-off as openFolderCourseTabs: the selection goes into the view model,
                // then FolderCourseTabContentsActivity starts.
                FolderCourseViewModel viewModel = folderCourseViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
                viewModel.setSelectedCourse(courseModel);
                FragmentActivity currentActivity = activity;
                if (currentActivity != null) {
                    Intent intent = new Intent(currentActivity, FolderCourseTabContentsActivity.class);
                    startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        } else {
            FolderCourseViewModel viewModel = folderCourseViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                throw null;
            }
            viewModel.setSelectedCourse(courseModel);
            FragmentActivity currentActivity = activity;
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, FolderCourseTabContentsActivity.class);
                startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    @Override
    public void onCustomOrderClick(CustomOrderModel orderModel) {
        Intrinsics.checkNotNullParameter(orderModel, "orderModel");
        // The host activity is cast to MainActivity, so this handler works only when the fragment
        // sits inside MainActivity; any other host gives a ClassCastException.
        FragmentActivity currentActivity = activity;
        if (currentActivity != null) {
            ((MainActivity) currentActivity).showCustomOrder(requireActivity(), orderModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }


    @Override
    public void showFolderFilterThree(List list, boolean b) {
        // Handles the third filter row in the same way as the first two. The flag picks the
        // adapter class, while the layout stays horizontal in both branches.
        if (b) {
            if (!AppUtils.isNullOrEmptyList(list)) {
                binding.folderFilterThreeLayout.setVisibility(View.VISIBLE);
                CourseAdapter horizontalAdapter = new CourseAdapter(this);
                binding.folderFilterThreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterThreeRecycler.setAdapter(horizontalAdapter);
                Intrinsics.checkNotNull(list);
                horizontalAdapter.setItems(list);
            } else {
                binding.folderFilterThreeLayout.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isNullOrEmptyList(list)) {
                binding.folderFilterThreeLayout.setVisibility(View.VISIBLE);
                CourseAdapter2 verticalAdapter = new CourseAdapter2(this, false);
                binding.folderFilterThreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.folderFilterThreeRecycler.setAdapter(verticalAdapter);
                Intrinsics.checkNotNull(list);
                verticalAdapter.setCourseList(list);
            } else {
                binding.folderFilterThreeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel model) {
        dismissProgress();
        // the payments binding is never initialised in this fragment
        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
        throw null;
    }

    @Override
    public void onResume() {
        // These three edits undo state that tile and course taps leave behind. NEW_COURSE_FILTER
        // and SELECTED_STUDYPASS are removed and TEST_PASS_FLOW_ON goes back to false, so a later
        // screen opened another way does not inherit them.
        super.onResume();
        preferences.edit().remove("NEW_COURSE_FILTER").apply();
        preferences.edit().remove("SELECTED_STUDYPASS").apply();
        preferences.edit().putBoolean("TEST_PASS_FLOW_ON", false).apply();
        // An empty or null user name shows the hello_blank string instead of a personalised
        // greeting.
        if (!AppUtils.isNullOrEmpty(loginManager.getUserName())) {
            String username = AppUtils.formatUserName(loginManager.getUserName());
            String helloString = getResources().getString(R.string.hello_);
            Intrinsics.checkNotNullExpressionValue(helloString, "getString(...)");
            TextView textView = binding.welcomeTitle;
            String string2 = AppUtils.getString(R.string.welcome_string);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // The welcome_string resource receives the hello text and the HTML-parsed user name,
            // in that order. Because %s formatting calls toString on the Spanned result, HTML
            // styling is dropped and only the text remains.
            String format = String.format(string2, Arrays.copyOf(new Object[]{helloString, Html.fromHtml(username)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
        } else {
            binding.welcomeTitle.setText(getResources().getString(R.string.hello_blank));
        }
        // Schedules a DispatchRunnable with code 6 on the main thread half a second after each
        // resume.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 6), 500L);
        // The app-category row is hidden on every resume and becomes visible again only if
        // showAppCategories later receives a non-empty list.
        binding.appCategoryLayout.setVisibility(View.GONE);
        // Each filter row is fetched again on every resume when enabled, and the results come back
        // to showFolderFilterOne/Two/Three through this fragment. A disabled row is hidden
        // straight away.
        if (AppConfig.isFolderFilterOneInHome()) {
            FolderCourseViewModel viewModel = folderCourseViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                throw null;
            }
            viewModel.getFolderFilterOneCourses(this, 0);
        } else {
            binding.folderFilterOneLayout.setVisibility(View.GONE);
        }
        if (AppConfig.isFolderFilterTwoInHome()) {
            FolderCourseViewModel viewModel = folderCourseViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                throw null;
            }
            viewModel.getFolderFilterTwoCourses(this, 0);
        } else {
            binding.folderFilterTwoLayout.setVisibility(View.GONE);
        }
        if (AppConfig.isFolderFilterThreeInHome()) {
            FolderCourseViewModel viewModel = folderCourseViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                throw null;
            }
            viewModel.getFolderFilterThreeCourses(this, 0);
        } else {
            binding.folderFilterThreeLayout.setVisibility(View.GONE);
        }
        // The unpurchased block's visibility follows the constructor flag. When the flag is on,
        // showMarketingBanner may hide the block again if no stored notification passes its
        // filter.
        binding.unpurchasedBinding.getRoot().setVisibility(!showUnpurchasedCourses ? View.GONE : View.VISIBLE);
        if (showUnpurchasedCourses) {
            showMarketingBanner();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached, so the container argument is not used; the
        // fragment framework attaches the returned root itself.
        View view = inflater.inflate(R.layout.fragment_main_home_layout, (ViewGroup) null, false);
        int id = R.id.app_category_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.app_category_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.app_category_title;
                // Some views, such as this title, are only checked for presence and not kept in
                // the binding. A layout without them still fails here.
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.card_slider_layout;
                    View cardSliderView = ViewBindings.findChildViewById(view, id);
                    if (cardSliderView != null) {
                        // Nested layouts are wrapped in their own binding classes, so their
                        // children are reached through binding.cardSliderBinding and similar
                        // fields.
                        BookmarkBinding cardSliderBinding = BookmarkBinding.bind(cardSliderView);
                        id = R.id.featured_video_container;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.folder_featured_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.folder_featured_recycler;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView2 != null) {
                                    id = R.id.folder_featured_title;
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.folder_filter_one_layout;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.folder_filter_one_recycler;
                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView3 != null) {
                                                id = R.id.folder_filter_one_title;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.folder_filter_three_layout;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.folder_filter_three_recycler;
                                                        RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                        if (recyclerView4 != null) {
                                                            id = R.id.folder_filter_three_title;
                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.folder_filter_two_layout;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (linearLayout5 != null) {
                                                                    id = R.id.folder_filter_two_recycler;
                                                                    RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                    if (recyclerView5 != null) {
                                                                        id = R.id.folder_filter_two_title;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView5 != null) {
                                                                            id = R.id.helpline_layout;
                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (linearLayout6 != null) {
                                                                                id = R.id.helpline_number;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView6 != null) {
                                                                                    id = R.id.image;
                                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (imageView != null) {
                                                                                        id = R.id.info_layout;
                                                                                        View infoView = ViewBindings.findChildViewById(view, id);
                                                                                        if (infoView != null) {
                                                                                            InfoBinding infoLayout = InfoBinding.bind(infoView);
                                                                                            id = R.id.language_holder;
                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (relativeLayout != null) {
                                                                                                id = R.id.main_tile_layout;
                                                                                                CardView mainTileLayout = (CardView) ViewBindings.findChildViewById(view, id);
                                                                                                if (mainTileLayout != null) {
                                                                                                    id = R.id.normal_featured_layout;
                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (linearLayout7 != null) {
                                                                                                        id = R.id.normal_featured_recycler;
                                                                                                        RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (recyclerView6 != null) {
                                                                                                            id = R.id.normal_featured_title;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                id = R.id.powered_by;
                                                                                                                View poweredBy = ViewBindings.findChildViewById(view, id);
                                                                                                                if (poweredBy != null) {
                                                                                                                    // The powered-by child must be a LinearLayout,
                                                                                                                    // because it is cast before being wrapped.
                                                                                                                    PoweredByBinding poweredByBinding = new PoweredByBinding((LinearLayout) poweredBy);
                                                                                                                    id = R.id.scroll;
                                                                                                                    if ((NestedScrollView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                        id = R.id.secondary_main_tile_layout;
                                                                                                                        CardView secondaryMainTileLayout = (CardView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (secondaryMainTileLayout != null) {
                                                                                                                            id = R.id.see_all_folder_filter_one;
                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView8 != null) {
                                                                                                                                id = R.id.see_all_folder_filter_three;
                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                    id = R.id.see_all_folder_filter_two;
                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView10 != null) {
                                                                                                                                        id = R.id.slider;
                                                                                                                                        SliderView sliderView = (SliderView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (sliderView != null) {
                                                                                                                                            id = R.id.slider_layout;
                                                                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                                id = R.id.socials;
                                                                                                                                                View socialsView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (socialsView != null) {
                                                                                                                                                    SignUpBinding socials = SignUpBinding.bind(socialsView);
                                                                                                                                                    id = R.id.testimonials_layout;
                                                                                                                                                    View testimonialsView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (testimonialsView != null) {
                                                                                                                                                        DownloadRegistry testimonials = DownloadRegistry.bindTestimonials(testimonialsView);
                                                                                                                                                        id = R.id.testimonials_main_layout;
                                                                                                                                                        View testimonialsMainView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (testimonialsMainView != null) {
                                                                                                                                                            TestimonialsMainBinding testimonialsMainLayout = TestimonialsMainBinding.bind(testimonialsMainView);
                                                                                                                                                            id = R.id.tiles_recycler;
                                                                                                                                                            RecyclerView recyclerView7 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (recyclerView7 != null) {
                                                                                                                                                                id = R.id.title;
                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                                    id = R.id.unpurchased_course_layout;
                                                                                                                                                                    View unpurchasedView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (unpurchasedView != null) {
                                                                                                                                                                        DownloadRegistry unpurchasedBinding = DownloadRegistry.bindUnpurchased(unpurchasedView);
                                                                                                                                                                        id = R.id.welcome_title;
                                                                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                            // The layout root is cast to LinearLayout, so
                                                                                                                                                                            // changing the root type of
                                                                                                                                                                            // fragment_main_home_layout makes this cast fail.
                                                                                                                                                                            LinearLayout root = (LinearLayout) view;
                                                                                                                                                                            // Argument order must match the FragmentHomeBinding
                                                                                                                                                                            // constructor exactly; every view here was checked
                                                                                                                                                                            // non-null above.
                                                                                                                                                                            binding = new FragmentHomeBinding(root, linearLayout, recyclerView, cardSliderBinding, frameLayout,
                                                                                                                                                                                    linearLayout2, recyclerView2, linearLayout3, recyclerView3, textView3, linearLayout4, recyclerView4,
                                                                                                                                                                                    linearLayout5, recyclerView5, textView5, linearLayout6, textView6, imageView, infoLayout, relativeLayout,
                                                                                                                                                                                    mainTileLayout, linearLayout7, recyclerView6, poweredByBinding, secondaryMainTileLayout,
                                                                                                                                                                                    textView8, textView10, sliderView, linearLayout8, socials, testimonials, testimonialsMainLayout,
                                                                                                                                                                                    recyclerView7, unpurchasedBinding, textView12);
                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                                                                            return root;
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
        // Reached only when some lookup returned null. The resource name of the id that failed
        // goes into the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showFeaturedCourses(List<? extends CourseModel> featuredCourses) {
        // A null list throws here, before the isAdded check.
        Intrinsics.checkNotNullParameter(featuredCourses, "featuredCourses");
        // Results that arrive after the fragment is detached are ignored, so requireActivity() and
        // requireContext() below cannot fail for lack of a host.
        if (isAdded()) {
            if (!AppUtils.isNullOrEmptyList(featuredCourses)) {
                binding.normalFeaturedLayout.setVisibility(View.VISIBLE);
                // A new CourseAdapter3 takes the full list at construction and is laid out
                // vertically, unlike the horizontal filter rows.
                courseAdapter = new CourseAdapter3(requireActivity(), this, (List) featuredCourses, this, false);
                binding.normalFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.normalFeaturedRecycler.setAdapter(courseAdapter);
            } else {
                binding.normalFeaturedLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAppCategories(List<AppCategoryDataModel> list) {
        // A non-empty list reveals the row that onResume hides and lays out a new
        // AppCategoryAdapter horizontally; a null or empty list keeps the row hidden.
        if (!AppUtils.isNullOrEmptyList(list)) {
            binding.appCategoryLayout.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(list);
            AppCategoryAdapter appCategoryAdapter = new AppCategoryAdapter(list);
            binding.appCategoryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.appCategoryRecycler.setAdapter(appCategoryAdapter);
        } else {
            binding.appCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a tile to an activity by its type string or by an integer code, then starts it.
     * onTileClicked passes a real tile with code -1, which no code check matches, so only the type
     * decides. onTileIndexClicked passes a null tile, whose type becomes "", which no type check
     * matches, so only the code decides. The checks are independent ifs, so the last matching one
     * sets the intent.
     */
    public void openTileTarget(Tile tile, int position) {
        // Null title, type and link are turned into "" so the string comparisons and extras below
        // never see null.
        String title = tile != null ? tile.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String type = tile != null ? tile.getType() : null;
        if (type == null) {
            type = "";
        }
        // Any exception raised while building or starting the intent is logged and swallowed, so a
        // bad tile leaves the user on the home screen instead of crashing it.
        try {
            String link = tile != null ? tile.getLink() : null;
            if (link == null) {
                link = "";
            }
            // Starting value used when no branch matches. This empty intent, with no target
            // activity, is what gets started, and any failure from that reaches the catch.
            Intent intent = new Intent();
            // Paid courses open one of two course screens, chosen by the AppConfig style switch.
            // For example, onTileIndexClicked(1) opens CourseActivity when
            // isExampurStylePaidCourse() is false.
            if (Intrinsics.areEqual(type, "PAID_COURSES") || position == 1) {
                if (AppConfig.isExampurStylePaidCourse()) {
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(context, CourseActivity.class);
                }
            }
            // Code 16 opens CategorizedCourseActivity. Since no later check matches 16 or this
            // type, a tile sent with code 16 ends here.
            if (Intrinsics.areEqual(type, ("CATEGORIZED_COURSES")) || position == 16) {
                intent = new Intent(context, CategorizedCourseActivity.class);
            }
            if (Intrinsics.areEqual(type, "FEATURED_CLASSES") || position == 3) {
                intent = new Intent(context, NavigationLiveClassActivity.class);
                // Most branches pass the tile title through AppUtils.formatTitle as the "title"
                // extra. With a null tile it is formatTitle(""), whatever the activity then shows
                // for that.
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "FREE_COURSES") || position == 2) {
                intent = new Intent(context, FreeClassActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "TEST_SERIES") || position == 4) {
                intent = new Intent(context, TestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "DAILY_QUIZ") || position == 7) {
                intent = new Intent(context, DailyQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "STUDY_MATERIAL") || position == 5) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "CURRENT_AFFAIRS") || position == 6) {
                intent = new Intent(context, CurrentAffairsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "JOB_ALERTS") || position == 13) {
                intent = new Intent(context, JobAlertActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "PREVIOUS_YEAR") || position == 11) {
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "SHORTS") || position == 60) {
                intent = new Intent(context, ShortsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "NOTES") || position == 15) {
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "BOOKS") || position == 12) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // The discussion screen gets no title extra, only isMyDoubt=false.
            if (Intrinsics.areEqual(type, "DISCUSSION") || position == 14) {
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
            }
            if (Intrinsics.areEqual(type, "BLOG") || position == 10) {
                intent = new Intent(context, BlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Books, e-books, store books and categorized books all open StudyMaterialActivity and
            // differ only in the boolean extras isEBook, isBook, categorizedBook and onlyBook.
            if (Intrinsics.areEqual(type, "E_BOOKS") || position == 17) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "ZOOM_CLASSES") || position == 30) {
                intent = new Intent(context, ZoomRecordActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // For ONLY_BOOKS the extras are isBook=true, categorizedBook=false and onlyBook=true;
            // CATEGORIZED_BOOKS further down sets categorizedBook=true and onlyBook=false.
            if (Intrinsics.areEqual(type, "ONLY_BOOKS") || position == 19) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "PDF_TIMETABLE") || position == 28) {
                intent = new Intent(context, TableActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "SYLLABUS") || position == 21) {
                intent = new Intent(context, SyllabusActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "TEACHERS") || position == 26) {
                intent = new Intent(context, TeachersActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "TIMETABLE") || position == 31) {
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "AUDIO") || position == 33) {
                intent = new Intent(context, AudioActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "PDF_DYNAMIC") || position == 35) {
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "EXTERNAL_BOOK") || position == 39) {
                intent = new Intent(context, ExternalBookActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "QUICK_LINKS") || position == 40) {
                intent = new Intent(context, QuickLinksActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "CURRENT_AFFAIRS_BYTES") || position == 42) {
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "NEW_BLOG") || position == 55) {
                intent = new Intent(context, NewBlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Uses the same categorized/plain switch as onCourseClicked but, unlike it, does not
            // write NEW_COURSE_FILTER.
            if (Intrinsics.areEqual(type, "FOLDER_LEVEL_COURSES") || position == 58) {
                intent = AppConfig.isCategorizedFolderUi() ? (new Intent(context, CategorizedFolderLevelCoursesActivity.class))
                        : (new Intent(context, FolderLevelCoursesActivity.class));
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Feed, counselling, QR and YouTube-class branches start their screens with no title
            // extra.
            if (Intrinsics.areEqual(type, "FEED") || position == 43) {
                intent = new Intent(context, FeedActivity.class);
            }
            if (Intrinsics.areEqual(type, "COUNSELLING") || position == 45) {
                intent = new Intent(context, CounsellingActivity.class);
            }
            // Reuses CourseActivity with is_paid_free_course=true rather than a dedicated screen.
            if (Intrinsics.areEqual(type, "FREE_PAID_COURSE") || position == 32) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
            }
            if (Intrinsics.areEqual(type, "QUIZ_SERIES") || position == 8) {
                intent = new Intent(context, QuizTestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "QR_CODE") || position == 18) {
                intent = new Intent(context, QRScannerActivity.class);
            }
            if (Intrinsics.areEqual(type, "PREVIOUS_YEAR_WITH_EXAMS") || position == 20) {
                intent = new Intent(context, YoutubeClassActivity2.class);
            }
            if (Intrinsics.areEqual(type, "MOCK_TEST_PDF") || position == 22) {
                intent = new Intent(context, MockTestPDFActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "CATEGORIZED_BOOKS") || position == 37) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "OFFLINE_CENTRES") || position == 44) {
                intent = new Intent(context, OfflineCenterActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Each numbered paid-course filter opens CourseActivity with a "filter" extra taken
            // from the matching AppConfig key, so one, two, three and four differ only in that key
            // and their codes 36, 41, 49 and 50.
            if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_ONE") || position == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", AppConfig.paidCoursesFilterOneKey());
            }
            if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_ONE") || position == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", AppConfig.paidCoursesFilterOneKey());
            }
            if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_TWO") || position == 41) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", AppConfig.paidCoursesFilterTwoKey());
            }
            if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_THREE") || position == 49) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", AppConfig.paidCoursesFilterThreeKey());
            }
            if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_FOUR") || position == 50) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", AppConfig.paidCoursesFilterFourKey());
            }
            // Each numbered folder filter first looks for a folder key. If that is set, the
            // folder-level screen opens with it; if it is empty, the plain filter key is used with
            // FolderCoursesActivity. Either way the chosen id is written to NEW_COURSE_FILTER
            // before the start.
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_ONE") || position == 53) {
                String folderId;
                // Example: if folderCoursesFilterFolderOneKey() is empty, folderId becomes
                // folderCoursesFilterOneKey() and FolderCoursesActivity opens. If it is non-empty
                // and the categorized UI is off, FolderLevelCoursesActivity opens with the folder
                // key.
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderOneKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderOneKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }

                } else {
                    folderId = AppConfig.folderCoursesFilterOneKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                // Written before the activity starts so the opened screen can read it; onResume
                // removes it when the user returns home.
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                // An empty tile title falls back to "Courses", so a default-grid tap with a null
                // tile still gets a heading.
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }

            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_TWO") || position == 54) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderTwoKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderTwoKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterTwoKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_THREE") || position == 56) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderThreeKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderThreeKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterThreeKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_FOUR") || position == 57) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderFourKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderFourKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterFourKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_FIVE") || position == 59) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderFiveKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderFiveKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterFiveKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_SIX") || position == 64) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderSixKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderSixKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterSixKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_SEVEN") || position == 65) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderSevenKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderSevenKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterSevenKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_EIGHT") || position == 66) {
                String folderId;
                if (!AppUtils.isNullOrEmpty(AppConfig.folderCoursesFilterFolderEightKey())) {
                    folderId = AppConfig.folderCoursesFilterFolderEightKey();
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    folderId = AppConfig.folderCoursesFilterEightKey();
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit().putString("NEW_COURSE_FILTER", folderId).apply();
                if (AppUtils.isNullOrEmpty(title)) {
                    intent.putExtra("title", AppUtils.formatTitle("Courses"));
                } else {
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            // Code 52 has no matching type string; only the integer path, used by default tiles,
            // reaches FolderCoursesActivity this way.
            if (position == 52) {
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "CURRENT_AFFAIRS_QUIZ") || position == 61) {
                intent = new Intent(context, CurrentAffairsQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "FOLDER_FREE_COURSE") || position == 62) {
                intent = new Intent(context, FolderFreeCourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "LINKED_COURSES") || position == 63) {
                intent = new Intent(context, LinkedCourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Opens WebViewActivity with a fixed news address as the "url" extra, whatever the
            // tile's own link is.
            if (Intrinsics.areEqual(type, "MARKET_NEWS") || position == 67) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("url", "https://news.example/");
            }
            if (Intrinsics.areEqual(type, "STOCK_TRACKER") || position == 68) {
                intent = new Intent(context, StockTrackerActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            if (Intrinsics.areEqual(type, "MY_ZONE") || position == 69) {
                intent = new Intent(context, ZoneActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // The tile's link becomes the "url" extra, with "" for a missing link. For code 70
            // with a null tile the link is therefore always "".
            if (Intrinsics.areEqual(type, "WEB_VIEW_LINK") || position == 70) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("url", AppUtils.isNullOrEmpty(link) ? "" : link);
            }
            if (Intrinsics.areEqual(type, "MY_ZONE") || position == 69) {
                intent = new Intent(context, ZoneActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // Type-only branch with no integer code: the filter comes from the tile's exam id,
            // which may be null.
            if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER")) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(title));
                intent.putExtra("filter", tile != null ? tile.getExamId() : null);
            }
            // Type-only branch, so tile is non-null whenever it runs and the check below always
            // passes.
            if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER")) {
                Intrinsics.checkNotNull(tile);
                String folderId;
                // A folder id sends the user to a folder-level screen. Otherwise the exam id, or
                // "" when that is null, becomes the filter and FolderCoursesActivity opens. The
                // title is always formatted from the tile, without the "Courses" fallback.
                if (!AppUtils.isNullOrEmpty(tile.getFolderId())) {
                    folderId = tile.getFolderId();
                    Intrinsics.checkNotNull(folderId);
                    if (AppConfig.isCategorizedFolderUi()) {
                        intent = new Intent(context, CategorizedFolderLevelCoursesActivity.class);
                    } else {
                        intent = new Intent(context, FolderLevelCoursesActivity.class);
                    }
                } else {
                    String examId = tile.getExamId();
                    folderId = examId == null ? "" : examId;
                    intent = new Intent(context, FolderCoursesActivity.class);
                }
                preferences.edit()
                        .putString("NEW_COURSE_FILTER", folderId)
                        .apply();
                intent.putExtra("title", AppUtils.formatTitle(title));
            }
            // TEST_PASS_FLOW_ON is set to true before the screen is picked, and onResume resets it
            // to false. TestSeriesActivity, chosen when AppUtils.isTestSeriesMode() is on, gets no
            // title extra.
            if (Intrinsics.areEqual(type, "TEST_PASS") || position == 71) {
                preferences.edit().putBoolean("TEST_PASS_FLOW_ON", true).apply();
                if (AppUtils.isTestSeriesMode()) {
                    intent = new Intent(context, TestSeriesActivity.class);
                } else {
                    intent = new Intent(context, TestPassActivity.class);
                    intent.putExtra("title", AppUtils.formatTitle(title));
                }
            }
            // Started through the context field and not through the fragment; this single call
            // serves every branch above.
            context.startActivity(intent);
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }
    }

    /** Shows the social links of the last fetch, or hides their block when there are none. */
    public void setupSocialLinks() {
        // With the flag off, the whole socials block stays hidden and the repository is not asked
        // for links.
        if (showSocialLinks) {
            // The repository must return a non-null list, because the Kotlin check that follows
            // throws NullPointerException on null. An empty list is allowed and takes the hide
            // branch.
            List<SocialLinksModel> socials = dataRepository.getSocialLinks();
            Intrinsics.checkNotNullExpressionValue(socials, "getSocialLinks(...)");
            socialLinks = socials;
            if (!AppUtils.isNullOrEmptyList(socials)) {
                binding.socialsBinding.socialLinksRecycler.setVisibility(View.VISIBLE);
                binding.socialsBinding.socialLinksEmpty.setVisibility(View.GONE);
                binding.socialsBinding.getRoot().setVisibility(View.VISIBLE);
                // A new adapter is built on each call. The first call shows links already held,
                // and the refetch callback in onViewCreated calls this again with fresh ones.
                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(true);
                // Five columns, so for example twelve links fill three rows: 5, 5 and 2.
                binding.socialsBinding.socialLinksRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 5));
                binding.socialsBinding.socialLinksRecycler.setAdapter(socialLinksAdapter);
                // The list goes through the adapter's AsyncListDiffer, so items are compared off
                // the main thread and appear once diffing ends.
                AsyncListDiffer<SocialLinksModel> socialDiffer = socialLinksAdapter.differ;
                List<SocialLinksModel> list = socialLinks;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("socialLinks");
                    throw null;
                }
                socialDiffer.submitList(list);
            } else {
                // With no links, the recycler, the block root and every individual social icon are
                // hidden. Click listeners are still attached to the icons, with
                // MyCourseClickListener codes 3 to 7 and OptionClickListener codes 4 to 8.
                binding.socialsBinding.socialLinksRecycler.setVisibility(View.GONE);
                binding.socialsBinding.getRoot().setVisibility(View.GONE);
                binding.socialsBinding.socialIconD.setVisibility(View.GONE);
                binding.socialsBinding.socialIconB.setVisibility(View.GONE);
                binding.socialsBinding.socialIconJ.setVisibility(View.GONE);
                binding.socialsBinding.socialIconO.setVisibility(View.GONE);
                binding.socialsBinding.socialIconL.setVisibility(View.GONE);
                binding.socialsBinding.socialIconF.setVisibility(View.GONE);
                binding.socialsBinding.socialIconK.setVisibility(View.GONE);
                binding.socialsBinding.socialIconN.setVisibility(View.GONE);
                binding.socialsBinding.socialIconM.setVisibility(View.GONE);
                binding.socialsBinding.socialIconE.setVisibility(View.GONE);
                binding.socialsBinding.socialIconD.setOnClickListener(new MyCourseClickListener(this, 3));
                binding.socialsBinding.socialIconB.setOnClickListener(new OptionClickListener(this, 4));
                binding.socialsBinding.socialIconO.setOnClickListener(new MyCourseClickListener(this, 4));
                binding.socialsBinding.socialIconJ.setOnClickListener(new OptionClickListener(this, 5));
                binding.socialsBinding.socialIconL.setOnClickListener(new MyCourseClickListener(this, 5));
                binding.socialsBinding.socialIconF.setOnClickListener(new OptionClickListener(this, 6));
                binding.socialsBinding.socialIconN.setOnClickListener(new MyCourseClickListener(this, 6));
                binding.socialsBinding.socialIconM.setOnClickListener(new OptionClickListener(this, 7));
                binding.socialsBinding.socialIconE.setOnClickListener(new MyCourseClickListener(this, 7));
                binding.socialsBinding.socialIconK.setOnClickListener(new OptionClickListener(this, 8));
            }
        } else {
            binding.socialsBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must come first: setupSlider, the NewCourseAdapter below and the navigation handlers all
        // read this field.
        activity = requireActivity();

        // The counselling and feed view models are created but kept only in locals here.
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // The first call shows the links held already, so the section is not empty while the fetch
        // below runs.
        setupSocialLinks();
        // As with the featured courses, links that arrive after the user left home are dropped.
        dataRepository.fetchSocialLinks(() -> {
            if (isAdded()) {
                setupSocialLinks();
            }
        });
        // When the slider is hidden its data is not fetched at all, but setupSlider still runs
        // later and applies the visibility of the two slider containers.
        if (hideSliderLayout) {
            binding.sliderLayout.setVisibility(View.GONE);
        } else {

            // Tablets get 30% of the device screen height with 10 px side margins. For example, a
            // 1600 px tall screen gives 480 px.
            if (AppUtils.isTablet(context)) {
                int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.3);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                params.setMargins(10, 0, 10, 0);
                binding.sliderLayout.setLayoutParams(params);
            } else {

                // Phones get the fixed dp210 dimension with 30 px side margins; setMargins takes
                // pixels, not dp.
                int heightInPx = getResources().getDimensionPixelSize(R.dimen.dp210);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightInPx);
                params.setMargins(30, 0, 30, 0);
                binding.sliderLayout.setLayoutParams(params);

            }

            // This fragment is passed as the listener for slider data; the false argument's
            // meaning lives in the repository.
            dataRepository.fetchSliderData(this, false);
        }
        CourseViewModel courseViewModel = this.courseViewModel;
        if (courseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }
        courseViewModel.fetchCategories();
        // The language holder is hidden even though a click listener (OptionClickListener code 0)
        // is attached to it.
        binding.languageHolder.setVisibility(View.GONE);
        binding.languageHolder.setOnClickListener(new OptionClickListener(this, 0));
        FragmentActivity currentActivity = activity;
        if (currentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Both folder adapters are built, with this fragment as their listener, whichever one gets
        // attached. showFolderCourses can then rely on the field it needs being set.
        folderNewCourseAdapter = new NewCourseAdapter(currentActivity, this, true, this);
        folderCourseAdapter = new CourseAdapter2(this, true);
        if (AppConfig.isNewUiInFolderCourses()) {
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderNewCourseAdapter);

        } else {
            binding.folderFeaturedRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.folderFeaturedRecycler.setAdapter(folderCourseAdapter);
        }
        // The featured video container is always hidden on the home screen.
        binding.featuredVideoContainer.setVisibility(View.GONE);
        SharedPreferences tilesSharedPreferences = this.tilesSharedPreferences;
        Intrinsics.checkNotNullExpressionValue(tilesSharedPreferences, "tilesSharedPreferences");
        // Gson returns null when no TILES_CONFIG string is stored, which leads to the default
        // tiles below.
        TilesModel tiles = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        Unit result;
        if (tiles != null) {
            // Server tiles are used only when the config is active (isActive() == 1) and lists at
            // least one tile; an inactive or empty config also falls back to the defaults.
            if (tiles.isActive() == 1 && !AppUtils.isNullOrEmptyList(tiles.getTiles())) {
                // tileSpan and theme are stored as strings and parsed with Integer.parseInt. A
                // non-numeric value throws NumberFormatException, which nothing here catches. A
                // span of "3" gives three columns.
                binding.tilesRecycler.setLayoutManager(new GridLayoutManager(context, Integer.parseInt(tiles.getTileSpan())));
                binding.tilesRecycler.addItemDecoration(new GridSpacingItemDecoration(Integer.parseInt(tiles.getTileSpan()), TimeUtils.dpToPx(context, 0)));
                binding.tilesRecycler.setHasFixedSize(true);
                // The configured tiles are saved as JSON under HOME_TILES, the same key
                // loadDefaultTiles writes, so that key always reflects the tiles last shown.
                preferences.edit().putString("HOME_TILES", new Gson().toJson(tiles.getTiles())).apply();
                int theme = Integer.parseInt(tiles.getTheme());
                ThemeTilesAdapter tilesAdapter = new ThemeTilesAdapter(theme, this);
                binding.tilesRecycler.setAdapter(tilesAdapter);
                // The tiles are converted by AppUtils.toThemeTiles and submitted through the
                // adapter's differ; taps come back to onTileClicked.
                tilesAdapter.differ.submitList(AppUtils.toThemeTiles(tiles.getTiles()));
            } else {
                loadDefaultTiles();
            }
            // result is null only when no tiles config was stored. In that case the default grid
            // is loaded, which covers the case the inner branch does not.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            loadDefaultTiles();
        }

        // Runs after the slider height is set, so the card slider's tablet layout params applied
        // inside setupSlider replace that size only for the card container.
        setupSlider();
        if (testimonialsEnabled) {
            // Cached testimonials are shown at once. The fresh request below, with this fragment
            // as listener, replaces them through showTestimonials.
            if (!AppUtils.isNullOrEmptyList(dataRepository.getCachedTestimonials())) {
                showTestimonials(dataRepository.getCachedTestimonials());
            }

            dataRepository.getTestimonials(this);
        } else {
            binding.testimonialsBinding.getRootView().setVisibility(View.GONE);
        }

        HomeFragment homeFragment = this;
        // Static, so it refers to the fragment whose view was created most recently, until that
        // view is destroyed.
        homeListener = new HomeListener(homeFragment);
        // When the helpline row is shown its number text is set to an empty string.
        if (showHelpline) {
            binding.helplineLayout.setVisibility(View.VISIBLE);
            binding.helplineNumber.setText("");
        } else {
            binding.helplineLayout.setVisibility(View.GONE);
        }
        // A null or empty announcement from the constructor snapshot hides the announcement card.
        if (!AppUtils.isNullOrEmpty(announcementText)) {
            binding.infoBinding.announcementCard.setVisibility(View.VISIBLE);
            binding.infoBinding.announcementLabel.setText(announcementText);
        } else {
            binding.infoBinding.announcementCard.setVisibility(View.GONE);
        }
        // Each of these sections is shown or hidden purely from configuration. The secondary main
        // tile also requires that the configuration was updated and that
        // SECONDARY_MAIN_TILE_IN_HOME is exactly "1".
        binding.poweredByBinding.poweredByLayout.setVisibility(showPoweredBy ? View.VISIBLE : View.GONE);
        binding.mainTileLayout.setVisibility(AppConfig.isMainTileInHome() ? View.VISIBLE : View.GONE);
        AppConfig config = AppConfig.INSTANCE;
        binding.secondaryMainTileLayout.setVisibility((config.isConfigurationUpdated()
                ? Intrinsics.areEqual("1", config.loadConfiguration().getBasic().getSECONDARY_MAIN_TILE_IN_HOME())
                : false) ? View.VISIBLE : View.GONE);
        binding.testimonialsMainBinding.getRoot().setVisibility(showTestimonialsMain ? View.VISIBLE : View.GONE);
        // Each handler is identified by its listener class plus an integer code. Across this file
        // the codes are unique within each class: MyCourseClickListener uses 0 to 7 and
        // OptionClickListener uses 0 to 8.
        binding.seeAllFolderFilterOne.setOnClickListener(new MyCourseClickListener(this, 0));
        binding.seeAllFolderFilterTwo.setOnClickListener(new OptionClickListener(this, 1));
        binding.secondaryMainTileLayout.setOnClickListener(new MyCourseClickListener(this, 1));
        binding.mainTileLayout.setOnClickListener(new OptionClickListener(this, 2));
        binding.testimonialsMainBinding.getRoot().setOnClickListener(new MyCourseClickListener(this, 2));
        binding.testimonialsMainBinding.viewAllButton.setOnClickListener(new OptionClickListener(this, 3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Comparing with this keeps an older fragment's teardown from clearing a listener that a
        // newer home fragment has already installed.
        if (homeListener != null && homeListener.fragment == this) {
            homeListener = null;
        }
    }

    /**
     * Builds the fallback tile grid when no usable server config exists. The full catalogue goes
     * into totalTiles and is copied into tileItems. Indices 0 to 9 of the copy are overwritten
     * with a fixed selection, the copy is cut to ten, saved as JSON under HOME_TILES and shown in
     * a two-column GridTilesAdapter whose taps reach onTileIndexClicked.
     */
    public void loadDefaultTiles() {
        // Both lists are recreated on each call, so repeated calls do not add tiles onto an
        // earlier list.
        totalTiles = new ArrayList<>();

        tileItems = new ArrayList<>();

        // In every GridModel here the last argument is the integer code that openTileTarget
        // matches, such as 1 for paid courses and 16 for categorized courses. Tiles whose code has
        // no branch there start the empty intent, whose failure is logged.
        totalTiles.add(new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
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
        totalTiles.add(new GridModel("Web View", R.drawable.ic_web_view_link, R.drawable.web_view_link_bg, 0, 70));
        totalTiles.add(new GridModel("Test Pass", R.drawable.ic_test_pass, R.drawable.test_pass_bg, 0, 71));
        // 66 entries are copied. Only the first ten matter, since the rest are removed below.
        ArrayList<GridModel> itemsList = tileItems;
        itemsList.addAll(totalTiles);
        // The overwrites give this order of codes: 1, 3, 4, 30, 19, 35, 39, 40, 45, 43. Index 3
        // becomes Live Events and index 4 Store, even though index 4 is assigned first.
        itemsList.set(0, new GridModel("Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        itemsList.set(1, new GridModel("Embeds", R.drawable.ic_featured_classes, R.drawable.featured_classes, 0, 3));
        itemsList.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        itemsList.set(4, new GridModel("Store", R.drawable.ic_books, R.drawable.only_books, 0, 19));
        itemsList.set(3, new GridModel("Live Events", R.drawable.ic_zoom_classes, R.drawable.zoom_classes, 0, 30));
        itemsList.set(5, new GridModel("Docs & Ebooks", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        itemsList.set(6, new GridModel("Affiliate Store", R.drawable.ic_external_book, R.drawable.external_books_bg, 0, 39));
        itemsList.set(7, new GridModel("Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        itemsList.set(9, new GridModel("Posts", R.drawable.ic_feed, R.drawable.feed, 0, 43));
        itemsList.set(8, new GridModel("Sessions", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        // only the first ten tiles are shown on the home screen
        while (true) {
            ArrayList<GridModel> itemsList2 = tileItems;
            if (itemsList2 != null) {
                // Removing index 10 repeatedly trims the tail one item at a time; with 66 entries
                // that is 56 removals, leaving indices 0 to 9. The loop then leaves through the
                // return in the else branch.
                if (itemsList2.size() > 10) {
                    itemsList2.remove(10);
                } else {
                    // Two columns, so the ten default tiles form five rows.
                    binding.tilesRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                    binding.tilesRecycler.addItemDecoration(new GridSpacingItemDecoration(2, TimeUtils.dpToPx(context, 0)));
                    binding.tilesRecycler.setHasFixedSize(true);
                    SharedPreferences.Editor edit = preferences.edit();
                    Gson gson = new Gson();
                    ArrayList<GridModel> itemsList3 = tileItems;
                    if (itemsList3 != null) {
                        // The trimmed ten-tile list is stored under HOME_TILES, overwriting any
                        // list saved from a server config.
                        edit.putString("HOME_TILES", gson.toJson(itemsList3)).apply();
                        Context context = this.context;
                        ArrayList<GridModel> itemsList4 = tileItems;
                        if (itemsList4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tileItems");
                            throw null;
                        }
                        // GridTilesAdapter gets the fragment as its click listener.
                        GridTilesAdapter gridAdapter = new GridTilesAdapter(context, itemsList4, this);
                        binding.tilesRecycler.setAdapter(gridAdapter);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tileItems");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tileItems");
                throw null;
            }
        }
    }

    @Override
    public void openFolderCourseDetail(CourseModel courseModel) {
        FolderCourseViewModel viewModel = folderCourseViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
            throw null;
        }
        viewModel.setSelectedCourse(courseModel);
        if (AppConfig.isNewUiInFolderCourses()) {
            FragmentActivity currentActivity = activity;
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, FolderCourseExploreActivity.class);
                startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            FragmentActivity currentActivity = activity;
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, FolderCourseDetailActivity.class);
                startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    /**
     * Rebuilds the unpurchased-course pager from notifications stored as JSON in the app
     * preferences. It keeps only Course and FolderCourse entries that have a future expiry and a
     * price other than "-10", sorts them and hides the block when none remain.
     */
    public void showMarketingBanner() {
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        Intrinsics.checkNotNullExpressionValue(prefs, "getAppPreferences(...)");
        // NotificationListTypeToken supplies the generic list type Gson needs to build
        // MarketingNotification objects, not bare maps.
        Type type = new NotificationListTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        // With no stored string Gson yields null, which the empty-list check below treats like an
        // empty list and hides the block.
        List<MarketingNotification> notifications = (List<MarketingNotification>) new Gson().fromJson(prefs.getString("MARKETING_NOTIFICATIONS", null), type);

        if (!AppUtils.isNullOrEmptyList(notifications)) {

            Intrinsics.checkNotNull(notifications);

            List<MarketingNotification> filteredNotifications = new ArrayList<>();

            for (MarketingNotification notification : notifications) {

                // Only Course and FolderCourse types pass; any other PurchaseType is dropped.
                boolean isValidType = notification.getType() == PurchaseType.Course ||
                        notification.getType() == PurchaseType.FolderCourse;

                // A missing expiry counts as expired. The null test comes first so the comparison
                // never unboxes null. An expiry equal to the current millisecond also fails.
                boolean isNotExpired = notification.getExpiryOn() != null &&
                        System.currentTimeMillis() < notification.getExpiryOn();

                // Compared as a string, so only the exact text "-10" is excluded.
                boolean isValidPrice = !Intrinsics.areEqual(notification.getPrice(), "-10");

                // Example: with three stored entries, one Course expiring tomorrow, one Course
                // that has expired and one of another type, only the first is kept and the
                // indicator shows one dot.
                if (isValidType && isNotExpired && isValidPrice) {
                    filteredNotifications.add(notification);
                }
            }
            if (!AppUtils.isNullOrEmptyList(filteredNotifications)) {
                binding.unpurchasedBinding.getRoot().setVisibility(View.VISIBLE);
                // The filtered list is sorted with ExpiryOnComparator before it reaches the
                // adapter, and this fragment is the adapter's listener, so dismissals come back to
                // dismissNotification.
                MarketingAdapter adapter = new MarketingAdapter(this, CollectionsKt.sortedWith(filteredNotifications, new ExpiryOnComparator<MarketingNotification>()));
                binding.unpurchasedBinding.pager.setAdapter(adapter);
                // The indicator count uses the filtered size, which matches the number of pages,
                // since sorting keeps every element.
                binding.unpurchasedBinding.indicator.setIndicatorsToShow(filteredNotifications.size());

            } else {
                binding.unpurchasedBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.unpurchasedBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Builds "No " plus the type in lower case using the default locale. For example, "Sessions"
     * becomes "No sessions". It shows a short toast and needs activity set, or it throws.
     */
    public void showNoItemsToast(String type) {
        FragmentActivity currentActivity = activity;
        if (currentActivity != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("No ");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String lowerCase = type.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            sb.append(lowerCase);
            String message = sb.toString();
            Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Empty, so course lists delivered through this callback leave the home screen unchanged; the
     * other empty overrides below behave the same way for their callbacks.
     */
    @Override
    public void onCoursesLoaded(List<CourseModel> list) {
    }

    @Override
    public void showCourses(List<CourseModel> list) {
    }

    /**
     * Only closes the progress indicator; no section is reloaded.
     */
    @Override
    public void onRefresh() {
        dismissProgress();
    }

    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> list) {
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onCourseUpdated(CourseModel courseModel) {
    }

    /**
     * Passes a null tile so openTileTarget matches on the integer code alone. This is the route
     * for the default grid built in loadDefaultTiles.
     */
    @Override
    public void onTileIndexClicked(int position) {
        openTileTarget(null, position);
    }

    @Override
    public void showNoNetwork() {
    }

    @Override
    public void onFeedClicked(FeedDataModel feed) {
    }

    /**
     * Only closes the progress indicator; the constructor's flag snapshot is not reread.
     */
    @Override
    public void onSettingsChanged() {
        dismissProgress();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Passes -1 so no integer code check in openTileTarget can match, leaving the tile's type
     * string as the only key.
     */
    @Override
    public void onTileClicked(Tile tile) {
        Intrinsics.checkNotNullParameter(tile, "tile");
        openTileTarget(tile, -1);
    }

    @Override
    public void openMainMenu() {
        FragmentActivity currentActivity = activity;
        if (currentActivity != null) {
            ((MainActivity) currentActivity).openMainMenu();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    @Override
    public void onCoursesLoaded(List<? extends CourseModel> list, int position) {
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {
        CourseViewModel viewModel = courseViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
            throw null;
        }
        viewModel.setSelectedCourse(courseModel);
    }

    /**
     * Holds no members; the static Companion field above refers to its single instance.
     */
    public static final class Companion {
    }
}
