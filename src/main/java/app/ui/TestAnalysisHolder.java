/*
 * Pairs a result fragment with one test analysis as an Action, so both travel together as a single
 * callback value.
 */
package app.ui;

import app.callback.Action;
import com.tornevo.core.model.TestAnalysisModel;

public final class TestAnalysisHolder implements Action {

    public final TestResultFragment owner;
    public final TestAnalysisModel analysis;

    public TestAnalysisHolder(TestResultFragment owner, TestAnalysisModel analysis) {
        this.owner = owner;
        this.analysis = analysis;
    }
}
