package app.adapter;

import com.tornevo.core.model.StockTrackerDataModel;

public class BookmarkAdapter {

    /**
     * Told when a stock is bookmarked or un-bookmarked, and whether the list is in selection mode.
     */
    public interface BookmarkListener {
        void onBookmarkToggled(boolean bookmarked, StockTrackerDataModel stock, boolean selecting);
    }
}
