package ui;

import app.ui.CourseFreePaidFragment;

/** The free courses tab of the bottom navigation: the free course list. */
public class FreeCourseFragment extends CourseFreePaidFragment {
}
