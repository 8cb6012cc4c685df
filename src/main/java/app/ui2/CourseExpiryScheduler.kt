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
import android.util.ArrayMap
import app.ui.CourseMatchRemovePredicate
import app.util.AppUtils
import com.tornevo.core.model.CourseExpiryNotificationModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.receiver.CourseExpiryNotificationReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import logging.AppLogger

/**
 * Schedules local alarms to alert the user when a paid course is about to expire.
 *
 * The primary alarm fires at `$expiryDate 12:00:00 +05:30` on the day the course
 * expires, and two reminder alarms fire one and two days before that alarm.  All
 * scheduled [CourseExpiryNotificationModel] items are persisted in preferences under
 * `SCHEDULED_COURSE_EXPIRIES` so they can be reconciled on the next
 * [syncExpiryNotifications] call.
 *
 * The request-code registry ([requestCodesKey]) stores entries in the format
 * `$courseId_$folderWiseCourse_$requestCode` so that the alarms of a course can be
 * cancelled when its expiry date changes.
 */
class CourseExpiryScheduler(val context: Context) {

    var preferences: SharedPreferences = AppUtils.getAppPreferences(context)
    val requestCodesKey = "COURSE_EXPIRY_REQUEST_CODES"
    val notifyTimeOfDay = "12:00:00"
    private var lastScheduleFailed = false

