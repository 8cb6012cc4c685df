/*
 * Robolectric tests that check the conditions that stop a test, a paid item, a buy action or a
 * solution PDF from opening, and the retry paths after a failed load. Navigation comes from the
 * TestSeriesTest helpers: each step takes the intent the previous activity started, builds that
 * activity, and settles so the backend's replies are applied. The backend is one static server
 * shared by every test in the class. Tests that add purchases, demo leads or attempt flags, or
 * that point ApiConfig.baseUrl at a dead port, undo the change in a finally block so later tests
 * see the seeded state.
 */
package app.ui;

import static app.ui.TestSeriesTest.openSeries;
import static app.ui.TestSeriesTest.root;
import static app.ui.TestSeriesTest.row;
import static app.ui.TestSeriesTest.settle;
import static app.ui.TestSeriesTest.tapTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.report.ReportFragment;
import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The gates of the test series, quiz series and test screens, each reached from the screen the app opens. */
@RunWith(RobolectricTestRunner.class)
public class TestGatesTest {
    /** A loopback port where nothing listens: the app's requests fail as with no connection. */
    private static final String OFFLINE = "http://127.0.0.1:9/";
    /**
     * Started once for the class; every test reads and mutates the same arrays, so any change a
     * test makes must be reverted by that test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void forgetConfiguration() {
        // The app caches its parsed configuration in this static field; without clearing it, a
        // configuration loaded or overridden in one test would be used by the next.
        AppConfig.configuration = null;
    }

    /** The Test Series tile's list, scrolled to its last series. */
    private static TestSeriesActivity seriesList() throws InterruptedException {
        // Signing in first gives the list's requests a user, which they need to return series
        // rows.
        Backend.signIn(Backend.SEED_TOKEN);
        TestSeriesActivity list = settle(Robolectric.buildActivity(TestSeriesActivity.class,
                new Intent().putExtra("title", "Test Series")).setup().get());
        RecyclerView rows = list.findViewById(R.id.test_series_list);
        // The list always jumps to its last item so rows near the end, such as Gated Series and
        // Empty Series, are bound; the settle afterwards lets any further page finish loading.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        return settle(list);
    }

    /**
     * Opens Gated Series from the end of the list; Robolectric only records the started intent, so
     * the series screen is built from it here.
     */
    private static SliderTestSeriesActivity gatedSeries() throws InterruptedException {
        TestSeriesActivity list = seriesList();
        row(root(list), "Gated Series").performClick();
        return settle(Robolectric.buildActivity(SliderTestSeriesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get());
    }

    /**
     * The quiz list is titled Free Weekly Tests; the picked row starts a
     * TestSeriesSubjectActivity, which is built from the recorded intent and settled.
     */
    private static TestSeriesSubjectActivity openQuizSeries(String title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        QuizTestSeriesActivity list = settle(Robolectric.buildActivity(QuizTestSeriesActivity.class,
                new Intent().putExtra("title", "Free Weekly Tests")).setup().get());
        row(root(list), title).performClick();
        return settle(Robolectric.buildActivity(TestSeriesSubjectActivity.class, shadowOf(list).getNextStartedActivity()).setup().get());
    }

    /**
     * Settling after the tab switch lets the tab load its items before the texts are collected.
     */
    private static List<String> tab(TestSeriesSubjectActivity series, int position) throws InterruptedException {
        ((TabLayout) series.findViewById(R.id.tabs)).getTabAt(position).select();
        return visibleTexts(root(settle(series)), new ArrayList<>());
    }

    /** The user's purchase of a test series, as a paid checkout records it; the caller removes it. */
    private static JsonObject buy(String seriesId) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("item_type", "2");
        purchase.addProperty("item_id", seriesId);
        server.array("purchases").add(purchase);
        return purchase;
    }

    /**
     * Returns the visibility of the mock test buy block, so a test compares it with View.VISIBLE
     * or View.GONE.
     */
    private static int mockBlock(Activity series) {
        return series.findViewById(R.id.mock_test_layout).getVisibility();
    }

