package app.ui;

import static app.ui.TestSeriesTest.root;
import static app.ui.TestSeriesTest.settle;
import static app.ui.TestSeriesTest.texts;
import static org.junit.Assert.assertTrue;

import com.tornevo.core.activity.ExampurStyleCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/** The exam-category course home: its pager of exam categories with the course home as the "All" page. */
@RunWith(RobolectricTestRunner.class)
public class ExamCourseHomeTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theCourseHomeIsTheAllPageOfTheExamCategoryPager() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        ExampurStyleCourseActivity home = settle(Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().get());
        List<String> shown = texts(root(home), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("All") && shown.contains("Exam Categories"));
    }
}
