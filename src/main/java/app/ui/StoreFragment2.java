/*
 * Builds a store screen with a banner slider, optional testimonials and a two-column product grid
 * that loads more pages as the user scrolls. onCreateView inflates the layout and binds each child
 * into a FragmentStoreBinding, throwing with the id of the first missing view. Later methods use
 * binding without null checks and rely on that. onViewCreated reads AppConfig flags to pick which
 * sections to fetch or hide, then requests the first product page. Data arrives through callbacks
 * such as showProducts, showTestimonials and setupSlider, while paging shares isLoadingMore and a
 * null footer item in productAdapter.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CardSliderAdapter;
import app.adapter.ProductAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestimonialsAdapter;
import app.binding.FragmentStoreBinding;
import app.binding.SignUpBinding;
import app.binding.TestimonialsMainBinding;
import app.ui2.AppConfig;
import app.common.BookmarkBinding;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import info.InfoLayoutBinding;
import listener.CategoryListener;
import listener.CategoryView;
import listener.StoreView;
import app.listener.TestimonialView;
import app.binding.DownloadRegistry;
import com.smarteist.autoimageslider.SliderAnimations;
import app.util.AppUtils;
import app.util.PoweredByBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class StoreFragment2 extends BaseFragment implements StoreView, CategoryView,
        CategoryListener, TestimonialView {

    /**
     * Assigned in onViewCreated; the view model scope ties it to this fragment.
     */
    @Nullable
    public StoreViewModel storeViewModel;
    /**
     * Created empty in onViewCreated; showProducts changes its items list in place and then
     * notifies it.
     */
    @Nullable
    public ProductAdapter productAdapter;
    public FragmentActivity activity;

    /**
     * These AppConfig values are read once when the instance is created. This one decides whether
     * setupSlider uses the CardSliderViewPager or the SliderView.
     */
    public final boolean isCardSlider = AppConfig.isCardTypeSlider();
    /**
     * When true, onViewCreated hides the whole slider layout and skips fetching slider data,
     * although setupSlider still runs.
     */
    public final boolean isFolderEnabled = AppConfig.isHideSlider();
    /**
     * When false, the testimonials section is hidden and never requested.
     */
    public final boolean hasTestimonials = AppConfig.isShowTestimonials();
    /**
     * Passed to setScrollTimeInSec, so it is read as the number of seconds between auto-cycled
     * banners.
     */
    public final int sliderScrollTime = AppConfig.sliderDelay();
    /**
     * Set when the scroll listener appends the loading footer and requests more; cleared in
     * showProducts once a page arrives.
     */
    public boolean isLoadingMore;
    @Nullable
    public FragmentStoreBinding binding;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The root is cast to LinearLayout when the binding is built,
        // so the layout's root must be a LinearLayout.
        View view = inflater.inflate(R.layout.fragment_product_nav_layout, null, false);
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names exactly that view. For example, if R.id.image is absent, i equals R.id.image when
        // the nesting unwinds, and the message ends with the resource name for image.
        int i = R.id.allProductsRecycler;
        RecyclerView allProductsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.allProductsRecycler);
        if (allProductsRecycler != null) {
            i = R.id.card_slider_layout;
            View cardSliderLayout = ViewBindings.findChildViewById(view, R.id.card_slider_layout);
            if (cardSliderLayout != null) {
                // Included sub-layouts are wrapped in their own binding types as soon as they are
                // found, and the root binding stores these wrappers rather than the raw views.
                BookmarkBinding cardSliderBinding = BookmarkBinding.bind(cardSliderLayout);
                i = R.id.folder_featured_layout;
                LinearLayout folderFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.folder_featured_layout);
                if (folderFeaturedLayout != null) {
                    i = R.id.folder_featured_recycler;
                    RecyclerView folderFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.folder_featured_recycler);
                    if (folderFeaturedRecycler != null) {
                        i = R.id.folder_featured_title;
                        TextView folderFeaturedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.folder_featured_title);
                        if (folderFeaturedTitle != null) {
                            i = R.id.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                            if (image != null) {
                                i = R.id.info_layout;
                                View infoLayout = ViewBindings.findChildViewById(view, R.id.info_layout);
                                if (infoLayout != null) {
                                    InfoLayoutBinding infoLayoutBinding = InfoLayoutBinding.bind(infoLayout);
                                    i = R.id.language_holder;
                                    RelativeLayout languageHolder = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.language_holder);
                                    if (languageHolder != null) {
                                        i = R.id.main_tile_layout;
                                        CardView mainTileLayout = (CardView) ViewBindings.findChildViewById(view, R.id.main_tile_layout);
                                        if (mainTileLayout != null) {
                                            i = R.id.nestedScroll;
                                            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScroll);
                                            if (nestedScroll != null) {
                                                i = R.id.normal_featured_layout;
                                                LinearLayout normalFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.normal_featured_layout);
                                                if (normalFeaturedLayout != null) {
                                                    i = R.id.normal_featured_recycler;
                                                    RecyclerView normalFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.normal_featured_recycler);
                                                    if (normalFeaturedRecycler != null) {
                                                        i = R.id.normal_featured_title;
                                                        TextView normalFeaturedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.normal_featured_title);
                                                        if (normalFeaturedTitle != null) {
                                                            i = R.id.powered_by;
                                                            View powered_by = ViewBindings.findChildViewById(view, R.id.powered_by);
                                                            if (powered_by != null) {
                                                                // The powered_by view is cast to LinearLayout, so
                                                                // the root of that include must be a LinearLayout.
                                                                PoweredByBinding poweredByBinding = new PoweredByBinding((LinearLayout) powered_by);
                                                                i = R.id.slider;
                                                                SliderView slider = (SliderView) ViewBindings.findChildViewById(view, R.id.slider);
                                                                if (slider != null) {
                                                                    i = R.id.slider_layout;
                                                                    LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.slider_layout);
                                                                    if (sliderLayout != null) {
                                                                        i = R.id.socials;
                                                                        View socials = ViewBindings.findChildViewById(view, R.id.socials);
                                                                        if (socials != null) {
                                                                            SignUpBinding socialsBinding = SignUpBinding.bind(socials);
                                                                            i = R.id.testimonials_layout;
                                                                            View testimonialsLayout = ViewBindings.findChildViewById(view, R.id.testimonials_layout);
                                                                            if (testimonialsLayout != null) {
                                                                                // The testimonials section and the unpurchased
                                                                                // course section both use DownloadRegistry, but
                                                                                // through different factory methods,
                                                                                // bindTestimonials and bindUnpurchasedCourse.
                                                                                DownloadRegistry testimonialsBinding = DownloadRegistry.bindTestimonials(testimonialsLayout);
                                                                                i = R.id.testimonials_main_layout;
                                                                                View testimonialsMainLayout = ViewBindings.findChildViewById(view, R.id.testimonials_main_layout);
                                                                                if (testimonialsMainLayout != null) {
                                                                                    TestimonialsMainBinding testimonialsMainBinding = TestimonialsMainBinding.bind(testimonialsMainLayout);
                                                                                    i = R.id.tiles_recycler;
                                                                                    RecyclerView tilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tiles_recycler);
                                                                                    if (tilesRecycler != null) {
                                                                                        i = R.id.title;
                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                                        if (title != null) {
                                                                                            i = R.id.top_gainers_cvr;
                                                                                            LinearLayout topGainersCvr = (LinearLayout) ViewBindings.findChildViewById(view, R.id.top_gainers_cvr);
                                                                                            if (topGainersCvr != null) {
                                                                                                i = R.id.top_gainers_title;
                                                                                                TextView topGainersTitle = (TextView) ViewBindings.findChildViewById(view, R.id.top_gainers_title);
                                                                                                if (topGainersTitle != null) {
                                                                                                    i = R.id.unpurchased_course_layout;
                                                                                                    View unpurchasedCourseLayout = ViewBindings.findChildViewById(view, R.id.unpurchased_course_layout);
                                                                                                    if (unpurchasedCourseLayout != null) {
                                                                                                        DownloadRegistry unpurchasedCourseBinding = DownloadRegistry.bindUnpurchasedCourse(unpurchasedCourseLayout);
                                                                                                        i = R.id.welcome_title;
                                                                                                        TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.welcome_title);
                                                                                                        if (welcomeTitle != null) {
                                                                                                            // Reached only when every lookup succeeded. The
                                                                                                            // binding takes the found views in a fixed
                                                                                                            // constructor order, so a new required view needs
                                                                                                            // both a lookup above and an argument here.
                                                                                                            binding = new FragmentStoreBinding((LinearLayout) view,
                                                                                                                    allProductsRecycler, cardSliderBinding, folderFeaturedLayout,
                                                                                                                    folderFeaturedRecycler, folderFeaturedTitle, image, infoLayoutBinding,
                                                                                                                    languageHolder, mainTileLayout, nestedScroll,
                                                                                                                    normalFeaturedLayout, normalFeaturedRecycler,
                                                                                                                    normalFeaturedTitle, poweredByBinding, slider, sliderLayout,
                                                                                                                    socialsBinding, testimonialsBinding,
                                                                                                                    testimonialsMainBinding, tilesRecycler, title,
                                                                                                                    topGainersCvr, topGainersTitle,
                                                                                                                    unpurchasedCourseBinding, welcomeTitle);

                                                                                                            return view;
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
        // Reached when any lookup returned null; getResourceName turns the stored id into a
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for the adapters and for the MainActivity cast in openMainMenu.
        this.activity = requireActivity();
        // The ViewModelProvider is scoped to this fragment, so the view model is tied to this
        // fragment rather than to the host activity.
        this.storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        if (isFolderEnabled){
          binding.sliderLayout.setVisibility(View.GONE);
        }else {
          // Slider data is requested only when the slider is shown, and this fragment is passed as
          // the callback target.
          dataRepository.fetchSliderData(this, false);
        }
        // Runs on both branches above and builds the slider from whatever
        // dataRepository.getSliderData returns at this moment; an empty result leaves both slider
        // widgets without an adapter.
        setupSlider();

        // Results arrive through showTestimonials, which shows or hides the section itself.
        if (hasTestimonials)
            dataRepository.getTestimonials(this);
        else
            ((DownloadRegistry) binding.testimonialsLayout).getRoot().setVisibility(View.GONE);

        // Tells RecyclerView that item changes do not change the size of the list view itself,
        // which lets it skip some layout passes.
        binding.allProductsRecycler.setHasFixedSize(true);

        // Two columns, so each row holds two products and the loading footer takes one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        binding.allProductsRecycler.setLayoutManager(layoutManager);

        this.productAdapter = new ProductAdapter(activity);
        binding.allProductsRecycler.setAdapter(productAdapter);

        // Offset 0 with true asks for the first page; the scroll listener below uses false and a
        // non-zero offset for later pages.
        storeViewModel.fetchProducts(this, 0, true);

        binding.allProductsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (AppUtils.isAtBottom(binding.allProductsRecycler)) {
                    // Scroll events keep firing while the grid sits at the bottom; without this
                    // flag each event would add another footer and send another request.
                    if (!isLoadingMore) {
                        // A null item acts as the loading footer while the next page is fetched
                        productAdapter.items.add(null);
                        // The footer is always the last item, so its index after the add is
                        // getItemCount() - 1.
                        productAdapter.notifyItemInserted(productAdapter.getItemCount() - 1);
                        isLoadingMore = true;

                        // The offset leaves out the footer. With 10 products plus the footer,
                        // getItemCount is 11 and the request starts at 10.
                        storeViewModel.fetchProducts(StoreFragment2.this, productAdapter.getItemCount() - 1, false);
                    }
                }
            }
        });
    }


    @Override
    public void onLoadingChanged(boolean loading) {

    }



    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showProducts(List<ProductDataItem> moreProductsList) {
        // Hides the grid only when nothing came back and nothing is shown yet, as with an empty
        // first page; an empty later page leaves the existing products visible.
        if (AppUtils.isEmptyList(moreProductsList) && productAdapter != null && productAdapter.getItemCount() == 0) {
            binding.allProductsRecycler.setVisibility(View.GONE);
            return;
        } else
            binding.allProductsRecycler.setVisibility(View.VISIBLE);

        // Whenever the adapter already holds items, its last item is removed as the footer. On the
        // first page the adapter is empty, so nothing is removed.
        if (productAdapter == null || productAdapter.getItemCount() != 0) {
            // Drop the loading footer added while paging
            if (productAdapter != null) {
                productAdapter.items.remove(productAdapter.getItemCount() - 1);
                // After the removal the count has dropped by one, so it equals the footer's old
                // index. For example, with 11 items, index 10 is removed, the count becomes 10,
                // and notifyItemRemoved(10) names the slot that held the footer.
                productAdapter.notifyItemRemoved(productAdapter.getItemCount());
            }
            isLoadingMore = false;
        }

        if (moreProductsList != null) {
            List<ProductDataItem> productList = productAdapter != null ? productAdapter.items : null;
            // Throws NullPointerException when the adapter has not been created, so product
            // results need onViewCreated to have run first.
            Objects.requireNonNull(productList);

            List<ProductDataItem> list = new ArrayList<>();
            // Skips products already shown, using contains and therefore ProductDataItem.equals.
            // With A and B shown and B and C incoming, only C is added, so overlapping pages do
            // not duplicate rows.
            for (ProductDataItem productDataItem : moreProductsList) {
                if (!productList.contains(productDataItem)) {
                    list.add(productDataItem);
                }
            }

            if (productAdapter != null) {
                productAdapter.items.addAll(list);
                // Redraws the whole grid instead of only the appended range.
                productAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void openMainMenu() {
        ((MainActivity) activity).openMainScreen();
    }

    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> data) {

    }

    @Override
    public void showTestimonials(List<TestimonialsDataModel> testimonials) {
        // A list that AppUtils.isEmptyList rejects hides the whole testimonials section.
        if (!AppUtils.isEmptyList(testimonials)) {
            ((DownloadRegistry) binding.testimonialsLayout).getRoot().setVisibility(View.VISIBLE);
            // Each call sets a fresh adapter on the pager and then fills it, replacing any earlier
            // testimonials.
            TestimonialsAdapter adapter = new TestimonialsAdapter();
            ((DownloadRegistry) binding.testimonialsLayout).pager.setAdapter(adapter);
            Objects.requireNonNull(testimonials);
            adapter.setItems(testimonials);
        } else
            ((DownloadRegistry) binding.testimonialsLayout).getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onResult(Boolean status, String message) {

    }

    @Override
    public void onEmptyState() {
    }

    @Override
    public void closeScreen() {
        // getActivity returns null once the fragment is detached, and in that case the call does
        // nothing.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setupSlider(){
        List<SliderModel> bannerList = dataRepository.getSliderData();
        // Visibility switches between the two slider widgets before the data is checked, so the
        // chosen widget is shown even when there are no banners.
        binding.slider.setVisibility(isCardSlider ? View.GONE : View.VISIBLE);
          ((BookmarkBinding) binding.cardSliderLayout).getRoot().setVisibility(isCardSlider ? View.VISIBLE : View.GONE);

          if (!AppUtils.isEmptyList(bannerList)) {
            // Only the visible widget gets an adapter; the hidden one is left untouched.
            if (isCardSlider) {
              CardSliderAdapter adapter = new CardSliderAdapter(bannerList);
              ((CardSliderViewPager) ((BookmarkBinding) binding.cardSliderLayout).pager).setAdapter(adapter);
            } else {
                SliderAdapter adapter = new SliderAdapter(activity, bannerList, false);
                binding.slider.setSliderAdapter(adapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.slider.setAutoCycleDirection(2);
                binding.slider.setIndicatorSelectedColor(Color.WHITE);
                binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                binding.slider.setScrollTimeInSec(sliderScrollTime);
                // Auto-cycling starts only for the SliderView; the card slider branch sets an
                // adapter and nothing else.
                binding.slider.startAutoCycle();
            }
        }
    }

}
