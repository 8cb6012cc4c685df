/*
 * One Robolectric test that turns on the home's folder filter rows, both main tiles and
 * testimonials through configuration gates, then follows each shortcut to the screen it opens. The
 * folder filter keys decide which folder courses each row holds, and each row's see-all intent is
 * used to build FolderCoursesActivity so its list can be checked. It borrows settle, shownTexts
 * and tap from CourseCatalogueTest and configure from CourseGatesTest; tap returns the intent a
 * tap started. The @After hook clears AppConfig.configuration so these gates stay with this test.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.settle;
import static app.ui.CourseCatalogueTest.shownTexts;
import static app.ui.CourseCatalogueTest.tap;
import static app.ui.CourseGatesTest.configure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Backend.visibleTexts;

import android.content.Intent;
import android.view.View;

import com.kiran.guruji.R;
import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.TestimonialActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppConfig;
import testsupport.Backend;

/** The home's shortcuts to other screens: the folder rows' see-all, the main and secondary tiles and the testimonials card. */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void forgetConfiguration() {
        AppConfig.configuration = null;
    }

    @Test
    public void eachFolderRowsSeeAllListsThatRowsCoursesAndTheTilesAndTestimonialsOpenTheirScreens() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Keys and values alternate; the filter keys "upsc" and "ssc" choose the folder courses of
        // rows one and two.
        configure("basic.FOLDER_FILTER_ONE_IN_HOME", "1", "basic.FOLDER_FILTER_TWO_IN_HOME", "1", "basic.MAIN_TILE_IN_HOME", "1",
                "basic.SECONDARY_MAIN_TILE_IN_HOME", "1", "basic.TESTIMONIAL_DISPLAY", "1",
                "filterKey.FOLDER_COURSES_FILTER_ONE_KEY", "upsc", "filterKey.FOLDER_COURSES_FILTER_TWO_KEY", "ssc");
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        List<String> row = new ArrayList<>();
        visibleTexts(home.binding.folderFilterOneLayout, row);
        // Row one holds only the "upsc" course.
        assertTrue(row.toString(), row.contains("UPSC Prelims") && !row.contains("SSC Combo"));
        // For each row, the course its see-all list must show and the one it must not.
        String[][] seeAll = {{"UPSC Prelims", "SSC Combo"}, {"SSC Combo", "UPSC Prelims"}};
        View[] buttons = {home.binding.seeAllFolderFilterOne, home.binding.seeAllFolderFilterTwo};
        for (int i = 0; i < 2; i++) {
            Intent opened = tap(main, buttons[i]);
            assertEquals(FolderCoursesActivity.class.getName(), opened.getComponent().getClassName());
            // The activity is built from the tapped intent, so it lists what that intent asks for.
            List<String> listed = shownTexts(settle(Robolectric.buildActivity(FolderCoursesActivity.class, opened).setup().get()));
            assertTrue(listed.toString(), listed.contains(seeAll[i][0]) && !listed.contains(seeAll[i][1]));
        }

        Intent tile = tap(main, home.binding.mainTileLayout);
        // Class and title are compared as one list so that a failure shows both.
        assertEquals(List.of(BottomMyCourseActivity.class.getName(), "Courses"), List.of(tile.getComponent().getClassName(), tile.getStringExtra("title")));
        tile = tap(main, home.binding.secondaryMainTileLayout);
        assertEquals(List.of(BottomMyCourseActivity.class.getName(), "Test Series"), List.of(tile.getComponent().getClassName(), tile.getStringExtra("title")));
        assertEquals(View.VISIBLE, home.binding.testimonialsMainBinding.getRoot().getVisibility());
        // The testimonials card is visible above and opens TestimonialActivity on a tap.
        assertEquals(TestimonialActivity.class.getName(), tap(main, home.binding.testimonialsMainBinding.getRoot()).getComponent().getClassName());
    }
}
