/*
 * Robolectric tests that drive MainActivity and the home fragment it shows against the shared test
 * backend, then read back the texts on screen and the intents that were started. Most tests go
 * through startApp: sign in with the seed token, set up SplashActivity, then build MainActivity
 * from the intent the splash started. homeWith instead builds MainActivity directly, with a stored
 * tile configuration. Backend.settle runs between steps so network answers and posted work land
 * before any assertion. Tests that change the backend's served JSON put it back in finally blocks,
 * and the @After hook clears AppConfig.configuration so gates set by one test do not reach the
 * next.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;
import static testsupport.Backend.withText;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.HelpActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.service.PushMessagingService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config.ApiConfig;
import backend.BackendServer;

import app.ui.listeners.MainActivityUpdateListener;
import app.ui2.AppConfig;
import app.util.AppUtils;
import testsupport.Backend;
import ui.NotificationFragment;
import ui.ProfileFragment;

/** The home dashboard and the shell around it, reached from the app's start with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class; some tests also call Backend.start() to reach the data it
        // serves or to start it again after pointing the app elsewhere.
        Backend.start();
    }

    @After
    public void forgetConfiguration() {
        // Clears the static configuration, which CourseGatesTest.configure fills in some tests.
        AppConfig.configuration = null;
    }

    /** The app's start for a signed-in user: the launcher screen, then the screen it opens. */
    private static MainActivity startApp() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // Gives the stored profile a name, so the greeting asserted as "Hello, Asha" has one to
        // show.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("name", "Asha").commit();
        // The splash runs first so that Backend.nextScreen can hand MainActivity the same intent,
        // extras included, that a real start would give it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return settle(Robolectric.buildActivity(MainActivity.class, Backend.nextScreen(splash)).setup().get());
    }

    /** Lets the screen's calls to the stand-in answer and its delayed work run. */
    private static MainActivity settle(MainActivity main) throws InterruptedException {
        Backend.settle(20);
        // Returns the same activity so that building, settling and using it fit in one expression.
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        // The cast fails if another fragment holds R.id.content, such as HomeFragment2 in the
        // discussion-tab test, which therefore looks the fragment up without this helper.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static View tileTitled(HomeFragment home, String title) {
        ViewGroup tiles = home.binding.tilesRecycler;
        // Only the attached children of the tiles list are searched, so a tile that is not laid
        // out cannot be found.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // visibleTexts fills the list it is given, so each child gets a fresh list and a title
            // from one tile cannot match another.
            if (visibleTexts(tiles.getChildAt(i), new ArrayList<>()).contains(title)) {
                return tiles.getChildAt(i);
            }
        }
        // Failing with the missing title names the tile in the test report.
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void homeShowsTheUserSlidersTilesCoursesSocialLinksTestimonialsAndNotice() throws Exception {
        // A third featured course, after Algebra Basics and Physics Foundation.
        JsonArray courses = Backend.start().array("courses");
        // A deep copy of the first course keeps every field a real course has; only its id and
        // name change below.
        JsonObject third = courses.get(0).getAsJsonObject().deepCopy();
        third.addProperty("id", "899");
        third.addProperty("courseName", "Featured third");
        // The array is the backend's live data, so adding to it changes what the courses call
        // returns.
        courses.add(third);
        HomeFragment home;
        try {
            home = home(startApp());
        } finally {
            // Removed in finally so the other tests, which share the served data, see the original
            // list even if the start throws.
            courses.remove(third);
        }
        // Checked inside the featured list alone, so the third course must land in that list and
        // not elsewhere on home.
        assertTrue(visibleTexts(home.binding.normalFeaturedRecycler, new ArrayList<>()).contains("Featured third"));
        // Everything else is checked against the texts of the whole home view.
        List<String> texts = visibleTexts(home.getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Hello, Asha"));
        assertTrue(texts.toString(), texts.contains("Telegram") && texts.contains("YouTube"));
        assertTrue(texts.contains("New batch: Algebra Basics"));
        assertTrue(texts.contains("Test Series"));
        assertTrue(texts.contains("UPSC Prelims"));
        assertTrue(texts.contains("Algebra Basics"));
        assertTrue(texts.contains("Ravi Kumar"));
        assertTrue(texts.contains("Admissions are open for the new batch"));
    }

    @Test
    public void leavingHomeForProfileBeforeTheSocialLinksArriveShowsProfile() throws Exception {
        // A stand-in whose social links answer only once the user has left home.
        BackendServer slow = new BackendServer();
        CountDownLatch left = new CountDownLatch(1);
        // The handler blocks for up to ten seconds waiting on the latch, and returns null instead
        // of the links if the wait times out.
        slow.route("get/sociallinkurl", request -> left.await(10, TimeUnit.SECONDS) ? BackendServer.ok(slow.data.getAsJsonArray("social_links")) : null);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, slow.baseUrl());
        // loadBaseUrl reads the system property just set, so the app's calls go to the slow
        // server.
        ApiConfig.loadBaseUrl();
        try {
            MainActivity main = startApp();
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_profile);
            // Settling here lets the profile switch finish while the social-links request is still
            // held back.
            settle(main);
            // Releasing the latch lets the late answer arrive at a home that is no longer shown;
            // the test then checks that profile is still the content.
            left.countDown();
            settle(main);
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
        } finally {
            // Stops the slow server and starts the shared backend again, since the class's other
            // tests expect it.
            slow.stop();
            Backend.start();
        }
    }

    @Test
    public void tileOpensItsScreen() throws Exception {
        MainActivity main = startApp();
        tileTitled(home(main), "Test Series").performClick();
        // getNextStartedActivity takes the oldest intent off the shadow's queue, so each call
        // reads the next screen that was started.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TestSeriesActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("title"));

        tileTitled(home(main), "Courses").performClick();
        assertEquals(CourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Both taps' intents have been taken, so null shows that neither tap started a second
        // screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabOpensItsScreenInTheShell() throws Exception {
        MainActivity main = startApp();
        Bundle push = new Bundle();
        push.putString("notification_id", "71");
        push.putString("notification_title", "Results are out");
        // The body carries HTML tags, which the list entry is expected to drop.
        push.putString("body", "Check your <b>rank</b> now");
        push.putString("itemtype", "0");
        // The push goes straight to the messaging service's onMessageReceived, as the messaging
        // library would deliver it.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(push));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_notifications);
        settle(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NotificationFragment);
        // The entry reads as the notification did: its notification title, and its body without tags.
        assertEquals("Results are out\nCheck your rank now", ((ListView) main.findViewById(R.id.notification_list)).getAdapter().getItem(0).toString());
    }

    @Test
    public void languageToggleRestartsTheScreenInHindi() throws Exception {
        MainActivity main = startApp();
        home(main).binding.languageHolder.performClick();
        // The language is read back through the fragment's own SettingViewModel.
        assertEquals("hi", home(main).settingViewModel.getLanguage());
        // Switching language finishes this MainActivity and starts a new one, which is how the
        // screen restarts in Hindi.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startUpShowsTheFirstPopUpWhoseTapOpensItsScreen() throws Exception {
        MainActivity main = startApp();
        // Start-up is expected to store an "fcm_token" preference.
        assertTrue(AppUtils.getSharedPreferences(Appx.context).contains("fcm_token"));
        // The pop-up is the last dialog shown during start-up.
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        popUp.findViewById(R.id.pop_up_image).performClick();
        assertFalse(popUp.isShowing());
        // With the first pop-up as seeded, a tap on its image closes it and starts CourseActivity.
        assertEquals(CourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPopUpWithoutATypeFlagOnlyClosesOnTap() throws Exception {
        JsonObject first = Backend.start().array("pop_ups").get(0).getAsJsonObject();
        // An empty typeFlag on the first served pop-up, set before the start so the app reads it.
        first.addProperty("typeFlag", "");
        MainActivity main;
        try {
            main = startApp();
        } finally {
            // Put back to "4" in finally, so later tests see the pop-up with that flag.
            first.addProperty("typeFlag", "4");
        }
        Dialog popUp = ShadowDialog.getLatestDialog();
        popUp.findViewById(R.id.pop_up_image).performClick();
        assertFalse(popUp.isShowing());
        // No intent was queued, so the tap only closed the dialog.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The drawer entry that shows the given type, as the drawer lists them. */
    private static View drawerEntry(MainActivity main, String type) {
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // The title of each attached row, in the order the drawer lays them out.
            shown.add(((TextView) drawer.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Pins the full drawer order, so an added, missing or moved entry fails here rather than
        // in the caller.
        assertEquals(List.of("HOME", "SOCIAL HELP", "ABOUT", "LOGOUT"), shown);
        // A type not in the list gives index -1, for which getChildAt returns null.
        return drawer.getChildAt(shown.indexOf(type));
    }

    @Test
    public void drawerHelpShowsTheContactsAndItsButtonOpensTheHelpScreen() throws Exception {
        MainActivity main = startApp();
        drawerEntry(main, "SOCIAL HELP").performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The help dialog lists three contacts from the backend's data.
        assertEquals(3, ((RecyclerView) help.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        help.findViewById(R.id.help_button).performClick();
        assertFalse(help.isShowing());
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home as MainActivity shows it after the start, with the stored settings the test gives. */
    private static HomeFragment homeWith(String tilesConfig) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // Passing null to putString removes the key, so homeWith(null) runs with no stored tile
        // configuration.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG", tilesConfig).commit();
        // Built without the splash's intent, unlike startApp.
        return home(settle(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void appWithADiscussionTabGetsTheHomeWithTheDoubtsFeedWhoseFolderCourseCardOpensTheCourse() throws Exception {
        // The gate is set to "0" for this test only; the @After hook clears it.
        CourseGatesTest.configure("basic.NEW_UI_IN_FOLDER_COURSES", "0");
        Backend.signIn(Backend.SEED_TOKEN);
        // A bottom navigation with a MY_DOUBTS tab makes MainActivity show HomeFragment2 in place
        // of HomeFragment.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Discuss\",\"type\":\"MY_DOUBTS\"}]}").commit();
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Typed as a plain Fragment because the home helper's cast to HomeFragment would fail
        // here.
        androidx.fragment.app.Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // Prints the fragment found if the check fails.
        assertTrue(String.valueOf(home), home instanceof HomeFragment2);
        List<String> texts = visibleTexts(home.getView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Why does a quadratic have two roots?"));

        // Starts from the folder course's title and climbs to the nearest ancestor with a click
        // listener, which is the card.
        View card = (View) withText(home.getView(), "UPSC Prelims").getParent();
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        // A tap on the card opens the folder course's tab screen, as the assertion below checks.
        card.performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverTilesReplaceTheDefaultGridOnlyWhileActive() throws Exception {
        // The active flag is filled in by String.format, so the same tiles are served once as
        // active (1) and once as inactive (0).
        String tiles = "{\"active\":%d,\"tileSpan\":\"3\",\"theme\":\"1\",\"tiles\":[{\"title\":\"Daily Quiz\",\"type\":\"DAILY_QUIZ\"}]}";
        // While active the server's tile list replaces the default grid: "Daily Quiz" shows and
        // the default "Embeds" tile does not.
        List<String> active = visibleTexts(homeWith(String.format(tiles, 1)).binding.tilesRecycler, new ArrayList<>());
        assertTrue(active.toString(), active.contains("Daily Quiz"));
        assertFalse(active.contains("Embeds"));

        List<String> inactive = visibleTexts(homeWith(String.format(tiles, 0)).binding.tilesRecycler, new ArrayList<>());
        assertFalse(inactive.contains("Daily Quiz"));
        // While inactive the default grid returns, with ten visible texts and no "Daily Quiz".
        assertEquals(10, inactive.size());
    }

    @Test
    public void marketingCardsShowOnlyUnexpiredCoursesNotYetBought() throws Exception {
        // One day (86,400,000 ms) after and before now, for unexpired and expired entries.
        long later = System.currentTimeMillis() + 86_400_000L;
        long earlier = System.currentTimeMillis() - 86_400_000L;
        // Of the four saved entries only the first is expected as a card: the second expired a day
        // ago, and the third, priced -10, and the fourth, a Store item, are left out too.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("MARKETING_NOTIFICATIONS", "["
                + "{\"id\":\"21\",\"type\":\"FolderCourse\",\"title\":\"UPSC Prelims\",\"price\":\"999\",\"mrp\":\"0\",\"expiryOn\":" + later + "},"
                + "{\"id\":\"1\",\"type\":\"Course\",\"title\":\"Algebra Basics\",\"price\":\"499\",\"expiryOn\":" + earlier + "},"
                + "{\"id\":\"2\",\"type\":\"Course\",\"title\":\"Physics Foundation\",\"price\":\"-10\",\"expiryOn\":" + later + "},"
                + "{\"id\":\"7\",\"type\":\"Store\",\"title\":\"Notes Book\",\"price\":\"199\",\"expiryOn\":" + later + "}]").commit();
        HomeFragment home = homeWith(null);
        assertEquals(View.VISIBLE, home.binding.unpurchasedBinding.getRoot().getVisibility());
        // Exactly one card in the slider, the UPSC Prelims entry.
        assertEquals(1, ((CardSliderViewPager) home.binding.unpurchasedBinding.pager).getAdapter().getItemCount());
        List<String> card = visibleTexts(home.binding.unpurchasedBinding.pager, new ArrayList<>());
        // The price reads "₹ 999", and no text on the card contains "null".
        assertTrue(card.toString(), card.contains("₹ 999") && !card.toString().contains("null"));
        // Saved with MRP "0": no discount badge beside an empty text.
        assertEquals(View.GONE, home.binding.unpurchasedBinding.pager.findViewById(R.id.discount_image).getVisibility());

        // A course whose sheet was opened from its page keeps the page's MRP: plan 399 against MRP 999.
        AppUtils.getSharedPreferences(Appx.context).edit().remove("MARKETING_NOTIFICATIONS").commit();
        // Opens Algebra Basics' page, picks its ₹ 399 plan in the payment sheet and dismisses the
        // sheet without paying.
        PurchaseFlowTest.paymentSheet(PurchaseFlowTest.coursePage("Algebra Basics"), "₹ 399").dismiss();
        List<String> offer = visibleTexts(homeWith(null).binding.unpurchasedBinding.pager, new ArrayList<>());
        // The badge is (999 - 399) / 999 = 600 / 999, about 60.06%, shown as "60% off".
        assertTrue(offer.toString(), offer.contains("Algebra Basics") && offer.contains("60% off"));
    }

    @Test
    public void aCourseThatAsksForAadhaarOpensTheCheckFirst() throws Exception {
        HomeFragment home = homeWith(null);
        MainActivity main = (MainActivity) home.requireActivity();
        // A course built from JSON with only an id and the Aadhaar flag; "1" starts
        // AadhaarActivity before anything else.
        home.onCourseItemClick(new Gson().fromJson("{\"id\":\"21\",\"isAadharMandatory\":\"1\"}", CourseModel.class));
        assertEquals(AadhaarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With the flag "0" the same course opens its folder course tabs directly.
        home.onCourseItemClick(new Gson().fromJson("{\"id\":\"21\",\"isAadharMandatory\":\"0\"}", CourseModel.class));
        assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerAboutEntryShowsTheAboutScreen() throws Exception {
        MainActivity main = startApp();
        drawerEntry(main, "ABOUT").performClick();
        // Idling the main looper lets the fragment change commit before the content is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AboutFragment);
        // The about screen shows the app's name from its string resource.
        assertTrue(visibleTexts(main.findViewById(R.id.content), new ArrayList<>()).contains(main.getString(R.string.app_name)));
    }

    @Test
    public void anUpdateTheStoreOffersIsDownloadedAndOfferedForRestartOnReturn() throws Exception {
        MainActivity main = startApp();
        FakeAppUpdateManager store = new FakeAppUpdateManager(main);
        // The store reports an update with version code 32.
        store.setUpdateAvailable(32);
        // The fake store is put into the activity, so its update checks go to it instead of Play.
        main.appUpdateManager = store;
        // Fed the fake's update info directly; the listener is expected to ask for the update,
        // which shows the store's confirmation dialog.
        new MainActivityUpdateListener(main, 1).onSuccess(store.getAppUpdateInfo().getResult());
        assertTrue(store.isConfirmationDialogVisible());
        // Accepting and finishing the download drive the fake's install state to downloaded.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();

        // Coming back to the screen makes the activity check the download state and offer a
        // restart.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        settle(main);
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the restart dialog asks the store to finish the install, which
        // shows its install splash.
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
