/*
 * Keeps the device's Firebase Messaging topic subscriptions in step with topic lists saved as JSON
 * in the app's SharedPreferences. subscribeStoredTopics subscribes each topic stored under a given
 * key and adds it to a running list under FIREBASE_SLUGS. unsubscribeStoredTopics and
 * unsubscribeAll walk the stored lists and unsubscribe from each topic. Two fixed non-paid topics,
 * one for courses and one for test series, are handled separately. When the AppConfig push flag is
 * on, each topic change also starts a new thread running a TaskRunnable or MultiTaskRunnable.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.task.MultiTaskRunnable;
import app.tasks.TaskRunnable;
import app.util.AppUtils;
import logging.AppLogger;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TopicSubscriptionManager {

    public final Context context;
    /**
     * Obtained once from AppUtils.getAppPreferences in the constructor and shared by every method
     * for reading and writing topic lists.
     */
    public SharedPreferences preferences;

    public TopicSubscriptionManager(Context context) {
        this.context = context;
        SharedPreferences preferences = AppUtils.getAppPreferences(context);
        this.preferences = preferences;
    }

    public final void subscribeStoredTopics(String preferenceKey) {
        Type type = new SubscribedTopicsToken().getType();

        // getString falls back to null for a missing key, and Gson.fromJson returns null for null
        // input, so an absent entry gives a null list.
        List<String> subscribedTopics = (List) new Gson().fromJson(this.preferences.getString(preferenceKey, null), type);
        List<String> firebase_slugs_list = (List) new Gson().fromJson(this.preferences.getString("FIREBASE_SLUGS", null), type);

        // A fresh ArrayList stands in for a missing or empty slug list, so the contains and add
        // calls below have a list to work on.
        if (AppUtils.isEmpty(firebase_slugs_list)) {
            firebase_slugs_list = new ArrayList<>();
        }

        if (!AppUtils.isEmpty(subscribedTopics)) {
            AppLogger.log("Subscribing - " + preferenceKey);
            // Worked example: stored topics [a, b] with FIREBASE_SLUGS [b] subscribe both a and b
            // and leave FIREBASE_SLUGS as [b, a]. A topic already present is not added twice.
            for (String str : subscribedTopics) {
                // subscribeToTopic returns a task that is not observed here, so the loop moves on
                // without waiting for each subscription to finish.
                FirebaseMessaging.getInstance().subscribeToTopic(str);
                Context context = this.context;
                if (AppConfig.isEnablePushy()) {
                    // Starts one new thread per topic, so a list of n topics starts n threads when
                    // the flag is on.
                    new Thread(new TaskRunnable(str, context, 9)).start();
                }

                // remember every subscribed topic under FIREBASE_SLUGS
                if (!firebase_slugs_list.contains(str)) {
                    firebase_slugs_list.add(str);
                }
                AppLogger.log(str);
            }
            // The slug list is saved once after the loop, and only when the stored topic list was
            // non-empty. apply writes the change asynchronously.
            this.preferences.edit().putString("FIREBASE_SLUGS", new Gson().toJson(firebase_slugs_list)).apply();
        }
    }

    /**
     * Subscribes the non-paid course topic. Its name is joined from a fixed prefix, -np-, course
     * and -all, matching the name used by unsubscribeNonPaidItem("COURSE").
     */
    public final void subscribeNonPaidCourse() {
        AppLogger.log("Subscribing to Non Paid Item COURSE");

        String propType = "COURSE";

        if ("COURSE".equals(propType)) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String str = "com.example.tutorapp" + "-np-" + "course" + "-all";
            messaging.subscribeToTopic(str);
            Context context = this.context;
            if (AppConfig.isEnablePushy()) {
                new Thread(new TaskRunnable(str, context, 9)).start();
            }
        } else if ("TEST_SERIES".equals(propType)) {
            FirebaseMessaging messaging2 = FirebaseMessaging.getInstance();
            String str2 = "com.example.tutorapp" + "-np-" + "test-series" + "-all";
            messaging2.subscribeToTopic(str2);
            Context context2 = this.context;
            if (AppConfig.isEnablePushy()) {
                new Thread(new TaskRunnable(str2, context2, 9)).start();
            }
        }
    }

    /**
     * Unsubscribes the topic lists stored under seven FIREBASE_* keys in the order listed. It then
     * unsubscribes the two non-paid topics only when includeNonPaidItems is true.
     */
    public final void unsubscribeAll(boolean includeNonPaidItems) {
        unsubscribeStoredTopics("FIREBASE_ALL_COURSES");
        unsubscribeStoredTopics("FIREBASE_MY_COURSES");
        unsubscribeStoredTopics("FIREBASE_MY_COURSES_BY_CLASS");
        unsubscribeStoredTopics("FIREBASE_FREE_COURSES");
        unsubscribeStoredTopics("FIREBASE_ALL_TEST_SERIES");
        unsubscribeStoredTopics("FIREBASE_MY_TEST_SERIES");
        unsubscribeStoredTopics("FIREBASE_UNPAID_FOLDER_COURSES");
        if (includeNonPaidItems) {
            unsubscribeNonPaidItem("COURSE");
            unsubscribeNonPaidItem("TEST_SERIES");
        }
    }

    /**
     * Any propType other than COURSE or TEST_SERIES is logged and otherwise ignored.
     */
    public final void unsubscribeNonPaidItem(String propType) {
        AppLogger.log("Unsubscribing to Non Paid Item " + propType);
        if ("COURSE".equals(propType)) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String str = "com.example.tutorapp" + "-np-" + "course" + "-all";
            messaging.unsubscribeFromTopic(str);
            Context context = this.context;
            if (AppConfig.isEnablePushy()) {
                new Thread(new MultiTaskRunnable(str, context, 9)).start();
            }
        } else if ("TEST_SERIES".equals(propType)) {
            FirebaseMessaging messaging2 = FirebaseMessaging.getInstance();
            String str2 = "com.example.tutorapp" + "-np-" + "test-series" + "-all";
            messaging2.unsubscribeFromTopic(str2);
            Context context2 = this.context;
            if (AppConfig.isEnablePushy()) {
                new Thread(new MultiTaskRunnable(str2, context2, 9)).start();
            }
        }
    }

    public final void unsubscribeStoredTopics(String preferenceKey) {
        Type type = new StoredTopicsToken().getType();

        // A missing key yields a null list, so the method then does nothing beyond parsing.
        List<String> subscribedTopics = (List) new Gson().fromJson(this.preferences.getString(preferenceKey, null), type);

        if (!AppUtils.isEmpty(subscribedTopics)) {
            AppLogger.log("Unsubscribing - " + preferenceKey);
            for (String str : subscribedTopics) {
                // Topics are unsubscribed one at a time. When the AppConfig push flag is on, each
                // one also starts a MultiTaskRunnable thread.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(str);
                Context context = this.context;
                if (AppConfig.isEnablePushy()) {
                    new Thread(new MultiTaskRunnable(str, context, 9)).start();
                }
                AppLogger.log(str);
            }
            this.preferences.edit().putString(preferenceKey, new Gson().toJson(subscribedTopics)).apply();
        }
    }
}
