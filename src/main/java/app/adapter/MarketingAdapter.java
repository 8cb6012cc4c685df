package app.adapter;

import com.tornevo.core.model.MarketingNotification;

public class MarketingAdapter {

    /**
     * Told when a marketing banner is dismissed.
     */
    public interface MarketingListener {
        void dismissNotification(MarketingNotification notification);
    }
}
