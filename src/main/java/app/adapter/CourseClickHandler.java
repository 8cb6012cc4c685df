package app.adapter;

/** The click target of a course row that opens a bought course or its price plans. */
public final class CourseClickHandler {
}
