/*
 * Turns an alarm broadcast into a notification on channel "1". A MarketingNotification extra gives
 * a title and a body built from its price. Without it, a RandomNotificationModel extra gives only
 * a title. Each post takes a clock-based id.
 */
package com.tornevo.core.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.kiran.guruji.R;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.RandomNotificationModel;

/** Shows the offer that NotificationScheduler's alarm carries ("notification" or "random_notification") on channel "1". */
public final class MarketingNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the icon and auto-cancel are shared, because the title and text depend on which
        // extra arrived.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true);
        // The "notification" extra takes precedence; when it is absent, the intent must carry a
        // RandomNotificationModel under "random_notification".
        MarketingNotification notification = (MarketingNotification) intent.getSerializableExtra("notification");
        if (notification != null) {
            builder.setContentTitle(notification.getTitle())
                    .setContentText(context.getString(R.string.marketing_notification_body, notification.getPrice()));
        } else {
            // A random notification gets a title only and no body text.
            builder.setContentTitle(((RandomNotificationModel) intent.getSerializableExtra("random_notification")).getTitle());
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The clock-based id means each alarm adds a new notification and none replaces an earlier
        // one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
