/*
 * Shows a paged list of folder courses and runs the purchase flow that starts from a course in
 * that list. Two config flags pick one of three adapters: grid first, then the new UI, then the
 * default list. Each later step uses the same flag order to reach the adapter that is attached.
 * Scrolling to the bottom appends a null loading row and asks the view model for currentPage. The
 * view model answers through onCoursesLoaded, which drops that row and appends the new courses. A
 * purchase runs from onCourseClick or onBuyClicked, through the pricing-plan sheet or
 * startPurchase, then any add-on, study-material or book sheet, and ends in startPayment. Those
 * steps pass state through shared-preference keys, upSellDiscounts and the two compulsory flags.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.adapter.ActionClickListener;
import app.adapter.ClickListener;
import app.adapter.CourseActionHolder;
import app.adapter.CourseAdapter2;
import app.adapter.CourseUpSellAdapter;
import app.adapter.NewCourseAdapter;
import app.adapter.PricingPlansAdapter;
import app.binding.Exo2Binding;
import app.binding.PaymentsBinding;
import app.binding.UpSellDialogBinding;
import app.binding.StudyMaterialDialogBinding;
import app.listener.CourseActionListener;
import app.listener.FolderCourseListener;
import app.ui.listeners.PaymentListener;
import app.layout.EmptyStateBinding;
import app.layout.DialogLayoutBinding;
import app.router.ActionRouter;
import app.common.BookmarkBinding;
import app.ui.listeners.BaseActivity;
import app.ui2.AppConfig;
import app.ui2.PaymentDialogHelper;
import app.ui2.PlayBillingHelper;
import app.util.AppUtils;
import kotlin.NotImplementedError;

/**
 * One instance acts as the listener for the view model, every adapter, the plan and add-on sheets
 * and the payment dialog, which is why `this` is passed to each of them.
 */
