package app.interfaces;

/**
 * The host of the quiz question navigator.
 */
public interface QuizNavListener {
}
