/*
 * Has one setter per market section, so a screen can fill each section on its own as that data
 * arrives. Six sections pass a list, while the index ticker and featured stocks each pass a single
 * model.
 */
package listener;

import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import java.util.List;

/**
 * A market screen fed by SensexDataViewModel: indices ticker, featured stocks, gainers, losers,
 * news, commodities, currencies and all shares.
 */
public interface TickerListener {
    /**
     * A single response object covers the index ticker, unlike the list-based sections below.
     */
    void setSensexNiftyData(SensexNiftyResponseModel sensexNifty);

    void setFeatureStocksData(FeatureStocksDataModel featureStocks);

    void setTopGainersData(List<TopGainerX> topGainers);

    void setTopLoosersData(List<TopLooser> topLoosers);

    void setTrendingNewsData(List<TrendingNew> trendingNews);

    void setCommoditiesData(List<CommoditiesModel> commodities);

    void setCurrenciesData(List<CurrencyModel> currencies);

    void setAllShareData(List<AllShareModel> allShares);
}
