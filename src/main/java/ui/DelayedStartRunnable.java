package ui;

import com.tornevo.core.fragment.FinanceMainHomeFragment;

import app.util.AppUtils;

/**
 * Loads the finance home's lists a moment after it shows: kind 0 (on resume) the featured folder
 * and normal courses, cached ones first; kind 1 (after the view is made) the gainers, losers and
 * trending news.
 */
public final class DelayedStartRunnable implements Runnable {
    public final FinanceMainHomeFragment fragment;
    public final int kind;

    public DelayedStartRunnable(FinanceMainHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (fragment.isFeaturedFolderCoursesInHome) {
                if (!AppUtils.isListEmpty(fragment.folderCourseViewModel.featuredFolderCourses)) {
                    fragment.showFolderCourses(fragment.folderCourseViewModel.featuredFolderCourses);
                }
                fragment.folderCourseViewModel.getFeaturedFolderCourses(fragment);
            }
            if (fragment.isFeaturedNormalCoursesInHome) {
                if (!AppUtils.isListEmpty(fragment.courseViewModel.featuredNormalCourses)) {
                    fragment.showFeaturedCourses(fragment.courseViewModel.featuredNormalCourses);
                }
                fragment.courseViewModel.getFeaturedNormalCourses(fragment);
            }
            return;
        }
        fragment.sensexDataViewModel.getTopGainers(fragment);
        fragment.sensexDataViewModel.getTopLoosers(fragment);
        fragment.sensexDataViewModel.getTrendingNews(fragment);
    }
}
