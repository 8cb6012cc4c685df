package app.util;

import android.app.Activity;

import com.tornevo.core.model.DynamicLinkModel;

/**
 * Shares an item as a link that DynamicLinksActivity opens: /course/(id) for a folder course,
 * /test_series/(id) for a test series, on the app's link host.
 */
public final class DynamicLinkHelper {
    static final String LINK_HOST = "https://links.example/";

    public void generateDynamicLink(Activity activity, DynamicLinkModel model) {
        String path = model.getType() == com.tornevo.core.model.AppLinkType.TestSeries ? "test_series/" : "course/";
        AppUtils.shareText(activity, model.getTitle() + "\n" + LINK_HOST + path + model.getId());
    }
}
