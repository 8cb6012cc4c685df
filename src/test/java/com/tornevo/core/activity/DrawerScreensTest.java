package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** Drawer entries the app settings can give: writing a testimonial, and refer-and-earn's share. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    /** Taps the drawer entry of the given type in the home screen of settings that list it; returns what it opens. */
    private static Intent openFromDrawer(String type) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"navDrawer\":[{\"position\":0,\"type\":\"HOME\"},{\"position\":1,\"type\":\"" + type + "\"}]}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 15; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        View entry = drawer.getChildAt(1);
        assertEquals(type.replace('_', ' '), ((TextView) entry.findViewById(R.id.title)).getText().toString());
        entry.performClick();
        return shadowOf(main).getNextStartedActivity();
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
        int before = testimonials.size();
        ((RatingBar) form.binding.ratingBar).setRating(4);
        form.binding.submitButton.performClick();
        Backend.await(form::isFinishing);
        assertEquals(before + 1, testimonials.size());
        assertEquals("The mock tests were close to the real paper.", BackendServer.text(testimonials.get(before), "testimonial"));
        assertEquals("4", BackendServer.text(testimonials.get(before), "rating"));
        assertEquals("0", BackendServer.text(testimonials.get(before), "approved"));
        testimonials.remove(before);
    }

    @Test
    public void referAndEarnSharesTheInvitation() throws Exception {
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, openFromDrawer("REFER_AND_EARN")).setup().get();
        referral.findViewById(R.id.share_button).performClick();
        Intent shared = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Join me on " + referral.getString(R.string.app_name)));
        assertEquals(text, ((TextView) referral.findViewById(R.id.share_message_text)).getText().toString());
    }
}
