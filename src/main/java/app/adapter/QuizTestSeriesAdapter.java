package app.adapter;

import com.tornevo.core.model.QuizTestSeriesDataModel;

public class QuizTestSeriesAdapter {

    /**
     * Told which quiz test series was chosen from the list.
     */
    public interface QuizActionListener {
        void onQuizTestSeriesSelected(QuizTestSeriesDataModel quizTestSeries);
    }
}