    /**
     * Each entry pairs a test title with the toast it must raise instead of opening; the toast is
     * read right after its own tap because ShadowToast reports only the latest one.
     */
    @Test
    public void aTestNotPublishedOrBehindAnUnfinishedMandatoryOneDoesNotOpen() throws Exception {
        SliderTestSeriesActivity series = gatedSeries();
        String[][] gates = {{"Unpublished Test", series.getString(R.string.test_not_published)},
                {"Later Test", series.getString(R.string.attempt_disabled_error)},
                {"Resumed Test", series.getString(R.string.resume_disabled_error)}};
        for (String[] gate : gates) {
            assertNull(gate[0], tapTest(series, gate[0]));
            assertEquals(gate[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * A retake in a series the user hasn't bought must open TestActivity and add one demo lead for
     * item 61, type 3, user 1, compared as the single string "61/3/1".
     */
    @Test
    public void retakingAFreeTestOfAnUnboughtSeriesRecordsAFreeAttempt() throws Exception {
        SliderTestSeriesActivity series = gatedSeries();
        JsonArray leads = server.array("demo_leads");
        int before = leads.size();
        try {
            row(root(series), "Retaken Test").findViewById(R.id.reattempt).performClick();
            settle(series);
            assertEquals(TestActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // Reads the last lead before checking the count; if nothing was added this is an older
            // lead and the size assertion fails.
            JsonObject lead = leads.get(leads.size() - 1).getAsJsonObject();
            assertEquals(before + 1, leads.size());
            assertEquals("61/3/1", lead.get("item_id").getAsString() + "/" + lead.get("item_type").getAsString() + "/" + lead.get("user_id").getAsString());
        } finally {
            // Removing at index before until the size drops back deletes every lead this test
            // added, however many there are.
            while (leads.size() > before) {
                leads.remove(before);
            }
            // Marks the attempts of test 6105 started and completed so Retaken Test shows as
            // completed for later tests, whatever the retake changed on the server.
            for (var attempt : server.array("test_attempts")) {
                if (BackendServer.text(attempt, "test_id").equals("6105")) {
                    attempt.getAsJsonObject().addProperty("started", true);
                    attempt.getAsJsonObject().addProperty("completed", true);
                }
            }
        }
    }

    /**
     * Banking Prelims is priced and unbought, so its block shows; the free SSC series hides it;
     * after buying series 2 the block hides and the paid Prelims Full Test opens instead of being
     * refused.
     */
    @Test
    public void theMockTestBuyBlockShowsOnlyWhileAPricedSeriesIsUnboughtAndABoughtOneOpensItsPaidTests() throws Exception {
        assertEquals(View.VISIBLE, mockBlock(openSeries("Banking Prelims Series")));
        assertEquals(View.GONE, mockBlock(openSeries("SSC Free Mock Series")));
        JsonObject purchase = buy("2");
        try {
            SliderTestSeriesActivity bought = openSeries("Banking Prelims Series");
            assertEquals(View.GONE, mockBlock(bought));
            assertEquals(TestActivity.class.getName(), tapTest(bought, "Prelims Full Test").getComponent().getClassName());
        } finally {
            server.array("purchases").remove(purchase);
        }
    }

    /**
     * The same rule on the quiz side: Quant Quiz Pack, series 5, shows the block until it is
     * bought, and Weekly Quiz Series never shows it.
     */
    @Test
    public void theQuizSeriesMockTestBlockShowsOnlyWhileAPricedSeriesIsUnbought() throws Exception {
        assertEquals(View.VISIBLE, mockBlock(openQuizSeries("Quant Quiz Pack")));
        assertEquals(View.GONE, mockBlock(openQuizSeries("Weekly Quiz Series")));
        JsonObject purchase = buy("5");
        try {
            assertEquals(View.GONE, mockBlock(openQuizSeries("Quant Quiz Pack")));
        } finally {
            server.array("purchases").remove(purchase);
        }
    }

    @Test
    public void anUnboughtQuizSeriesListsOnlyItsFreePdfs() throws Exception {
        // Tab 1 of a quiz series lists its PDFs; only the free sheet may appear while the series
        // is unbought.
        List<String> pdfs = tab(openQuizSeries("Quant Quiz Pack"), 1);
        assertTrue(pdfs.toString(), pdfs.contains("Quant Free Sheet") && !pdfs.contains("Quant Paid Sheet"));
    }

    @Test
    public void theSeriesListLeavesOutEmptySeriesAndRefusesBuyingWhileItIsDisabled() throws Exception {
        // Deep copy so the server's own configuration stays unchanged; only the copy gets
        // DISABLE_BUY_BUTTON set to "1".
        JsonObject config = server.data.getAsJsonObject("configuration").deepCopy();
        config.getAsJsonObject("basic").addProperty("DISABLE_BUY_BUTTON", "1");
        // commit() writes synchronously, so the stored configuration is in place before the list
        // screen reads it.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        // Clears the cache again so the app parses the configuration just written instead of one
        // cached earlier.
        AppConfig.configuration = null;
        TestSeriesActivity list = seriesList();
        List<String> shown = visibleTexts(root(list), new ArrayList<>());
        // Empty Series must be left out of the list while Gated Series is still shown.
        assertTrue(shown.toString(), shown.contains("Gated Series") && !shown.contains("Empty Series"));
        // With buying disabled, the view button must show the toast and leave no payment dialog
        // showing.
        row(root(list), "Gated Series").findViewById(R.id.viewButton).performClick();
        settle(list);
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Submits the quiz series' OMR sheet unmarked and opens its result. */
    private static TestOmrMainActivity omrResult(String title) throws InterruptedException {
        TestSeriesSubjectActivity series = openQuizSeries("Weekly Quiz Series");
        tab(series, 1);
        row(root(series), title).performClick();
        TestOmrInstructionsActivity instructions = Robolectric.buildActivity(TestOmrInstructionsActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().get();
        // The instructions screen starts the sheet straight from the click, so it is not settled
        // first.
        instructions.findViewById(R.id.start_test).performClick();
        TestOmrMainActivity sheet = settle(Robolectric.buildActivity(TestOmrMainActivity.class, shadowOf(instructions).getNextStartedActivity()).setup().get());
        sheet.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_test).performClick();
        // Settling lets the submission finish; the result dialog then appears, its content's first
        // child is clicked, and the result views are looked up on the sheet activity itself.
        settle(sheet);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        return settle(sheet);
    }

    @Test
    public void anOmrResultOffersASolutionPdfOnlyWhenTheTestHasOne() throws Exception {
        // Drill Sheet has a solution PDF and Plain Drill Sheet does not, so the button's
        // visibility flips between them.
        assertEquals(View.VISIBLE, omrResult("Drill Sheet").findViewById(R.id.solution_pdf).getVisibility());
        assertEquals(View.GONE, omrResult("Plain Drill Sheet").findViewById(R.id.solution_pdf).getVisibility());
    }

    @Test
    public void aTestThatFailedToLoadOpensFromItsRetry() throws Exception {
        // The test is tapped while the real URL is set, so only the TestActivity's own load fails.
        Intent opened = tapTest(openSeries("Banking Prelims Series"), "Prelims Sample Test");
        String baseUrl = ApiConfig.baseUrl;
        // The dead port makes the test's request fail while the activity is built; the finally
        // block restores the URL even if an assertion throws.
        ApiConfig.baseUrl = OFFLINE;
        TestActivity test;
        try {
            test = settle(Robolectric.buildActivity(TestActivity.class, opened).setup().get());
            assertEquals(View.VISIBLE, test.findViewById(R.id.test_no_connection_layout).getVisibility());
        } finally {
            ApiConfig.baseUrl = baseUrl;
        }
        // The retry runs with the real URL restored, so it must hide the no-connection layout and
        // show the first question.
        test.findViewById(R.id.testNoInternetRetry).performClick();
        settle(test);
        assertEquals(View.GONE, test.findViewById(R.id.test_no_connection_layout).getVisibility());
        assertEquals("Pick the synonym of 'rapid'.", ((TextView) test.findViewById(R.id.question)).getText().toString());
    }

    @Test
    public void theProgressReportThatFailedToLoadShowsFromItsRetry() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the intent the splash screen leads to, as when the app
        // starts.
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class, Backend.nextScreen(splash)).setup().get());
        String baseUrl = ApiConfig.baseUrl;
        ApiConfig.baseUrl = OFFLINE;
        View report;
        try {
            // The report is opened while requests fail, so its retry button must show; after the
            // URL is restored the retry loads the report page for user 1.
            main.openStudentProgressReport(null);
            settle(main);
            report = reportView(main);
            assertEquals(View.VISIBLE, report.findViewById(R.id.retry).getVisibility());
        } finally {
            ApiConfig.baseUrl = baseUrl;
        }
        report.findViewById(R.id.retry).performClick();
        settle(main);
        assertEquals(View.GONE, report.findViewById(R.id.retry).getVisibility());
        assertEquals(server.baseUrl() + "Test_Series/progress_report?user_id=1",
                shadowOf((WebView) report.findViewById(R.id.report)).getLastLoadedUrl());
    }

    /**
     * Searches the main screen's fragments for the progress report and returns its view; an
     * AssertionError is thrown when none is attached.
     */
    private static View reportView(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("the progress report is not shown");
    }
}
