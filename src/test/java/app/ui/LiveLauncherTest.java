/*
 * Runs the live-class launcher under Robolectric against a local backend that is started once for
 * the class. liveTab signs in, selects the course through the view model, builds the folder
 * course's contents page and clicks its Live tab. tap clicks a class row and returns the activity
 * the page started next, which is null when a dialog opened instead. The tests follow three launch
 * paths: a picker between two players for a class with a download link, a quality list that leads
 * to the live player and its poll for a class with stream qualities, and direct playback for past
 * classes that have no download link.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.PreviousLiveActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import testsupport.Backend;

/** The live-class launcher as the owned folder course's Live tab starts it: its player and quality pickers, and the live player with its poll. */
@RunWith(RobolectricTestRunner.class)
public class LiveLauncherTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // One backend serves every test in the class, so a test that changes its data must undo
        // the change.
        Backend.start();
    }

    /** The owned folder course's contents page, on its Live tab. */
    private static FolderCourseTabContentsActivity liveTab() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // The activity is built below with no intent extras, so the course it shows comes only
        // from this selection. A fresh view model is enough, which means the selection is held
        // outside any one view model instance.
        new FolderCourseViewModel().setSelectedCourse(new Gson().fromJson(
                "{\"id\":\"23\",\"courseName\":\"Banking Awareness\",\"folderWiseCourse\":\"1\",\"isPaid\":\"1\",\"price\":\"799\"}", CourseModel.class));
        FolderCourseTabContentsActivity page = Robolectric.buildActivity(FolderCourseTabContentsActivity.class).setup().get();
        Backend.settle();
        TabLayout tabs = page.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, so contentEquals compares the text by content. If no
            // tab reads exactly "Live", nothing is clicked and the page stays on its first tab.
            if ("Live".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        Backend.settle();
        return page;
    }

    /**
     * The title view's parent is clicked because that parent is the row that carries the click
     * listener. getNextStartedActivity consumes the recorded intent, so every later call sees only
     * activities started after this tap.
     */
    private static Intent tap(Activity page, String title) {
        ((View) DoubtsTest.shown(page.getWindow().getDecorView(), title).getParent()).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aClassWithADownloadLinkAsksForThePlayerAndOpensTheChosenOne() throws Exception {
        FolderCourseTabContentsActivity page = liveTab();
        // A null start shows that the tap opened the player picker rather than launching a player.
        assertEquals(null, tap(page, "Live now: the banking ombudsman"));
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.player1).performClick();
        Intent local = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePlayer1Activity.class.getName(), local.getComponent().getClassName());
        assertEquals("https://cdn.example/live/921.m3u8", local.getStringExtra("url"));
        assertTrue(!picker.isShowing());
        // Each player that the launcher can open gets the same screenshot check.
        assertTrue(RecordedClassesTest.secure(Robolectric.buildActivity(LivePlayer1Activity.class, local).setup().get()));

        // The test keeps using the first picker's views, so it depends on the launcher reusing
        // that dialog instance for later taps on the same class.
        tap(page, "Live now: the banking ombudsman");
        picker.findViewById(R.id.player2).performClick();
        Intent streaming = shadowOf(page).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), streaming.getComponent().getClassName());
        // Both conditions are checked together: the streaming player is flagged as a special
        // class, and the picker has closed.
        assertTrue(streaming.getBooleanExtra("specialClass", false) && !picker.isShowing());
        // Player 2 plays the class's download link, in a window kept out of screenshots.
        StreamingActivity player2 = Robolectric.buildActivity(StreamingActivity.class, streaming).setup().get();
        assertEquals("https://cdn.example/live/921.mp4", player2.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(RecordedClassesTest.secure(player2));

        tap(page, "Live now: the banking ombudsman");
        // Close only dismisses the picker. The null start below confirms that no player was
        // launched.
        picker.findViewById(R.id.close).performClick();
        assertTrue(!picker.isShowing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aClassWithStreamQualitiesOpensTheChosenOneInTheLivePlayerWithTheClassPoll() throws Exception {
        // The poll is written before the page opens. created_at is the current time, so the
        // 60-second poll is still active when the live player reads it. The finally block removes
        // it so no later test sees it.
        FirebaseDatabase.getInstance().getReference("live_polls/live-922").setValue(new Gson().fromJson("{\"poll_config\":{\"start_polling\":\"1\","
                + "\"enable_private_poll\":false,\"update_vote_duration\":1000},\"active_poll_data\":{\"created_at\":" + System.currentTimeMillis()
                + ",\"poll_duration\":60000,\"type\":\"single_correct\",\"question\":\"Who sets the inflation target?\",\"options\":[\"RBI\",\"Government\"],"
                + "\"answer\":[\"Government\"]}}", Map.class));
        try {
            FolderCourseTabContentsActivity page = liveTab();
            assertEquals(null, tap(page, "Live now: inflation targeting"));
            Dialog qualities = ShadowDialog.getLatestDialog();
            // The main looper is idled first so the quality list has rendered before "360p" is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            DoubtsTest.shown(qualities.getWindow().getDecorView(), "360p").performClick();
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(ExoLiveActivity.class.getName(), opened.getComponent().getClassName());
            // The player receives the chosen quality's own stream link, not a link shared by all
            // qualities.
            assertEquals("https://cdn.example/live/922-360.m3u8", opened.getStringExtra("url"));
            assertTrue(!qualities.isShowing());
            ExoLiveActivity live = Robolectric.buildActivity(ExoLiveActivity.class, opened).setup().get();
            // Settling lets the poll data reach the player before the poll view is read.
            Backend.settle();
            assertTrue(RecordedClassesTest.secure(live));
            assertEquals("Who sets the inflation target?", ((TextView) live.findViewById(R.id.live_poll).findViewById(R.id.poll_question)).getText().toString());
        } finally {
            FirebaseDatabase.getInstance().getReference("live_polls/live-922").setValue(null);
        }
    }

    @Test
    public void theLiveTabsPastClassesPlayWithoutAPickerWhenTheyHaveNoDownloadLink() throws Exception {
        FolderCourseTabContentsActivity page = liveTab();
        // The past-classes button starts PreviousLiveActivity, which is then built from that
        // recorded intent.
        page.findViewById(R.id.previous_live).performClick();
        PreviousLiveActivity past = Robolectric.buildActivity(PreviousLiveActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Backend.settle();
        // A class with no download link skips the picker and starts LivePlayer1Activity directly
        // with the class's recording.
        Intent played = tap(past, "Deposit insurance (live)");
        assertEquals(LivePlayer1Activity.class.getName(), played.getComponent().getClassName());
        assertEquals("https://cdn.example/live/923.mp4", played.getStringExtra("url"));
    }
}
