/*
 * Opens screens from a signed-in home, either through a drawer entry defined in stored tile
 * settings or through the home's testimonial card, and checks what each screen does. The drawer
 * helper writes TILES_CONFIG with HOME at position 0 and the requested type at 1. It then builds
 * MainActivity and lets the main looper and background work run before tapping the second row. The
 * testimonial form must refuse a missing review, then a missing rating, before it sends one, and
 * the sent record is removed from the shared backend afterwards. Referral checks that the share
 * intent's text matches the message on screen.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** Testimonials (one read in full from the home card, one written from the drawer) and refer-and-earn's share. */
@RunWith(RobolectricTestRunner.class)
public class TestimonialsAndReferralTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void forgetConfiguration() {
        // Clears the static configuration so settings loaded in one test do not leak into the
        // next.
        AppConfig.configuration = null;
    }

    /** Taps the drawer entry of the given type in the home screen of settings that list it; returns what it opens. */
    private static Intent openFromDrawer(String type) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // commit() writes before MainActivity is built, so the drawer reads these two entries.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"navDrawer\":[{\"position\":0,\"type\":\"HOME\"},{\"position\":1,\"type\":\"" + type + "\"}]}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Alternates real sleeps with looper time, fifteen rounds of 50 ms and 200 ms, so answers
        // arriving on other threads get posted and then run.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        // Row 1 is the requested entry, because HOME holds position 0.
        View entry = drawer.getChildAt(1);
        // The row's title is the type with underscores turned into spaces; for example,
        // REFER_AND_EARN shows "REFER AND EARN".
        assertEquals(type.replace('_', ' '), ((TextView) entry.findViewById(R.id.title)).getText().toString());
        entry.performClick();
        // Returns null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The view with the given id under root whose texts include text, or null. */
    private static View withText(View root, int id, String text) {
        // textsOf includes every descendant's text, so a view matches when any view inside it
        // shows the text.
        if (root.getId() == id && textsOf(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Searches depth first, and the first match in child order wins.
                View found = withText(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textsOf(View view) {
        // A view that is not a TextView contributes an empty string, and each child's texts follow
        // a '|'; for example, a group holding "A" and "B" gives "|A|B".
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append('|').append(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void homeTestimonialCardOpensTheTestimonialInFull() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Builds the home from the intent the splash started, as in the launcher flow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Backend.nextScreen(splash)).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Finds the card showing the author's name and taps it; if no card shows that name,
        // withText returns null and this line throws.
        withText(main.findViewById(R.id.content), R.id.card, "Ravi Kumar").performClick();
        ApprovedTestimonialsActivity full = Robolectric.buildActivity(ApprovedTestimonialsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Ravi Kumar", ((TextView) full.findViewById(R.id.name)).getText().toString());
        assertEquals("Cleared my exam on the first try.", ((TextView) full.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void testimonialNeedsAReviewAndARatingAndIsSentForApproval() throws Exception {
        TestimonialActivity form = Robolectric.buildActivity(TestimonialActivity.class, openFromDrawer("TESTIMONIAL")).setup().get();
        form.binding.submitButton.performClick();
        assertEquals("Please enter a review", ShadowToast.getTextOfLatestToast());
        ((EditText) form.binding.reviewInput).setText("The mock tests were close to the real paper.");
        form.binding.submitButton.performClick();
        assertEquals("Please enter a rating", ShadowToast.getTextOfLatestToast());

        JsonArray testimonials = server.array("testimonials");
        // Records the array's size so the new testimonial can be found at index before.
        int before = testimonials.size();
        ((RatingBar) form.binding.ratingBar).setRating(4);
        form.binding.submitButton.performClick();
        // A successful send closes the form, so waiting for that also waits for the backend to
        // store the record.
        Backend.await(form::isFinishing);
        assertEquals(before + 1, testimonials.size());
        assertEquals("The mock tests were close to the real paper.", BackendServer.text(testimonials.get(before), "testimonial"));
        assertEquals("4", BackendServer.text(testimonials.get(before), "rating"));
        // approved is "0", so the new testimonial still awaits approval.
        assertEquals("0", BackendServer.text(testimonials.get(before), "approved"));
        // Removes the added record so the shared backend data is back as it was for later tests.
        testimonials.remove(before);
    }

    @Test
    public void referAndEarnSharesTheInvitation() throws Exception {
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, openFromDrawer("REFER_AND_EARN")).setup().get();
        referral.findViewById(R.id.share_button).performClick();
        Intent shared = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The whole invitation is passed as the failure message, so a wrong prefix shows the full
        // text.
        assertTrue(text, text.startsWith("Join me on " + referral.getString(R.string.app_name)));
        // The shared text and the text on screen must be identical.
        assertEquals(text, ((TextView) referral.findViewById(R.id.share_message_text)).getText().toString());
    }
}
