/*
 * Reaches the offline test form the way a buyer does. The test opens the Test Series list, brings
 * the offline-centre row into view and taps its button, which must open OfflineTestFormActivity.
 * root, row and settle come from TestSeriesTest, and settle returns the activity it is given. The
 * single test submits two incomplete forms and checks the toast for the first check each one
 * fails. It then fills every text field, spinner and the radio button, and compares the form the
 * backend stored with the choices made.
 */
package app.ui;

import static app.ui.TestSeriesTest.root;
import static app.ui.TestSeriesTest.row;
import static app.ui.TestSeriesTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.kiran.guruji.R;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.TestSeriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import testsupport.Backend;

/** The offline test form that buying an offline-centre series asks for first. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTestFormTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    private static OfflineTestFormActivity openForm() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        TestSeriesActivity list = settle(Robolectric.buildActivity(TestSeriesActivity.class,
                new Intent().putExtra("title", "Test Series")).setup().get());
        ((RecyclerView) list.findViewById(R.id.test_series_list)).scrollToPosition(2);
        settle(list);
        row(root(list), "Offline Centre Series").findViewById(R.id.viewButton).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Tapping this series opens the form first, not a purchase screen.
        assertEquals(OfflineTestFormActivity.class.getName(), opened.getComponent().getClassName());
        return settle(Robolectric.buildActivity(OfflineTestFormActivity.class, opened).setup().get());
    }

    private static void type(OfflineTestFormActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Each spinner choice is followed by a settle, so any work the selection triggers finishes
     * before the next spinner is set.
     */
    private static void pick(OfflineTestFormActivity form, int id, int position) throws InterruptedException {
        ((Spinner) form.findViewById(id)).setSelection(position);
        settle(form);
    }

    @Test
    public void theFormRejectsEmptyFieldsAndSendsACompleteOne() throws Exception {
        OfflineTestFormActivity form = openForm();
        // An empty form is refused at the name check first.
        form.findViewById(R.id.proceed).performClick();
        assertEquals("Invalid Name", ShadowToast.getTextOfLatestToast());

        type(form, R.id.full_name, "Asha Verma");
        type(form, R.id.mobile, "9876543210");
        // The confirmation differs from the mobile number only in its last digit, which is enough
        // to be refused.
        type(form, R.id.confirm_mobile, "9876543211");
        form.findViewById(R.id.proceed).performClick();
        assertEquals("Mobile number doesn't match", ShadowToast.getTextOfLatestToast());

        type(form, R.id.confirm_mobile, "9876543210");
        type(form, R.id.email, "asha@example.com");
        type(form, R.id.care_of, "R. Verma");
        type(form, R.id.dob, "5-1-2000");
        type(form, R.id.address, "12 MI Road");
        pick(form, R.id.select_exam, 1);
        pick(form, R.id.language_1, 1);
        pick(form, R.id.language_2, 2);
        pick(form, R.id.exam_city, 1);
        pick(form, R.id.district, 1);
        pick(form, R.id.tehsil, 1);
        pick(form, R.id.select_option, 1);
        ((RadioButton) form.findViewById(R.id.radio_yes)).setChecked(true);
        form.findViewById(R.id.proceed).performClick();
        settle(form);
        assertEquals("Posted Successfully!", ShadowToast.getTextOfLatestToast());
        // The stored form is read as the first entry, so this test expects no earlier submission
        // in the backend's data.
        JsonElement sent = server.data.getAsJsonArray("offline_test_forms").get(0);
        assertEquals("Asha Verma", BackendServer.text(sent, "fullName"));
        // The series id is not typed anywhere; the form takes it from the series that was tapped.
        assertEquals("3", BackendServer.text(sent, "testSeriesID"));
        // The backend stores the text of each chosen option, not its spinner position. For
        // example, position 1 of language_1 arrives as "Hindi".
        assertEquals(List.of("Hindi", "English", "Jaipur", "Sanganer", "Yes"), List.of(BackendServer.text(sent, "language1"),
                BackendServer.text(sent, "language2"), BackendServer.text(sent, "district"), BackendServer.text(sent, "tehsil"),
                BackendServer.text(sent, "selectedOption")));
    }
}
