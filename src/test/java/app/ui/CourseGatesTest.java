/*
 * Robolectric tests of the checks a course's buy or open button passes before anything follows:
 * study material offers, an invalid price, a disabled buy button or payment, Aadhaar, a broker id,
 * a study pass, and access requests for a free course. Configuration is set by replacing
 * AppConfig.configuration with a changed copy of the backend's configuration, and is cleared after
 * every test. Tests that change course data keep a deep copy of the "courses" array and put it
 * back in a finally block. The helpers open the subscriptions tab, a folder catalogue, the demo
 * tab or a course page, and find a card by walking up from its title's view.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.fragmentOf;
import static app.ui.CourseCatalogueTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.withText;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.model.ConfigurationModel;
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

import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The gates between a course's buy or open button and what follows, in the folder subscriptions tab, the course pages and the catalogues. */
@RunWith(RobolectricTestRunner.class)
public class CourseGatesTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test so that every activity built below has a backend to load
        // from.
        Backend.start();
    }

    @After
    public void forgetConfiguration() {
        // Clearing the field after each test keeps one test's flags from carrying into the next.
        AppConfig.configuration = null;
    }

    /** The stand-in's configuration (folder courses in the new UI) with the given "section.KEY", value pairs set. */
    static void configure(String... flags) throws Exception {
        // deepCopy leaves the backend's own configuration as it is, so every call starts again
        // from those seed values and does not keep flags set by an earlier call.
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        // Set before the pairs are applied, so a pair can override it, as
        // configure("basic.NEW_UI_IN_FOLDER_COURSES", "0") does.
        config.getAsJsonObject("basic").addProperty("NEW_UI_IN_FOLDER_COURSES", "1");
        // Flags come in key, value pairs: "course.BUY_USING_BROKER_ID", "1" splits into section
        // "course" and key "BUY_USING_BROKER_ID" with the value "1". Each section named must
        // already exist in the configuration.
        for (int i = 0; i < flags.length; i += 2) {
            String[] key = flags[i].split("\\.");
            config.getAsJsonObject(key[0]).addProperty(key[1], flags[i + 1]);
        }
        // The edited JSON is parsed into a ConfigurationModel, and the screens read the static
        // field.
        AppConfig.configuration = new Gson().fromJson(config, ConfigurationModel.class);
    }

    /** The main screen with the folder subscriptions tab chosen in its bottom navigation. */
    private static MainActivity subscriptionsTab() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // Stores a bottom navigation with a single folder subscriptions item before the main
        // screen is built; commit writes it at once, so the screen reads it on creation.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Subscriptions\",\"type\":\"FOLDER_SUBSCRIPTIONS\"}]}").commit();
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_folder_subscriptions);
        // Settling again lets the chosen tab load its courses before the caller taps them.
        return settle(main);
    }

    /** Taps the action button (buy or open) of the course's card. */
    private static void tapAction(MainActivity main, String title) {
        View card = withText(main.findViewById(R.id.content), title);
        // Climbs from the title view to the first ancestor that holds an action button, which is
        // that course's card.
        while (card.findViewById(R.id.action_button) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.action_button).performClick();
        // Only the main looper's queued work runs here, not a full settle; callers settle
        // themselves when the step needs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String sheetTitle() {
        // The payment sheet shows the course's name in item_name; this reads it from the newest
        // dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void aSubscriptionCourseBuyOffersItsStudyMaterialAndEitherAnswerOpensThePaymentSheet() throws Exception {
        JsonObject upsc = BackendServer.find(Backend.start().array("courses"), "id", "21");
        // Course 21 gets study material priced 300 and discounted to 200, so its buy button offers
        // the material first.
        upsc.add("studyMaterial", new Gson().fromJson("{\"title\":\"Prelims notes\",\"price\":\"300\",\"discountPrice\":\"200\"}", JsonObject.class));
        try {
            MainActivity main = subscriptionsTab();
            FolderCourseSubscriptionFragment tab = fragmentOf(main.getSupportFragmentManager(), FolderCourseSubscriptionFragment.class);
            tapAction(main, "UPSC Prelims");
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("Prelims notes", ((TextView) offer.findViewById(R.id.title)).getText().toString());
            // The secondary button still leads on to the payment sheet for the course.
            offer.findViewById(R.id.secondary_button).performClick();
            settle(main);
            assertEquals("UPSC Prelims", sheetTitle());
            // After the secondary button, the tab's studyMaterialCompulsory field reads 1.
            assertEquals(1, tab.studyMaterialCompulsory);

            // The same tab fragment is tapped again, so the field is checked on one instance
            // across both answers.
            tapAction(main, "UPSC Prelims");
            ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
            settle(main);
            assertEquals("UPSC Prelims", sheetTitle());
            // After the primary button, the same field reads 0.
            assertEquals(0, tab.studyMaterialCompulsory);
        } finally {
            upsc.remove("studyMaterial");
        }
    }

    @Test
    public void aSubscriptionCourseBoughtAfterOneWithCompulsoryStudyMaterialIsOrderedWithoutIt() throws Exception {
        JsonArray courses = Backend.start().array("courses");
        // A deep copy keeps the seed courses, since the edits below change the course objects
        // inside the array.
        JsonArray saved = courses.deepCopy();
        JsonObject upsc = BackendServer.find(courses, "id", "21");
        upsc.add("studyMaterial", new Gson().fromJson("{\"title\":\"Prelims notes\",\"price\":\"300\",\"discountPrice\":\"200\"}", JsonObject.class));
        // Course 21 is given compulsory study material, and course 22 is made a subscription
        // course priced 499.
        upsc.addProperty("studyMaterialCompulsory", "1");
        JsonObject ssc = BackendServer.find(courses, "id", "22");
        ssc.addProperty("subscription", "1");
        ssc.addProperty("price", "499");
        try {
            MainActivity main = subscriptionsTab();
            // Buying UPSC Prelims first runs the compulsory-material path before a second course
            // is bought.
            tapAction(main, "UPSC Prelims");
            settle(main);
            tapAction(main, "SSC Combo");
            settle(main);
            assertEquals("SSC Combo", sheetTitle());
            ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
            settle(main);
            assertEquals("22", Backend.lastOrder().get("item_id").getAsString());
            // The second course's order has is_studymaterial_selected "0", so the first course's
            // compulsory material is not carried over.
            assertEquals("0", Backend.lastOrder().get("is_studymaterial_selected").getAsString());
        } finally {
            // Putting the saved copy back under "courses" replaces the edited array for later
            // tests.
            Backend.start().data.add("courses", saved);
        }
    }

    @Test
    public void subscriptionTabBuyIsRefusedForAnInvalidPriceOrWhileDisabledAndAsksForAadhaarOrABrokerIdFirst() throws Exception {
        JsonArray courses = Backend.start().array("courses");
        JsonArray saved = courses.deepCopy();
        // Course 21 needs Aadhaar; course 22 becomes a subscription course without a price being
        // set here.
        BackendServer.find(courses, "id", "21").addProperty("isAadharMandatory", "1");
        BackendServer.find(courses, "id", "22").addProperty("subscription", "1");
        try {
            // Aadhaar is not checked on viewing, so the test expects it to be asked for when
            // buying.
            configure("basic.AADHAAR_CHECK_ON_VIEW_COURSE", "0");
            MainActivity main = subscriptionsTab();
            tapAction(main, "SSC Combo");
            // The test expects course 22's buy to be refused with the price_invalid message.
            assertEquals(main.getString(R.string.price_invalid), ShadowToast.getTextOfLatestToast());
            tapAction(main, "UPSC Prelims");
            // Buying course 21 starts the Aadhaar screen instead of a payment sheet.
            assertEquals(AadhaarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // A new configure call starts from the seed configuration again, so here only the
            // broker id flag is changed.
            configure("course.BUY_USING_BROKER_ID", "1");
            tapAction(main, "UPSC Prelims");
            // With buying by broker id on, the buy shows a dialog with a visible text field for
            // the id.
            assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.edit_text).getVisibility());

            configure("basic.DISABLE_BUY_BUTTON", "1");
            // The newest dialog is kept so the test can check that the refused tap opens no new
            // one.
            Dialog before = ShadowDialog.getLatestDialog();
            tapAction(main, "UPSC Prelims");
            assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
            // The disabled buy button only shows a toast; the newest dialog is still the one seen
            // before.
            assertEquals(before, ShadowDialog.getLatestDialog());
        } finally {
            Backend.start().data.add("courses", saved);
        }
    }

    /** Taps the card of the course (not its title or button). */
    private static void tapCard(MainActivity main, String title) {
        // Starts from the title's parent so that the title view's own listener, if any, is not
        // used, then climbs to the first ancestor with a click listener.
        View card = (View) withText(main.findViewById(R.id.content), title).getParent();
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inTheClassicListASubscriptionCourseBuyOpensThePaymentSheetAndItsCardOpensTheCourse() throws Exception {
        // NEW_UI_IN_FOLDER_COURSES at "0" shows the tab as a classic list instead of cards.
        configure("basic.NEW_UI_IN_FOLDER_COURSES", "0");
        MainActivity main = subscriptionsTab();
        tapAction(main, "UPSC Prelims");
        // In the classic list, buy opens the payment sheet directly.
        assertEquals("UPSC Prelims", sheetTitle());
        tapCard(main, "UPSC Prelims");
        // Tapping the card itself opens the course's tab contents screen.
        assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void classicCatalogueBuyIsRefusedWhilePaymentIsDisabledAndAsksForAadhaarFirst() throws Exception {
        JsonArray courses = Backend.start().array("courses");
        JsonArray saved = courses.deepCopy();
        JsonObject upsc = BackendServer.find(courses, "id", "21");
        // Course 21 has payment turned off.
        upsc.addProperty("allowPayment", "0");
        try {
            configure("basic.NEW_UI_IN_FOLDER_COURSES", "0", "basic.AADHAAR_CHECK_ON_VIEW_COURSE", "0");
            // The orders count is taken first, so the test can show that no order was made.
            JsonArray orders = Backend.start().array("orders");
            int before = orders.size();
            // The newest dialog is kept, to show below that the refused buy opens none.
            Dialog shown = ShadowDialog.getLatestDialog();
            FolderCoursesActivity catalogue = catalogueAction("upsc", "UPSC Prelims");
            settle(catalogue);
            assertEquals("Payment is disabled for this Course", ShadowToast.getTextOfLatestToast());
            assertEquals(shown, ShadowDialog.getLatestDialog());
            assertEquals(before, orders.size());
            // Payment is allowed again and Aadhaar is required; catalogueAction builds a new
            // catalogue, which loads the changed course.
            upsc.addProperty("allowPayment", "1");
            upsc.addProperty("isAadharMandatory", "1");
            assertEquals(AadhaarActivity.class.getName(), shadowOf(catalogueAction("upsc", "UPSC Prelims")).getNextStartedActivity()
                    .getComponent().getClassName());
        } finally {
            Backend.start().data.add("courses", saved);
        }
    }

    /** The folder catalogue as the home's tiles open it, filtered to one exam, with the course's card's action button tapped. */
    private static FolderCoursesActivity catalogueAction(String exam, String title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // The exam filter is stored before the catalogue is built, so the catalogue shows only
        // that exam's courses on creation.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("NEW_COURSE_FILTER", exam).commit();
        FolderCoursesActivity catalogue = settle(Robolectric.buildActivity(FolderCoursesActivity.class).setup().get());
        View card = withText(catalogue.getWindow().getDecorView(), title);
        while (card.findViewById(R.id.action_button) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.action_button).performClick();
        // Runs the work queued by the click; the catalogue is returned so the caller can read the
        // activity it started.
        shadowOf(Looper.getMainLooper()).idle();
        return catalogue;
    }

    @Test
    public void folderCatalogueAsksForAadhaarOnOpeningAnOwnedCourseOrElseOnBuying() throws Exception {
        JsonArray courses = Backend.start().array("courses");
        JsonArray saved = courses.deepCopy();
        // Courses 21 and 23 both need Aadhaar.
        BackendServer.find(courses, "id", "21").addProperty("isAadharMandatory", "1");
        BackendServer.find(courses, "id", "23").addProperty("isAadharMandatory", "1");
        try {
            // With the seed configuration, Banking Awareness's action button leads to the Aadhaar
            // screen.
            assertEquals(AadhaarActivity.class.getName(), shadowOf(catalogueAction("bank", "Banking Awareness")).getNextStartedActivity()
                    .getComponent().getClassName());
            // With AADHAAR_CHECK_ON_VIEW_COURSE at "0", the same button opens the course's tab
            // contents instead.
            configure("basic.AADHAAR_CHECK_ON_VIEW_COURSE", "0");
            assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(catalogueAction("bank", "Banking Awareness")).getNextStartedActivity()
                    .getComponent().getClassName());
            // UPSC Prelims still asks for Aadhaar under that setting, on its buy.
            assertEquals(AadhaarActivity.class.getName(), shadowOf(catalogueAction("upsc", "UPSC Prelims")).getNextStartedActivity()
                    .getComponent().getClassName());
        } finally {
            Backend.start().data.add("courses", saved);
        }
    }

    /** The demo tab of the folder course's page, as a catalogue opens the page. */
    private static FolderCourseExploreActivity demoTab() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // Course 21 is selected as unpaid, priced 999 and folder-wise, before the page is built,
        // as a catalogue selects it before opening the page.
        new FolderCourseViewModel().setSelectedCourse(new Gson().fromJson(
                "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"999\"}", CourseModel.class));
        FolderCourseExploreActivity page = settle(Robolectric.buildActivity(FolderCourseExploreActivity.class).setup().get());
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        return settle(page);
    }

    @Test
    public void aDemoClassPlaysFromTheDemoTabWhoseBuyButtonIsHiddenInsideAStudyPass() throws Exception {
        FolderCourseExploreActivity page = demoTab();
        // Without a study pass, the floating buy button is shown on the demo tab.
        assertEquals(View.VISIBLE, page.findViewById(R.id.floating_buy).getVisibility());
        withText(page.findViewById(R.id.view_pager), "Polity demo: the Constitution").performClick();
        // Tapping a demo class opens a dialog; its play button starts the player screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.play_button).performClick();
        assertEquals(PlayerRecordYoutube2Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A selected study pass is stored as JSON with its id, name and API path.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("SELECTED_STUDYPASS",
                "{\"id\":\"1\",\"name\":\"Sen Maths Pass\",\"apiUrl\":\"studypass/1/\"}").commit();
        // A new demo tab, built after the study pass is stored, hides its floating buy button.
        assertEquals(View.GONE, demoTab().findViewById(R.id.floating_buy).getVisibility());
    }

    /** The course page that a card of the Courses catalogue opens. */
    private static CourseExploreActivity coursePage(String title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // The Courses catalogue is opened by the "title" extra.
        CourseActivity catalogue = settle(Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get());
        Intent opened = CourseCatalogueTest.tap(catalogue, withText(catalogue.getWindow().getDecorView(), title));
        // The page is built from the intent that tapping the course's card started.
        return settle(Robolectric.buildActivity(CourseExploreActivity.class, opened).setup().get());
    }

    @Test
    public void aFreeCoursePageOffersOnlyFreeAndARequestAlreadySentShowsAsRequestedOnOpening() throws Exception {
        CourseExploreActivity free = coursePage("Physics Foundation");
        // A free course shows only the free button; join now and buy are hidden.
        assertEquals(View.VISIBLE, free.findViewById(R.id.free).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.join_now).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.course_detail_buy).getVisibility());
        free.findViewById(R.id.free).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The free button still opens the payment sheet, titled with the course's name.
        assertEquals("Physics Foundation", sheetTitle());

        JsonArray requests = Backend.start().array("access_requests");
        // An access request from user 1 for item 3 of type 1 is added to the backend before the
        // next page opens.
        JsonObject request = new Gson().fromJson("{\"user_id\":\"1\",\"item_id\":\"3\",\"item_type\":\"1\"}", JsonObject.class);
        requests.add(request);
        try {
            TextView button = coursePage("Chemistry Lab Access").findViewById(R.id.course_detail_buy);
            // The page reads the stored request on opening and shows its buy button as requested
            // and disabled.
            assertEquals("Access requested", button.getText().toString());
            assertFalse(button.isEnabled());
        } finally {
            // The added request is removed again so later tests do not see it.
            requests.remove(request);
        }
    }
}
