/*
 * Robolectric tests that carry course screens from their buy, list or search buttons through to a
 * payment sheet or a next screen, against the backend that the Backend helper starts. Each test
 * signs in with the seed token, builds an activity, runs its pending work through settle, taps
 * views, and reads the newest dialog or the order that Backend.lastOrder reports. Some tests first
 * add add-ons or study material to a course object from the backend's course list, and remove that
 * field in a finally block whether or not the assertions pass.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.lastOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CategorizedFolderLevelCoursesActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SliderCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The course screens that sell or list courses: buy, add-ons, study material, an exam category's course, back and search. */
@RunWith(RobolectricTestRunner.class)
public class CourseDispatchTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test so that every activity built below has a backend to load
        // from.
        Backend.start();
    }

    private static JsonObject course(String id) throws Exception {
        // Backend.start() is called again here only to reach the server's data; the course is
        // picked from its "courses" array by its "id" field.
        return BackendServer.find(Backend.start().array("courses"), "id", id);
    }

    /** A folder course opened by id (as a notification or pop-up opens it). */
    private static FolderNewCourseDetailActivity folderCourse(String id) throws InterruptedException {
        // Signing in first makes the page load as a signed-in user, which the buy flow below
        // needs.
        Backend.signIn(Backend.SEED_TOKEN);
        // The "id" extra is the only thing that selects the course; setup() runs the activity's
        // lifecycle up to resume before settle waits for its loading to finish.
        return settle(Robolectric.buildActivity(FolderNewCourseDetailActivity.class, new Intent().putExtra("id", id)).setup().get());
    }

    @Test
    public void aFolderCourseOpenedByIdIsBoughtFromItsBuyButton() throws Exception {
        FolderNewCourseDetailActivity page = folderCourse("21");
        View buy = page.findViewById(R.id.buy_button);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        settle(page);
        Dialog payment = ShadowDialog.getLatestDialog();
        assertEquals("₹ 999", ((TextView) payment.findViewById(R.id.total_amount)).getText().toString());
        // Opening the payment sheet also leaves the course title in MARKETING_NOTIFICATIONS; the
        // "" default makes the check fail, rather than throw, when nothing was stored.
        assertTrue(AppUtils.getSharedPreferences(Appx.context).getString("MARKETING_NOTIFICATIONS", "").contains("UPSC Prelims"));
        payment.findViewById(R.id.pay_button).performClick();
        settle(page);
        // Paying from the sheet records an order whose item_id is the course id passed to the
        // page.
        assertEquals("21", lastOrder().get("item_id").getAsString());
    }

    @Test
    public void aFolderCourseWithAddOnsOpenedByIdOffersThemAndPaysWithTheOnesTicked() throws Exception {
        JsonObject upsc = course("21");
        // One add-on, u1, priced 199 with a discount price of 149, is offered on top of course 21.
        upsc.add("upSellModelList", new Gson().fromJson("[{\"id\":\"u1\",\"title\":\"Prelims formula book\",\"price\":\"199\",\"discountPrice\":\"149\"}]", JsonArray.class));
        try {
            FolderNewCourseDetailActivity page = folderCourse("21");
            page.findViewById(R.id.buy_button).performClick();
            // settle returns the page it was given, so the page's upSellDialog field can be read
            // directly.
            Dialog sheet = settle(page).upSellDialog;
            assertTrue(sheet.isShowing());
            View row = Backend.withText(sheet.getWindow().getDecorView(), "Prelims formula book");
            // Climbs from the add-on's title view to the first ancestor that holds a check box,
            // which is that add-on's row.
            while (row.findViewById(R.id.check_box) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.check_box).performClick();
            sheet.findViewById(R.id.proceed).performClick();
            settle(page);
            assertFalse(sheet.isShowing());
            // Proceeding stores the ticked add-ons as a JSON map from add-on id to the price
            // charged, here the discount price.
            assertEquals("{\"u1\":\"149\"}", AppUtils.getSharedPreferences(Appx.context).getString("COURSE_UPSELL_ITEMS", ""));
            ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
            settle(page);
            // The order amount is the course price plus each ticked add-on's discount price, times
            // 100: (999 + 149) * 100 = 114800.
            assertEquals((999 + 149) * 100, lastOrder().get("amount").getAsInt());
        } finally {
            upsc.remove("upSellModelList");
        }
    }

    @Test
    public void aSliderCourseWithStudyMaterialOffersItAndAddOrdersItWithTheCourse() throws Exception {
        JsonObject algebra = course("1");
        // The course gets study material s1 at 120 before its page is built, so the page sees it
        // on loading.
        algebra.add("studyMaterial", new Gson().fromJson("{\"id\":\"s1\",\"title\":\"Algebra notes\",\"price\":\"120\"}", JsonObject.class));
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            SliderCourseActivity page = settle(Robolectric.buildActivity(SliderCourseActivity.class, new Intent().putExtra("id", "1")).setup().get());
            page.findViewById(R.id.buy_button).performClick();
            settle(page);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("Algebra notes", ((TextView) offer.findViewById(R.id.title)).getText().toString());
            // The primary button accepts the study material offer; the offer then closes and the
            // payment sheet follows.
            offer.findViewById(R.id.primary_button).performClick();
            settle(page);
            assertFalse(offer.isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
            settle(page);
            // Accepting the offer marks the order with is_studymaterial_selected "1".
            assertEquals("1", lastOrder().get("is_studymaterial_selected").getAsString());
        } finally {
            algebra.remove("studyMaterial");
        }
    }

    @Test
    public void aCourseOnAnExamCategoryTabOfTheExamCourseHomeGoesToItsPayment() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        // tap returns the intent that tapping the "Courses" entry started; that intent is then
        // used to build the course screen.
        Intent opened = CourseCatalogueTest.tap(main, Backend.withText(main.findViewById(R.id.content), "Courses"));
        ExampurStyleCourseActivity screen = settle(Robolectric.buildActivity(ExampurStyleCourseActivity.class, opened).setup().get());
        View home = CourseCatalogueTest.fragmentOf(screen.getSupportFragmentManager(), CourseHomeFragment.class).requireView();
        CourseCatalogueTest.tap(screen, Backend.withText(home, "Mathematics"));
        settle(screen);
        ListView courses = null;
        // Looks through the pager's child fragments for the ExamCategoryFragment whose
        // examCategory is "Mathematics"; if there is none, courses stays null and the next
        // assertion throws.
        for (Fragment page : CourseCatalogueTest.fragmentOf(screen.getSupportFragmentManager(), ExamPagerState.class).getChildFragmentManager().getFragments()) {
            if (page instanceof ExamCategoryFragment && "Mathematics".equals(((ExamCategoryFragment) page).examCategory)) {
                courses = (ListView) page.requireView();
            }
        }
        // The list's items are course titles, and the first one under Mathematics is "Algebra
        // Basics".
        assertEquals("Algebra Basics", courses.getItemAtPosition(0));
        // A null view and an id of 0 are enough to fire the list's item-click listener for
        // position 0.
        courses.performItemClick(null, 0, 0);
        settle(screen);
        // Tapping the course goes straight to the payment sheet, which shows its price of 499.
        assertEquals("₹ 499", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_amount)).getText().toString());
    }

    @Test
    public void theCategorizedCoursesBackButtonLeavesTheScreen() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        CategorizedCourseActivity screen = settle(Robolectric.buildActivity(CategorizedCourseActivity.class).setup().get());
        screen.findViewById(R.id.back_button).performClick();
        // The back button finishes the screen without starting another.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFolderLevelCoursesSearchButtonsSearchTheFolderCourses() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The same check runs on both folder-level course screens, one after the other, in one
        // signed-in session.
        for (Class<? extends Activity> type : List.of(FolderLevelCoursesActivity.class, CategorizedFolderLevelCoursesActivity.class)) {
            Activity screen = settle(Robolectric.buildActivity(type).setup().get());
            screen.findViewById(R.id.search_button).performClick();
            // getNextStartedActivity returns the intent the search button started, so each loop
            // pass reads its own screen's intent.
            Intent search = shadowOf(screen).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            // The false default makes the test fail if the extra is missing.
            assertTrue(search.getBooleanExtra("showOnlyFolder", false));
        }
    }
}
