/*
 * Keeps marketing notifications as a JSON list in shared preferences under
 * "MARKETING_NOTIFICATIONS" and turns them into exact alarms that broadcast to
 * MarketingNotificationReceiver. It does the same for single random course notifications. Each
 * method that changes the list loads it with loadMarketingNotifications, edits the objects in
 * memory and writes the whole list back with Gson. scheduleMarketingNotifications marks each entry
 * it schedules with isNotified and saves it, so a later call skips that entry.
 * saveMarketingNotification and updateNotificationsWithCourses add new entries or refresh stored
 * ones. Alarm times come from parseNotifyTime or withDelayMinutes, and showRegisterNotification
 * posts an immediate notification on a separate channel.
 */
package app.ui2

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import app.util.AppUtils
import app.util.UserRepository
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.RandomNotificationModel
import com.tornevo.core.receiver.MarketingNotificationReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kiran.guruji.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import logging.AppLogger

class NotificationScheduler(private val context: Context) {
    /**
     * Read once in the constructor; every load and save below goes through this same preferences
     * instance.
     */
    private var preferences: SharedPreferences = AppUtils.getAppPreferences(context)

    /**
     * Turns a time of day into epoch milliseconds for today in the device's default time zone,
     * e.g. "0930" becomes "<today> 09:30" and parses to 9:30 local time. A time already past today
     * stays in the past; nothing here moves it to tomorrow.
     */
    fun parseNotifyTime(notificationTime: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val formatter = Calendar.getInstance()
        formatter.timeInMillis = System.currentTimeMillis()
        // Formatting now with the same pattern and keeping the part before the space gives today's
        // date as "yyyy-MM-dd", so both halves of the string below match the parse pattern.
        val currentDate = dateFormat.format(formatter.time).split(" ")[0]
        // notificationTime is "HHmm"; without one, today at 18:00 is used
        val startTime: String? = currentDate + " " + (if (!AppUtils.isEmpty(notificationTime)) "${notificationTime.substring(0, 2)}:${notificationTime.substring(2)}" else "18:00")
        // A malformed time makes SimpleDateFormat.parse throw ParseException, which reaches the
        // caller.
        return dateFormat.parse(startTime)!!.time
    }

    /**
     * Adds the configured marketing delay to time, where 0 means "from now". With a 30-minute
     * delay, 0 at 10:00 returns 10:30 today, and a parsed 18:00 returns 18:30. Both branches
     * compute the same delay; only the base time differs.
     */
    fun withDelayMinutes(time: Long): Long {
        var calculatedTime = time
        val delayTime = if (calculatedTime == 0L) {
            calculatedTime = System.currentTimeMillis()
            TimeUnit.MINUTES.toMillis(AppConfig.marketingNotificationsDelayInMins())
        } else TimeUnit.MINUTES.toMillis(AppConfig.marketingNotificationsDelayInMins())
        return calculatedTime + delayTime
    }

    /**
     * Returns null when the key is absent, since Gson yields null for null JSON. Callers check the
     * result with AppUtils.isListEmpty before using it. Entries are typed nullable, but later code
     * asserts each one non-null with !!.
     */
    fun loadMarketingNotifications(): MutableList<MarketingNotification?>? {
        val gson: Gson = Gson()
        val json = preferences.getString("MARKETING_NOTIFICATIONS", null)
        val type = object : TypeToken<MutableList<MarketingNotification?>?>() {
        }.type
        return gson.fromJson(json, type)
    }

    /**
     * Keeps the courses whose isPaid equals "0" and picks one uniformly at random. For example, if
     * two of five courses match, each of those two is chosen with probability one half. An empty
     * input or no match returns null. folderWiseCourse "1" maps to FolderCourse, and any other
     * value maps to Course.
     */
    fun pickRandomPaidCourse(courses: List<CourseModel>): RandomNotificationModel? {
        val nonTopCourses = courses
        var selectedCourse: CourseModel
        val persuaderList: MutableList<CourseModel> = ArrayList()
        for (course in nonTopCourses) {
            if (course.isPaid == "0") {
                persuaderList.add(course)
            }
        }
        return if (!AppUtils.isListEmpty(persuaderList)) {
            selectedCourse = persuaderList[Random().nextInt(persuaderList.size)]
            RandomNotificationModel(
                selectedCourse.courseName,
                selectedCourse.id,
                selectedCourse.courseThumbnail,
                if (selectedCourse.folderWiseCourse == "1") PurchaseType.FolderCourse else PurchaseType.Course,
                0
            )
        } else {
            null
        }
    }

