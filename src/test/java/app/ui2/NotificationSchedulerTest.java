/*
 * Checks that a saved purchase offer becomes one exact alarm, that firing the alarm posts the
 * offer, and that the sign-up notice is posted alongside it. Settings reach AppUtils and
 * NotificationScheduler through the CONFIGURATION_MODEL preference. AppConfig parses and caches
 * that preference, so the cache is cleared after writing it and again after the test.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.tornevo.core.Appx;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;

/** Marketing offers become exact alarms whose broadcast posts the offer; sign-up posts the welcome. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    @After
    public void forget() {
        AppConfig.configuration = null;
    }

    @Test
    public void savedPurchaseOfferAlarmPostsItsNotificationAndSignUpPostsWelcome() throws Exception {
        Context context = Appx.context;
        // Switches on marketing and sign-up notices with a 30-minute delay; the stored name feeds
        // the welcome title.
        AppUtils.getSharedPreferences(context).edit().putString("CONFIGURATION_MODEL", "{\"configurationUpdated\":\"1\","
                + "\"basic\":{\"MARKETING_NOTIFICATIONS\":\"1\",\"SIGNUP_NOTIFICATIONS\":\"1\","
                + "\"MARKETING_NOTIFICATIONS_DELAY_IN_MINS\":\"30\",\"MARKETING_NOTIFICATIONS_FREQUENCY\":\"3\"}}")
                .putString("name", "Asha").commit();
        AppConfig.configuration = null;
        // Makes Robolectric's alarm manager report that exact alarms are allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Taken before saving, so the measured delay is at least the 30 configured minutes; the
        // 31-minute bound leaves room for the test's own run time.
        long before = System.currentTimeMillis();

        AppUtils.savePurchaseNotification(context, new PurchaseNotificationModel("Physics Crash Course", "42", "", "499",
                "423", "999", null, PurchaseType.Course));

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Only one alarm is set for the saved offer, even though the frequency is 3.
        assertEquals(1, alarms.size());
        long delay = alarms.get(0).getTriggerAtMs() - before;
        assertTrue(delay >= TimeUnit.MINUTES.toMillis(30) && delay < TimeUnit.MINUTES.toMillis(31));
        alarms.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Physics Crash Course", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The offer is posted on channel "1".
        assertEquals("1", posted.get(0).getChannelId());

        new NotificationScheduler(context).showRegisterNotification();
        List<String> titles = new java.util.ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
        }
        // There are two notifications in total: the offer from the alarm and the welcome built
        // from the stored name.
        assertTrue(titles.toString(), titles.contains("Welcome, Asha!") && titles.size() == 2);
    }
}
