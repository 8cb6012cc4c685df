/*
 * Drives DynamicLinksActivity with VIEW intents and checks which screen it starts, and with which
 * id extra, once the main looper has advanced one second. The opens helper builds the activity and
 * lets delayed work run. It then requires the activity to be finishing and hands back the next
 * started intent, so each assertion reads the target of one link. The second test adds course
 * copies on the backend before following a link and restores them in a finally block, so later
 * tests see the catalogue unchanged.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.google.gson.JsonArray;

import backend.BackendServer;
import testsupport.Backend;

/** A share link opens what it names a second later (a course, a test series); no link falls back to the start. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinksActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private static Intent opens(Intent link) {
        DynamicLinksActivity activity = Robolectric.buildActivity(DynamicLinksActivity.class, link).setup().get();
        // Advances the main looper's clock by one second so that work posted with a delay runs;
        // without this, no activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every link, including an intent with no data, must end the link activity rather than
        // leave it on screen.
        assertTrue(activity.isFinishing());
        // Robolectric returns null here if nothing was started, so a caller's getComponent() would
        // then throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void shareLinksOpenTheCourseOrTestSeriesTheyName() {
        Intent course = opens(link("https://links.example/course/42"));
        assertEquals(FolderCourseExploreActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("42", course.getStringExtra("id"));

        Intent testSeries = opens(link("https://links.example/?type=test_series&test_series=7"));
        assertEquals(SliderTestSeriesActivity.class.getName(), testSeries.getComponent().getClassName());
        assertEquals("7", testSeries.getStringExtra("id"));

        // A VIEW intent carrying no URI at all lands on SplashActivity.
        assertEquals(SplashActivity.class.getName(), opens(new Intent(Intent.ACTION_VIEW)).getComponent().getClassName());
        // A link to the site itself names nothing: it falls back to the start too.
        assertEquals(SplashActivity.class.getName(), opens(link("https://links.example/")).getComponent().getClassName());
    }

    @Test
    public void aLinkToAFolderCourseOnALaterPageOfTheCatalogueOpensIt() throws Exception {
        // Ten more folder courses ahead of it: the linked course is past the stand-in's first page.
        JsonArray saved = Backend.addCourseCopies(BackendServer.find(Backend.start().array("courses"), "id", "21"), 10, 841, null, true);
        // The try block keeps the added copies for this test only: restoreCourses receives what
        // addCourseCopies returned, even when an assertion fails.
        try {
            // Stores the seed session before the link is followed, so the course page opens for a
            // signed-in user.
            Backend.signIn(Backend.SEED_TOKEN);
            Intent course = opens(link("https://links.example/course/24"));
            // Builds the course screen from the intent the link produced, as the system would when
            // starting it.
            FolderCourseExploreActivity page = Robolectric.buildActivity(FolderCourseExploreActivity.class, course).setup().get();
            // Waits for the course screen's backend answers before its title is read.
            Backend.settle();
            // The page staying open with the course's name as its title shows that course 24 was
            // found among the added copies.
            assertFalse(page.isFinishing());
            assertEquals("Railway Free Mock Pack", page.getTitle().toString());
        } finally {
            Backend.restoreCourses(saved);
        }
    }
}
