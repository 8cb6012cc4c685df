/*
 * Robolectric tests that walk from the Test Series list into a series, its tests, their results
 * and solutions, and its buy and share actions, all against a local backend. The static helpers
 * here (settle, row, root, openSeries, seriesScreen, tapTest, takeTest, shared) are also imported
 * by TestGatesTest. Robolectric only records the intents activities start, so each step reads the
 * started intent and builds the next activity from it. settle then waits for backend replies
 * before a view is read. Several tests check what a submit or reattempt recorded by reading the
 * server's test_attempts array through attemptOf.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.WebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppConfig;
import backend.BackendServer;
import testsupport.Backend;

/** Test series from the home's Test Series tile: the list, a series' tests, and taking a test. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest {
    /**
     * Shared by every test in the class and started once; attempt changes made by submits and
     * reattempts stay in it for later tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** The progress report starts the app, which loads the remote configuration into a static cache. */
    @After
    public void forgetConfiguration() {
        AppConfig.configuration = null;
    }

    /**
     * Returns the activity it was given, so a build chain can be wrapped in one call; the waiting
     * itself is done by Backend.settle.
     */
    static <T extends Activity> T settle(T activity) throws InterruptedException {
        Backend.settle(20);
        return activity;
    }

    /** The clickable row or card that shows the text. */
    static View row(View view, String text) {
        View found = Backend.withText(view, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        if (found == null) {
            throw new AssertionError("nothing shows " + text + " in " + visibleTexts(view, new ArrayList<>()));
        }
        return found;
    }

    /**
     * The decor view holds the whole activity window, so searches from it also cover toolbars and
     * headers outside the content view.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The Test Series tile's screen, then the series picked from its list. */
    static SliderTestSeriesActivity openSeries(String title) throws InterruptedException {
        // Settles the series screen before returning it, so its tests are already listed.
        return settle(seriesScreen(title).get());
    }

    /**
     * Returns the controller, set up but not settled, so a caller can recreate the screen; the
     * list is scrolled to its end only when the title is not on the first rows, as for Bilingual
     * Series.
     */
    static ActivityController<SliderTestSeriesActivity> seriesScreen(String title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        TestSeriesActivity list = settle(Robolectric.buildActivity(TestSeriesActivity.class,
                new Intent().putExtra("title", "Test Series")).setup().get());
        if (Backend.withText(root(list), title) == null) {
            RecyclerView rows = list.findViewById(R.id.test_series_list);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            settle(list);
        }
        row(root(list), title).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Checks that the row opened a series screen and not some other screen before building it.
        assertEquals(SliderTestSeriesActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SliderTestSeriesActivity.class, opened).setup();
    }

    /** The screen a test row opens, or null. */
    static Intent tapTest(Activity series, String title) {
        row(root(series), title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails unless the tapped row opens TestActivity, then builds and settles it so its first
     * question is loaded.
     */
    static TestActivity takeTest(Activity series, String title) throws InterruptedException {
        Intent opened = tapTest(series, title);
        assertEquals(TestActivity.class.getName(), opened.getComponent().getClassName());
        return settle(Robolectric.buildActivity(TestActivity.class, opened).setup().get());
    }

    /**
     * The option index is 0-based and counts the RadioGroup's children.
     */
    private static void choose(TestActivity test, int option) {
        ((RadioButton) ((RadioGroup) test.findViewById(R.id.options)).getChildAt(option)).setChecked(true);
    }

    @Test
    public void seriesListsItsTestsFromTheStandIn() throws Exception {
        List<String> shown = visibleTexts(root(openSeries("SSC Free Mock Series")), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("SSC Free Mock Series") && shown.contains("Mock Test 1")
                && shown.contains("Mock Test 2") && shown.contains("Practice Test"));
    }

    @Test
    public void freeTestOpensAndAPaidOneOfAnUnboughtSeriesAsksForThePurchase() throws Exception {
        SliderTestSeriesActivity series = openSeries("Banking Prelims Series");
        // A paid test of the unbought Banking Prelims series opens nothing and asks for the
        // purchase; its free sample test opens normally.
        assertEquals(null, tapTest(series, "Prelims Full Test"));
        assertEquals("You have to purchase the course to view this TestSeries", ShadowToast.getTextOfLatestToast());

        TestActivity test = takeTest(series, "Prelims Sample Test");
        assertEquals("Pick the synonym of 'rapid'.", ((TextView) test.findViewById(R.id.question)).getText().toString());
    }

    @Test
    public void answeringAndSubmittingRecordsTheAttemptAndTheTestThenOpensItsResult() throws Exception {
        SliderTestSeriesActivity series = openSeries("SSC Free Mock Series");
        TestActivity test = takeTest(series, "Practice Test");
        // Picks option 1 on the first question and option 2 on "3 x 3 = ?"; a recorded score of 2
        // means both picks were counted as correct.
        choose(test, 1);
        test.findViewById(R.id.next).performClick();
        assertEquals("3 x 3 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        choose(test, 2);
        // Next on the last question asks for confirmation instead of moving on; the positive
        // button submits the test.
        test.findViewById(R.id.next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(test);
        assertEquals("Test submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(test.isFinishing());
        JsonElement attempt = attemptOf("104");
        assertEquals(2, attempt.getAsJsonObject().get("score").getAsInt());

        // Once completed, the same row opens the result instead of a new attempt; its solution PDF
        // is passed as the relative path pdfs/104-solutions.pdf.
        Intent opened = tapTest(settle(series), "Practice Test");
        assertEquals(TestResultActivity.class.getName(), opened.getComponent().getClassName());
        TestResultActivity result = settle(Robolectric.buildActivity(TestResultActivity.class, opened).setup().get());
        result.findViewById(R.id.solution_pdf).performClick();
        Intent pdf = shadowOf(result).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("pdfs/104-solutions.pdf", pdf.getStringExtra("url"));
        // After this reattempt the result stays open and attempt 104 is still recorded as
        // completed.
        result.findViewById(R.id.reattempt).performClick();
        settle(result);
        assertTrue(!result.isFinishing() && attemptOf("104").getAsJsonObject().get("completed").getAsBoolean());
    }

    @Test
    public void aSeriesPastTheFirstPageOpensAndItsTestKeepsTheAnswersAcrossLanguagesAndSubmitsFromTheSheet() throws Exception {
        // Bilingual Series is reached only after scrolling, which covers the list's later page.
        TestActivity test = takeTest(openSeries("Bilingual Series"), "Bilingual Test");
        choose(test, 0);
        test.findViewById(R.id.next).performClick();
        choose(test, 1);
        test.findViewById(R.id.next).performClick();
        ((Spinner) test.findViewById(R.id.language_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 guna 5 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        choose(test, 0);
        test.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_test).performClick();
        settle(test);
        assertEquals("Test submitted", ShadowToast.getTextOfLatestToast());
        JsonElement answers = attemptOf("631").getAsJsonObject().get("answers");
        // Options are recorded 1-based by question id: picks 0, 1 and 0 on questions 13, 14 and 15
        // give "1", "2" and "1".
        assertEquals(List.of("1", "2", "1"), List.of(BackendServer.text(answers, "13"), BackendServer.text(answers, "14"), BackendServer.text(answers, "15")));
    }

    @Test
    public void aCompletedTestWithAttemptsLeftIsReattemptedFromItsResult() throws Exception {
        // Mock Test 1 is already completed, so tapping it opens the result; reattempting closes
        // the result and marks attempt 101 not completed.
        Intent opened = tapTest(openSeries("SSC Free Mock Series"), "Mock Test 1");
        TestResultActivity result = settle(Robolectric.buildActivity(TestResultActivity.class, opened).setup().get());
        assertTrue(visibleTexts(root(result), new ArrayList<>()).contains("Mock Test 1"));
        result.findViewById(R.id.reattempt).performClick();
        settle(result);
        assertTrue(result.isFinishing());
        assertEquals(false, attemptOf("101").getAsJsonObject().get("completed").getAsBoolean());
    }

    /**
     * Returns the first attempt of user 1 at the given test id from the server's data, or throws
     * an AssertionError when there is none.
     */
    private static JsonElement attemptOf(String testId) {
        for (JsonElement attempt : server.data.getAsJsonArray("test_attempts")) {
            if (BackendServer.text(attempt, "user_id").equals("1") && BackendServer.text(attempt, "test_id").equals(testId)) {
                return attempt;
            }
        }
        throw new AssertionError("no attempt of " + testId);
    }

    @Test
    public void theResultShowsTheScoreAndRankAndStepsThroughTheSolutions() throws Exception {
        Intent opened = tapTest(openSeries("SSC Free Mock Series"), "Past Paper");
        TestResultActivity result = settle(Robolectric.buildActivity(TestResultActivity.class, opened).setup().get());
        List<String> shown = visibleTexts(root(result), new ArrayList<>());
        // Past Paper shows a score of 1 out of 2 and rank 2 of 2 attempts; the solutions view then
        // steps from question 1 to question 2, each with its numbered text and explanation.
        assertTrue(shown.toString(), shown.contains("Score: 1/2") && shown.contains("Rank: 2 of 2"));
        result.findViewById(R.id.solutions).performClick();
        settle(result);
        assertEquals("1. 7 + 5 = ?", ((TextView) result.findViewById(R.id.question)).getText().toString());
        assertEquals("7 + 5 is 12.", ((TextView) result.findViewById(R.id.solution)).getText().toString());
        result.findViewById(R.id.next).performClick();
        assertEquals("2. 9 - 3 = ?", ((TextView) result.findViewById(R.id.question)).getText().toString());
        assertEquals("9 - 3 is 6.", ((TextView) result.findViewById(R.id.solution)).getText().toString());
    }

    @Test
    public void aTestWithAPasswordOpensOnlyWithTheRightOne() throws Exception {
        SliderTestSeriesActivity series = openSeries("Banking Prelims Series");
        // The locked test opens nothing at first and shows a password dialog; the dialog stays up
        // after a wrong entry, so the second submit reuses it.
        assertEquals(null, tapTest(series, "Locked Test"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_et)).setText("exam41");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.password_et)).setText("exam42");
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(TestActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTestOfAnotherUiTypeOpensInTheWebViewWithTheUsersToken() throws Exception {
        Intent opened = tapTest(openSeries("Banking Prelims Series"), "Web Test");
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The web URL carries the series id 2, test id 112 and uiType web, and the user's token is
        // placed mid-query, followed by another parameter.
        assertTrue(url, url.startsWith(server.baseUrl() + "test-attempt?testSeriesId=2&testId=112&uiType=web&userId=")
                && url.contains("&token=" + Backend.SEED_TOKEN + "&"));
    }

    @Test
    public void anUnansweredMandatoryQuestionBlocksMovingOn() throws Exception {
        TestActivity test = takeTest(openSeries("SSC Free Mock Series"), "Answer-All Test");
        // Next on an unanswered mandatory question keeps "10 - 4 = ?" on screen and shows a toast;
        // after an option is chosen, Next reaches "12 / 3 = ?".
        test.findViewById(R.id.next).performClick();
        assertEquals("10 - 4 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        assertEquals(test.getString(R.string.please_attempt_the_current_question), ShadowToast.getTextOfLatestToast());
        choose(test, 0);
        test.findViewById(R.id.next).performClick();
        assertEquals("12 / 3 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
    }

    @Test
    public void aTestOutsideItsWindowIsNotOpenedForAnAttempt() throws Exception {
        // Both tests are outside their attempt windows, so tapping them opens TestResultActivity
        // instead of an attempt.
        Intent opened = tapTest(openSeries("SSC Free Mock Series"), "Mock Test 2");
        assertEquals(TestResultActivity.class.getName(), opened.getComponent().getClassName());
        opened = tapTest(openSeries("Bilingual Series"), "Afternoon Closed Test");
        assertEquals(TestResultActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void withoutAutomaticTimeNoTestOpens() throws Exception {
        SliderTestSeriesActivity series = openSeries("SSC Free Mock Series");
        // With AUTO_TIME set to "0", the tap opens the date settings with a toast and no test
        // starts.
        Settings.Global.putString(series.getContentResolver(), Settings.Global.AUTO_TIME, "0");
        assertEquals(Settings.ACTION_DATE_SETTINGS, tapTest(series, "Practice Test").getAction());
        assertEquals("Please switch date to auto mode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDrawersProgressReportShowsTheStandInsReportPage() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the intent the splash screen leads to, and its progress
        // report loads the report page for user 1.
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class, Backend.nextScreen(splash)).setup().get());
        main.openStudentProgressReport(null);
        settle(main);
        WebView report = main.findViewById(R.id.report);
        assertEquals(server.baseUrl() + "Test_Series/progress_report?user_id=1", shadowOf(report).getLastLoadedUrl());
    }

    @Test
    public void aSeriesShowsItsPdfAndSubjectiveTestsOnItsTabs() throws Exception {
        SliderTestSeriesActivity series = openSeries("SSC Free Mock Series");
        TabLayout tabs = series.findViewById(R.id.tabs);
        // Tab 1 holds the PDF (OMR) tests and tab 2 the subjective ones; each list is read after
        // settling.
        tabs.getTabAt(1).select();
        assertTrue(visibleTexts(root(settle(series)), new ArrayList<>()).contains("Mock OMR Test"));
        tabs.getTabAt(2).select();
        assertTrue(visibleTexts(root(settle(series)), new ArrayList<>()).contains("Mock Essay"));
    }

    @Test
    public void aSeriesKeepsItsTitleAndTabsWhenTheScreenTurns() throws Exception {
        ActivityController<SliderTestSeriesActivity> screen = seriesScreen("SSC Free Mock Series");
        settle(screen.get());
        // recreate() rebuilds the activity as a screen turn does; the title, the three tabs and
        // the OMR list must come back without reopening the series.
        screen.recreate();
        SliderTestSeriesActivity series = settle(screen.get());
        assertEquals("SSC Free Mock Series", ((TextView) series.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = series.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertTrue(visibleTexts(root(settle(series)), new ArrayList<>()).contains("Mock OMR Test"));
    }

    @Test
    public void aSectionalTestListsItsSectionsFirstThenMovesBetweenThemAndShowsItsTranslation() throws Exception {
        Intent opened = tapTest(openSeries("SSC Free Mock Series"), "Sectional Test");
        assertEquals(TestSectionActivity.class.getName(), opened.getComponent().getClassName());
        // A sectional test first opens the section picker, which lists Reasoning and Quant; its
        // start button opens the test.
        TestSectionActivity picker = settle(Robolectric.buildActivity(TestSectionActivity.class, opened).setup().get());
        assertTrue(visibleTexts(root(picker), new ArrayList<>()).containsAll(List.of("Reasoning", "Quant")));
        picker.findViewById(R.id.start_test).performClick();
        TestActivity test = settle(Robolectric.buildActivity(TestActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get());
        TabLayout sections = test.findViewById(R.id.test_tabs);
        assertEquals(View.VISIBLE, sections.getVisibility());
        // Selecting section tab 1 jumps to "5 x 6 = ?" and moves part tab 1 along with it;
        // translate then shows the Hindi-style text "5 guna 6 = ?".
        sections.getTabAt(1).select();
        assertEquals("5 x 6 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        assertEquals(1, ((TabLayout) test.findViewById(R.id.part_tabs)).getSelectedTabPosition());
        test.findViewById(R.id.translate).performClick();
        assertEquals("5 guna 6 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
    }

    /** Asks for another attempt of a completed test; with none left, its result dialog's button. */
    private static Intent resultOfExhaustedTest(SliderTestSeriesActivity series, String title) throws InterruptedException {
        row(root(series), title).findViewById(R.id.reattempt).performClick();
        settle(series);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        settle(series);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withNoAttemptsLeftTheResultOpensOnlyWhenTheTestShowsResults() throws Exception {
        SliderTestSeriesActivity series = openSeries("SSC Free Mock Series");
        // Mock Test 2 does not show results, so the button only raises a toast; Past Paper does,
        // so it opens its result.
        assertEquals(null, resultOfExhaustedTest(series, "Mock Test 2"));
        assertEquals(series.getString(R.string.show_result_error), ShadowToast.getTextOfLatestToast());
        assertEquals(TestResultActivity.class.getName(), resultOfExhaustedTest(series, "Past Paper").getComponent().getClassName());
    }

    @Test
    public void anUnboughtSeriesOwnBuyNowOpensItsPaymentSheet() throws Exception {
        SliderTestSeriesActivity series = openSeries("Banking Prelims Series");
        // The lookup is limited to the buy_now inside R.id.frame; the sheet that opens must be
        // showing and name the series.
        series.findViewById(R.id.frame).findViewById(R.id.buy_now).performClick();
        settle(series);
        List<String> sheet = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(sheet.toString(), ShadowDialog.getLatestDialog().isShowing() && sheet.contains("Banking Prelims Series"));
    }

    @Test
    public void anUnboughtSeriesPricedInPaiseListsItsTestsWithItsBuyNow() throws Exception {
        // Edits series 2 in place on the server to a fractional price of 499.50; the finally block
        // sets it back to 499 for later tests.
        JsonObject banking = BackendServer.find(Backend.start().array("test_series"), "id", "2");
        banking.addProperty("priceWithoutGst", "499.50");
        try {
            SliderTestSeriesActivity series = openSeries("Banking Prelims Series");
            assertTrue(visibleTexts(root(series), new ArrayList<>()).contains("Prelims Sample Test"));
            // Even with a fractional price, the tests must list and the mock test buy block must
            // show.
            assertEquals(View.VISIBLE, series.findViewById(R.id.mock_test_layout).getVisibility());
        } finally {
            banking.addProperty("priceWithoutGst", "499");
        }
    }

    @Test
    public void buyingAnUnboughtSeriesOpensItsPaymentSheet() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        TestSeriesActivity list = settle(Robolectric.buildActivity(TestSeriesActivity.class,
                new Intent().putExtra("title", "Test Series")).setup().get());
        // The view button of a series the user hasn't bought opens the payment sheet over the
        // list, not the series screen.
        row(root(list), "Banking Prelims Series").findViewById(R.id.viewButton).performClick();
        settle(list);
        List<String> sheet = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(sheet.toString(), ShadowDialog.getLatestDialog().isShowing() && sheet.contains("Banking Prelims Series"));
    }

    @Test
    public void theResultsSolutionVideoPlaysInThePlayer() throws Exception {
        Intent opened = tapTest(openSeries("Banking Prelims Series"), "Solved Paper");
        TestResultActivity result = settle(Robolectric.buildActivity(TestResultActivity.class, opened).setup().get());
        // The solution video opens in the player with the test's title and a URL ending in the
        // video's path.
        result.findViewById(R.id.solution_video).performClick();
        Intent player = shadowOf(result).getNextStartedActivity();
        assertEquals(CustomExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        CustomExoPlayerBundle video = (CustomExoPlayerBundle) player.getSerializableExtra("model");
        assertEquals("Solved Paper", video.getTitle());
        assertTrue(video.getUrl(), video.getUrl().endsWith("videos/solved-paper.mp4"));
    }

    /** The text a share button hands to the chooser. */
    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aSeriesShareButtonSharesItsTitle() throws Exception {
        SliderTestSeriesActivity series = openSeries("SSC Free Mock Series");
        series.findViewById(R.id.frame).findViewById(R.id.share).performClick();
        String text = shared(series);
        // The shared text starts with the series' share prefix string, then the quoted title and a
        // space.
        assertTrue(text, text.startsWith(series.getString(R.string.test_series_get) + " \"SSC Free Mock Series\" "));
    }

    @Test
    public void theViewButtonOfABoughtSeriesOpensIt() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        TestSeriesActivity list = settle(Robolectric.buildActivity(TestSeriesActivity.class,
                new Intent().putExtra("title", "Test Series")).setup().get());
        // For a bought series the view button starts the series screen directly, passing its id
        // "1".
        row(root(list), "SSC Free Mock Series").findViewById(R.id.viewButton).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SliderTestSeriesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
    }
}
