package app.ui;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.base.Predicate;

/**
 * Guava predicate shared by several filters. The runtime types of target and input must match the
 * chosen type, or the casts throw ClassCastException.
 */
public final class FilterPredicate implements Predicate<Object> {
    public final Object target;
    public final int type;

    public FilterPredicate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean apply(Object input) {
        // type selects which comparison this shared predicate performs
        switch (type) {
            // Cases 0 and 1 make the same comparison: a solution matches when its id equals the
            // question's question id. A null solution id throws NullPointerException.
            case 0:
                TestQuestionModel question = (TestQuestionModel) target;
                TestQuestionSolutionModel solution = (TestQuestionSolutionModel) input;
                return solution.getId().equals(question.getQuestionId());
            case 1:
                question = (TestQuestionModel) target;
                solution = (TestQuestionSolutionModel) input;
                return solution.getId().equals(question.getQuestionId());
            default:
                // Any other type treats target as the track selector and input as the Format to
                // test.
                return DefaultTrackSelector.h((DefaultTrackSelector) target, (Format) input);
        }
    }
}