public final class FolderAllCoursesFragment
        extends BaseFragment
        implements FolderCourseListener, CourseAdapter2.CourseClickListener, PaymentListener, NewCourseAdapter.NewCourseClickListener,
        PricingPlansAdapter.PlanSelectionListener, CourseUpSellAdapter.UpSellListener, CourseActionListener,
        CourseActionHolder.Listener {

    /**
     * Used both as the reset value of currentPage and as the page requested by a full reload.
     */
    public static final int INITIAL_PAGE = 0;

    @Override
    public void openFolderCourseTabs(CourseModel courseModel) {
        // The selection is stored before the activity starts, so the tabs screen is launched with
        // it already set.
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void openCourseList() {
        startActivity(new Intent());
    }

    @Override
    public void showMessage(String message) {
    }

    /* ================= FIELDS ================= */

    public FolderCourseViewModel folderCourseViewModel;

    /**
     * All three adapters are created in onViewCreated, but only the one chosen by useGridLayout
     * and useNewUI is attached to the recycler and gets rows.
     */
    public CourseAdapter2 courseAdapter;
    public NewCourseAdapter newUICourseAdapter;
    public CourseActionHolder gridCourseAdapter;
    /**
     * Assigned in onCreateView and read from onViewCreated onward, so the view callbacks below
     * need onCreateView to have returned normally.
     */
    public Exo2Binding binding;

    /**
     * The page passed to the next scroll fetch. reloadCourses resets it to INITIAL_PAGE, and
     * onCoursesLoaded adds the page value it receives.
     */
    public int currentPage = INITIAL_PAGE;
    /**
     * Set when the loading row is added and the fetch starts. It is cleared in onCoursesLoaded
     * only when the adapter has a row to remove, and while it is set, further scroll events add no
     * row and start no fetch.
     */
    public boolean loadingMore = false;

    /**
     * Both flags are read once, when the fragment is constructed. Grid is tested first everywhere,
     * so it wins when both flags are true.
     */
    public final boolean useNewUI = AppConfig.isNewUiInFolderCourses();
    public final boolean useGridLayout = AppConfig.isGridUiInFolderCourses();

    public BaseActivity activity;
    public BottomSheetDialog pricingPlansDialog;
    public BottomSheetDialog upSellDialog;
    public PaymentsBinding paymentsBinding;
    /**
     * Maps an add-on id to its discount price string. onCartToggled sums these values into the
     * shown total, startPayment passes the map on, and startPurchase clears it at the start of
     * each purchase.
     */
    public ArrayMap upSellDiscounts = new ArrayMap();
    public PlayBillingHelper playBillingHelper;
    public UpSellDialogBinding upSellBinding;

    /**
     * Each flag is 0 or 1. startPurchase resets both to 0, sets one to 1 for a compulsory study
     * material or book, and startPayment reads both.
     */
    public int studyMaterialCompulsoryFlag, bookCompulsoryFlag;

    /* ================= INIT ================= */

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The root is inflated without a parent and later cast to LinearLayout, so the layout's
        // root must be a LinearLayout.
        View view = inflater.inflate(R.layout.fragment_folder_all_courses, null, false);
        // id of the first required child that could not be found
        int missingId = R.id.content_search;
        // The lookups are nested, and missingId is moved to the next id before each lookup. When
        // one fails, the exception names exactly that view: for example, if both search containers
        // exist but course_recycler does not, missingId is still R.id.course_recycler when the
        // chain stops.
        FrameLayout contentSearch = ViewBindings.findChildViewById(view, R.id.content_search);
        if (contentSearch != null) {
            missingId = R.id.content_search_click;
            FrameLayout contentSearchClick = ViewBindings.findChildViewById(view, R.id.content_search_click);
            if (contentSearchClick != null) {
                missingId = R.id.course_recycler;
                RecyclerView courseRecycler = ViewBindings.findChildViewById(view, R.id.course_recycler);
                if (courseRecycler != null) {
                    missingId = R.id.no_data;
                    View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
                    if (noDataView != null) {
                        // The no-data and no-network children are included layouts, so each is
                        // wrapped in its own binding before being passed to Exo2Binding.
                        EmptyStateBinding noData = EmptyStateBinding.bind(noDataView);
                        missingId = R.id.no_network;
                        View noNetworkView = ViewBindings.findChildViewById(view, R.id.no_network);
                        if (noNetworkView != null) {
                            DialogLayoutBinding noNetwork = DialogLayoutBinding.bind(noNetworkView);
                            missingId = R.id.refresh;
                            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(view, R.id.refresh);
                            if (refresh != null) {
                                missingId = R.id.search;
                                FrameLayout search = ViewBindings.findChildViewById(view, R.id.search);
                                if (search != null) {
                                    missingId = R.id.search_text;
                                    EditText searchText = ViewBindings.findChildViewById(view, R.id.search_text);
                                    if (searchText != null) {
                                        // Reached only when all nine children were found. Any
                                        // other path falls through to the throw below.
                                        binding = new Exo2Binding((LinearLayout) view, contentSearch,
                                                contentSearchClick, courseRecycler, noData, noNetwork, refresh,
                                                search, searchText, 6);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, so the message identifies the missing view
        // and not just a numeric id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is scoped to this fragment, so the same FolderCourseViewModel instance
        // serves every fetch and every setSelectedCourse call made here.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        activity = (BaseActivity) requireActivity();

        // All three adapters get this fragment as their listener, so clicks from whichever one is
        // attached land in the callbacks below.
        gridCourseAdapter = new CourseActionHolder(this);
        newUICourseAdapter = new NewCourseAdapter(
                activity,
                this,
                false,
                this
        );
        courseAdapter = new CourseAdapter2(this, true);

        // The search container is hidden entirely unless search is enabled in config.
        binding.contentSearch
                .setVisibility(AppConfig.isSearchInFolderCourses() ? View.VISIBLE : View.GONE);

        ((FrameLayout) binding.contentSearchClick)
                .setOnClickListener(new ClickListener(this, 17));

        // The grid uses two columns. The other two modes use a vertical linear list and differ
        // only in adapter.
        if (useGridLayout) {
            ((RecyclerView) binding.courseRecycler)
                    .setLayoutManager(new GridLayoutManager(requireContext(), 2));
            ((RecyclerView) binding.courseRecycler)
                    .setAdapter(gridCourseAdapter);

        } else if (useNewUI) {
            ((RecyclerView) binding.courseRecycler)
                    .setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.courseRecycler)
                    .setAdapter(newUICourseAdapter);

        } else {
            ((RecyclerView) binding.courseRecycler)
                    .setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.courseRecycler)
                    .setAdapter(courseAdapter);
        }

        // The billing helper is created here, so startPayment depends on this having run before any purchase
        // starts.
        playBillingHelper = new PlayBillingHelper((BaseActivity) requireActivity(), this);

        ((SwipeRefreshLayout) binding.refresh)
                .setOnRefreshListener(new ActionRouter(this, 28));

        ((RecyclerView) binding.courseRecycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            // RecyclerView can call this many times for one gesture and after layout changes,
            // which is why the loadingMore guard below is needed.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (AppUtils.isAtBottom((RecyclerView) binding.courseRecycler)) {
                    if (!loadingMore) {
                        // a null row shows the loading indicator while the next page is fetched
                        if (useGridLayout) {
                            gridCourseAdapter.items.add(null);
                            // The index is the new last position: with 20 courses, adding the null
                            // row makes the count 21, so position 20 is reported.
                            gridCourseAdapter.notifyItemInserted(gridCourseAdapter.getItemCount() - 1);
                        } else if (useNewUI) {
                            newUICourseAdapter.items.add(null);
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.getItemCount() - 1);
                        } else {
                            courseAdapter.items.add(null);
                            courseAdapter.notifyItemInserted(courseAdapter.getItemCount() - 1);
                        }
                        // Set before the fetch is requested, so scroll events that arrive while it
                        // runs see the guard and add no second loading row.
                        loadingMore = true;
                        // The fragment itself is passed as the callback, so the result comes back
                        // through onCoursesLoaded.
                        folderCourseViewModel.getFolderCourses(FolderAllCoursesFragment.this, currentPage);
                    }
                }
            }
        });
    }

    /* ================= CALLBACKS ================= */

    @Override
    public void onCoursesLoaded(List<? extends CourseModel> courseModels, int page) {
        // Worked trace: with currentPage 2 and page 1 from the callback, currentPage becomes 3,
        // and the next scroll fetch asks for 3.
        currentPage += page;
        ((SwipeRefreshLayout) binding.refresh)
                .setRefreshing(false);

        if (useGridLayout) {
            // The empty state appears only when nothing is shown at all. After a scroll the null
            // row keeps the count at 1 or more, so an empty later page keeps the list and only
            // removes the row.
            if (AppUtils.isEmptyList(courseModels) && gridCourseAdapter.getItemCount() == 0) {
                showNoData();
                return;
            }

            ((RecyclerView) binding.courseRecycler)
                    .setVisibility(View.VISIBLE);
            ((EmptyStateBinding) binding.noData)
                    .getRoot()
                    .setVisibility(View.GONE);

            // drop the loading row added on scroll
            if (gridCourseAdapter.getItemCount() != 0) {
                // The last row is taken to be the loading row. After removal the count equals the
                // removed index: 11 rows lose index 10, the count becomes 10, and 10 is reported.
                gridCourseAdapter.items.remove(gridCourseAdapter.getItemCount() - 1);
                gridCourseAdapter.notifyItemRemoved(gridCourseAdapter.getItemCount());
                loadingMore = false;
            }

            gridCourseAdapter.items.addAll(courseModels);
            // The grid adapter's list is appended to directly and then fully redrawn. The other
            // two modes hand the list to the adapter's addItems.
            gridCourseAdapter.notifyDataSetChanged();

        } else if (useNewUI) {
            if (AppUtils.isEmptyList(courseModels) && newUICourseAdapter.getItemCount() == 0) {
                showNoData();
                return;
            }

            ((RecyclerView) binding.courseRecycler)
                    .setVisibility(View.VISIBLE);
            ((EmptyStateBinding) binding.noData)
                    .getRoot()
                    .setVisibility(View.GONE);

            // Same loading-row removal as the grid branch, for the new-UI adapter.
            if (newUICourseAdapter.getItemCount() != 0) {
                newUICourseAdapter.items.remove(newUICourseAdapter.getItemCount() - 1);
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.getItemCount());
                loadingMore = false;
            }

            newUICourseAdapter.addItems(courseModels);

        } else {
            if (AppUtils.isEmptyList(courseModels) && courseAdapter.getItemCount() == 0) {
                showNoData();
                return;
            }

            ((RecyclerView) binding.courseRecycler)
                    .setVisibility(View.VISIBLE);
            ((EmptyStateBinding) binding.noData)
                    .getRoot()
                    .setVisibility(View.GONE);

            // Same loading-row removal, for the default adapter.
            if (courseAdapter.getItemCount() != 0) {
                courseAdapter.items.remove(courseAdapter.getItemCount() - 1);
                courseAdapter.notifyItemRemoved(courseAdapter.getItemCount());
                loadingMore = false;
            }

            courseAdapter.addItems(courseModels);
        }
    }

    /**
     * Hides the recycler and shows the empty state with a fixed message. It is reached only when a
     * result is empty and the active adapter has no rows.
     */
    public void showNoData() {
        ((RecyclerView) binding.courseRecycler).setVisibility(View.GONE);
        ((EmptyStateBinding) binding.noData)
                .getRoot()
                .setVisibility(View.VISIBLE);
        ((EmptyStateBinding) binding.noData).messageText
                .setText("No Data");
    }

    @Override
    public void onSearchTextChanged(String text) {}

    @Override
    public void onRefreshRequested() {
        // A swipe refresh does the same full reload as the first show.
        reloadCourses();

    }

    @Override
    public void onTryAgain() {

    }

    @Override
    public void showFolderFilterOne(List itemList, boolean hasLoadMore) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showFolderFilterTwo(List itemList, boolean hasLoadMore) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showFolderFilterThree(List itemList, boolean hasLoadMore) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onCourseSelected(CourseModel courseModel) {

    }

    @Override
    public void onCourseUnavailable(CourseModel courseModel) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void reloadCourses() {
        // The inherited refreshing flag is set here, which makes onShown skip its own reload once
        // one has started.
        refreshing = true;
        currentPage=INITIAL_PAGE;
        if (useGridLayout) {
            // Clearing the list removes old courses and any loading row, so the first page lands
            // in an empty adapter and an empty result can show the empty state.
            gridCourseAdapter.items.clear();
            gridCourseAdapter.notifyDataSetChanged();
        } else if (useNewUI) {
            newUICourseAdapter.items.clear();
            newUICourseAdapter.notifyDataSetChanged();
        } else {
            courseAdapter.items.clear();
            courseAdapter.notifyDataSetChanged();
        }
        folderCourseViewModel.getFolderCourses(this, INITIAL_PAGE);

    }

    /** The catalogue loads its first page when it is first shown. */
    @Override
    public void onShown() {
        // reloadCourses sets refreshing, so after a reload has begun, later calls here do nothing.
        if (!refreshing) {
            reloadCourses();
        }
    }

    /* ================= ADAPTER CALLBACKS ================= */

    @Override
    public void onCourseClick(CourseModel courseModel) {
        // When the identity check on viewing is off, a click goes straight into purchase: broker
        // purchase if configured, else startPurchase with "-1" for a course without plans, else
        // the plan sheet. When the check is on, the course is saved as JSON and its tabs screen
        // opens.
        if (!AppConfig.isAadhaarCheckOnViewCourse()) {

            if (AppConfig.isBuyUsingBrokerId()
            ) {
                startBrokerPurchase(courseModel);
            } else {
                if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                    startPurchase(courseModel, "-1");
                } else {
                    showPricingPlans(courseModel);
                }
            }
        } else {
            String purchaseString = new Gson().toJson(courseModel);
            sharedPreferences
                    .edit()
                    .putString("SELECTED_FOLDER_COURSE", purchaseString)
                    .apply();
            startActivity(new Intent(requireContext(), FolderCourseTabContentsActivity.class));
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // The discount is written into paymentsBinding, which startPayment creates, so this
        // callback needs the payment dialog to have been built first.
        dismissProgress();
        applyDiscount(paymentsBinding,discountModel);
    }

    @Override
    public void onCartToggled(CourseUpSellModel upSellModel, boolean isInCart,CourseModel courseModel) {
        // The total is rebuilt on each toggle as the plan price plus every price in the map. Keys
        // are add-on ids, so adding the same add-on twice replaces it. Example: plan 500 with
        // add-ons 100 and 50 gives 650, and removing the 50 gives 600. Integer.parseInt throws on
        // a price that is not a whole number.
        if (isInCart) {
            upSellDiscounts.put(upSellModel.getId(), upSellModel.getDiscountPrice());

            int totalPrice = Integer.parseInt(AppUtils.planPrice(courseModel));
            Collection values = upSellDiscounts.values();
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                totalPrice += Integer.parseInt((String) iterator.next());
            }
            upSellBinding.totalPriceText.setText("Total Price : ₹ " + totalPrice);

        } else {
            // Removing before the sum means the total covers only the add-ons still in the cart.
            upSellDiscounts.remove(upSellModel.getId());
            int totalPrice = Integer.parseInt(AppUtils.planPrice(courseModel));

            Collection values = upSellDiscounts.values();

            for (Iterator iterator = values.iterator(); iterator.hasNext(); ) {
                totalPrice = totalPrice + Integer.parseInt((String) iterator.next());
            }
            upSellBinding.totalPriceText.setText("Total Price : ₹ " + totalPrice);

        }

    }

    @Override
    public void onBuyClicked(CourseModel courseModel) {
        // The checks run in order: the price check, then the disabled buy button, then the
        // identity check, then the same routing as onCourseClick. A price toast needs both a
        // negative price and isPaid equal to "0".
        if (Integer.parseInt(courseModel.getPrice()) < 0 && "0".equals(courseModel.getIsPaid().toString())) {
            Toast.makeText(this.activity, AppUtils.getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        } else {
            if (AppConfig.isDisableBuyButton()) {
                Toast.makeText(this.context, "This option isn't available", Toast.LENGTH_SHORT).show();
            } else if (!AppUtils.isEmptyText(courseModel.getIsAadharMandatory()) && "1".equals(courseModel.getIsAadharMandatory()) && !AppConfig.isAadhaarCheckOnViewCourse()) {
                openAadhaarCheck(courseModel);
            } else {
                if (AppConfig.isBuyUsingBrokerId()) {
                    startBrokerPurchase(courseModel);
                } else {
                    if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
                        startPurchase(courseModel, "-1");
                    } else {
                        showPricingPlans(courseModel);
                    }
                }
            }
        }
    }

    @Override
    public void onCourseItemClick(CourseModel mBookItems) {
        // This mirrors onBuyClicked: the identity check runs on item click only when check-on-view
        // is enabled. Otherwise the course is selected and its tabs open.
        if (!AppUtils.isEmptyText(mBookItems.getIsAadharMandatory()) && "1".equals(mBookItems.getIsAadharMandatory()) && AppConfig.isAadhaarCheckOnViewCourse()) {
            openAadhaarCheck(mBookItems);
        } else {
            folderCourseViewModel.setSelectedCourse(mBookItems);
            startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
        }
    }

    @Override
    public void openFolderCourseExplore(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        // The selection is set first. The new and grid UIs open the explore screen, and the
        // default list opens the detail screen.
        if (useNewUI || useGridLayout) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
    }

    @Override
    public void onBrokerCourseClick() {
        // The course comes from the inherited courseViewModel, not from a list row. Routing
        // matches onCourseClick without the broker branch.
        CourseModel courseModel = courseViewModel.getBrokerCourseModel();
        if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
            startPurchase(courseModel, "-1");
        } else {
            showPricingPlans(courseModel);
        }
    }

    @Override
    public void onCustomOrderClick(CustomOrderModel mlCustomOrderModel) {
        ((FolderCoursesActivity) activity).startCustomOrder(requireActivity(), mlCustomOrderModel);
    }

    @Override
    public void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel pricingPlansModel) {
        // pricingPlansDialog is assigned in showPricingPlans, so this callback needs that sheet to
        // have been built.
        if (pricingPlansDialog.isShowing()){
            pricingPlansDialog.dismiss();
        }
        // The full plan is stored as JSON under its own key. Its id goes to startPurchase, which
        // stores it separately under COURSE_SELECTED_PRICE_PLAN_ID.
        String purchaseString = new Gson().toJson(pricingPlansModel);
        sharedPreferences
                .edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", purchaseString)
                .apply();
        startPurchase(courseModel, pricingPlansModel.getId());
    }

    @Override
    public void onPaymentCancelled() {
        // Only the progress indicator is dismissed. The add-on map and flags stay as they are
        // until the next startPurchase resets them.
        dismissProgress();

    }

    /**
     * A new sheet and binding are built on each call, and the field is overwritten, so
     * onPricingPlanSelected dismisses the most recent sheet.
     */
    public void showPricingPlans(CourseModel courseModel) {
        PricingPlansAdapter pricingPlansAdapter = new PricingPlansAdapter(courseModel, this);

        pricingPlansDialog = new BottomSheetDialog(context, R.style.SheetDialog);
        BookmarkBinding binding = BookmarkBinding.inflate(getLayoutInflater());
        pricingPlansDialog.setContentView(binding.getRoot());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.recycler.setAdapter(pricingPlansAdapter);

        if (!pricingPlansDialog.isShowing()) {
            pricingPlansDialog.show();
        }
    }

    public void startPurchase(CourseModel courseModel, String planId) {
        // The plan id is written before any branch, because startPayment reads it back from preferences
        // rather than taking it as an argument. "-1" is what callers pass when a course has no
        // pricing plans.
        sharedPreferences
                .edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_ID", planId)
                .apply();
        // A purchase starts with none of an earlier one's add-ons or compulsory flags.
        upSellDiscounts.clear();
        studyMaterialCompulsoryFlag = 0;
        bookCompulsoryFlag = 0;
        // The branches are exclusive and tried in order: add-ons, then study material, then book,
        // then direct payment. A course with both add-ons and study material gets only the add-on
        // sheet.
        if (!AppUtils.isEmptyList(courseModel.getUpSellModelList())) {

            // Kept in a field because onCartToggled writes the updated total into this binding.
            upSellBinding = UpSellDialogBinding.inflate(getLayoutInflater());
            // The adapter gets its own empty map, separate from upSellDiscounts. The total starts
            // at the plan's (else the course's) price until onCartToggled updates it.
            CourseUpSellAdapter upSellAdapter = new CourseUpSellAdapter(this, courseModel, new ArrayMap());
            upSellDialog = new BottomSheetDialog(context, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            upSellBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
            upSellBinding.recycler.setAdapter(upSellAdapter);
            // The add-on list goes through the adapter's differ, not a direct item list.
            upSellAdapter.differ.submitList(courseModel.getUpSellModelList());

            upSellBinding.totalPriceText.setText("Total Price : ₹ " + AppUtils.planPrice(courseModel));
            upSellBinding.buyButton.setOnClickListener(new ActionClickListener(this, courseModel, 13));
            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // When study material is compulsory there is no offer dialog. The flag is set to 1 and
            // payment opens directly.
            if (courseModel.getStudyMaterialCompulsory() != null && "1".equals(courseModel.getStudyMaterialCompulsory())) {
                studyMaterialCompulsoryFlag = 1;
                startPayment(courseModel);
            } else {
                // Optional study material gets an offer sheet. It shows the title, the price
                // struck through, the discount price and the image, with the placeholder used both
                // while loading and on error.
                StudyMaterialDialogBinding studyMaterialDialogBinding = StudyMaterialDialogBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                dialog.setContentView(studyMaterialDialogBinding.root);
                dialog.setCanceledOnTouchOutside(true);
                studyMaterialDialogBinding.title.setText(courseModel.getStudyMaterial().getTitle());
                studyMaterialDialogBinding.price.setText(courseModel.getStudyMaterial().getPrice());
                TextView priceText = studyMaterialDialogBinding.price;
                // OR-ing the flag adds the strike-through and keeps the text's other paint flags.
                priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                studyMaterialDialogBinding.discountPrice.setText(courseModel.getStudyMaterial().getDiscountPrice());
                Resources resources = getResources();
                Resources.Theme theme = requireActivity().getTheme();
                Glide.with(this).load(courseModel.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, theme)).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme())).into(studyMaterialDialogBinding.image);
                studyMaterialDialogBinding.primaryButton.setOnClickListener(new BookSelectionClickListener(dialog, this, courseModel));
                studyMaterialDialogBinding.secondaryButton.setOnClickListener(new BookPurchaseClickListener(dialog, this, courseModel));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else if (AppUtils.hasBook(courseModel)) {
            // The course is selected before either book path, so the order screen and the sheet
            // buttons see it.
            folderCourseViewModel.setSelectedCourse(courseModel);
            // A compulsory book skips the sheet and opens the order screen with the course in the
            // extras under "courseModel". This path does not call startPayment.
            if (courseModel.getBookCompulsory() != null && "1".equals(courseModel.getBookCompulsory())) {
                bookCompulsoryFlag = 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseModel", courseModel);
                Intent intent = new Intent(requireContext(), BookOrderDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Optional book offer: it uses the same sheet layout, but the discount price and
                // its image are hidden and the price is not struck through.
                StudyMaterialDialogBinding studyMaterialDialogBinding = StudyMaterialDialogBinding.inflate(getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                dialog.setContentView(studyMaterialDialogBinding.root);
                dialog.setCanceledOnTouchOutside(true);
                studyMaterialDialogBinding.title.setText(courseModel.getBookModel().getTitle());
                studyMaterialDialogBinding.price.setText(courseModel.getBookModel().getPrice());
                studyMaterialDialogBinding.discountPrice.setVisibility(View.GONE);
                studyMaterialDialogBinding.discountImage.setVisibility(View.GONE);
                Resources resources = getResources();
                Resources.Theme theme = requireActivity().getTheme();
                Glide.with(this).load(courseModel.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, theme)).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireActivity().getTheme())).into(studyMaterialDialogBinding.image);
                studyMaterialDialogBinding.primaryButton.setOnClickListener(new BookSelectionClickListener(this, dialog, courseModel));
                studyMaterialDialogBinding.secondaryButton.setOnClickListener(new BookPurchaseClickListener(this, dialog, courseModel));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            // With no add-ons, study material or book, payment opens at once.
            startPayment(courseModel);
        }
    }

    public void startPayment(CourseModel courseModel) {
        // The plan id is read back from preferences, with "" as the default, and the map and both
        // flags are passed as they stand after startPurchase and any cart toggles.
        DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(courseModel.getId(), PurchaseType.FolderCourse, courseModel.getCourseName(), courseModel.getCourseThumbnail(), AppUtils.planPrice(courseModel), courseModel.getPriceWithoutGst(), courseModel.getMrp(), courseModel.getPriceKicker(), this.studyMaterialCompulsoryFlag, this.bookCompulsoryFlag, courseModel.getTest_series_id(), this.upSellDiscounts, "", null, false, null, null, sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), 0, courseModel.getTestPassCompulsory());
        // Kept in a field so onDiscountApplied can update this dialog's view. Each call replaces
        // the earlier binding.
        paymentsBinding = PaymentsBinding.inflate(getLayoutInflater());
        PaymentDialogHelper paymentDialogHelper = new PaymentDialogHelper(this.context, playBillingHelper);
        // The fragment is passed for two listener parameters, so payment results and discounts
        // come back through its own callbacks.
        paymentDialogHelper.showPaymentOptions(paymentsBinding, dialogPaymentModel, this.customPaymentViewModel, this, this, null);
    }
}
