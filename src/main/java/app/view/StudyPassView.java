package app.view;

/**
 * The study pass screen fed by StudyPassViewModel.
 */
public interface StudyPassView {
}
