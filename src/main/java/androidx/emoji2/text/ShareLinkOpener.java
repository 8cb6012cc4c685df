/*
 * Opens the screen a share link points to and then closes the link screen. A type of "test_series"
 * opens the test series screen; any other type opens one of two course screens, chosen by an app
 * config flag. The id is passed on as the "id" extra in either case.
 */
package androidx.emoji2.text;

import android.content.Intent;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;

import app.ui2.AppConfig;

/**
 * Opens what a share link names, then closes the link screen: /test_series/(id) a test series,
 * any other (/course/(id)) a folder course.
 */
public final class ShareLinkOpener implements Runnable {
    private final DynamicLinksActivity activity;
    private final String id;
    private final String type;

    public ShareLinkOpener(DynamicLinksActivity activity, String id, String type, int kind) {
        this.activity = activity;
        this.id = id;
        this.type = type;
    }

    @Override
    public void run() {
        Intent intent;
        // The constant comes first, so a null type is safely unequal and falls to the course
        // branch.
        if ("test_series".equals(type)) {
            intent = new Intent(activity, SliderTestSeriesActivity.class);
        } else {
            intent = new Intent(activity, AppConfig.isNewUiInFolderCourses() ? FolderCourseExploreActivity.class : FolderNewCourseDetailActivity.class);
        }
        intent.putExtra("id", id);
        activity.startActivity(intent);
        // Finishing after the start keeps the link screen out of the back stack.
        activity.finish();
    }
}
