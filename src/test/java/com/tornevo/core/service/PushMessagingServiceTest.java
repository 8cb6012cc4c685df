/*
 * Feeds PushMessagingService data-only RemoteMessages and checks the notifications posted through
 * NotificationManager. The first test sends one message per item type in TARGETS, giving entry i
 * notification id i+1. It fires each notification's content intent and checks the activity it
 * starts, then cancels everything and sends a reused id and an id with an empty body, expecting
 * neither to show. The second test stores a followed-slug list in app preferences and sends three
 * topic messages, expecting the unfollowed course topic to be dropped.
 */
package com.tornevo.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui2.AppConfig;
import app.util.AppUtils;

/** A push message becomes a notification whose tap opens the screen its item type names; an id is shown once. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    /**
     * Pairs each itemtype string with the activity a tap must start, with "0" going to
     * SplashActivity. Array order fixes the ids: entry i is sent as id i+1, so the "7" entry at
     * index 4 goes out as id 5.
     */
    private static final Object[][] TARGETS = {{"1", SliderCourseActivity.class}, {"2", SliderTestSeriesActivity.class},
            {"3", YoutubePlayer2Activity.class}, {"4", WebViewActivity.class}, {"7", FolderCourseExploreActivity.class},
            {"8", StudyMaterialActivity.class}, {"10", TimeTableVideoActivity.class}, {"11", StoreActivity.class},
            {"12", PDFNotesDynamicActivity.class}, {"13", DoubtActivity.class}, {"15", AdminUserChatActivity.class},
            {"16", FolderCourseChatActivity.class}, {"0", SplashActivity.class}};

    private static RemoteMessage message(int id, String itemType, String body) {
        return new RemoteMessage(data(id, itemType, body));
    }

    /**
     * Every message carries the same itemid, url and tile_type, so only the id, title, body and
     * item type vary.
     */
    private static Bundle data(int id, String itemType, String body) {
        Bundle data = new Bundle();
        data.putString("notification_id", String.valueOf(id));
        // The title "Update <id>" lets the test match each shown notification to its message.
        data.putString("notification_title", "Update " + id);
        data.putString("body", body);
        data.putString("itemtype", itemType);
        data.putString("itemid", "42");
        data.putString("url", "https://site.example/page");
        data.putString("tile_type", "ONLY_BOOKS");
        return data;
    }

    @Test
    public void eachItemTypeOpensItsScreenOnTapAndARepeatedIdIsNotShownAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any static configuration so the service runs without one.
        AppConfig.configuration = null;
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < TARGETS.length; i++) {
            service.onMessageReceived(message(i + 1, (String) TARGETS[i][0], "Body " + i));
        }
        for (int i = 0; i < TARGETS.length; i++) {
            // Notifications are looked up by the notification_id that was sent, so the posted id
            // must equal the message's.
            Notification shown = shadowOf(manager).getNotification(i + 1);
            assertEquals("Update " + (i + 1), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // send() fires the PendingIntent, and the activity it starts is read from the
            // application's shadow.
            shown.contentIntent.send();
            assertEquals(((Class<?>) TARGETS[i][1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        // Cancelling empties the manager, so anything still held back afterwards must be held back
        // by the service itself.
        manager.cancelAll();
        service.onMessageReceived(message(1, "1", "Body again"));
        // Id 99 is new, but its body is empty.
        service.onMessageReceived(message(99, "1", ""));
        assertNull(shadowOf(manager).getNotification(1));
        // Zero notifications in all shows that both messages were dropped.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aTopicMessageIsShownOnlyForAFollowedTopic() {
        Application app = RuntimeEnvironment.getApplication();
        // Follows only course-42, stored as a JSON array of slugs.
        AppUtils.getAppPreferences(app).edit().putString("FIREBASE_SLUGS", "[\"course-42\"]").commit();
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        String[] topics = {"/topics/course-42", "/topics/course-43", "/topics/appcategory-jee"};
        for (int i = 0; i < topics.length; i++) {
            // Item type "0" with ids 1 to 3; only the topic differs between the messages.
            Bundle data = data(i + 1, "0", "Body " + i);
            data.putString("topic_url", topics[i]);
            service.onMessageReceived(new RemoteMessage(data));
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 carried course-43, which is not in the followed list.
        assertNull(shadowOf(manager).getNotification(2));
        // Two are shown, ids 1 and 3, so the followed course topic and the appcategory topic both
        // pass and only the unfollowed course topic is dropped.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }
}
