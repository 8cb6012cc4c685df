/*
 * Taps the version text seven times on the settings screen, then checks the tap counter, the
 * screenshot preference, and the toast shown when that preference is already set.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.kiran.guruji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

/** The hidden screenshot unlock: seven taps on the version ask the remote configuration, which here allows nothing. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void sevenVersionTapsLeaveScreenshotsBlockedUnlessTheConfigurationAllowsThem() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View version = settings.findViewById(R.id.version_text);
        for (int i = 0; i < 7; i++) {
            version.performClick();
        }
        // Runs what the taps posted to the main looper before the counter and preference are read.
        shadowOf(Looper.getMainLooper()).idle();
        // After seven taps the counter reads 1, not 7.
        assertEquals(1, settings.tapCount);
        assertFalse(AppUtils.getSharedPreferences(settings).getBoolean("ACTIVATE_SCREENSHOT", false));

        // commit() writes synchronously, so the next tap already sees screenshots enabled.
        AppUtils.getSharedPreferences(settings).edit().putBoolean("ACTIVATE_SCREENSHOT", true).commit();
        version.performClick();
        assertEquals("Screenshot Already Enabled", ShadowToast.getTextOfLatestToast());
    }
}
