/*
 * Opens home tiles of three kinds and checks what their lists show and what a row does. openTile
 * asks TileType for the intent a tile type launches, builds the activity class named in that
 * intent with Robolectric, and waits for the list to load from Backend. titles then reads the row
 * titles. Current affairs and job alert rows open a WebViewFragment inside the same screen, while
 * blog rows start a share chooser. A session the server refuses sends the user to sign in with the
 * stored token cleared.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.TileType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.WebViewFragment;
import app.util.AppUtils;
import testsupport.Backend;

/** The reading tiles of home: current affairs and job alerts (a row opens its page in place), blogs (shared from their row). */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The screen a home tile of the given type opens, once its list has loaded. */
    private static Activity openTile(String type) throws InterruptedException {
        // The seed token is the signed-in user whose lists the backend fills.
        return openTile(type, Backend.SEED_TOKEN);
    }

    private static Activity openTile(String type, String token) throws InterruptedException {
        // Stored before the build, so the screen starts with this session already in place.
        Backend.signIn(token);
        Intent tile = TileType.getTileActivity(Appx.context, type);
        Activity screen;
        try {
            // The class is looked up from the intent's component name, so each tile opens the
            // screen type it really launches rather than one the test picks.
            screen = Robolectric.buildActivity(Class.forName(tile.getComponent().getClassName()).asSubclass(Activity.class), tile).setup().get();
        } catch (ClassNotFoundException e) {
            // A tile intent naming a class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
        // Sleeping on the real clock lets the network reply arrive, and idling the main looper
        // then delivers it and binds the list.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return screen;
    }

    /** The titles of the rows in view, after checking how many rows the list holds (the stand-in's first page of ten holds them all). */
    private static List<String> titles(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter count is checked first, because the loop below sees only rows that have
        // views attached.
        assertEquals(rows, list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row layout is expected to hold a TextView with id title.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void currentAffairsTileListsTheArticlesAndARowOpensItsPdfInPlace() throws Exception {
        CurrentAffairsActivity screen = (CurrentAffairsActivity) openTile("CURRENT_AFFAIRS");
        assertEquals(Arrays.asList("Daily current affairs: 14 March", "Daily current affairs: 13 March",
                "Daily current affairs: 12 March", "Monthly digest: February"), titles(screen, 4));
        ((ViewGroup) screen.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The fragment transaction runs on the main looper, so the looper is idled before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WebViewFragment);
    }

    @Test
    public void currentAffairsTileWithASessionTheServerRefusesEndsItAndOpensSignIn() throws Exception {
        // The server rejects this token, and the screen answers by ending the session.
        Activity screen = openTile("CURRENT_AFFAIRS", "expired-token");
        assertEquals(SignInActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An empty token after the refusal shows the session was removed from the preferences.
        assertEquals("", AppUtils.getSharedPreferences(Appx.context).getString("token", ""));
    }

    @Test
    public void blogTileListsTheBlogsAndARowSharesItsTitleAndLink() throws Exception {
        Activity screen = openTile("BLOG");
        assertEquals("How to plan the last month before the prelims", titles(screen, 4).get(0));
        ((ViewGroup) screen.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.share).performClick();
        // The share click starts a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text quotes the second row's title in double quotes and includes its file
        // link.
        assertTrue(text, text.contains("\"Five habits of toppers\""));
        assertTrue(text, text.contains("https://files.example/blogs/habits.pdf"));
    }

    @Test
    public void jobAlertsTileListsTheJobNotificationsAndARowOpensItsPage() throws Exception {
        JobAlertActivity screen = (JobAlertActivity) openTile("JOB_ALERTS");
        assertEquals(Arrays.asList("SSC CGL 2024 notification out", "Bank PO recruitment: 4,000 posts",
                "SSC CHSL exam dates", "Railway group D admit cards"), titles(screen, 4));
        ((ViewGroup) screen.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Job alerts use their own container, cf_fragment_container, not the one current affairs
        // uses.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.cf_fragment_container) instanceof WebViewFragment);
    }

    @Test
    public void newBlogTileSharesARow() throws Exception {
        Activity screen = openTile("NEW_BLOG");
        // NEW_BLOG opens a different screen type from BLOG, but its rows share in the same way.
        assertTrue(screen instanceof NewBlogActivity);
        ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.recycler_view)).getChildAt(1);
        row.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("\"Five habits of toppers\""));
    }
}
