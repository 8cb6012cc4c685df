/*
 * Builds the market home screen: it inflates and binds its layout, then fills a scrolling ticker,
 * an image or card slider, shortcut tabs and rows of featured stocks, top gainers, top losers,
 * trending news, commodities and currencies. onCreateView must run first, because most methods
 * read the binding it creates. onViewCreated then stores the host activity, creates the working
 * lists and the ticker adapter, and replays cached ticker, gainer, loser and news data from the
 * fragment-scoped SensexDataViewModel through the same setters that fresh data uses. The data
 * setters copy their input into a field list, attach a new adapter, and hide their section when
 * the input is empty. Tabs animate the NestedScrollView to a section, and tapped items open detail
 * or web page activities.
 */
package com.tornevo.core.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewsWebViewActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksModel;
import com.tornevo.core.model.IndexesModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModelItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.kiran.guruji.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import app.common.BookmarkBinding;

import app.adapter.TickerAdapter;
import app.adapter.CardSliderAdapter;
import adapter.CommoditiesAdapter;
import adapter.CurrenciesAdapter;
import app.adapter.DispatchRunnable;
import app.adapter.ClickListener;
import adapter.FeaturedStocksAdapter;
import adapter.IndexesAdapter;
import app.adapter.SliderAdapter;
import adapter.TopGainersAdapter;
import adapter.TopLoosersAdapter;
import adapter.TrendingNewsAdapter;

import binding.MarketFinanceBinding;
import app.binding.SignUpBinding;
import app.binding.TestimonialsMainBinding;

import app.ui2.AppConfig;

import logging.AppLogger;

import app.binding.DownloadRegistry;

import app.ui.ScrollAnimationListener;
import ui.DelayedRunnable;
import app.ui.ActionClickListener;
import app.ui.ScrollAnimationListener;
import app.ui.BaseFragment;

import util.TickerPosition;

import listener.TickerListener;
import listener.CategoryListener;
import listener.CategoryView;

import app.util.AppUtils;

/**
 * Implements several listener and view interfaces itself, so adapters, scroll listeners, click
 * helpers and the delayed runnables are all built with this fragment as their argument and call
 * back into it; its fields are public for the same reason.
 */
