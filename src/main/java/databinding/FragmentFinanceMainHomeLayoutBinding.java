/*
 * Holds direct references to the views of the finance home screen, all handed in at once and never
 * replaced, since every field is final. The constructor stores each argument in the field of the
 * same name. It also sets two extra fields, extraListOne and scrollView, to the ticker list and
 * the nested scroll view already passed in. Nested sections, such as the card slider, info,
 * socials and testimonial blocks, are their own binding objects and are reached through fields
 * rather than flattened here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.cardslider.CardSliderLayoutBinding;
import common.PoweredByLayoutBinding;
import info.InfoLayoutBinding;
import sections.CardSliderSectionBinding;

/** The finance home screen (layout fragment_finance_main_home_layout), built by FinanceMainHomeFragment. */
public final class FragmentFinanceMainHomeLayoutBinding {
    /**
     * The outermost layout; getRoot returns this same object.
     */
    public final LinearLayout root;
    /**
     * A nested binding; its own views are reached through it, not through this class.
     */
    public final CardSliderLayoutBinding cardSliderLayout;
    /**
     * Commodities, currencies, top gainers, top losers and trending news each have a LinearLayout
     * field and a RecyclerView field, kept as two separate references.
     */
    public final LinearLayout commoditiesCvr;
    public final RecyclerView commoditiesRecycler;
    public final RecyclerView commonIndexRecycler;
    public final LinearLayout currenciesCvr;
    public final RecyclerView currenciesRecycler;
    public final LinearLayout cvrSensexOrNifty;
    public final LinearLayout featuredStocks;
    public final RecyclerView featuredStocksRecycler;
    public final LinearLayout folderFeaturedLayout;
    public final RecyclerView folderFeaturedRecycler;
    public final ImageView image;
    public final InfoLayoutBinding infoLayout;
    public final RelativeLayout languageHolder;
    public final CardView mainTileLayout;
    /**
     * Also reachable as scrollView.
     */
    public final NestedScrollView nestedScroll;
    public final LinearLayout normalFeaturedLayout;
    public final RecyclerView normalFeaturedRecycler;
    /**
     * Its only view is rootLayout.
     */
    public final PoweredByLayoutBinding poweredBy;
    public final LinearLayout searchClick;
    public final ImageView searchIcon;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    public final SocialsLayoutBinding socials;
    /**
     * testimonialsLayout and unpurchasedCourseLayout share the type CardSliderSectionBinding but
     * are passed in as separate arguments for two sections.
     */
    public final CardSliderSectionBinding testimonialsLayout;
    public final TestimonialsMainLayoutBinding testimonialsMainLayout;
    /**
     * Also reachable as extraListOne.
     */
    public final RecyclerView tickerRecyclerView;
    /** The ticker list and the scroll view again, under the names the ticker loop and the scroll animation use. */
    public final RecyclerView extraListOne;
    public final NestedScrollView scrollView;
    public final RecyclerView tilesRecycler;
    public final LinearLayout topGainersCvr;
    public final RecyclerView topGainersRecycler;
    public final LinearLayout topLoosersCvr;
    public final RecyclerView topLoosersRecycler;
    public final LinearLayout trendingNewsCvr;
    public final RecyclerView trendingNewsRecycler;
    public final CardSliderSectionBinding unpurchasedCourseLayout;
    public final TextView viewAllTrendingNews;
    public final TextView welcomeTitle;

    /**
     * Arguments are positional and many neighbours share a type, so swapping two LinearLayouts or
     * RecyclerViews still compiles but wires the wrong view. Keep the order in step with the field
     * list. No argument is checked for null.
     */
    public FragmentFinanceMainHomeLayoutBinding(LinearLayout root, CardSliderLayoutBinding cardSliderLayout,
            LinearLayout commoditiesCvr, RecyclerView commoditiesRecycler, RecyclerView commonIndexRecycler,
            LinearLayout currenciesCvr, RecyclerView currenciesRecycler, LinearLayout cvrSensexOrNifty, LinearLayout
            featuredStocks, RecyclerView featuredStocksRecycler, LinearLayout folderFeaturedLayout, RecyclerView
            folderFeaturedRecycler, ImageView image, InfoLayoutBinding infoLayout, RelativeLayout languageHolder,
            CardView mainTileLayout, NestedScrollView nestedScroll, LinearLayout normalFeaturedLayout, RecyclerView
            normalFeaturedRecycler, PoweredByLayoutBinding poweredBy, LinearLayout searchClick, ImageView searchIcon,
            SliderView slider, LinearLayout sliderLayout, SocialsLayoutBinding socials, CardSliderSectionBinding
            testimonialsLayout, TestimonialsMainLayoutBinding testimonialsMainLayout, RecyclerView tickerRecyclerView,
            RecyclerView tilesRecycler, LinearLayout topGainersCvr, RecyclerView topGainersRecycler, LinearLayout
            topLoosersCvr, RecyclerView topLoosersRecycler, LinearLayout trendingNewsCvr, RecyclerView
            trendingNewsRecycler, CardSliderSectionBinding unpurchasedCourseLayout, TextView viewAllTrendingNews,
            TextView welcomeTitle) {
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.commoditiesCvr = commoditiesCvr;
        this.commoditiesRecycler = commoditiesRecycler;
        this.commonIndexRecycler = commonIndexRecycler;
        this.currenciesCvr = currenciesCvr;
        this.currenciesRecycler = currenciesRecycler;
        this.cvrSensexOrNifty = cvrSensexOrNifty;
        this.featuredStocks = featuredStocks;
        this.featuredStocksRecycler = featuredStocksRecycler;
        this.folderFeaturedLayout = folderFeaturedLayout;
        this.folderFeaturedRecycler = folderFeaturedRecycler;
        this.image = image;
        this.infoLayout = infoLayout;
        this.languageHolder = languageHolder;
        this.mainTileLayout = mainTileLayout;
        this.nestedScroll = nestedScroll;
        this.normalFeaturedLayout = normalFeaturedLayout;
        this.normalFeaturedRecycler = normalFeaturedRecycler;
        this.poweredBy = poweredBy;
        this.searchClick = searchClick;
        this.searchIcon = searchIcon;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.socials = socials;
        this.testimonialsLayout = testimonialsLayout;
        this.testimonialsMainLayout = testimonialsMainLayout;
        this.tickerRecyclerView = tickerRecyclerView;
        // Same object as tickerRecyclerView, not a copy: an adapter or scroll set through either
        // name acts on one list.
        this.extraListOne = tickerRecyclerView;
        // Likewise, the nested scroll view under a second name.
        this.scrollView = nestedScroll;
        this.tilesRecycler = tilesRecycler;
        this.topGainersCvr = topGainersCvr;
        this.topGainersRecycler = topGainersRecycler;
        this.topLoosersCvr = topLoosersCvr;
        this.topLoosersRecycler = topLoosersRecycler;
        this.trendingNewsCvr = trendingNewsCvr;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.unpurchasedCourseLayout = unpurchasedCourseLayout;
        this.viewAllTrendingNews = viewAllTrendingNews;
        this.welcomeTitle = welcomeTitle;
    }

    /**
     * Returns the root layout, the view that the screen shows.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
