/*
 * Robolectric tests of the course screens against the Backend test server. Each test signs in with
 * the seed token, builds an activity directly or from a tap on the home screen, lets network and
 * main-looper work run, then checks the texts, view ids, prices or started intents that result.
 * Helpers walk the view tree: tap climbs to the nearest clickable ancestor, fragmentOf searches
 * nested fragment managers, and titles and visibleIds collect title texts and visible id names.
 * Tests that add course copies or change ApiConfig.baseUrl put the original back in finally, and
 * AppConfig.configuration is cleared after each test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.Appx;
import com.kiran.guruji.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The course catalogue as the home's Courses tile opens it, and the page of a course not bought yet. */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {
    /**
     * Runs once for the class; tests later call Backend.start() again to reach the server's data,
     * such as its courses and orders arrays.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void forgetConfiguration() {
        // The static configuration would otherwise carry over from one test to the next and shape
        // screens it did not set up.
        AppConfig.configuration = null;
    }

    /** Lets the screen's calls to the stand-in answer and its delayed work run. */
    static <T extends Activity> T settle(T screen) throws InterruptedException {
        Backend.settle();
        return screen;
    }

    /** Taps the view, or the card around it, and gives the screen that the tap starts. */
    static Intent tap(Activity from, View view) {
        // Precondition: the view or one of its ancestors has a click listener; the climb stops at
        // the first one, usually the card around the text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs work posted by the click before the started intent is read.
        // getNextStartedActivity gives null when the tap opened no activity, and the teacher test
        // relies on that.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first fragment of the given type, among the screen's fragments and theirs. */
    static <T extends Fragment> T fragmentOf(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first search: a fragment is checked, then all its children, before its next
            // sibling, and the first match in that order is returned. Null means no fragment at
            // any depth matched.
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragmentOf(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects every visible text in the screen's whole window, dialogs not included.
     */
    static List<String> shownTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        visibleTexts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void homeCoursesTileOpensTheFeaturedCoursesAndTheExamCategories() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Finds the home's Courses tile by its text under R.id.content and taps it, keeping the
        // intent the tap starts.
        Intent opened = tap(main, Backend.withText(main.findViewById(R.id.content), "Courses"));
        assertEquals(ExampurStyleCourseActivity.class.getName(), opened.getComponent().getClassName());
        ExampurStyleCourseActivity screen = settle(Robolectric.buildActivity(ExampurStyleCourseActivity.class, opened).setup().get());
        assertTrue(shownTexts(screen).contains("All"));
        List<String> texts = new ArrayList<>();
        // Only CourseHomeFragment's view is searched, so the checks apply to that fragment and not
        // to the tabs around it.
        visibleTexts(fragmentOf(screen.getSupportFragmentManager(), CourseHomeFragment.class).requireView(), texts);
        // Featured courses and the exam categories must show, while Chemistry Lab Access and the
        // For All text must not.
        assertTrue(texts.toString(), texts.contains("Algebra Basics") && texts.contains("Physics Foundation") && texts.contains("Mathematics")
                && texts.contains("Science") && !texts.contains("Chemistry Lab Access") && !texts.contains("For All"));
    }

    @Test
    public void theFeaturedListPastTenRowsAddsTheRestAsItIsScrolled() throws Exception {
        // Adds ten copies of the first course, titled from Featured extra; the returned array goes
        // back through restoreCourses in finally so later tests see the original list.
        JsonArray saved = Backend.addCourseCopies(Backend.start().array("courses").get(0).getAsJsonObject(), 10, 801, "Featured extra", false);
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
            Intent opened = tap(main, Backend.withText(main.findViewById(R.id.content), "Courses"));
            ExampurStyleCourseActivity screen = settle(Robolectric.buildActivity(ExampurStyleCourseActivity.class, opened).setup().get());
            CourseHomeFragment home = fragmentOf(screen.getSupportFragmentManager(), CourseHomeFragment.class);
            // The featured list must hold more than ten entries, and the category adapter must
            // hold that same list.
            assertTrue(home.featuredCourses.size() > 10);
            assertEquals(home.featuredCourses, home.categoryAdapter.items);
            // The tenth extra row, Featured extra 10, has to be among the visible texts.
            assertTrue(visibleTexts(home.requireView(), new ArrayList<>()).contains("Featured extra 10"));
        } finally {
            Backend.restoreCourses(saved);
        }
    }

    @Test
    public void categorizedCoursesTileListsEveryCourse() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        CategorizedCourseActivity screen = settle(Robolectric.buildActivity(CategorizedCourseActivity.class).setup().get());
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.contains("Algebra Basics") && texts.contains("Chemistry Lab Access"));
        // Six is the number of courses the recycler's adapter must hold for the seeded data.
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void freeCoursesTileListsTheFreeCourses() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // FreeClassActivity is started with a title extra; only free courses may appear, so
        // Algebra Basics must be absent.
        List<String> texts = shownTexts(settle(Robolectric.buildActivity(FreeClassActivity.class, new Intent().putExtra("title", "Free")).setup().get()));
        assertTrue(texts.toString(), texts.contains("Physics Foundation") && texts.contains("Study Skills") && !texts.contains("Algebra Basics"));
    }

    @Test
    public void teacherCoursesListAndACourseOpensItsDetailWithCountsAndBuy() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        UpTeacherDetailsActivity teacher = settle(Robolectric.buildActivity(UpTeacherDetailsActivity.class,
                new Intent().putExtra("teacherId", "t1").putExtra("teacherName", "Arun Sen")).setup().get());
        List<String> texts = shownTexts(teacher);
        assertTrue(texts.toString(), texts.contains("Courses By Arun Sen:") && texts.contains("Algebra Basics") && texts.contains("Physics Foundation")
                && !texts.contains("Chemistry Lab Access"));
        // priceOf reads the price view on each card: ₹ 499 for the paid course and Free for the
        // free one.
        assertEquals("₹ 499", priceOf(teacher.getWindow().getDecorView(), "Algebra Basics"));
        assertEquals("Free", priceOf(teacher.getWindow().getDecorView(), "Physics Foundation"));

        // Tapping this course starts no activity, so the intent is null and the detail appears on
        // the same screen.
        assertEquals(null, tap(teacher, Backend.withText(teacher.getWindow().getDecorView(), "Algebra Basics")));
        texts = shownTexts(settle(teacher));
        assertTrue(texts.toString(), texts.contains("Equations, functions and graphs from the ground up.") && texts.contains("Live doubt sessions"));

        JsonArray orders = Backend.start().array("orders");
        // The orders array is the server's own list, so its size before paying is the index where
        // the new order will land.
        int before = orders.size();
        tap(teacher, teacher.findViewById(R.id.buy_course));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.coupon_label).performClick();
        ((EditText) sheet.findViewById(R.id.coupon_edit_text)).setText("NOSUCH");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        // An unknown coupon must produce the Invalid coupon toast; Backend.await keeps checking
        // until it does.
        Backend.await(() -> "Invalid coupon".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sheet.findViewById(R.id.coupon_edit_text)).setText("SAVE10");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        Backend.await(() -> sheet.findViewById(R.id.coupon_result_layout).getVisibility() == View.VISIBLE);
        // Ten percent of 499 is 49.90, which is the saving the coupon message must end with.
        assertTrue(((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString().endsWith("10% off, ₹49.90 saved"));
        sheet.findViewById(R.id.pay_button).performClick();
        Backend.await(() -> orders.size() > before);
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals("1", order.get("item_id").getAsString());
        // The amount is 499 − 49.90 = 449.10, sent in hundredths of a rupee as 44910.
        assertEquals(44910, order.get("amount").getAsLong());
    }

    @Test
    public void aTeacherWithNoCoursesShowsTheNoItemViewWithoutTheHeader() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        UpTeacherDetailsActivity teacher = settle(Robolectric.buildActivity(UpTeacherDetailsActivity.class,
                new Intent().putExtra("teacherId", "61").putExtra("teacherName", "R. Sharma")).setup().get());
        List<String> shown = new ArrayList<>();
        visibleIds(teacher.getWindow().getDecorView(), shown);
        // For teacher 61 only no_item_layout may be visible; the header and course_list must both
        // be hidden.
        assertTrue(shown.toString(), shown.contains("no_item_layout") && !shown.contains("header") && !shown.contains("course_list"));
    }

    @Test
    public void folderFreeCoursesTileListsTheFreeFolderCoursesAndPagesOnScroll() throws Exception {
        // Eight more free folder courses: eleven, one past the stand-in's first page.
        JsonArray saved = Backend.addCourseCopies(BackendServer.find(Backend.start().array("courses"), "id", "24"), 8, 821, "Free folder extra", false);
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            FolderFreeCourseActivity screen = settle(Robolectric.buildActivity(FolderFreeCourseActivity.class, new Intent().putExtra("title", "Free")).setup().get());
            List<String> texts = shownTexts(screen);
            assertTrue(texts.toString(), texts.contains("Folder Free Courses") && texts.contains("SSC Combo") && texts.contains("Railway Free Mock Pack")
                    && !texts.contains("UPSC Prelims"));
            RecyclerView list = screen.findViewById(R.id.courses_recycler);
            // Each large scroll reaches the list's end, and the settle after it lets the next page
            // load and show. Two rounds must bring in the eighth extra; on failure the message
            // lists every title in the list.
            list.scrollBy(0, 10_000);
            settle(screen);
            list.scrollBy(0, 10_000);
            settle(screen);
            assertTrue(titles(list, new ArrayList<>()).toString(), Backend.withText(list, "Free folder extra 8") != null);
        } finally {
            Backend.restoreCourses(saved);
        }
    }

    @Test
    public void aStudyPassOpensItsCoursesWithATabPerExamCategory() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // TILES_CONFIG places a Passes tab of type SUBSCRIPTIONS at bottom-nav position 1;
        // selecting navigation_subscriptions below then shows the passes.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Passes\",\"type\":\"SUBSCRIPTIONS\"}]}").commit();
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_subscriptions);
        RecyclerView passes = settle(main).findViewById(R.id.stacked_recycler);
        // Tapping the first pass's image must show its courses under main's content, with the
        // all-courses tab and one tab per exam category.
        passes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        List<String> texts = new ArrayList<>();
        visibleTexts(settle(main).findViewById(R.id.content), texts);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.all_courses)) && texts.contains("Mathematics") && texts.contains("Science"));
    }

    @Test
    public void folderSubscriptionsTabListsTheSubscriptionFolderCoursesAndACourseOpensItsPage() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The same setup with type FOLDER_SUBSCRIPTIONS shows only courses sold by subscription,
        // so UPSC Prelims shows and the other two must not.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Subscriptions\",\"type\":\"FOLDER_SUBSCRIPTIONS\"}]}").commit();
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_folder_subscriptions);
        View content = settle(main).findViewById(R.id.content);
        List<String> texts = new ArrayList<>();
        visibleTexts(content, texts);
        assertTrue(texts.toString(), texts.contains("UPSC Prelims") && !texts.contains("Banking Awareness") && !texts.contains("Algebra Basics"));
        // Tapping that course must start FolderCourseExploreActivity.
        assertEquals(FolderCourseExploreActivity.class.getName(), tap(main, Backend.withText(content, "UPSC Prelims")).getComponent().getClassName());
    }

    /**
     * Fifteen rounds of 50 ms of real sleep plus 200 ms of main-looper time give about 0.75 s for
     * background responses and 3 s of posted or delayed work before the catalogue is checked.
     */
    private static CourseActivity openCatalogue() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        CourseActivity catalogue = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return catalogue;
    }

    private static List<String> titles(View view, List<String> out) {
        // Only TextViews with the id R.id.title count, so prices and other labels stay out of the
        // list.
        if (view instanceof TextView && view.getId() == com.kiran.guruji.R.id.title) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void folderCatalogueListsTheStandInsFolderCourses() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        FolderCoursesActivity catalogue = Robolectric.buildActivity(FolderCoursesActivity.class, new Intent().putExtra("title", "Courses")).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The folder catalogue needs the same waiting as openCatalogue before its titles are read.
        List<String> shown = titles(catalogue.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("UPSC Prelims") && shown.contains("SSC Combo"));
    }

    @Test
    public void folderCoursePageShowsItsTabsAndTheContentsOfTheCourse() throws Exception {
        FolderCourseTabContentsActivity page = folderPage();
        List<String> texts = new ArrayList<>();
        visibleTexts(page.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Courses") && texts.contains("Contents") && texts.contains("UPSC Prelims")
                && texts.contains("Polity lecture 1: the Preamble") && texts.contains("Polity notes"));
    }

    @Test
    public void aFilterWithNoCoursesShowsTheNoDataView() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // NEW_COURSE_FILTER 999 selects a filter that no course matches, so No Data must show and
        // not one title may appear.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("NEW_COURSE_FILTER", "999").commit();
        FolderCoursesActivity catalogue = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(catalogue.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("No Data") && titles(catalogue.getWindow().getDecorView(), new ArrayList<>()).isEmpty());
    }

    @Test
    public void catalogueWithoutNetworkShowsItsNoNetworkView() throws Exception {
        String baseUrl = ApiConfig.baseUrl;
        // Nothing is expected to accept connections on port 9 of the loopback address, so every
        // request fails. The static base URL is put back in finally so later tests reach the
        // server again.
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        try {
            CourseActivity catalogue = openCatalogue();
            List<String> shown = new ArrayList<>();
            visibleIds(catalogue.getWindow().getDecorView(), shown);
            // The no_network_layout must be visible and the recycler_view not.
            assertTrue(shown.toString(), shown.contains("no_network_layout") && !shown.contains("recycler_view"));
        } finally {
            ApiConfig.baseUrl = baseUrl;
        }
    }

    private static void visibleIds(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id (0 or -1) are skipped, and ids without a resource entry name throw
        // NotFoundException, which is caught so the walk goes on.
        if (view.getId() > 0) {
            try {
                out.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleIds(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The folder course page as the home opens it: the chosen course is made the selected one first. */
    private static FolderCourseTabContentsActivity folderPage() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        FolderCoursesActivity from = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        // The JSON gives the course fields the page uses: id 21, name UPSC Prelims, folder-wise,
        // not paid, price 999. The selection is made before the page activity is built.
        new ViewModelProvider(from).get(FolderCourseViewModel.class).setSelectedCourse(new Gson().fromJson(
                "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"999\"}", CourseModel.class));
        FolderCourseTabContentsActivity page = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return page;
    }

    @Test
    public void aVideoOfACourseNotBoughtStaysLocked() throws Exception {
        FolderCourseTabContentsActivity page = folderPage();
        // The lecture is found by its text on the Contents tab, then the climb reaches its
        // clickable row.
        View video = Backend.withText(page.getWindow().getDecorView(), "Polity lecture 1: the Preamble");
        while (!video.hasOnClickListeners()) {
            video = (View) video.getParent();
        }
        video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A locked video must start no activity and must show the purchase toast instead.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertEquals("Purchase the course to view the content", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsShowFreeForMinusTenAndNoPriceForTheOtherSentinels() throws Exception {
        View root = openCatalogue().getWindow().getDecorView();
        assertEquals("₹ 499", priceOf(root, "Algebra Basics"));
        assertEquals("Free", priceOf(root, "Physics Foundation"));
        // The third course's card hides its price view, so priceOf gives null for it.
        assertEquals(null, priceOf(root, "Chemistry Lab Access"));
    }

    /** The price a card shows, or null when it shows none. */
    private static String priceOf(View root, String title) {
        View card = Backend.withText(root, title);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        TextView price = card.findViewById(com.kiran.guruji.R.id.price);
        // Null when the price view is GONE or INVISIBLE, and its text otherwise.
        return price.getVisibility() == View.VISIBLE ? price.getText().toString() : null;
    }

    @Test
    public void aCourseGivenOnRequestOffersOnlyTheRequestWhichThenStaysSent() throws Exception {
        CourseActivity catalogue = openCatalogue();
        Intent opened = tap(catalogue, Backend.withText(catalogue.getWindow().getDecorView(), "Chemistry Lab Access"));
        CourseExploreActivity page = settle(Robolectric.buildActivity(CourseExploreActivity.class, opened).setup().get());
        // A course given on request hides join_now and offers only the Join button.
        assertEquals(View.GONE, page.findViewById(R.id.join_now).getVisibility());
        TextView request = page.findViewById(R.id.course_detail_buy);
        assertEquals("Join", request.getText().toString());
        request.performClick();
        settle(page);
        // After the tap and settle the button must read Access requested and be disabled, so the
        // request can't be sent twice.
        assertEquals("Access requested", request.getText().toString());
        assertFalse(request.isEnabled());
    }

    @Test
    public void catalogueListsTheStandInsCoursesAndACourseOpensItsPage() throws Exception {
        CourseActivity catalogue = openCatalogue();
        List<String> shown = titles(catalogue.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Algebra Basics") && shown.contains("Chemistry Lab Access"));

        // The card is found by its title text, then the climb reaches the clickable card around
        // it.
        View card = Backend.withText(catalogue.getWindow().getDecorView(), "Algebra Basics");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent opened = shadowOf(catalogue).getNextStartedActivity();
        // The intent's text serves as the failure message when no activity was started.
        assertTrue(String.valueOf(opened), opened != null);
        assertEquals(CourseExploreActivity.class.getName(), opened.getComponent().getClassName());
        CourseExploreActivity page = Robolectric.buildActivity(CourseExploreActivity.class, opened).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(page.getWindow().getDecorView(), texts);
        // The detail page must show the description, the price, the teacher's name and a FAQ
        // question.
        assertTrue(texts.toString(), texts.contains("Equations, functions and graphs from the ground up.")
                && texts.contains("₹ 499") && texts.contains("Arun Sen") && texts.contains("Is there a demo?"));

        tap(page, page.findViewById(R.id.join_now));
        // Join now opens a dialog of price options; tapping the ₹ 399 option must lead to a
        // payment dialog naming the course, checked after settle.
        tap(page, Backend.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "₹ 399"));
        settle(page);
        List<String> payment = new ArrayList<>();
        visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), payment);
        assertTrue(payment.toString(), payment.contains("Algebra Basics"));
    }
}
