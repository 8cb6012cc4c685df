package app.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * The live test series list screen: the series from TestSeriesViewModel, the cached list, no
 * network, progress and messages.
 */
public interface TestSeriesView {
    void showTestSeries(List<TestSeriesModel> testSeries);

    void showCachedTestSeries();

    void showAllTestSeries();

    void showNoNetwork();

    void refreshTestSeries();

    void hideProgress();

    void showToast(String message);

    void onQuizTestSeriesLoaded(List<QuizTestSeriesDataModel> quizTestSeries);

    void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries);
}
