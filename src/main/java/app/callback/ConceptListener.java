package app.callback;

/**
 * A screen showing a course's concepts; they arrive through RecordedSubjectCallback.
 */
public interface ConceptListener {
}
