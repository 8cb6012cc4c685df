/*
 * The revision request form is opened in MainActivity through MultiActionClickListener with action
 * 27. Submitting repeatedly checks that the empty fields are rejected one at a time, in order
 * exam, subject, topic, comment. Once all four are filled, the request reaches the backend's
 * revision_requests array.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.kiran.guruji.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.MultiActionClickListener;
import backend.BackendServer;
import testsupport.Backend;

/**
 * The revision class request form, as the course tabs' request button (MultiActionClickListener case 27)
 * opens it in the main screen: each field is asked for in turn, then the request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFormTest {
    /**
     * Kept so the stored requests can be read after the form sends.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void formAsksForEachFieldInTurnThenSendsTheRequest() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener gets a CourseTabsHolder for course "1" and is called with a null view.
        new MultiActionClickListener(new CourseTabsHolder("1", main), 27).onClick(null);
        // Idling the main looper lets the fragment transaction finish, so R.id.content holds the
        // form when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RequestFormFragment form = (RequestFormFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        String[] missing = {"Exam Field is Missing", "Subject Field is Missing", "Topic Field is Missing", "Comment Field is Missing"};
        String[] answers = {"SSC CGL", "Quantitative aptitude", "Time and work", "Please cover the shortcuts"};
        EditText[] fields = {form.binding.exam, form.binding.subject, form.binding.topic, form.binding.comment};
        // Each pass submits while field i and every later field are empty. The toast names field
        // i, then the field is filled; the first pass, with all four empty, gives "Exam Field is
        // Missing".
        for (int i = 0; i < fields.length; i++) {
            form.binding.submit.performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(answers[i]);
        }
        JsonArray requests = server.array("revision_requests");
        // The count before sending locates the new request: it is the entry at index before.
        int before = requests.size();
        form.binding.submit.performClick();
        // Blocks until the success toast appears, the sign the backend has answered.
        Backend.await(() -> "Request submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, requests.size());
        assertEquals("Time and work", BackendServer.text(requests.get(before), "topic"));
        // The request carries the signed-in user's id, "1".
        assertEquals("1", BackendServer.text(requests.get(before), "user_id"));
    }
}