public final class MarketFragmentFinance extends BaseFragment implements
        CategoryView, CategoryListener, TickerListener, TrendingNewsAdapter.TrendingNewsListener,
        TopGainersAdapter.TopGainersListener,TopLoosersAdapter.TopLoosersListener, IndexesAdapter.IndexesListener {
    /**
     * Copy of the last non-empty featured stocks list; each setFeatureStocksData call replaces it
     * rather than appending to it.
     */
    public ArrayList<FeaturedStocksModel> indexesListFeatureStocks;
    /**
     * Host activity, assigned in onViewCreated and null before then; adapters, intents, toasts and
     * the ticker's SpeedScroller use it as their context.
     */
    public FragmentActivity activity;

    /**
     * These config values are read once, when the fragment instance is constructed, and stay fixed
     * for it: whether to use the card slider instead of the image slider, whether to hide the
     * slider section, and whether to show testimonials.
     */
    public final boolean useCardSlider = AppConfig.isCardTypeSlider();
    public final boolean hideMarketSection = AppConfig.isHideSlider();
    public final boolean showTestimonials = AppConfig.isTestimonialDisplay();
    /**
     * Passed to setScrollTimeInSec, so it is the image slider's auto-cycle interval in seconds.
     */
    public final int sliderScrollTimeSec = AppConfig.sliderDelay();

    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment; onViewCreated
     * reads its cached ticker, gainers, losers and news to redraw a rebuilt view right away.
     */
    public SensexDataViewModel sensexDataViewModel;
    public ArrayList<IndexesModel> indexesList;
    /**
     * Created empty in onViewCreated and replaced by setTopGainersData only when that call gets a
     * non-empty list; scrollToTopGainers checks its size to decide between scrolling and a toast.
     */
    public ArrayList<TopGainerX> topGainerList;
    /**
     * Same lifecycle as topGainerList, for losers; scrollToTopLoosers reads its size.
     */
    public ArrayList<TopLooser> topLooserList;
    /**
     * Holds at most ten items, the ones actually shown; scrollToTrendingNews reads its size.
     */
    public ArrayList<TrendingNew> trendingNewsList;
    /**
     * Working copy of the ticker quotes; setSensexNiftyData clears and refills it, so
     * onViewCreated must have created it before that method runs.
     */
    public ArrayList<SensexNiftyResponseModelItem> tickerDataList;
    public ArrayList<CommoditiesModel> commoditiesDataList;
    public ArrayList<CurrencyModel> currenciesDataList;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Shows the ticker strip for a non-empty response and hides it otherwise. It relies on
     * tickerDataList and tickerAdapter from onViewCreated, which is why the cached ticker data is
     * replayed only after those two are created.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    @Override
    public void setSensexNiftyData(SensexNiftyResponseModel sensexNiftyResponseModel) {
        if(!AppUtils.isEmpty(sensexNiftyResponseModel)){
            binding.tickerRecyclerView.setVisibility(View.VISIBLE);
            if(!AppUtils.isEmpty(tickerDataList)){
                tickerDataList.clear();
            }
            // The response is itself a collection of quote items, so it is appended as a whole.
            tickerDataList.addAll(sensexNiftyResponseModel);
            // Horizontal layout manager whose smooth scrolls go through SpeedScroller, so
            // programmatic scrolling of the ticker moves at that class's fixed, slower pace
            // instead of the default speed.
            LinearLayoutManager recyclerviewLinearLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    SpeedScroller scroller = new SpeedScroller(activity);
                    scroller.setTargetPosition(position);
                    startSmoothScroll(scroller);
                }
            };
            // Each call posts a new DelayedRunnable, 500 ms later on the main thread, after the
            // previous one is cancelled; onDestroyView cancels it too.
            TickerPosition ball = new TickerPosition();
            if (tickerHandler != null) tickerHandler.removeCallbacks(tickerRunnable);
            tickerHandler = new Handler(Looper.getMainLooper());
            tickerRunnable = new DelayedRunnable(this, ball, tickerHandler);
            tickerHandler.postDelayed(tickerRunnable, 500L);
            // 0 is LinearLayoutManager.HORIZONTAL, so the ticker runs sideways.
            recyclerviewLinearLayoutManager.setOrientation(0);
            binding.tickerRecyclerView.setLayoutManager(recyclerviewLinearLayoutManager);
            binding.tickerRecyclerView.setHasFixedSize(true);
            // Keeps up to 1000 scrolled-off item views instead of rebinding them as the strip
            // moves.
            binding.tickerRecyclerView.setItemViewCacheSize(1000);
            binding.tickerRecyclerView.setDrawingCacheEnabled(true);
            binding.tickerRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // Cleared first so a repeated call does not keep entries from an earlier response.
            getTickerAdapter().items.clear();
            getTickerAdapter().notifyDataSetChanged();
            // The quotes are appended twice, so the adapter holds the list followed by a second
            // copy of it: 5 quotes give 10 items, and the sixth item repeats the first.
            getTickerAdapter().items.addAll(tickerDataList);
            getTickerAdapter().notifyDataSetChanged();
            getTickerAdapter().items.addAll(tickerDataList);
            getTickerAdapter().notifyDataSetChanged();
            // The same adapter instance is reattached on every call, after its items are set.
            binding.tickerRecyclerView.setAdapter(getTickerAdapter());
        } else binding.tickerRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Shows the featured stocks row for a non-empty list and hides it otherwise. The model itself
     * must not be null, because getFeaturedStocks is called before any check.
     */
    @Override
    public void setFeatureStocksData(FeatureStocksDataModel featureStocksDataModel) {
        if(!AppUtils.isEmpty(featureStocksDataModel.getFeaturedStocks())){
            binding.featuredStocks.setVisibility(View.VISIBLE);
            indexesListFeatureStocks = new ArrayList<>();
            indexesListFeatureStocks.addAll(featureStocksDataModel.getFeaturedStocks());
            // Horizontal row (orientation 0, not reversed), like most of the other market rows.
            binding.featuredStocksRecycler.setLayoutManager(new LinearLayoutManager(binding.featuredStocksRecycler.getContext(), 0, false));
            binding.featuredStocksRecycler.setHasFixedSize(true);
            // A new adapter is created on each call. Its items become a Kotlin list snapshot of
            // the field list, followed by one full refresh.
            FeaturedStocksAdapter featuredStocksAdapter = new FeaturedStocksAdapter();
            binding.featuredStocksRecycler.setAdapter(featuredStocksAdapter);
            featuredStocksAdapter.items = CollectionsKt.toList(indexesListFeatureStocks);
            featuredStocksAdapter.notifyDataSetChanged();
        } else binding.featuredStocks.setVisibility(View.GONE);
    }

    /**
     * Picks the card slider or the image slider from useCardSlider. Both views are toggled before
     * the data is checked, so the switch happens even when the list is empty and no adapter gets
     * set.
     */
    @Override
    public void setupSlider() {
        // Reads whatever slider items the repository holds at this moment; onViewCreated asks the
        // repository to fetch them just before calling this, unless the section is hidden.
        List<SliderModel> sliderModelList = dataRepository.getSliderData();

        binding.slider.setVisibility(useCardSlider ? View.GONE : View.VISIBLE);
        binding.cardSliderLayout.getRoot().setVisibility(useCardSlider ? View.VISIBLE : View.GONE);

        if(!AppUtils.isEmpty(sliderModelList)){
            if(useCardSlider){
                CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderModelList);
                binding.cardSliderLayout.cardSliderViewPager.setAdapter(cardSliderAdapter);
            }else {
                // Image slider path: the adapter gets the activity and the items, then the
                // slider's indicator colours, animations and cycle interval are set before
                // startAutoCycle begins cycling.
                final SliderAdapter adapter = new SliderAdapter(activity,sliderModelList,false);
                binding.slider.setSliderAdapter(adapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.slider.setAutoCycleDirection(2);
                binding.slider.setIndicatorSelectedColor(Color.WHITE);
                binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                binding.slider.setScrollTimeInSec(sliderScrollTimeSec);
                binding.slider.startAutoCycle();
            }
        }

    }

    /**
     * Opens the news link in NewsWebViewActivity, passing the link and title as the "url" and
     * "title" extras, only when AppUtils reports the device online. Offline, it shows a toast
     * instead. Any exception while building or starting the intent is logged and not rethrown.
     */
    @Override
    public void onTrendingClick(TrendingNew trendingNew) {
        if (AppUtils.isOnline(activity)) {
            try {
                Intent intent = new Intent(activity, NewsWebViewActivity.class);
                intent.putExtra("url", trendingNew.getLink());
                intent.putExtra("title", trendingNew.getTitle());
                startActivity(intent);
            }catch (Exception e){
                AppLogger.error("Technical issue");
            }
        }else {
            showToast("No Internet");
        }
    }

    /**
     * Animates the page so that the top losers container reaches the top of the view, or shows a
     * toast when no losers are loaded.
     */
    @Override
    public void scrollToTopLoosers() {
        // topLooserList changes only when a non-empty list arrives, so an empty update leaves the
        // earlier size in place here.
        if(topLooserList.size() > 0) {
            int height = binding.topLoosersCvr.getTop();
            // Produces integers from the current scrollY to the container's top inside its parent
            // over 500 ms. For example, going from 200 to 1400, each frame hands
            // ScrollAnimationListener (kind 0) an intermediate value between those two numbers.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.nestedScroll.getScrollY(), height);
            valueAnimator.addUpdateListener(new ScrollAnimationListener(this,0));
            valueAnimator.setDuration(500);
            valueAnimator.start();
        } else {
            showToast("No data found");
        }
    }

    /**
     * Rebuilds the top gainers row with a fresh adapter fed through updateList. An empty list
     * hides the row and leaves topGainerList as it was.
     */
    @Override
    public void setTopGainersData(List<TopGainerX> topGainersData) {
        if(!AppUtils.isEmpty(topGainersData)){
            binding.topGainersCvr.setVisibility(View.VISIBLE);
            topGainerList = new ArrayList<>();
            topGainerList.addAll(topGainersData);
            binding.topGainersRecycler.setLayoutManager(new LinearLayoutManager(binding.topGainersRecycler.getContext(), 0, false));
            binding.topGainersRecycler.setHasFixedSize(true);
            // The adapter receives this fragment, which implements TopGainersListener and so
            // provides onGainerClick.
            TopGainersAdapter topGainersAdapter = new TopGainersAdapter(activity,this,false);
            binding.topGainersRecycler.setAdapter(topGainersAdapter);
            topGainersAdapter.updateList(topGainerList);
        } else binding.topGainersCvr.setVisibility(View.GONE);
    }

     /**
      * Same 500 ms scroll as scrollToTopLoosers, aimed at the gainers container and using
      * ScrollAnimationListener kind 1.
      */
     @Override
     public void scrollToTopGainers()
     {
         if(topGainerList.size() > 0) {
             int height = binding.topGainersCvr.getTop();
             ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.nestedScroll.getScrollY(), height);
             valueAnimator.addUpdateListener(new ScrollAnimationListener(this,1));
             valueAnimator.setDuration(500);
             valueAnimator.start();
         } else {
             showToast("No data found");
         }
     }

    /**
     * Rebuilds the trending news row from a non-empty list and hides the row otherwise; the
     * trimmed copy is what the adapter shows and what scrollToTrendingNews checks.
     */
    @Override
    public void setTrendingNewsData(List<TrendingNew> trendingNewsDataModel) {
        if(!AppUtils.isEmpty(trendingNewsDataModel)){
            binding.trendingNewsCvr.setVisibility(View.VISIBLE);
            // The min bound keeps subList within range: 25 items keep indexes 0 to 9, while 4
            // items keep all four instead of throwing.
            trendingNewsList = new ArrayList<>();
            // shows at most the first ten news items
            trendingNewsList.addAll(trendingNewsDataModel.subList(0, Math.min(10, trendingNewsDataModel.size())));
            binding.trendingNewsRecycler.setLayoutManager(new LinearLayoutManager(binding.trendingNewsRecycler.getContext(), 0, false));
            binding.trendingNewsRecycler.setHasFixedSize(true);
            // The adapter receives this fragment, which implements TrendingNewsListener with
            // onTrendingClick and shareTrendingNews.
            TrendingNewsAdapter trendingNewsAdapter = new TrendingNewsAdapter(activity, this);
            binding.trendingNewsRecycler.setAdapter(trendingNewsAdapter);
            trendingNewsAdapter.items = CollectionsKt.toList(trendingNewsList);
            trendingNewsAdapter.notifyDataSetChanged();
        } else binding.trendingNewsCvr.setVisibility(View.GONE);
    }

    /**
     * Opens ShareDetailPageActivity for the tapped gainer, passing its ticker id under
     * "TICKER_ID"; an empty id does nothing.
     */
    @Override
    public void onGainerClick(TopGainerX topGainer) {
        if(topGainer.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", topGainer.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Fills the commodities row with a fresh horizontal adapter. Only the empty case touches
     * visibility: the container is hidden then, and otherwise keeps whatever visibility it already
     * has.
     */
    @Override
    public void setCommoditiesData(List<CommoditiesModel> commoditiesData) {
        if(!AppUtils.isEmpty(commoditiesData)){
            commoditiesDataList = new ArrayList<>();
            commoditiesDataList.addAll(commoditiesData);
            binding.commoditiesRecycler.setLayoutManager(new LinearLayoutManager(binding.commoditiesRecycler.getContext(), 0, false));
            binding.commoditiesRecycler.setHasFixedSize(true);
            CommoditiesAdapter commoditiesAdapter = new CommoditiesAdapter(activity);
            binding.commoditiesRecycler.setAdapter(commoditiesAdapter);
            commoditiesAdapter.items = CollectionsKt.toList(commoditiesDataList);
            commoditiesAdapter.notifyDataSetChanged();
        } else {
            binding.commoditiesCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Same as onGainerClick, for a tapped loser: it opens the detail page under "TICKER_ID", and
     * an empty id does nothing.
     */
    @Override
    public void onLooserClick(TopLooser looser) {
        if(looser.getTicker_id().length() > 0) {
            Intent intent = new Intent(activity, ShareDetailPageActivity.class);
            intent.putExtra("TICKER_ID", looser.getTicker_id());
            startActivity(intent);
        }
    }

    /**
     * Shares one message through AppUtils.shareText, using the activity as context. The message is
     * built from the news title and link, followed by a fixed promotional line.
     */
    @Override
    public void shareTrendingNews(TrendingNew trendingNew) {
        AppUtils.shareText(activity, "\uD83C\uDF0D Market news: " + trendingNew.getTitle() + "\nDetails here:" + trendingNew.getLink() + " \nCheckout more Market news Download the SAMPLE MARKETS app now: https://play.google.com/store/apps/details?id=com.example.markets");
    }

    /**
     * Empty: this screen takes no action on share list data.
     */
    @Override
    public void setAllShareData(List<AllShareModel> allShareDataModel) {

    }

    /**
     * Empty: this screen takes no action on loaded course categories.
     */
    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> list) {

    }

    /**
     * Fills the currencies list. Unlike the horizontal rows, it uses a default vertical
     * LinearLayoutManager built from the inherited context. Like commodities, it changes
     * visibility only to hide an empty section.
     */
    @Override
    public void setCurrenciesData(List<CurrencyModel> currencyDataModel) {
        if(!AppUtils.isEmpty(currencyDataModel)){
            currenciesDataList = new ArrayList<>();
            currenciesDataList.addAll(currencyDataModel);
            binding.currenciesRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.currenciesRecycler.setHasFixedSize(true);
            CurrenciesAdapter currenciesAdapter = new CurrenciesAdapter(activity);
            binding.currenciesRecycler.setAdapter(currenciesAdapter);
            currenciesAdapter.items = CollectionsKt.toList(currenciesDataList);
            currenciesAdapter.notifyDataSetChanged();
        } else {
            binding.currenciesCvr.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the top losers row with a fresh adapter fed through updateList. An empty list hides
     * the row and leaves topLooserList unchanged for scrollToTopLoosers.
     */
    @Override
    public void setTopLoosersData(List<TopLooser> topLoosersData) {
        if(!AppUtils.isEmpty(topLoosersData)){
            binding.topLoosersCvr.setVisibility(View.VISIBLE);
            topLooserList = new ArrayList<>();
            topLooserList.addAll(topLoosersData);
            binding.topLoosersRecycler.setLayoutManager(new LinearLayoutManager(binding.topLoosersRecycler.getContext(), 0, false));
            binding.topLoosersRecycler.setHasFixedSize(true);
            TopLoosersAdapter topLoosersAdapter = new TopLoosersAdapter(activity,this,false);
            binding.topLoosersRecycler.setAdapter(topLoosersAdapter);
            topLoosersAdapter.updateList(topLooserList);
        } else binding.topLoosersCvr.setVisibility(View.GONE);

    }

    /**
     * The host must be MainActivity, otherwise the cast throws ClassCastException; activity is set
     * in onViewCreated, so this works only after that.
     */
    @Override
    public void openMainMenu() {
        ((MainActivity) activity).openMenu();
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Built in onCreateView. Every section method reaches its views through this field, so none of
     * them may run before the view exists.
     */
    public MarketFinanceBinding binding;
    /**
     * Created in onViewCreated only when absent, so a fragment instance whose view is rebuilt
     * keeps the same ticker adapter object.
     */
    public TickerAdapter tickerAdapter;
    /**
     * Handler and runnable for the pending ticker start, kept in fields so that a later
     * setSensexNiftyData call or onDestroyView can cancel the post.
     */
    public Handler tickerHandler;
    public Runnable tickerRunnable;

    /**
     * Cancels the pending ticker runnable before the view is torn down, so that it does not fire
     * for a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        if (tickerHandler != null) tickerHandler.removeCallbacks(tickerRunnable);
        super.onDestroyView();
    }

    /**
     * Returns the shared ticker adapter, which stays null until onViewCreated creates it.
     */
    public TickerAdapter  getTickerAdapter(){
        return tickerAdapter;
    }

    /**
     * Inflates the layout without a parent, then looks up each required child in a fixed order. i
     * holds the id being checked, so a failed lookup reports that exact resource. Included layouts
     * are bound through their own binding classes, and when every lookup succeeds the views are
     * packed into a MarketFinanceBinding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_market__finance, null, false);
        int i = R.id.card_slider_layout;
        // The included card slider layout is bound with BookmarkBinding and is reached later as
        // binding.cardSliderLayout.
        View v = ViewBindings.findChildViewById(inflate, R.id.card_slider_layout);
        if (v != null) {
            BookmarkBinding cardSliderBinding = BookmarkBinding.bind(v);
            i = R.id.commodities_cvr;
            LinearLayout commoditiesCvr = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.commodities_cvr);
            if (commoditiesCvr != null) {
                i = R.id.commodities_recycler;
                RecyclerView commoditiesRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.commodities_recycler);
                if (commoditiesRecycler != null) {
                    i = R.id.commodities_title;
                    // Some views, such as this title, are only checked for presence and are not
                    // passed into the binding.
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.commodities_title)) != null) {
                        i = R.id.commonIndexRecycler;
                        RecyclerView commonIndexRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.commonIndexRecycler);
                        if (commonIndexRecycler != null) {
                            i = R.id.common_indexes;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.common_indexes)) != null) {
                                i = R.id.currencies_cvr;
                                LinearLayout currenciesCvr = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.currencies_cvr);
                                if (currenciesCvr != null) {
                                    i = R.id.currencies_recycler;
                                    RecyclerView currenciesRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.currencies_recycler);
                                    if (currenciesRecycler != null) {
                                        i = R.id.currencies_title;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.currencies_title)) != null) {
                                            i = R.id.cvrFrame;
                                            if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.cvrFrame)) != null) {
                                                i = R.id.featured_stocks;
                                                LinearLayout featuredStocks = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.featured_stocks);
                                                if (featuredStocks != null) {
                                                    i = R.id.featured_stocks_recycler;
                                                    RecyclerView featuredStocksRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.featured_stocks_recycler);
                                                    if (featuredStocksRecycler != null) {
                                                        i = R.id.featured_stocks_title;
                                                        TextView featuredStocksTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.featured_stocks_title);
                                                        if (featuredStocksTitle != null) {
                                                            i = R.id.nestedScroll;
                                                            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScroll);
                                                            if (nestedScroll != null) {
                                                                i = R.id.relativeLayout2;
                                                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relativeLayout2)) != null) {
                                                                    i = R.id.search;
                                                                    FrameLayout search = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.search);
                                                                    if(search != null) {
                                                                        i = R.id.searchClick;
                                                                        LinearLayout searchClick = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.searchClick);
                                                                        if(searchClick != null) {
                                                                            i = R.id.search_icon;
                                                                            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.search_icon);
                                                                            if(searchIcon != null) {
                                                                                i = R.id.search_text;
                                                                                TextView searchText = (TextView) ViewBindings.findChildViewById(inflate, R.id.search_text);
                                                                                if(searchText != null) {
                                                                                    i = R.id.slider;
                                                                                    SliderView slider = (SliderView) ViewBindings.findChildViewById(inflate, R.id.slider);
                                                                                    if (slider != null) {
                                                                                        i = R.id.slider_layout;
                                                                                        LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.slider_layout);
                                                                                        if(sliderLayout != null) {
                                                                                            i = R.id.socials;
                                                                                            View socials = ViewBindings.findChildViewById(inflate, R.id.socials);
                                                                                            if(socials != null) {
                                                                                                // The socials include is bound during the presence
                                                                                                // check, but its binding is not kept.
                                                                                                SignUpBinding.bind(socials);
                                                                                                i = R.id.testimonials_layout;
                                                                                                View testimonialsLayout = ViewBindings.findChildViewById(inflate, R.id.testimonials_layout);
                                                                                                if(testimonialsLayout != null)
                                                                                                {
                                                                                                    // The testimonials include and the course layout
                                                                                                    // include use two different DownloadRegistry
                                                                                                    // binders.
                                                                                                    DownloadRegistry testimonialsBinding = DownloadRegistry.bindTestimonials(testimonialsLayout);
                                                                                                    i = R.id.testimonials_main_layout;
                                                                                                    View testimonialsMainLayout = ViewBindings.findChildViewById(inflate, R.id.testimonials_main_layout);
                                                                                                    if(testimonialsMainLayout != null)
                                                                                                    {
                                                                                                        TestimonialsMainBinding testimonialsMainBinding = TestimonialsMainBinding.bind(testimonialsMainLayout);
                                                                                                        i = R.id.tickerRecyclerView;
                                                                                                        RecyclerView tickerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tickerRecyclerView);
                                                                                                        if(tickerRecyclerView != null)
                                                                                                        {
                                                                                                            i = R.id.title;
                                                                                                            TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                                                                            if(title!= null)
                                                                                                            {
                                                                                                                i = R.id.top_gainers_cvr;
                                                                                                                LinearLayout topGainersCvr = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top_gainers_cvr);
                                                                                                                if(topGainersCvr!= null)
                                                                                                                {
                                                                                                                    i = R.id.top_gainers_recycler;
                                                                                                                    RecyclerView topGainersRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.top_gainers_recycler);
                                                                                                                    if(topGainersRecycler!= null)
                                                                                                                    {
                                                                                                                        i = R.id.top_gainers_title;
                                                                                                                        if(((TextView)ViewBindings.findChildViewById(inflate, R.id.top_gainers_title))!=null)
                                                                                                                        {
                                                                                                                            i = R.id.top_loosers_cvr;
                                                                                                                            LinearLayout topLoosersCvr = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top_loosers_cvr);
                                                                                                                            if(topLoosersCvr!= null)
                                                                                                                            {
                                                                                                                                i = R.id.top_loosers_recycler;
                                                                                                                                RecyclerView topLoosersRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.top_loosers_recycler);
                                                                                                                                if(topLoosersRecycler!= null)
                                                                                                                                {
                                                                                                                                    i = R.id.top_loosers_title;
                                                                                                                                    TextView topLoosersTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.top_loosers_title);
                                                                                                                                    if(topLoosersTitle!= null)
                                                                                                                                    {
                                                                                                                                        i = R.id.trending_news_cvr;
                                                                                                                                        LinearLayout trendingNewsCvr = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.trending_news_cvr);
                                                                                                                                        if(trendingNewsCvr!= null)
                                                                                                                                        {
                                                                                                                                            i = R.id.trending_news_recycler;
                                                                                                                                            RecyclerView trendingNewsRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.trending_news_recycler);
                                                                                                                                            if(trendingNewsRecycler!= null)
                                                                                                                                            {
                                                                                                                                                i = R.id.trending_news_title;
                                                                                                                                                if(((TextView)ViewBindings.findChildViewById(inflate, R.id.trending_news_title))!=null)
                                                                                                                                                {
                                                                                                                                                    i = R.id.txts;
                                                                                                                                                    TextView txts = (TextView) ViewBindings.findChildViewById(inflate, R.id.txts);
                                                                                                                                                    if(txts!= null)
                                                                                                                                                    {
                                                                                                                                                        i = R.id.txts_looser;
                                                                                                                                                        if(((TextView)ViewBindings.findChildViewById(inflate, R.id.txts_looser))!=null)
                                                                                                                                                        {
                                                                                                                                                            i = R.id.unpurchased_course_layout;
                                                                                                                                                            View unpurchasedCourseLayout = ViewBindings.findChildViewById(inflate, R.id.unpurchased_course_layout);
                                                                                                                                                            if(unpurchasedCourseLayout!= null)
                                                                                                                                                            {
                                                                                                                                                                DownloadRegistry unpurchasedCourseBinding = DownloadRegistry.bindCourseLayout(unpurchasedCourseLayout);
                                                                                                                                                                i = R.id.viewAllTrendingNews;
                                                                                                                                                                TextView viewAllTrendingNews = (TextView) ViewBindings.findChildViewById(inflate, R.id.viewAllTrendingNews);
                                                                                                                                                                if(viewAllTrendingNews!= null)
                                                                                                                                                                {
                                                                                                                                                                    i = R.id.welcome_title;
                                                                                                                                                                    TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.welcome_title);
                                                                                                                                                                    if(welcomeTitle != null) {
                                                                                                                                                                        // The inflated root must be a LinearLayout; any
                                                                                                                                                                        // other root type makes this cast throw
                                                                                                                                                                        // ClassCastException.
                                                                                                                                                                        LinearLayout root = (LinearLayout) inflate;
                                                                                                                                                                        binding = new MarketFinanceBinding(root, cardSliderBinding, commoditiesCvr, commoditiesRecycler, commonIndexRecycler, currenciesCvr, currenciesRecycler, featuredStocks, featuredStocksRecycler, featuredStocksTitle, nestedScroll, search, searchClick, searchIcon, searchText, slider, sliderLayout, testimonialsBinding, testimonialsMainBinding, tickerRecyclerView, title, topGainersCvr, topGainersRecycler, topLoosersCvr, topLoosersRecycler, topLoosersTitle, trendingNewsCvr, trendingNewsRecycler, txts, unpurchasedCourseBinding, viewAllTrendingNews, welcomeTitle);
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
        // Reached only when a lookup returned null. For example, if top_loosers_title is missing,
        // i still holds R.id.top_loosers_title and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The order of the steps matters here: activity first, then slider, tabs, working lists and
     * adapter, then the cached data replay, and finally the click handlers.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Stored first, because the adapters, toasts and intents set up below all use activity as
        // their context.
        activity = requireActivity();
        sensexDataViewModel = new ViewModelProvider(MarketFragmentFinance.this).get(SensexDataViewModel.class);

        // When the slider section is hidden, no slider data is requested; setupSlider still runs
        // and reads whatever the repository already holds.
        if(hideMarketSection) {
            binding.sliderLayout.setVisibility(View.GONE);
        }else {
            dataRepository.fetchSliderData(this, false);
        }

        setupSlider();

        // Three fixed shortcut tabs, each with an id string ("2", "3" and "4"), a label with a
        // line break, and a drawable.
        indexesList = new ArrayList<>();
        indexesList.add(new IndexesModel("2","Top \nGainers", (R.drawable.top_gainers)));
        indexesList.add(new IndexesModel("3","Top \nLosers", (R.drawable.top_losers)));
        indexesList.add(new IndexesModel("4","News", (R.drawable.trending_news)));
        // Horizontal tab row; the adapter receives this fragment as its IndexesListener.
        binding.commonIndexRecycler.setLayoutManager(new LinearLayoutManager(binding.commonIndexRecycler.getContext(), 0, false));
        binding.commonIndexRecycler.setHasFixedSize(true);
        IndexesAdapter indicesTabsAdapter = new IndexesAdapter(activity,this);
        binding.commonIndexRecycler.setAdapter(indicesTabsAdapter);
        indicesTabsAdapter.items = CollectionsKt.toList(indexesList);
        indicesTabsAdapter.notifyDataSetChanged();

        // These lists must exist before the cached data is replayed below, since
        // setSensexNiftyData adds into tickerDataList and the scroll methods read the sizes of the
        // other lists.
        tickerDataList = new ArrayList<>();
        topGainerList = new ArrayList<>();
        topLooserList = new ArrayList<>();
        trendingNewsList = new ArrayList<>();
        // Must also precede the replay, because setSensexNiftyData works on getTickerAdapter().
        if(tickerAdapter == null){tickerAdapter = new TickerAdapter(activity);}

        // Each cached value is read twice, once for the emptiness test and once to pass to its
        // setter; an empty cache leaves that section as the layout defines it.
        if(!AppUtils.isEmpty(sensexDataViewModel.getCachedSenNifty())){
            setSensexNiftyData(sensexDataViewModel.getCachedSenNifty());
        }
        if(!AppUtils.isEmpty(sensexDataViewModel.getTopGainers())){
            setTopGainersData(sensexDataViewModel.getTopGainers());
        }
        if(!AppUtils.isEmpty(sensexDataViewModel.getTopLoosers())){
            setTopLoosersData(sensexDataViewModel.getTopLoosers());
        }
        if(!AppUtils.isEmpty(sensexDataViewModel.getTrendingNews())){
            setTrendingNewsData(sensexDataViewModel.getTrendingNews());
        }
        // DispatchRunnable, built with this fragment and code 7, is posted to the main looper 500
        // ms after view creation.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this,7),
                500);
        // Testimonials are shown or hidden from the config flag read at construction.
        binding.testimonialsMainLayout.getRoot().setVisibility(showTestimonials ? View.VISIBLE : View.GONE);

        // Click handlers are small helper objects built with this fragment and an action code: 20
        // for the view-all news link, 2 for the search box.
        binding.viewAllTrendingNews.setOnClickListener(new ClickListener(this,20));
        binding.search.setOnClickListener(new ActionClickListener(this,2));
    }

    /**
     * Logs the message through AppLogger and then shows it as a short toast; activity must already
     * be set.
     */
    public void showToast(String msg){
        AppLogger.info(msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void scrollToTrendingNews()
    {
        // trendingNewsList is created empty in onViewCreated and filled by setTrendingNewsData.
        // An empty list shows a toast.
        if(trendingNewsList.size() > 0) {
            // getTop is measured inside the container's parent, and that value is used directly as
            // the NestedScrollView's target scrollY.
            int height = binding.trendingNewsCvr.getTop();
            // Same 500 ms scroll animation as the other sections, through
            // ScrollAnimationListener kind 1.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.nestedScroll.getScrollY(), height);
            valueAnimator.addUpdateListener(new ScrollAnimationListener(this,1));
            valueAnimator.setDuration(500);
            valueAnimator.start();
        } else {
            showToast("No data found");
        }
    }
}