    /**
     * Diffs the current [myCourses] list against the cached scheduled alerts and
     * only creates/cancels alarms for courses that are new or whose expiry date changed.
     * Already-scheduled unchanged courses are left untouched.
     */
    fun syncExpiryNotifications(myCourses: List<CourseModel>) {
        // An empty or missing list returns before anything is loaded, so no alarm is scheduled or
        // cancelled and both preference lists stay as they are.
        if (AppUtils.isListEmpty(myCourses)) return
        AppLogger.log("init")

        // Only consider paid, non-empty-expiry courses
        val eligibleCourses = myCourses.filter { course ->
            !AppUtils.isEmptyString(course.expiryDate)
                && course.expiryDate != "0000-00-00"
                && course.price != "-1"
        }

        // Build the set of courses that actually need new alarms
        val coursesToSchedule: List<CourseModel>
        // When this cache is empty, every eligible course gets alarms. Otherwise only courses that
        // are new or have a different folderWiseCourse get them.
        val existingNotifications = loadScheduledExpiries()

        if (!AppUtils.isListEmpty(existingNotifications)) {
            val scheduledMap = ArrayMap<String, String>()
            for (notification in existingNotifications) {
                val id = notification.courseModel.id
                val fwc = notification.courseModel.folderWiseCourse
                // A course has several cached entries (the main alarm plus reminders). Later
                // entries overwrite earlier ones for the same id.
                scheduledMap[id] = fwc
            }
            // A cached course with a matching folderWiseCourse is skipped here even if its expiry
            // date changed. The expiry-difference pass below handles that case.
            val unscheduled = eligibleCourses.filter { course ->
                if (scheduledMap.containsKey(course.id)) {
                    scheduledMap[course.id] != course.folderWiseCourse
                } else {
                    true
                }
            }
            coursesToSchedule = unscheduled
        } else {
            coursesToSchedule = eligibleCourses
        }

        AppLogger.log("" + coursesToSchedule.size)

        // Schedule alarms for newly-eligible courses
        if (!AppUtils.isListEmpty(coursesToSchedule)) {
            val newNotifications = ArrayList<CourseExpiryNotificationModel>()
            for (course in coursesToSchedule) {
                // For a given expiryDate, the alarm is at 12:00:00 +05:30 and expiry is 23:59:59
                // +05:30. That is 11h 59m 59s later, or 43,199,000 ms.
                val notifyMillis = AppUtils.parseDateMillis(
                    "${course.expiryDate} $notifyTimeOfDay +0530",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                )
                val expiryMillis = AppUtils.parseDateMillis(
                    "${course.expiryDate} 23:59:59 +0530",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                )
                newNotifications.add(CourseExpiryNotificationModel(course, notifyMillis, expiryMillis))
                for (reminderTime in computeReminderTimes(notifyMillis)) {
                    newNotifications.add(
                        CourseExpiryNotificationModel(course, reminderTime, expiryMillis)
                    )
                }
            }
            if (!AppUtils.isListEmpty(newNotifications)) {
                val scheduledOk = ArrayList<CourseExpiryNotificationModel>()
                for (notification in newNotifications) {
                    // Below API 26 scheduleNotification does nothing, but the entries are still
                    // appended to the cache below.
                    scheduleNotification(notification)
                    if (!lastScheduleFailed) scheduledOk.add(notification)
                }
                // The cache is reloaded rather than reusing existingNotifications, so the new
                // entries are appended to whatever is stored now.
                val updatedList = loadScheduledExpiries()
                updatedList.addAll(scheduledOk)
                preferences.edit().putString("SCHEDULED_COURSE_EXPIRIES", Gson().toJson(updatedList)).apply()
            }
        }

        // Detect expiry-date changes on already-scheduled courses
        val currentAlerts = loadScheduledExpiries()
        // This pass runs after the first one. Courses just scheduled are cached with their current
        // expiryDate, so they compare equal and are skipped.
        if (!AppUtils.isListEmpty(currentAlerts)) {
            AppLogger.log("Checking for expiry date differences")
            val scheduledMap = ArrayMap<String, String>()
            for (notification in currentAlerts) {
                val id = notification.courseModel.id
                val value = "${notification.courseModel.folderWiseCourse},${notification.courseModel.expiryDate}"
                scheduledMap[id] = value
            }
            for (course in eligibleCourses) {
                // Courses with no cached entry are skipped because the first pass already covered
                // them.
                val scheduled = scheduledMap[course.id] ?: continue
                val parts = scheduled.split(",")
                // folderWiseCourse must match; only act when the expiry date changed
                if (parts[0] != course.folderWiseCourse || parts[1] == course.expiryDate) continue

                AppLogger.log(
                    "Updated Expiry course - ${course.courseName}" +
                    " | Old Expiry - ${parts[1]}" +
                    " | New Expiry - ${course.expiryDate}"
                )

                // Cancel existing alarms for this course
                val courseId = course.id
                val folderWiseCourse = course.folderWiseCourse
                // The PendingIntent built here matches the scheduled one only by component and
                // request code. Intent matching ignores extras, so the "course" extra is not
                // needed to cancel.
                val deletionIntent = Intent(context, CourseExpiryNotificationReceiver::class.java)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val codes = loadRequestCodes()
                // With an empty registry, the cancel and cache-prune steps are skipped. Fresh
                // alarms are still scheduled below.
                if (!AppUtils.isListEmpty(codes)) {
                    // Collect the request codes registered for this course
                    val codesToCancel = ArrayList<Int>()
                    for (code in codes) {
                        // Entries without "_" do not follow the "id_fwc_code" format and are
                        // ignored.
                        if (code.contains("_", false).not()) continue
                        val tokens = code.split("_")
                        val id = tokens[0]
                        val fwc = tokens[1]
                        val requestCode = tokens[2].toInt()
                        if (id == courseId && fwc == folderWiseCourse) {
                            codesToCancel.add(requestCode)
                        }
                    }
                    AppLogger.log("Codes to cancel - " + codesToCancel)

                    // Cancel each alarm; remove from codes list
                    for (requestCode in codesToCancel) {
                        AppLogger.log("Cancelling - $requestCode")
                        // The string is rebuilt in the same "id_fwc_code" form that
                        // scheduleNotification registers. An Int's toString round-trips, so the
                        // exact entry is found.
                        codes.remove("${courseId}_${folderWiseCourse}_$requestCode")
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                context, requestCode, deletionIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                    }

                    // Persist the pruned request codes
                    val edit = preferences.edit()
                    // The pruned registry is written once, after all matching codes are removed.
                    val requestCodesJson = Gson().toJson(codes)
                    edit.putString(requestCodesKey, requestCodesJson)
                    edit.apply()

                    // Remove stale entries from the notification cache
                    val allAlerts = loadScheduledExpiries()
                    val matchesCourse = CourseMatchPredicate(courseId, folderWiseCourse)
                    val removed = allAlerts.removeIf(CourseMatchRemovePredicate(matchesCourse, 1))
                    AppLogger.log("Course removed from cache - $removed")
                    // The list is written back whether or not anything was removed.
                    preferences.edit().putString("SCHEDULED_COURSE_EXPIRIES", Gson().toJson(allAlerts)).apply()
                }

                // Schedule a fresh set of alarms with the corrected expiry date
                val freshNotifications = ArrayList<CourseExpiryNotificationModel>()
                // The times are computed the same way as in the first pass, using the new
                // expiryDate.
                val freshNotifyWhen = AppUtils.parseDateMillis(
                    "${course.expiryDate} $notifyTimeOfDay +0530",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                )
                val freshExpiryMillis = AppUtils.parseDateMillis(
                    "${course.expiryDate} 23:59:59 +0530",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                )
                freshNotifications.add(
                    CourseExpiryNotificationModel(course, freshNotifyWhen, freshExpiryMillis)
                )
                for (reminderTime in computeReminderTimes(freshNotifyWhen)) {
                    freshNotifications.add(
                        CourseExpiryNotificationModel(course, reminderTime, freshExpiryMillis)
                    )
                }
                // This list always holds three entries (one main and two reminders), so the check
                // always passes.
                if (!AppUtils.isListEmpty(freshNotifications)) {
                    val freshOk = ArrayList<CourseExpiryNotificationModel>()
                    for (n in freshNotifications) {
                        scheduleNotification(n)
                        if (!lastScheduleFailed) freshOk.add(n)
                    }
                    // The cache is reloaded after the prune above, so the merged list excludes the
                    // removed entries.
                    val merged = loadScheduledExpiries()
                    merged.addAll(freshOk)
                    preferences.edit().putString("SCHEDULED_COURSE_EXPIRIES", Gson().toJson(merged)).apply()
                }
            }
        }
    }

