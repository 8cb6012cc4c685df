/*
 * Holds direct references to the market tab's views and nested bindings, all passed in through one
 * positional constructor; nothing is inflated or looked up here. Each of the 33 public final
 * fields is set once and never reassigned, and getRoot hands back the outer LinearLayout. The
 * constructor takes 32 arguments because nestedScroll fills two fields.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.binding.DownloadRegistry;
import app.binding.TestimonialsMainBinding;
import app.common.BookmarkBinding;

/** The views of the market tab (fragment_market__finance), looked up by MarketFragmentFinance. */
public final class MarketFinanceBinding {
    /**
     * The outermost layout of the tab; getRoot returns this same reference.
     */
    public final LinearLayout rootView;
    /**
     * A nested binding object rather than a view, so its own views are reached through its fields.
     */
    public final BookmarkBinding cardSliderLayout;
    public final LinearLayout commoditiesCvr;
    public final RecyclerView commoditiesRecycler;
    public final RecyclerView commonIndexRecycler;
    public final LinearLayout currenciesCvr;
    public final RecyclerView currenciesRecycler;
    public final LinearLayout featuredStocks;
    public final RecyclerView featuredStocksRecycler;
    /**
     * featuredStocksTitle and topLoosersTitle are the only section titles held; the other sections
     * have only their Cvr layout and list.
     */
    public final TextView featuredStocksTitle;
    public final NestedScrollView nestedScroll;
    /** The same view as nestedScroll, under the name the scroll animation reads. */
    public final NestedScrollView scrollView;
    public final FrameLayout search;
    public final LinearLayout searchClick;
    public final ImageView searchIcon;
    public final TextView searchText;
    public final SliderView slider;
    public final LinearLayout sliderLayout;
    /**
     * testimonialsLayout and unpurchasedCourseLayout share the DownloadRegistry type, so only
     * their constructor positions tell them apart.
     */
    public final DownloadRegistry testimonialsLayout;
    public final TestimonialsMainBinding testimonialsMainLayout;
    public final RecyclerView tickerRecyclerView;
    public final TextView title;
    public final LinearLayout topGainersCvr;
    public final RecyclerView topGainersRecycler;
    public final LinearLayout topLoosersCvr;
    public final RecyclerView topLoosersRecycler;
    public final TextView topLoosersTitle;
    public final LinearLayout trendingNewsCvr;
    public final RecyclerView trendingNewsRecycler;
    public final TextView txts;
    public final DownloadRegistry unpurchasedCourseLayout;
    public final TextView viewAllTrendingNews;
    public final TextView welcomeTitle;

    /**
     * Arguments are positional and eight of them are RecyclerViews, so passing two in the wrong
     * order still compiles but wires one section's list into another's field. No argument is
     * checked for null; a null is stored as given.
     */
    public MarketFinanceBinding(LinearLayout rootView, BookmarkBinding cardSliderLayout, LinearLayout commoditiesCvr, RecyclerView commoditiesRecycler, RecyclerView commonIndexRecycler, LinearLayout currenciesCvr, RecyclerView currenciesRecycler, LinearLayout featuredStocks, RecyclerView featuredStocksRecycler, TextView featuredStocksTitle, NestedScrollView nestedScroll, FrameLayout search, LinearLayout searchClick, ImageView searchIcon, TextView searchText, SliderView slider, LinearLayout sliderLayout, DownloadRegistry testimonialsLayout, TestimonialsMainBinding testimonialsMainLayout, RecyclerView tickerRecyclerView, TextView title, LinearLayout topGainersCvr, RecyclerView topGainersRecycler, LinearLayout topLoosersCvr, RecyclerView topLoosersRecycler, TextView topLoosersTitle, LinearLayout trendingNewsCvr, RecyclerView trendingNewsRecycler, TextView txts, DownloadRegistry unpurchasedCourseLayout, TextView viewAllTrendingNews, TextView welcomeTitle) {
        this.rootView = rootView;
        this.cardSliderLayout = cardSliderLayout;
        this.commoditiesCvr = commoditiesCvr;
        this.commoditiesRecycler = commoditiesRecycler;
        this.commonIndexRecycler = commonIndexRecycler;
        this.currenciesCvr = currenciesCvr;
        this.currenciesRecycler = currenciesRecycler;
        this.featuredStocks = featuredStocks;
        this.featuredStocksRecycler = featuredStocksRecycler;
        this.featuredStocksTitle = featuredStocksTitle;
        this.nestedScroll = nestedScroll;
        // scrollView takes the nestedScroll argument, not a parameter of its own, so both fields
        // always hold the same object and a change made through one shows through the other.
        this.scrollView = nestedScroll;
        this.search = search;
        this.searchClick = searchClick;
        this.searchIcon = searchIcon;
        this.searchText = searchText;
        this.slider = slider;
        this.sliderLayout = sliderLayout;
        this.testimonialsLayout = testimonialsLayout;
        this.testimonialsMainLayout = testimonialsMainLayout;
        this.tickerRecyclerView = tickerRecyclerView;
        this.title = title;
        this.topGainersCvr = topGainersCvr;
        this.topGainersRecycler = topGainersRecycler;
        this.topLoosersCvr = topLoosersCvr;
        this.topLoosersRecycler = topLoosersRecycler;
        this.topLoosersTitle = topLoosersTitle;
        this.trendingNewsCvr = trendingNewsCvr;
        this.trendingNewsRecycler = trendingNewsRecycler;
        this.txts = txts;
        this.unpurchasedCourseLayout = unpurchasedCourseLayout;
        this.viewAllTrendingNews = viewAllTrendingNews;
        this.welcomeTitle = welcomeTitle;
    }

    /**
     * Returns the first constructor argument unchanged.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
