package app.ui;

import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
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
            // Case 0 and every other type make the same comparison: a solution matches when its id equals the
            // question's question id. A null solution id throws NullPointerException.
            case 0:
                TestQuestionModel question = (TestQuestionModel) target;
                TestQuestionSolutionModel solution = (TestQuestionSolutionModel) input;
                return solution.getId().equals(question.getQuestionId());
            default:
                question = (TestQuestionModel) target;
                solution = (TestQuestionSolutionModel) input;
                return solution.getId().equals(question.getQuestionId());
        }
    }
}
