package app.adapter;

import com.tornevo.core.model.StockTrackerDataModel;

import java.util.List;

/**
 * The state of a stock list with bookmark icons: the bookmarked stocks, whether the list is in
 * selection mode, and who is told of a toggle (PdfOptionClickListener kind 28 flips the icon).
 */
public class BookmarkAdapter {
    public boolean selectionMode;
    public List<StockTrackerDataModel> items;
    public BookmarkListener listener;

    /**
     * Told when a stock is bookmarked or un-bookmarked, and whether the list is in selection mode.
     */
    public interface BookmarkListener {
        void onBookmarkToggled(boolean bookmarked, StockTrackerDataModel stock, boolean selecting);
    }
}
