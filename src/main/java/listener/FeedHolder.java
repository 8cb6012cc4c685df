package listener;

import com.tornevo.core.model.FeedDataModel;

/** A screen that handles a tap on a feed post. */
public interface FeedHolder {
    void onFeedClicked(FeedDataModel feed);
}
