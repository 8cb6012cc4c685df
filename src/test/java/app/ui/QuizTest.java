/*
 * These tests drive the daily quiz screens under Robolectric against a local backend. quizScreen
 * signs in, builds the quiz list and clicks the attempt button of the row whose visible texts
 * include a given title. It then builds the attempt screen from the intent that click queued.
 * Tests answer through the options radio group, jump between questions with the navigation grid
 * and submit through a confirmation dialog. They then read the score, the server's stored attempts
 * and reports, the top scorers and solutions views, and behaviour across recreation and sharing.
 * settle runs after every step whose outcome is read next.
 */
package app.ui;

import static app.ui.TestSeriesTest.root;
import static app.ui.TestSeriesTest.row;
import static app.ui.TestSeriesTest.settle;
import static app.ui.TestSeriesTest.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.visibleTexts;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.kiran.guruji.R;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;
import testsupport.Backend;

/** Daily quizzes from the home's quiz tile: a quiz taken through its question grid, submitted and scored. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Held statically so tests can read what the screens sent to the backend through server.data.
     */
    private static BackendServer server;

    /**
     * Started once for the whole class, so every test shares one backend and its stored records,
     * such as quiz_attempts and question_reports, build up across tests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /**
     * Returns the settled activity only. scored uses quizScreen directly instead, because its
     * callers need the controller to recreate the screen.
     */
    private static VideoQuizAttemptActivity openQuiz(String title) throws InterruptedException {
        return settle(quizScreen(title).get());
    }

    private static ActivityController<VideoQuizAttemptActivity> quizScreen(String title) throws InterruptedException {
        // Signing in comes before the list is built, so the list loads as the seed user.
        Backend.signIn(Backend.SEED_TOKEN);
        DailyQuizActivity list = settle(Robolectric.buildActivity(DailyQuizActivity.class,
                new Intent().putExtra("title", "Daily Quiz")).setup().get());
        ViewGroup quizzes = list.findViewById(R.id.quiz_list);
        // Clicks the attempt button in every row that shows the title. With no match nothing is
        // clicked and getNextStartedActivity returns null. With several matches only the first
        // queued intent is used below.
        for (int i = 0; i < quizzes.getChildCount(); i++) {
            if (visibleTexts(quizzes.getChildAt(i), new ArrayList<>()).contains(title)) {
                quizzes.getChildAt(i).findViewById(R.id.attempt_button).performClick();
            }
        }
        // getNextStartedActivity removes the intent the click queued. Building the attempt screen
        // from it passes on whatever extras the list put there.
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Returned unsettled, so each caller settles it when it chooses and can still recreate it.
        return Robolectric.buildActivity(VideoQuizAttemptActivity.class, opened).setup();
    }

    private static String question(VideoQuizAttemptActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.question)).getText().toString();
    }

    @Test
    public void aQuizTakenThroughItsGridIsScoredAndRecorded() throws Exception {
        VideoQuizAttemptActivity quiz = openQuiz("Percentages Quiz");
        assertEquals("What is 20% of 150?", question(quiz));
        ((RadioButton) ((RadioGroup) quiz.findViewById(R.id.options)).getChildAt(1)).setChecked(true);
        // Child 1 of the navigation grid is the second question. Clicking it moves there without
        // submitting, and the checked option on the first question is expected to be kept.
        ViewGroup grid = quiz.findViewById(R.id.quiz_navigation);
        grid.getChildAt(1).performClick();
        settle(quiz);
        assertEquals("A price rises from 80 to 100. By what percent?", question(quiz));
        ((RadioButton) ((RadioGroup) quiz.findViewById(R.id.options)).getChildAt(0)).setChecked(true);

        // Submit alone only opens a confirmation dialog. The score appears after its confirm
        // button is clicked and the screen is settled.
        quiz.findViewById(R.id.submit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        settle(quiz);
        // Score reads correct over answered. Two questions were answered and one counted correct,
        // giving "1/2".
        assertEquals("1/2", ((TextView) quiz.findViewById(R.id.score)).getText().toString());
        // A substring match on the stored JSON text. It passes only when user_id "1" is followed
        // directly by a name field, so field order in the stored attempt matters.
        assertTrue(server.data.getAsJsonArray("quiz_attempts").toString().contains("\"user_id\":\"1\",\"name\""));

        // Opens the top scorers dialog and checks only the start of its first line, the rank 1
        // entry with score 2, then closes it.
        quiz.findViewById(R.id.top_scorers).performClick();
        settle(quiz);
        View scorers = ShadowDialog.getLatestDialog().findViewById(R.id.scorers);
        assertTrue(((TextView) scorers).getText().toString().startsWith("1. Ravi Kumar  2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        // The solutions list shows each question's answer row. Clicking the row for the first
        // answer reveals its worked explanation, checked after settling.
        quiz.findViewById(R.id.solutions).performClick();
        settle(quiz);
        assertTrue(visibleTexts(root(quiz), new ArrayList<>()).contains("Answer: 30"));
        row(root(quiz), "Answer: 30").performClick();
        settle(quiz);
        assertTrue(visibleTexts(root(quiz), new ArrayList<>()).contains("150 x 20 / 100 = 30."));
    }

    @Test
    public void aQuestionIsReportedOnlyWithAReason() throws Exception {
        VideoQuizAttemptActivity quiz = openQuiz("Ratio Quiz");
        // The report dialog requires a reason. Submitting before one is picked only raises a toast
        // and sends nothing.
        quiz.findViewById(R.id.report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.test_report_submit_btn).performClick();
        assertEquals("Choose what is wrong first", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.test_report_wrong_ques).performClick();
        report.findViewById(R.id.test_report_submit_btn).performClick();
        settle(quiz);
        assertEquals("Thanks, your report was sent", ShadowToast.getTextOfLatestToast());
        // Reads entry 0 of question_reports. This holds only while this is the one test in the
        // class that files a report, since the server is shared.
        JsonElement sent = server.data.getAsJsonArray("question_reports").get(0);
        // The id of the question on screen when the report was made, the quiz's first question.
        assertEquals("3", BackendServer.text(sent, "question_id"));
        // The reason sent is the label text of the option that was clicked.
        assertEquals(((TextView) report.findViewById(R.id.test_report_wrong_ques)).getText().toString(), BackendServer.text(sent, "reason"));
    }

    /** The quiz submitted with its first question answered: its score screen. */
    private static ActivityController<VideoQuizAttemptActivity> scored(String title) throws InterruptedException {
        // Answers only the first question with option 0, confirms the submission and returns the
        // controller so callers can recreate the score screen.
        ActivityController<VideoQuizAttemptActivity> screen = quizScreen(title);
        VideoQuizAttemptActivity quiz = settle(screen.get());
        ((RadioButton) ((RadioGroup) quiz.findViewById(R.id.options)).getChildAt(0)).setChecked(true);
        quiz.findViewById(R.id.submit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        settle(quiz);
        return screen;
    }

    /**
     * Title and score are both read from inside the frame view, joined by one space, e.g. "Ratio
     * Quiz 1/1".
     */
    private static String titleAndScore(VideoQuizAttemptActivity quiz) {
        View score = quiz.findViewById(R.id.frame);
        return ((TextView) score.findViewById(R.id.title)).getText() + " " + ((TextView) score.findViewById(R.id.score)).getText();
    }

    @Test
    public void theScoreAndItsSolutionsOutlastTurnsOfTheScreenAndItsBackClosesTheQuiz() throws Exception {
        // The Ratio quiz has a single question, and option 0 is counted correct, so its score is
        // "1/1".
        ActivityController<VideoQuizAttemptActivity> screen = scored("Ratio Quiz");
        // recreate rebuilds the activity as a configuration change would. The score screen has to
        // be restored rather than the quiz restarting.
        screen.recreate();
        assertEquals("Ratio Quiz 1/1", titleAndScore(settle(screen.get())));
        screen.get().findViewById(R.id.solutions).performClick();
        settle(screen.get());
        // The solutions view opened before this recreation must also be the one shown after it.
        screen.recreate();
        assertTrue(visibleTexts(root(settle(screen.get())), new ArrayList<>()).contains("Answer: 20 and 40"));
        screen.recreate();
        VideoQuizAttemptActivity quiz = settle(screen.get());
        // Back from the solutions returns to the score screen. The quiz itself closes only through
        // the screen's own back button.
        quiz.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Ratio Quiz 1/1", titleAndScore(settle(quiz)));
        quiz.findViewById(R.id.back).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theScoreIsShared() throws Exception {
        VideoQuizAttemptActivity quiz = scored("Ratio Quiz").get();
        // The shared text must contain the score with a space on each side and the quiz title in
        // double quotes.
        quiz.findViewById(R.id.share).performClick();
        String text = shared(quiz);
        String score = ((TextView) quiz.findViewById(R.id.score)).getText().toString();
        assertTrue(text, text.contains(" " + score + " ") && text.contains("\"Ratio Quiz\""));
    }
}
