/*
 * Each fetch method enqueues one API call and hands the answer to a TickerListener. The ticker,
 * gainers, losers and news calls first store the answer in a field, and their getters return that
 * same field, so the listener and a later getter see one object. Featured stocks, commodities,
 * currencies and search keep nothing and send an empty value on failure. Share details go into a
 * MutableLiveData the caller owns.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesResponseModel;
import com.tornevo.core.model.CurrenciesResponseModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.FeaturedStocksResponseModel;
import com.tornevo.core.model.SearchSharesResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.ShareDetailResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopGainersResponseModel;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TopLoosersResponseModel;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.model.TrendingNewsResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import listener.TickerListener;

/**
 * The market data of the finance screens: the index ticker, top gainers, top losers and trending
 * news. The last data received is kept, so a rebuilt screen shows it at once; a failed refresh
 * hands the kept data on again (empty before the first answer, which hides the section).
 */
public final class SensexDataViewModel extends ViewModel {
    /**
     * Starts as an empty model, not null, so a failure before any answer still hands the listener
     * an object.
     */
    private SensexNiftyResponseModel senNifty = new SensexNiftyResponseModel();
    /**
     * Each list starts empty, so its getter and error path never give null.
     */
    private List<TopGainerX> topGainers = new ArrayList<>();
    private List<TopLooser> topLoosers = new ArrayList<>();
    private List<TrendingNew> trendingNews = new ArrayList<>();

    /**
     * Returns the cached object itself, with no copy; changing it changes the cache.
     */
    public SensexNiftyResponseModel getCachedSenNifty() {
        return senNifty;
    }

    public List<TopGainerX> getTopGainers() {
        return topGainers;
    }

    public List<TopLooser> getTopLoosers() {
        return topLoosers;
    }

    public List<TrendingNew> getTrendingNews() {
        return trendingNews;
    }

    public void getSenNiftyData(TickerListener listener) {
        ApiConfig.getApi().getSensexNiftyStocks().enqueue(new ApiCallback<SensexNiftyResponseModel>() {
            @Override
            protected void onSuccess(SensexNiftyResponseModel body) {
                // The whole response is kept, not just a data part, and no null check is made on
                // it.
                senNifty = body;
                listener.setSensexNiftyData(senNifty);
            }

            @Override
            protected void onError(String message) {
                listener.setSensexNiftyData(senNifty);
            }
        });
    }

    public void getTopGainers(TickerListener listener) {
        ApiConfig.getApi().getTopGainers().enqueue(new ApiCallback<TopGainersResponseModel>() {
            @Override
            protected void onSuccess(TopGainersResponseModel body) {
                // A successful answer with null data stores a new empty list, which replaces, and
                // so clears, the gainers kept before.
                topGainers = body.getData() == null ? new ArrayList<>() : body.getData();
                listener.setTopGainersData(topGainers);
            }

            @Override
            protected void onError(String message) {
                // The error path resends what was kept. For example, after one answer of 10
                // gainers, a failed refresh resends those same 10.
                listener.setTopGainersData(topGainers);
            }
        });
    }

    public void getTopLoosers(TickerListener listener) {
        ApiConfig.getApi().getTopLosers().enqueue(new ApiCallback<TopLoosersResponseModel>() {
            @Override
            protected void onSuccess(TopLoosersResponseModel body) {
                // Same replacement as the gainers: null data empties the kept losers.
                topLoosers = body.getData() == null ? new ArrayList<>() : body.getData();
                listener.setTopLoosersData(topLoosers);
            }

            @Override
            protected void onError(String message) {
                // Resends the last kept losers, or the starting empty list.
                listener.setTopLoosersData(topLoosers);
            }
        });
    }

    public void getTrendingNews(TickerListener listener) {
        ApiConfig.getApi().getTrendingNews().enqueue(new ApiCallback<TrendingNewsResponseModel>() {
            @Override
            protected void onSuccess(TrendingNewsResponseModel body) {
                // Null data stores an empty list in place of the earlier news.
                trendingNews = body.getData() == null ? new ArrayList<>() : body.getData();
                listener.setTrendingNewsData(trendingNews);
            }

            @Override
            protected void onError(String message) {
                // Resends the last kept news, or the starting empty list.
                listener.setTrendingNewsData(trendingNews);
            }
        });
    }

    /** The featured stocks, commodities and currencies: a failed call hands on none, which hides the section. */
    public void getFeaturedStocks(TickerListener listener) {
        ApiConfig.getApi().getFeaturedStocks().enqueue(new ApiCallback<FeaturedStocksResponseModel>() {
            @Override
            protected void onSuccess(FeaturedStocksResponseModel body) {
                // A new empty FeatureStocksDataModel stands in for null data, so the listener
                // never gets null.
                listener.setFeatureStocksData(body.getData() == null ? new FeatureStocksDataModel() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.setFeatureStocksData(new FeatureStocksDataModel());
            }
        });
    }

    public void getCommodities(TickerListener listener) {
        ApiConfig.getApi().getCommodities().enqueue(new ApiCallback<CommoditiesResponseModel>() {
            @Override
            protected void onSuccess(CommoditiesResponseModel body) {
                // Commodities are not cached; null data gives an empty list.
                listener.setCommoditiesData(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.setCommoditiesData(new ArrayList<>());
            }
        });
    }

    public void getCurrencies(TickerListener listener) {
        ApiConfig.getApi().getCurrencies().enqueue(new ApiCallback<CurrenciesResponseModel>() {
            @Override
            protected void onSuccess(CurrenciesResponseModel body) {
                // Currencies are not cached; null data gives an empty list.
                listener.setCurrenciesData(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.setCurrenciesData(new ArrayList<>());
            }
        });
    }

    /**
     * The search text goes out as given. No match and a failure both reach setAllShareData as an
     * empty list.
     */
    public void searchShares(String search, TickerListener listener) {
        ApiConfig.getApi().searchShares(search).enqueue(new ApiCallback<SearchSharesResponseModel>() {
            @Override
            protected void onSuccess(SearchSharesResponseModel body) {
                listener.setAllShareData(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.setAllShareData(new ArrayList<>());
            }
        });
    }

    /** Posts the share's details, or null when they can't be had. */
    public void getShareDetails(String tickerId, MutableLiveData<AllShareModel> shareDetails) {
        ApiConfig.getApi().getShareDetails(tickerId).enqueue(new ApiCallback<ShareDetailResponseModel>() {
            @Override
            protected void onSuccess(ShareDetailResponseModel body) {
                // The data is posted as received, so a missing data part also shows as null.
                // setValue requires the main thread.
                shareDetails.setValue(body.getData());
            }

            @Override
            protected void onError(String message) {
                shareDetails.setValue(null);
            }
        });
    }
}
