/*
 * Turns an alarm broadcast into a notification. It reads the course from the intent extra, builds
 * the notification on channel "99" with the course name as title and a body formatted with the
 * expiry date, and posts it under an id taken from the clock.
 */
package com.tornevo.core.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.kiran.guruji.R;
import com.tornevo.core.model.CourseExpiryNotificationModel;
import com.tornevo.core.model.CourseModel;

/** Shows the course-expiry reminder that CourseExpiryScheduler's alarm carries ("course") on channel "99". */
public final class CourseExpiryNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The sender must put a CourseExpiryNotificationModel under "course", because the cast
        // relies on it.
        CourseExpiryNotificationModel model = (CourseExpiryNotificationModel) intent.getSerializableExtra("course");
        CourseModel course = model.getCourseModel();
        // On Android 8 and later, channel "99" must already exist, or the system won't show the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "99")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(course.getCourseName())
                .setContentText(context.getString(R.string.course_expiry_notification_body, course.getExpiryDate()))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The millisecond clock cast to int gives the id, so reminders posted at different moments
        // don't replace each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