    /** Builds the list of two reminder times: the given time minus one and minus two days. */
    fun computeReminderTimes(notifyWhen: Long): List<Long> {
        // Given notifyWhen T, this returns [T minus 1 day, T minus 2 days]. Calendar.DATE steps
        // whole days in the default time zone, so across a DST change a step can be 23 or 25
        // hours.
        val result = ArrayList<Long>()
        val cal = Calendar.getInstance()
        cal.timeInMillis = notifyWhen
        var i = 1
        while (true) {
            // The same Calendar is moved each time, so the second value is two days back, not one.
            cal.add(Calendar.DATE, -1)
            result.add(cal.timeInMillis)
            if (i == 2) break
            i++
        }
        return result
    }

    fun loadRequestCodes(): MutableList<String> {
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // The default "[]" yields an empty mutable list when the key is absent.
        return Gson().fromJson<MutableList<String>>(
            preferences.getString(requestCodesKey, "[]"), type
        )
    }

    /** Returns the currently-cached list of scheduled expiry notifications. */
    fun loadScheduledExpiries(): MutableList<CourseExpiryNotificationModel> {
        val type = object : TypeToken<ArrayList<CourseExpiryNotificationModel>>() {}.type
        return Gson().fromJson<MutableList<CourseExpiryNotificationModel>>(
            preferences.getString("SCHEDULED_COURSE_EXPIRIES", "[]"), type
        )
    }

    fun scheduleNotification(courseExpiryNotificationModel: CourseExpiryNotificationModel) {
        // Below API 26 nothing happens: no code is registered and no alarm is set.
        lastScheduleFailed = false
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                "99", "Course-Expiry-Notification", NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not change its importance, so
            // calling this for every alarm is harmless.
            notificationManager.createNotificationChannel(channel)

            val receiverIntent = Intent(context, CourseExpiryNotificationReceiver::class.java)
            receiverIntent.putExtra("course", courseExpiryNotificationModel)

            // The current time truncated to an int, stepped past any code already registered,
            // serves as the alarm's request code
            val currentRequestCodes = loadRequestCodes()
            var uniqueCode = System.currentTimeMillis().toInt()
            while (currentRequestCodes.any { it.endsWith("_$uniqueCode") }) uniqueCode++
            val requestToken =
                "${courseExpiryNotificationModel.courseModel.id}_" +
                "${courseExpiryNotificationModel.courseModel.folderWiseCourse}_" +
                "$uniqueCode"
            // The code is registered only after the alarm is set below.

            val requestCode =
                requestToken.split("_")[2].toInt()
            // FLAG_IMMUTABLE is required on API 31+. FLAG_UPDATE_CURRENT replaces the extras of
            // any matching PendingIntent with this code.
            val receiverPendingIntent = PendingIntent.getBroadcast(
                context, requestCode, receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                // RTC_WAKEUP uses wall-clock time and wakes the device, and AllowWhileIdle lets it
                // fire during Doze. On API 31+ without exact-alarm permission this throws
                // SecurityException, which the catch below records as a failure.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    courseExpiryNotificationModel.notifyWhen,
                    receiverPendingIntent
                )
                currentRequestCodes.add(requestToken)
                preferences.edit().putString(requestCodesKey, Gson().toJson(currentRequestCodes)).apply()
                AppLogger.log(
                    "Scheduling Course Expiry Notification " +
                    "${courseExpiryNotificationModel.courseModel.courseName} at " +
                    DateFormat.format("dd/MM/yyyy hh:mm:ss", courseExpiryNotificationModel.notifyWhen)
                )
            } catch (e: Exception) {
                // Scheduling failures are recorded so the entry is not cached
                lastScheduleFailed = true
            }
        }
    }
}