    /**
     * Does nothing below API 26. Before the configuration has been updated, the notification is
     * allowed by default; after that, it is posted only when SIGNUP_NOTIFICATIONS equals "1".
     */
    fun showRegisterNotification() {
        val isNotificationAllowed: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isNotificationAllowed = if (AppConfig.isConfigurationUpdated()) {
                "1" == AppConfig.loadConfiguration().basic.SIGNUP_NOTIFICATIONS
            } else true
            if (isNotificationAllowed) {
                val builder: NotificationCompat.Builder
                val channelId = "2"
                val channelName = "RegisterNotification"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(channelId, channelName, importance)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating channel "2" on every call keeps it registered before the notification
                // is posted to it; NotificationManager accepts re-creating an existing channel.
                notificationManager.createNotificationChannel(channel)
                builder = NotificationCompat.Builder(context, channelId)
                builder
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(
                        AppUtils.getStringWithArgs(
                            R.string.register_notification_title,
                            UserRepository.getInstance().getUserName()
                        )
                    )
                    .setContentText(
                        AppUtils.getStringWithArgs(
                            R.string.register_notification_body,
                            "EXAMPLE ACADEMY"
                        )
                    )
                // The millisecond clock truncated to Int serves as the id, so calls at different
                // instants get different ids and each notification is added instead of replacing
                // the previous one.
                val id = System.currentTimeMillis().toInt()

                notificationManager.notify(id, builder.build())
            }
        }
    }

    /**
     * Deletes every entry whose id equals itemId and rewrites the list. When that empties the
     * list, the key is removed instead of storing an empty array, so loadMarketingNotifications
     * returns null again. Nothing happens when no list is stored.
     */
    fun removeMarketingNotification(itemId: String) {
        val preferenceToWrite: SharedPreferences.Editor
        val notificationList = loadMarketingNotifications()
        if (!AppUtils.isListEmpty(notificationList)) {
            preferenceToWrite = preferences.edit()
            notificationList!!.removeIf { notification: MarketingNotification? -> notification!!.id == itemId }
            if (AppUtils.isListEmpty(notificationList)) preferences.edit()
                .remove("MARKETING_NOTIFICATIONS")
                .apply() else preferenceToWrite
                .putString("MARKETING_NOTIFICATIONS", Gson().toJson(notificationList))
                .apply()
        }
    }

    /**
     * Replaces or inserts: drops any stored entry with the same id, then appends the new one at
     * the end. A stored [A, B] plus a save of B' gives [A, B']; nothing stored plus a save of B'
     * gives [B'].
     */
    fun saveMarketingNotification(notification: MarketingNotification) {
        val updated: MutableList<MarketingNotification?>
        val notificationList = loadMarketingNotifications()
        if (!AppUtils.isListEmpty(notificationList)) {
            val filtered: MutableList<MarketingNotification?> = ArrayList()
            for (oldNotification in notificationList!!) {
                if (oldNotification!!.id != notification.id) {
                    filtered.add(oldNotification)
                }
            }
            updated = filtered.toMutableList()
        } else updated = ArrayList()
        updated.add(notification)
        preferences.edit()
            .putString("MARKETING_NOTIFICATIONS", Gson().toJson(updated))
            .apply()
    }

    /**
     * Saves the model under "RANDOM_NOTIFICATION" first, so it is stored even below API 26, where
     * no alarm is set. On API 26 and above it then sets one exact alarm at notifyWhen that
     * broadcasts the model in the "random_notification" extra.
     */
    fun scheduleRandomNotification(randomNotification: RandomNotificationModel) {
        preferences.edit()
            .putString("RANDOM_NOTIFICATION", Gson().toJson(randomNotification))
            .apply()
        val notifyTime = randomNotification.notifyWhen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "1"
            val channelName = "Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // Create an Intent for the BroadcastReceiver
            val intent = Intent(context, MarketingNotificationReceiver::class.java)
            val randomNotificationArgument: RandomNotificationModel = randomNotification
            intent.putExtra("random_notification", randomNotificationArgument)
            // The clock-derived request code gives alarms set at different instants separate
            // PendingIntents. Extras are not part of intent equality, so an equal code would let
            // FLAG_UPDATE_CURRENT reuse the existing PendingIntent, and the new alarm would
            // replace the old one.
            val id = System.currentTimeMillis().toInt()
            val intentFlags =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(context, id, intent, intentFlags)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On API 31 and above without exact-alarm permission, no alarm is set, yet the
                    // log line below is still written.
                    if (alarmManager.canScheduleExactAlarms()) alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notifyTime,
                        pendingIntent
                    )
                } else alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notifyTime,
                    pendingIntent
                )
                AppLogger.info(
                    "Scheduling Random Notification " + randomNotification.title + " at " + DateFormat.format(
                        "dd/MM/yyyy hh:mm:ss",
                        notifyTime
                    )
                )
            } catch (e: Exception) {
                // Scheduling failures are ignored
            }
        }
    }

    /**
     * Schedules each stored entry that is not yet isNotified and whose noOfNotifications differs
     * from the configured frequency. It returns without scheduling when the list is empty, the
     * configuration has not been updated, or MARKETING_NOTIFICATIONS is not "1".
     */
    fun scheduleMarketingNotifications() {
        val notificationToSchedule: MutableList<MarketingNotification?>? = loadMarketingNotifications()
        if (!AppUtils.isListEmpty(notificationToSchedule)) {
            if (!AppConfig.isConfigurationUpdated()) return
            if ("1" != AppConfig.loadConfiguration().basic.MARKETING_NOTIFICATIONS) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "1"
                val channelName = "Notifications"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(channelId, channelName, importance)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                AppLogger.debug("Total notifications - " + notificationToSchedule!!.size)
                var requestOffset = 0
                for (notification in notificationToSchedule) {
                    if (!notification!!.isNotified && notification.noOfNotifications != AppConfig.marketingNotificationsFrequency().toInt()) {

                        // Create an Intent for the BroadcastReceiver
                        val intent = Intent(context, MarketingNotificationReceiver::class.java)
                        intent.putExtra("notification", notification)
                        // requestOffset adds 0, 1, 2, and so on, so entries handled in the same
                        // millisecond still get distinct request codes. With clock value T, three
                        // entries get T, T+1 and T+2.
                        val id = System.currentTimeMillis().toInt() + requestOffset++
                        val intentFlags =
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        val pendingIntent = PendingIntent.getBroadcast(
                            context,
                            id,
                            intent,
                            intentFlags
                        )

                        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // Without exact-alarm permission the entry is skipped with
                                // isNotified still false, so a later call tries it again.
                                if (!alarmManager.canScheduleExactAlarms()) continue
                                alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    notification.notifyWhen, pendingIntent
                                )
                            } else alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                notification.notifyWhen, pendingIntent
                            )
                            // Set only after setExactAndAllowWhileIdle returns; if it throws, the
                            // entry stays unflagged and is eligible on the next call.
                            notification.isNotified = true
                            AppLogger.info(
                                "${notification.noOfNotifications} Scheduling Notification for ${notification.title} at ${
                                    DateFormat.format(
                                        "dd/MM/yyyy hh:mm:ss",
                                        notification.notifyWhen
                                    )
                                }"
                            )
                        } catch (e: Exception) {
                            // Scheduling failures are ignored
                        }
                    }
                }
                // The isNotified flags must be saved before the cleanup pass.
                // removeMarketingNotification reloads the list from preferences, so without this
                // write it would write back the old list without the flags.
                preferences.edit()
                    .putString(
                        "MARKETING_NOTIFICATIONS",
                        Gson().toJson(notificationToSchedule)
                    )
                    .apply()
                // Deletes entries that are not flagged and whose count has reached the configured
                // frequency. Each removal reloads and rewrites the stored list.
                for (notification in notificationToSchedule) {
                    if (!notification!!.isNotified && notification.noOfNotifications == AppConfig.marketingNotificationsFrequency().toInt()) {
                        removeMarketingNotification(notification.id)
                    }
                }
            }
        }
    }

    /**
     * Copies mrp, price, image and title from the matching course. A Course entry matches a course
     * with the same id and folderWiseCourse "0"; a FolderCourse entry matches one with
     * folderWiseCourse "1". A Course entry with id 7 ignores a course with id 7 and
     * folderWiseCourse "1". Entries with no match keep their old values.
     */
    fun updateNotificationsWithCourses(newCourses: List<CourseModel>) {
        val marketingNotifications = loadMarketingNotifications()
        if (!AppUtils.isListEmpty(marketingNotifications)) {
            for (notification in marketingNotifications!!) {
                if (notification!!.type == PurchaseType.Course) {
                    val matchingCourse: CourseModel? =
                        newCourses.firstOrNull { it.id == notification.id && it.folderWiseCourse == "0" }
                    if (matchingCourse != null) {
                        notification.mrp = matchingCourse.mrp
                        notification.price = matchingCourse.price
                        notification.image = matchingCourse.courseThumbnail
                        notification.title = matchingCourse.courseName
                    }
                } else if (notification.type == PurchaseType.FolderCourse) {
                    val matchingFolder: CourseModel? =
                        newCourses.firstOrNull { it.id == notification.id && it.folderWiseCourse == "1" }
                    if (matchingFolder != null) {
                        notification.mrp = matchingFolder.mrp
                        notification.price = matchingFolder.price
                        notification.image = matchingFolder.courseThumbnail
                        notification.title = matchingFolder.courseName
                    }
                }
            }
        }
        // Runs even when nothing matched or the list was empty, and writes back the list exactly
        // as loaded and edited above.
        preferences.edit()
            .putString("MARKETING_NOTIFICATIONS", Gson().toJson(marketingNotifications))
            .apply()
    }
}
