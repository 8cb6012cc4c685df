/*
 * Runs the course catalogue's All-courses list in Robolectric against the shared test backend,
 * which is temporarily given six extra courses. The test opens CourseActivity titled "Courses" and
 * checks the list in stages: the first page, the loading row that a scroll to the bottom adds, the
 * remaining rows after the main looper's clock moves on, and finally a pull-to-refresh after the
 * backend's course list has been put back. The backend is restored in a finally block because
 * other test classes read the same course data.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.fragmentOf;
import static app.ui.CourseCatalogueTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.tornevo.core.activity.CourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import testsupport.Backend;

/** The All-courses list of the Courses catalogue: ten courses first, a loading row and the rest at the end of the scroll, and pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class CourseListRefreshTest {
    /**
     * Starts the backend once for the whole class, before any test signs in.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theListShowsTenThenALoadingRowAndTheRestAtTheEndAndAPullReloadsIt() throws Exception {
        // Makes six copies of the first seeded course through addCourseCopies; the array it
        // returns is what restoreCourses later puts back. Going from 12 rows to 6 after the
        // restore shows the catalogue starts with six courses and holds twelve during the test.
        JsonArray saved = Backend.addCourseCopies(Backend.start().array("courses").get(0).getAsJsonObject(), 6, 901, "Extra course", false);
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            CourseActivity catalogue = settle(Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get());
            CourseListFragment list = fragmentOf(catalogue.getSupportFragmentManager(), CourseListFragment.class);
            RecyclerView rows = list.binding.recyclerView;
            // Only the first page is loaded at first: 10 of the 12 courses.
            assertEquals(10, rows.getAdapter().getItemCount());

            // Scrolls the NestedScrollView far past its end; 100_000 only has to exceed the
            // content height. idle then runs the work the scroll posted on the main looper.
            list.binding.nestedScroll.scrollTo(0, 100_000);
            shadowOf(Looper.getMainLooper()).idle();
            // The next page has not arrived yet, so one placeholder row is appended after the 10
            // courses, at adapter position 10.
            assertEquals(11, rows.getAdapter().getItemCount());
            assertTrue(rows.findViewHolderForAdapterPosition(10).itemView instanceof ProgressBar);
            // Advancing the paused looper clock by 600 ms lets the delayed load finish: the
            // placeholder is replaced by the last 2 courses, giving 12 rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(12, rows.getAdapter().getItemCount());

            // Restoring before the refresh means a correct reload has to shrink the list to the
            // six seeded courses, which proves new data was fetched.
            Backend.restoreCourses(saved);
            // SwipeRefreshLayout keeps its listener in a private field with no getter, so
            // reflection is used to call onRefresh directly, as a pull gesture would, without
            // simulating touch events.
            Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
            pull.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) pull.get(list.binding.swipeRefresh)).onRefresh();
            // The reload is asynchronous, so the test waits for the condition instead of checking
            // it once.
            Backend.await(() -> rows.getAdapter().getItemCount() == 6);
        } finally {
            // Runs even when an assertion fails, so the extra courses never remain for later
            // tests; on success this is a second, repeated restore.
            Backend.restoreCourses(saved);
        }
    }
}
