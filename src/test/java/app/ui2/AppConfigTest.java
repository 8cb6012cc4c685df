/*
 * Checks how AppConfig reads the stored CONFIGURATION_MODEL. Until configurationUpdated is "1",
 * every getter returns its fallback whatever value is stored. Once it is "1", a flag is true only
 * for the exact string "1", and a blank value keeps the fallback.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tornevo.core.Appx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

/** The configuration rules every screen reads: fallbacks until the configuration is marked updated, flags true only for "1". */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    /**
     * AppConfig caches the parsed configuration, so clearing the cache after writing makes the
     * next getter parse the new JSON.
     */
    private static void store(String json) {
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", json).commit();
        AppConfig.configuration = null;
    }

    @After
    public void forget() {
        // Keeps a cached configuration from leaking into the next test.
        AppConfig.configuration = null;
    }

    @Test
    public void fallbacksApplyUntilTheConfigurationIsMarkedUpdated() {
        store("{\"configurationUpdated\":\"0\",\"basic\":{\"HIDE_QR_PAYMENT\":\"0\",\"DISABLE_BUY_BUTTON\":\"1\"},"
                + "\"testPass\":{\"TEST_PASS_PRICE\":\"99\"}}");
        // With configurationUpdated "0" the stored values are ignored: HIDE_QR_PAYMENT "0" still
        // reads true, DISABLE_BUY_BUTTON "1" reads false, and the price falls back from 99 to 39.
        assertTrue(AppConfig.isHideQrPayment());
        assertFalse(AppConfig.isDisableBuyButton());
        assertTrue(AppConfig.isAadhaarCheckOnViewCourse());
        assertEquals("39", AppConfig.testPassPrice());
    }

    @Test
    public void onceUpdatedFlagsAreTrueOnlyForExactlyOneAndBlankKeepsTheSafeDefault() {
        store("{\"configurationUpdated\":\"1\",\"basic\":{\"HIDE_QR_PAYMENT\":\"0\",\"DISABLE_BUY_BUTTON\":\"true\","
                + "\"AADHAAR_CHECK_ON_VIEW_COURSE\":\"\"},\"testPass\":{\"TEST_PASS_PRICE\":\"99\"}}");
        assertFalse(AppConfig.isHideQrPayment());
        // "true" is not "1", so the buy button stays enabled.
        assertFalse(AppConfig.isDisableBuyButton());
        assertTrue(AppConfig.isAadhaarCheckOnViewCourse());
        assertEquals("99", AppConfig.testPassPrice());

        store("{\"configurationUpdated\":\"1\",\"basic\":{\"DISABLE_BUY_BUTTON\":\"1\"}}");
        assertTrue(AppConfig.isDisableBuyButton());
    }
}
