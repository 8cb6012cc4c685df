/*
 * Robolectric tests of the live-class list and the ExoPlayer live screen. The list tests check
 * that a row opens YoutubePlayer2Activity, that scrolling loads a second page, and that title and
 * rows survive recreate. The poll tests write a poll and another user's vote into the Firebase
 * Realtime Database under live_polls/<key> and live_poll_votes/<key>/<created_at>/<user id>, then
 * open ExoLiveActivity with that key as its chatID. Each poll test uses its own key so their
 * writes do not mix. The last test checks that the report dialog will not send until an issue is
 * chosen.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.util.AppUtils;
import testsupport.Backend;

/** A live class in the ExoPlayer live screen, as the live-stream launcher opens it: its poll and its report dialog. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theLiveClassesListOpensAClassInItsPlayer() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        NavigationLiveClassActivity list = Robolectric.buildActivity(NavigationLiveClassActivity.class, new Intent().putExtra("title", "Live Classes")).setup().get();
        Backend.settle();
        // The parent of the class's title is taken as its row, which holds the row's action
        // button.
        View row = (View) DoubtsTest.shown(list.getWindow().getDecorView(), "Live: algebra doubts").getParent();
        row.findViewById(R.id.action_button).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), opened.getComponent().getClassName());
        // The player gets the class's id "live-401" as its video id.
        assertEquals("live-401", opened.getStringExtra("videoId"));

        // A page holds 20 classes; scrolled down as a user scrolls, three rows before a page's end the list loads
        // the next, and at the last of the 25 classes it stays where it is.
        RecyclerView classes = list.findViewById(R.id.live_class_list);
        assertEquals(20, classes.getAdapter().getItemCount());
        // Scrolls 50 px at a time while the list can still move down, at most 100 steps, settling
        // after each step so a page load can land before the next scroll.
        for (int step = 0; step < 100 && classes.canScrollVertically(1); step++) {
            classes.scrollBy(0, 50);
            Backend.settle(1);
        }
        Backend.settle();
        // 20 from the first page and the remaining 5 from the second.
        assertEquals(25, classes.getAdapter().getItemCount());
        assertTrue(!classes.canScrollVertically(1) && DoubtsTest.shown(classes, "Live: final revision") != null);
    }

    @Test
    public void theLiveClassesListKeepsItsTitleAndClassesWhenTheScreenTurns() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        ActivityController<NavigationLiveClassActivity> controller = Robolectric.buildActivity(NavigationLiveClassActivity.class,
                new Intent().putExtra("title", "Live Classes")).setup();
        Backend.settle();
        // recreate destroys and rebuilds the activity, as a screen rotation would.
        controller.recreate();
        Backend.settle();
        NavigationLiveClassActivity list = controller.get();
        assertEquals("Live Classes", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertTrue(DoubtsTest.shown(list.getWindow().getDecorView(), "Live: algebra doubts") != null);
    }

    /** Starts a two-option poll of the type on the class's key, with another user's vote for CRR, and opens the class. */
    private static View livePoll(String key, long createdAt, String type) throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // User id "1" is this user's id; their vote is read back under ".../1" in
        // noVoteIsTakenOnceVotingIsStopped.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("user_id", "1").putString("name", "Asha Verma").commit();
        // Gson turns the JSON into a Map so that setValue writes it as a tree of child values; the
        // poll runs 60,000 ms from created_at.
        FirebaseDatabase.getInstance().getReference("live_polls/" + key).setValue(new Gson().fromJson("{\"poll_config\":{\"start_polling\":\"1\","
                + "\"enable_private_poll\":false,\"update_vote_duration\":1000},\"active_poll_data\":{\"created_at\":" + createdAt + ",\"poll_duration\":60000,"
                + "\"type\":\"" + type + "\",\"question\":\"Which rate did the central bank change?\",\"options\":[\"Repo\",\"CRR\"],\"answer\":[\"Repo\"]}}", Map.class));
        // User "2" has voted for option index 1, CRR.
        FirebaseDatabase.getInstance().getReference("live_poll_votes/" + key + "/" + createdAt + "/2").setValue(Map.of("options", new long[] {1}, "userName", "Ravi Kumar"));
        ExoLiveActivity live = Robolectric.buildActivity(ExoLiveActivity.class, new Intent().putExtra("url", "https://cdn.example/live/" + key + ".mp4")
                .putExtra("title", "Live: algebra doubts").putExtra("chatID", key)).setup().get();
        Backend.settle();
        // The poll's view in the opened screen, which each poll test works on.
        return live.findViewById(R.id.live_poll);
    }

    @Test
    public void aVoteIsCountedWithTheOthers() throws Exception {
        // created_at is now, so the 60-second poll is still open when the screen opens.
        View poll = livePoll("live-401", System.currentTimeMillis(), "single_correct");
        assertEquals("Which rate did the central bank change?", ((TextView) poll.findViewById(R.id.poll_question)).getText().toString());
        RecyclerView options = poll.findViewById(R.id.poll_options);
        // The first option, Repo.
        options.getChildAt(0).performClick();
        Backend.settle();
        // The options fold away two seconds after a vote; the arrow opens them again.
        poll.findViewById(R.id.poll_arrow).performClick();
        Backend.settle();
        // One vote of two: this user's for Repo, the other user's for CRR.
        assertEquals("50%", ((TextView) options.getChildAt(0).findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void aMultipleChoiceVoteStaysCastWhenThePollChanges() throws Exception {
        View poll = livePoll("live-404", System.currentTimeMillis(), "multiple_correct");
        RecyclerView options = poll.findViewById(R.id.poll_options);
        options.getChildAt(0).performClick();
        Backend.settle();
        // Changing update_vote_duration changes the poll's config while this user's vote is
        // already cast.
        FirebaseDatabase.getInstance().getReference("live_polls/live-404/poll_config/update_vote_duration").setValue(2000L);
        Backend.settle();
        poll.findViewById(R.id.poll_arrow).performClick();
        Backend.settle();
        // The vote is still counted: one of two votes, 50%, for Repo.
        assertEquals("50%", ((TextView) options.getChildAt(0).findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void noVoteIsTakenOnceVotingIsStopped() throws Exception {
        long createdAt = System.currentTimeMillis();
        View poll = livePoll("live-403", createdAt, "single_correct");
        // Setting start_polling to "0" turns voting off; the screen is expected to show a toast
        // saying so.
        FirebaseDatabase.getInstance().getReference("live_polls/live-403/poll_config/start_polling").setValue("0");
        Backend.settle();
        assertEquals("Poll Voting is disabled", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) poll.findViewById(R.id.poll_options)).getChildAt(0).performClick();
        Backend.settle();
        // A sentinel, so a null after settling means the read ran and found no vote, not that it
        // never ran.
        Object[] myVote = {"unread"};
        // Reads this user's vote path for the poll started at createdAt.
        FirebaseDatabase.getInstance().getReference("live_poll_votes/live-403/" + createdAt + "/1").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                myVote[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Backend.settle();
        assertEquals(null, myVote[0]);
    }

    @Test
    public void aReportNeedsAnIssueChosenBeforeItIsSent() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        ExoLiveActivity live = Robolectric.buildActivity(ExoLiveActivity.class, new Intent().putExtra("url", "https://cdn.example/live/402.mp4")
                .putExtra("title", "Live: geometry revision").putExtra("chatID", "live-402")).setup().get();
        live.findViewById(R.id.report).performClick();
        // The dialog's root view is found through its submit button, so later lookups search the
        // whole dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).getRootView();
        dialog.findViewById(R.id.submit_button).performClick();
        // Submitting with nothing chosen shows the "select an issue" message.
        assertEquals(live.getString(R.string.select_an_issue), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.first_option).performClick();
        dialog.findViewById(R.id.submit_button).performClick();
        // With the first issue chosen, submitting shows the message that the report went to a
        // moderator.
        assertEquals(live.getString(R.string.report_content_moderator), ShadowToast.getTextOfLatestToast());
    }
}
