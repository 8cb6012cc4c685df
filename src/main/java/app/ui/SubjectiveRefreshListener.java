package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh on a quiz series' subjective tests: their list is loaded again. */
public final class SubjectiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuizSubjectiveFragment fragment;
    public final int kind;

    public SubjectiveRefreshListener(QuizSubjectiveFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        String subjectId = fragment.getSubjectId();
        fragment.testSeriesViewModel.fetchQuizTestTitles(fragment, fragment.testSeriesModel.getId(), subjectId == null ? "-1" : subjectId);
    }
}
