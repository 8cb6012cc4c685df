package app.listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * The quiz test series list screen: the series from TestSeriesViewModel, no network, and the
 * progress and result of a payment.
 */
public interface QuizTestSeriesView {
    void onQuizSeriesLoaded(List<QuizTestSeriesDataModel> quizTestSeries);

    void onTestSeriesLoaded(List<TestSeriesModel> testSeries);

    void onTestSeriesSelected(TestSeriesModel testSeries);

    void onNoNetwork();

    void onRefresh();

    void showPaymentProgress();

    void onPaymentCancelled();

    void onPaymentFailed(String message);
}
