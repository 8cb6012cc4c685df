package listener;

import com.tornevo.core.model.DynamicLinkModel;

/** The screen behind a course's test series list: opens a series, or shares its link. */
public interface TestSeriesPresenter {
    void openTestSeries(String title);

    void shareLink(DynamicLinkModel link);
}
