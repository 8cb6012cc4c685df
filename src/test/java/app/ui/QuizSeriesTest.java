/*
 * Robolectric tests for quiz test series opened from the quiz list screen, built with
 * TestSeriesTest's helpers for root views, rows, settling, tapping tests and reading shared text.
 * Each test signs in, opens the list titled "Free Weekly Tests", taps a series row and builds
 * TestSeriesSubjectActivity from the intent the list started. The tests then switch tabs and read
 * visible texts, or open a quiz or a subjective paper the same way. Several tests recreate an
 * activity through its ActivityController to check what the screen shows or does after recreation.
 */
package app.ui;

import static app.ui.TestSeriesTest.root;
import static app.ui.TestSeriesTest.row;
import static app.ui.TestSeriesTest.settle;
import static app.ui.TestSeriesTest.shared;
import static app.ui.TestSeriesTest.tapTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/** Quiz test series from the home's quiz tile: a series' tests, PDFs and subjective tests, and a quiz's score. */
@RunWith(RobolectricTestRunner.class)
public class QuizSeriesTest {
    /**
     * Starts the backend once before any test in this class runs.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Settles the series screen, so its tabs have loaded when it is returned.
     */
    private static TestSeriesSubjectActivity openQuizSeries(String title) throws InterruptedException {
        return settle(quizSeriesScreen(title).get());
    }

    /**
     * Returns the controller rather than the activity, so tests can recreate the screen.
     */
    private static ActivityController<TestSeriesSubjectActivity> quizSeriesScreen(String title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        QuizTestSeriesActivity list = settle(Robolectric.buildActivity(QuizTestSeriesActivity.class,
                new Intent().putExtra("title", "Free Weekly Tests")).setup().get());
        row(root(list), title).performClick();
        // The series screen is built from the intent the list actually started, so it gets the
        // same extras as in the app.
        Intent opened = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(TestSeriesSubjectActivity.class, opened).setup();
    }

    /**
     * Selects the tab, settles, and returns all visible texts of the window. Going by the
     * assertions, tab 0 holds tests, tab 1 holds PDFs and tab 2 holds subjective tests.
     */
    private static List<String> tab(TestSeriesSubjectActivity series, int position) throws InterruptedException {
        TabLayout tabs = series.findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
        return visibleTexts(root(settle(series)), new ArrayList<>());
    }

    @Test
    public void quizSeriesShowsItsTestsPdfsAndSubjectiveTests() throws Exception {
        TestSeriesSubjectActivity series = openQuizSeries("Weekly Quiz Series");
        assertTrue(tab(series, 0).contains("Quiz Test 1"));
        assertTrue(tab(series, 1).contains("Quiz OMR Sheet"));
        assertTrue(tab(series, 2).contains("Essay Practice"));
    }

    @Test
    public void afterTurningTheScreenOnThePdfsTabTheTestsTabShowsTheTestsAgain() throws Exception {
        ActivityController<TestSeriesSubjectActivity> screen = quizSeriesScreen("Weekly Quiz Series");
        // Switches to the PDFs tab before recreating, so the test checks that the tests tab still
        // loads afterwards.
        tab(settle(screen.get()), 1);
        screen.recreate();
        assertTrue(tab(settle(screen.get()), 0).contains("Quiz Test 1"));
    }

    @Test
    public void anUnboughtQuizSeriesListsOnlyItsFreeTests() throws Exception {
        TestSeriesSubjectActivity series = openQuizSeries("Quant Quiz Pack");
        List<String> tests = tab(series, 0);
        // An unbought series shows its free sample quiz but not its full quiz.
        assertTrue(tests.toString(), tests.contains("Quant Sample Quiz") && !tests.contains("Quant Full Quiz"));
        assertFalse(tab(series, 2).contains("Quant Written Test"));
    }

    @Test
    public void buyingAnUnboughtQuizSeriesOpensItsPaymentSheet() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        QuizTestSeriesActivity list = settle(Robolectric.buildActivity(QuizTestSeriesActivity.class,
                new Intent().putExtra("title", "Free Weekly Tests")).setup().get());
        // Taps the view button of an unbought series in the list, which opens a payment sheet
        // instead of the series.
        row(root(list), "Quant Quiz Pack").findViewById(R.id.viewButton).performClick();
        settle(list);
        List<String> sheet = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(sheet.toString(), ShadowDialog.getLatestDialog().isShowing() && sheet.contains("Quant Quiz Pack"));
    }

    @Test
    public void aSubmittedQuizShowsItsScoreAndTurningTheScreenThenClosesIt() throws Exception {
        Intent opened = tapTest(openQuizSeries("Weekly Quiz Series"), "Quiz Test 1");
        assertEquals(TestActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<TestActivity> screen = Robolectric.buildActivity(TestActivity.class, opened).setup();
        TestActivity quiz = settle(screen.get());
        ((RadioButton) ((RadioGroup) quiz.findViewById(R.id.options)).getChildAt(0)).setChecked(true);
        quiz.findViewById(R.id.next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(quiz);
        assertEquals("1/1", ((TextView) quiz.findViewById(R.id.score)).getText().toString());
        // After recreation the submitted quiz screen finishes itself rather than showing the quiz
        // again.
        screen.recreate();
        assertTrue(settle(screen.get()).isFinishing());
    }

    @Test
    public void aSubjectiveTestOpensItsPaperAndAfterTheScreenTurnsItsCheckedPdfs() throws Exception {
        TestSeriesSubjectActivity series = openQuizSeries("Weekly Quiz Series");
        tab(series, 2);
        row(root(series), "Essay Practice").performClick();
        Intent opened = shadowOf(series).getNextStartedActivity();
        assertEquals(TestSubjectiveActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<TestSubjectiveActivity> screen = Robolectric.buildActivity(TestSubjectiveActivity.class, opened).setup();
        assertTrue(visibleTexts(root(settle(screen.get())), new ArrayList<>()).contains("Essay Practice"));
        // Recreates the paper before tapping, so its result and response PDF links must still work
        // afterwards.
        screen.recreate();
        TestSubjectiveActivity paper = settle(screen.get());
        paper.findViewById(R.id.result_pdf).performClick();
        // Each link starts an activity whose url extra points to the paper's checked PDF.
        assertEquals("pdfs/403-result-1.pdf", shadowOf(paper).getNextStartedActivity().getStringExtra("url"));
        paper.findViewById(R.id.response_pdf).performClick();
        assertEquals("pdfs/403-response-1.pdf", shadowOf(paper).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void anUnboughtQuizSeriesOwnBuyNowOpensItsPaymentSheet() throws Exception {
        TestSeriesSubjectActivity series = openQuizSeries("Quant Quiz Pack");
        // The series screen's own buy button in R.id.frame opens the same payment sheet as the
        // list's view button.
        series.findViewById(R.id.frame).findViewById(R.id.buy_now).performClick();
        settle(series);
        List<String> sheet = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(sheet.toString(), ShadowDialog.getLatestDialog().isShowing() && sheet.contains("Quant Quiz Pack"));
    }

    @Test
    public void aQuizSeriesShareButtonSharesItsTitle() throws Exception {
        TestSeriesSubjectActivity series = openQuizSeries("Weekly Quiz Series");
        series.findViewById(R.id.frame).findViewById(R.id.share).performClick();
        String text = shared(series);
        // The shared text must start with the test_series_get string, a space, the quoted series
        // title and another space.
        assertTrue(text, text.startsWith(series.getString(R.string.test_series_get) + " \"Weekly Quiz Series\" "));
    }
}
