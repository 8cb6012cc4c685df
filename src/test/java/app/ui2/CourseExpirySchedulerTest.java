/*
 * Checks that CourseExpiryScheduler turns course expiry dates into alarms and that an alarm's
 * broadcast posts a notification for its course. One test lets MainActivity schedule alarms from
 * the seed user's courses fetched through Backend. The other calls syncExpiryNotifications
 * directly with three hand-built courses. Both read the alarms back from Robolectric's
 * ShadowAlarmManager.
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

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.Backend;

/** Only courses with an expiry date and a price get reminders (expiry day at noon +05:30, one and two days before), and a reminder posts the course. */
@RunWith(RobolectricTestRunner.class)
public class CourseExpirySchedulerTest {
    /**
     * Builds a non-folder course from JSON with the given price and expiry date; the name is
     * "Course " plus the id, so a posted notification can be traced to its course.
     */
    private static CourseModel course(String id, String price, String expiryDate) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"courseName\":\"Course " + id + "\",\"price\":\"" + price
                + "\",\"expiryDate\":\"" + expiryDate + "\",\"folderWiseCourse\":\"0\"}", CourseModel.class);
    }

    @Test
    public void theMainScreenSchedulesTheRemindersOfTheUsersCourses() throws Exception {
        Backend.start();
        Backend.signIn(Backend.SEED_TOKEN);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the course fetch that MainActivity starts return before the alarms are read.
        Backend.settle();
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) Appx.context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        // The seed user's folder course 23 is bought until 2031-05-20: its day at noon +05:30 is one of the reminders.
        assertTrue(times.toString(), times.contains(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").parse("2031-05-20 12:00:00 +0530").getTime()));
    }

    @Test
    public void remindersAreScheduledOnlyForCoursesThatExpire() throws Exception {
        Context context = Appx.context;
        // Course 2 has the all-zero date and course 3 a price of "-1", so only course 1 should
        // produce alarms.
        new CourseExpiryScheduler(context).syncExpiryNotifications(Arrays.asList(
                course("1", "499", "2031-05-20"), course("2", "499", "0000-00-00"), course("3", "-1", "2031-05-20")));

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            times.add(alarm.getTriggerAtMs());
        }
        // The assertion compares an ascending list, so the trigger times are sorted before the
        // comparison.
        Collections.sort(times);
        long noon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").parse("2031-05-20 12:00:00 +0530").getTime();
        long day = TimeUnit.DAYS.toMillis(1);
        // Each expiring course gets three alarms: two days before, one day before, and on its
        // expiry day at 12:00 +05:30.
        assertEquals(Arrays.asList(noon - 2 * day, noon - day, noon), times);

        // Every alarm here belongs to course 1, so firing the first one is enough; idling the main
        // looper then runs the receiver that posts the notification.
        alarms.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Course 1", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
