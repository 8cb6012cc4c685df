package app.listener;

import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.FeedDataModel;

import java.util.List;

/**
 * The home screen: app categories, feed posts, a settings change and a refresh.
 */
public interface HomeView {
    void showAppCategories(List<AppCategoryDataModel> categories);

    void showFeedPosts(List<FeedDataModel> posts);

    void onSettingsChanged();

    void onRefresh();
}
