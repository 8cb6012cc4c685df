/*
 * Checks the gates on the course media screens, each reached the way the app reaches it: the
 * courses page's doubts tab, comments on a recorded class for a blocked user, and the timetable
 * tab's screenshot flag. configure writes a changed copy of the backend's seed configuration into
 * shared preferences and clears AppConfig's cached copy, and the @After hook clears that cache
 * again after each test. loadCategories refetches the course categories and reports whether the
 * user owns a course. The doubts test temporarily removes owned purchases from the backend data to
 * reverse that answer, then restores them in a finally block.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.viewmodel.CourseViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;
import ui.TimeTableFragment;

/** The gates of the course's media screens (doubts tab, players, downloads), each reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MediaGatesTest {
    /**
     * Tests read and edit the backend's live data through this handle. Edits made in one test
     * persist into later tests unless that test reverts them.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void forgetConfiguration() {
        // AppConfig.configuration is a static cache. Clearing it makes the next test parse
        // whatever configuration is stored, instead of reusing the one this test set.
        AppConfig.configuration = null;
    }

    /** The seed configuration with one section's flags changed, as the settings load stores it. */
    static void configure(String section, String... flags) {
        // A deep copy is edited so the backend's own seed configuration stays unchanged. flags are
        // name and value pairs: configure("course", "TELEGRAM_TAB", "1") sets course.TELEGRAM_TAB
        // to "1". An odd number of flags fails at flags[i + 1].
        JsonObject config = server.data.getAsJsonObject("configuration").deepCopy();
        for (int i = 0; i < flags.length; i += 2) {
            config.getAsJsonObject(section).addProperty(flags[i], flags[i + 1]);
        }
        // commit writes synchronously, so the stored value is in place before the activity built
        // next reads it.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
    }

    /** The course categories as the home refreshes them at its start. */
    private static boolean loadCategories() throws InterruptedException {
        // Removing the key first makes the wait below end only on a fresh write, not on categories
        // left over from an earlier test.
        AppUtils.getSharedPreferences(Appx.context).edit().remove("COURSE_CATEGORIES").commit();
        new CourseViewModel().fetchCategories();
        Backend.await(() -> AppUtils.getSharedPreferences(Appx.context).contains("COURSE_CATEGORIES"));
        return new CourseViewModel().isMyCoursePresent();
    }

    @Test
    public void theCoursesDoubtsTabListsTheUsersDoubtsOpensTheLiveDoubtsAndTakesAPhotoOnlyWhileACourseIsOwned() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The doubts list then shows only this user id's doubts: one seed doubt appears and
        // another does not.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").commit();
        // The course flag is switched on before the page is built, and the page is then expected
        // to show a Doubts tab.
        configure("course", "TELEGRAM_TAB", "1");
        assertTrue(loadCategories());
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get();
        Backend.settle();
        assertTrue(DoubtsTest.shown(courses.getWindow().getDecorView(), "Doubts") != null);

        courses.findViewById(R.id.my_doubts).performClick();
        Intent opened = shadowOf(courses).getNextStartedActivity();
        VideoDoubtsUserActivity mine = Robolectric.buildActivity(VideoDoubtsUserActivity.class, opened).setup().get();
        Backend.settle();
        assertTrue(DoubtsTest.shown(mine.getWindow().getDecorView(), "Why is the discriminant negative here?") != null);
        assertEquals(null, DoubtsTest.shown(mine.getWindow().getDecorView(), "Is the Preamble part of the Constitution?"));
        courses.findViewById(R.id.ask_doubt).performClick();
        Intent ask = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseLiveDoubtsActivity.class.getName(), ask.getComponent().getClassName());
        // The ask button opens the live doubts screen marked as a video doubt.
        assertTrue(ask.getBooleanExtra("isVideoDoubt", false));

        // Once the user's course is gone from the categories, a photo is refused before any permission is asked.
        JsonArray purchases = server.data.getAsJsonArray("purchases");
        JsonArray owned = new JsonArray();
        // The loop walks a deep copy because it removes elements from purchases itself. Each item
        // of type "1" or "7" is moved into owned so it can be put back later.
        for (JsonElement purchase : purchases.deepCopy()) {
            String type = BackendServer.text(purchase.getAsJsonObject(), "item_type");
            if (type.equals("1") || type.equals("7")) {
                purchases.remove(purchase);
                owned.add(purchase);
            }
        }
        try {
            // With those purchases gone, refreshed categories report no owned course.
            assertTrue(!loadCategories());
            courses.findViewById(R.id.attach_layout).performClick();
            assertEquals("You have to purchase the course to post doubts", ShadowToast.getTextOfLatestToast());
            // No activity was started, which shows the photo was refused before any permission
            // request or picker.
            assertEquals(null, shadowOf(courses).getNextStartedActivity());
        } finally {
            // Restoring the purchases keeps ownership intact for tests that run later against the
            // same backend.
            purchases.addAll(owned);
        }
    }

    @Test
    public void aUserTheAdminBlockedCannotCommentOnARecordedClass() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        // The blocked flag is set for user "1", the id stored just above. The finally block clears
        // it.
        FirebaseDatabase.getInstance().getReference("blocked_users/1").setValue("1");
        try {
            // The course, subject and topic ids, plus the purchased flag, are what the
            // recorded-class list expects in its intent.
            PaidCourseRecordActivity list = Robolectric.buildActivity(PaidCourseRecordActivity.class, new Intent().putExtra("courseid", "23")
                    .putExtra("subjectid", "24").putExtra("topicid", "34").putExtra("isPurchased", "1")).setup().get();
            Backend.settle();
            DoubtsTest.shown(list.getWindow().getDecorView(), "Banking: the repo rate explained").performClick();
            Backend.settle();
            WebViewPlayerActivity playing = Robolectric.buildActivity(WebViewPlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            Backend.settle();
            ((EditText) playing.findViewById(R.id.comment_input)).setText("Why was the repo rate cut?");
            playing.findViewById(R.id.send_button).performClick();
            // The send is refused with the comment-disabled message.
            assertEquals(playing.getString(R.string.comment_disabled), ShadowToast.getTextOfLatestToast());
        } finally {
            FirebaseDatabase.getInstance().getReference("blocked_users/1").setValue(null);
        }
    }

    @Test
    public void theTimetableTabKeepsScreenshotsOut() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // This tile configuration places a single timetable entry in the bottom navigation.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Timetable\",\"type\":\"TIMETABLE\"}]}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        // Masking with FLAG_SECURE isolates that one bit. A result of 0 means the home window is
        // not secured before the timetable is chosen.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_timetable);
        Backend.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TimeTableFragment);
        // The bit is set after selection, so screenshots are blocked only once the timetable
        // fragment is showing.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
