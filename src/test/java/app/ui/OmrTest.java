/*
 * Covers OMR sheets for PDF tests. openSheet goes from the free quiz series list through the
 * series' second tab and the instructions screen to TestOmrMainActivity. startSheet and viewResult
 * reach the same sheet from a slider series through the dialog shown when a test row is tapped.
 * mark taps an answer bubble, and submit confirms the sheet and returns the view that follows. The
 * tests check the stored attempt and its result, the time taken and the locked state of a sent
 * sheet, the backend's refusal of a second sheet, a test that hides results, and the save when the
 * hour runs out.
 */
package app.ui;

import static app.ui.TestSeriesTest.root;
import static app.ui.TestSeriesTest.row;
import static app.ui.TestSeriesTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kiran.guruji.R;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.viewmodel.TestOmrViewModel;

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

import backend.BackendServer;
import testsupport.Backend;

/** OMR tests: a quiz series' PDF test opened from its PDFs tab, its sheet submitted or saved when the hour runs out. */
@RunWith(RobolectricTestRunner.class)
public class OmrTest {
    /**
     * Kept so tests can read the stored OMR attempts directly.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    private static TestOmrMainActivity openSheet(String title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        QuizTestSeriesActivity list = settle(Robolectric.buildActivity(QuizTestSeriesActivity.class,
                new Intent().putExtra("title", "Free Weekly Tests")).setup().get());
        row(root(list), "Weekly Quiz Series").performClick();
        TestSeriesSubjectActivity series = settle(Robolectric.buildActivity(TestSeriesSubjectActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get());
        ((TabLayout) series.findViewById(R.id.tabs)).getTabAt(1).select();
        row(root(settle(series)), title).performClick();
        TestOmrInstructionsActivity instructions = Robolectric.buildActivity(TestOmrInstructionsActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().get();
        instructions.findViewById(R.id.start_test).performClick();
        Intent opened = shadowOf(instructions).getNextStartedActivity();
        assertEquals(TestOmrMainActivity.class.getName(), opened.getComponent().getClassName());
        return settle(Robolectric.buildActivity(TestOmrMainActivity.class, opened).setup().get());
    }

    /** Submits the sheet and returns the button of the dialog that follows (or, where the submit fails, the submit sheet's content). */
    private static View submit(TestOmrMainActivity sheet) throws InterruptedException {
        sheet.findViewById(R.id.submit).performClick();
        // The first dialog is the submit confirmation, and its submit_test button sends the sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_test).performClick();
        settle(sheet);
        // After settling, the latest dialog's content frame holds whatever the submission
        // produced. If no new dialog opened, this is still the confirmation dialog.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    /** Taps the bubble of an option (0 is A) on a question's row of the sheet. */
    private static void mark(TestOmrMainActivity sheet, int question, int option) throws InterruptedException {
        // getChildAt indexes the laid-out rows, not adapter positions, so only questions currently
        // on screen can be marked.
        RecyclerView rows = sheet.findViewById(R.id.options_list);
        ((ViewGroup) rows.getChildAt(question).findViewById(R.id.options)).getChildAt(option).performClick();
        settle(sheet);
    }

    @Test
    public void aSubmittedSheetIsRecordedAndItsResultShownWhenTheTestShowsResults() throws Exception {
        TestOmrMainActivity sheet = openSheet("Quiz OMR Sheet");
        // A hidden progress bar shows that the sheet finished loading before any bubble is tapped.
        assertEquals(View.GONE, sheet.findViewById(R.id.progress_bar).getVisibility());
        mark(sheet, 0, 1);
        mark(sheet, 1, 0);
        Button result = (Button) submit(sheet);
        // The attempt is stored under this sheet's test id.
        assertTrue(server.data.getAsJsonArray("omr_attempts").toString().contains("\"test_id\":\"402\""));
        assertEquals("View result", result.getText().toString());
        result.performClick();
        settle(sheet);
        assertEquals(View.GONE, sheet.findViewById(R.id.submit).getVisibility());
        List<String> overview = visibleTexts(sheet.findViewById(R.id.result_overview), new ArrayList<>());
        // Two questions are marked, and question 2 is wrong (A against C), so the 50.0% accuracy
        // traces to one of the two marked answers being right.
        assertTrue(overview.toString(), overview.containsAll(List.of("1.5", "50.0% Accuracy", "Out of 10.0", "1", "3")));
        List<String> answers = visibleTexts(sheet.findViewById(R.id.result_answers), new ArrayList<>());
        // The answer line is compared exactly, including the three spaces between the marked and
        // correct letters.
        assertTrue(answers.toString(), answers.containsAll(List.of("Question 2", "Marked: A   Correct: C")));
    }

    /** Taps a series' OMR test, then Start test, then the instructions' start: its sheet. */
    private static TestOmrMainActivity startSheet(SliderTestSeriesActivity series) throws InterruptedException {
        row(root(series), "Mock OMR Test").performClick();
        // Tapping the test row opens a dialog, and its start button leads to the instructions
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.start_test).performClick();
        TestOmrInstructionsActivity instructions = Robolectric.buildActivity(TestOmrInstructionsActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().get();
        instructions.findViewById(R.id.start_test).performClick();
        return settle(Robolectric.buildActivity(TestOmrMainActivity.class, shadowOf(instructions).getNextStartedActivity()).setup().get());
    }

    private static TestOmrMainActivity viewResult(SliderTestSeriesActivity series) throws InterruptedException {
        row(root(series), "Mock OMR Test").performClick();
        // The same row dialog offers View Result, which opens the sheet in result mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_result).performClick();
        return settle(Robolectric.buildActivity(TestOmrMainActivity.class, shadowOf(series).getNextStartedActivity()).setup().get());
    }

    @Test
    public void aSeriesPdfTestsViewResultOpensTheSubmittedSheetWithTheTimeTaken() throws Exception {
        SliderTestSeriesActivity series = TestSeriesTest.openSeries("SSC Free Mock Series");
        ((TabLayout) series.findViewById(R.id.tabs)).getTabAt(1).select();
        settle(series);
        // Before a sheet is sent, View Result finds none and closes its screen.
        assertTrue(viewResult(series).isFinishing());
        assertEquals("No attempt found", ShadowToast.getTextOfLatestToast());
        TestOmrMainActivity sheet = startSheet(series);
        mark(sheet, 0, 1);
        // Advancing the main looper by 90 seconds lets the sheet's clock tick. The value read just
        // before submitting is what the result should report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        long taken = sheet.elapsedSeconds;
        submit(sheet);
        // Back on the result dialog leaves the sent sheet with no clock and no way to change or send it.
        ShadowDialog.getLatestDialog().cancel();
        long shown = sheet.elapsedSeconds;
        // Another 30 seconds with elapsedSeconds unchanged shows the clock stopped after the sheet
        // was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(sheet.findViewById(R.id.submit).getVisibility() == View.GONE && sheet.findViewById(R.id.next_button).getVisibility() == View.GONE
                && sheet.elapsedSeconds == shown);

        TestOmrMainActivity result = viewResult(series);
        List<String> overview = visibleTexts(result.findViewById(R.id.result_overview), new ArrayList<>());
        // The time taken is shown as two-digit minutes and seconds. For example, 90 seconds reads
        // "Time Taken - 01 Minutes : 30 Seconds".
        assertTrue(overview.toString(), overview.contains(String.format("Time Taken - %02d Minutes : %02d Seconds", taken / 60, taken % 60))
                && overview.contains("Out of 10.0"));
        // The sent sheet can't be sent again: no Submit, no Save & Next, no clock; a second sheet is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(result.findViewById(R.id.submit).getVisibility() == View.GONE && result.findViewById(R.id.next_button).getVisibility() == View.GONE
                && result.elapsedSeconds == 0);
        // The stored attempts are captured as text so the second submission can be proven to
        // change nothing.
        String sent = server.data.getAsJsonArray("omr_attempts").toString();
        submit(startSheet(series));
        // The backend rejects a second sheet for the same test, and the toast shows the HTTP
        // status.
        assertEquals("HTTP 400", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.data.getAsJsonArray("omr_attempts").toString());
    }

    @Test
    public void theResultOfATestThatHidesResultsIsNotShown() throws Exception {
        TestOmrMainActivity sheet = openSheet("Quiz OMR Practice");
        // The button returned after submitting is clicked. For a test that hides results, this
        // shows the declared-soon message and closes the sheet.
        submit(sheet).performClick();
        assertEquals(sheet.getString(R.string.result_would_be_declared_soon), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void whenTheHourRunsOutTheSheetIsSavedForResuming() throws Exception {
        TestOmrMainActivity sheet = openSheet("Quiz OMR Sheet");
        // Idling past the 60-minute limit fires the sheet's timeout, and the sheet saves itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        TestOmrViewModel viewModel = new ViewModelProvider(sheet).get(TestOmrViewModel.class);
        // Asking the sheet's ViewModelProvider returns the sheet's own view model. A non-null
        // entry for the selected PDF test means the saved sheet can be resumed.
        assertTrue(viewModel.getTestOmrFromList(viewModel.getSelectedTestPdfModel()) != null);
    }
}
