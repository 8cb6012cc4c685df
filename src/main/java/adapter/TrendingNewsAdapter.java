package adapter;

import com.tornevo.core.model.TrendingNew;

public class TrendingNewsAdapter {

    /**
     * Told which news item was tapped or shared.
     */
    public interface TrendingNewsListener {
        void onTrendingClick(TrendingNew trendingNew);

        void shareTrendingNews(TrendingNew trendingNew);
    }
}
