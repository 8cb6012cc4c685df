/*
 * Turns an incoming push payload, taken from a Firebase RemoteMessage's data map and/or an
 * Intent's string extras, into a PushNotification, decides whether to show it, posts it as a
 * system notification and keeps a JSON history of notifications in shared preferences.
 * parseNotification is the entry point: it fills the model, applies a topic filter, then calls
 * isNotificationStored before showNotification and saveNotification. This order means a repeated
 * id is checked against the history as it stood before this payload. showNotification picks a
 * target screen from the numeric item type and adds optional dismiss, buy and call actions. It
 * posts at once, or after Glide loads an image.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.util.UserRepository
import com.tornevo.core.activity.AdminUserChatActivity
import com.tornevo.core.activity.DoubtActivity
import com.tornevo.core.activity.FolderCourseChatActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.activity.SliderTestSeriesActivity
import com.tornevo.core.activity.SplashActivity
import com.tornevo.core.activity.StoreActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.activity.YoutubePlayer2Activity
import com.tornevo.core.model.TileType
import com.tornevo.core.receiver.DismissNotificationReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kiran.guruji.R
import app.ui2.AppConfig
import app.ui2.WildcardStringListToken
import logging.AppLogger
import model.PushNotification

/**
 * Every method reads from the two stores below; the history list is loaded from preferences on
 * each call rather than cached in the instance.
 */
class NotificationHelper(@JvmField val context: Context) {

    /**
     * Supplies the unread count, the user's name for templates and the redirect switch used by
     * showNotification.
     */
    @JvmField
    var settings: UserRepository = UserRepository(context)

    /**
     * Backing store for the NOTIFICATION_LIST JSON history read by loadNotificationList and
     * written by saveNotification.
     */
    @JvmField
    var preferences: SharedPreferences = AppUtils.getAppPreferences(context)

    /**
     * Deduplicates by id: if an entry with the same id is already stored, the older entry is kept
     * and the new one is dropped, but the list is still written back.
     */
    fun saveNotification(pushNotification: PushNotification) {
        val list = loadNotificationList()
        val id = pushNotification.id
        val existing = loadNotificationList().firstOrNull { it.id == id }
        if (existing == null) {
            list.add(pushNotification)
        }
        // The whole list is serialised again on each save, so the stored JSON is always the
        // complete history.
        preferences.edit().putString("NOTIFICATION_LIST", Gson().toJson(list)).apply()
    }

    /**
     * Returns true when any stored entry equals n or has the same id, so two notifications with
     * equal ids count as the same whatever their text; with no history it returns false.
     */
    fun isNotificationStored(n: PushNotification): Boolean {
        var isStored = false
        if (!AppUtils.isEmptyList(loadNotificationList())) {
            val list = loadNotificationList()
            // The equality check runs first; the id loop below catches entries that differ in
            // other fields but share the id.
            if (list.contains(n)) {
                isStored = true
            } else {
                list.forEach {
                    if (it.id == n.id) {
                        isStored = true
                    }
                }
            }
        }
        return isStored
    }

    /**
     * Builds and posts one notification; when isStored is true, nothing is posted, though the
     * unread counter may still be raised. An empty body also means nothing is posted.
     */
    fun showNotification(pushNotification: PushNotification, isStored: Boolean) {
        AppLogger.logFormatted(
                "Notification - %s | Same Notification - %s",
                pushNotification.toString(),
                isStored
        )
        // The counter is raised only for a nonzero id with a notification title, and this happens
        // before the isStored and empty-body checks, so a repeat can still raise it. It is written
        // to default shared preferences, not to preferences.
        if (pushNotification.id != 0 && !AppUtils.isEmptyText(pushNotification.notificationTitle))
            PreferenceManager.getDefaultSharedPreferences(settings.context)
                .edit()
                .putInt("unreadNotification", settings.getUnreadNotificationCount() + 1)
                .apply()
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Fallback target. It is used when redirects are disabled, when the item type is empty, or
        // when the type matches no branch below (for example "0" or "5"). Only this fallback
        // carries the new-task and clear-task flags.
        var intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Integer.parseInt throws on a non-numeric item type, so the type must be digits whenever
        // it is present.
        if (!settings.isNotificationRedirectDisabled() && !AppUtils.isEmptyText(pushNotification.itemType)) {
            // Each branch replaces the intent and passes the extras that its screen reads. Most
            // branches also mark the launch with is_notification.
            when (Integer.parseInt(pushNotification.itemType)) {
                1 -> {
                    intent = Intent(context, SliderCourseActivity::class.java)
                    intent.putExtra("type", pushNotification.itemType)
                    intent.putExtra("id", pushNotification.itemId)
                    intent.putExtra("url", pushNotification.url)
                    intent.putExtra("is_notification", true)
                }
                2 -> {
                    intent = Intent(context, SliderTestSeriesActivity::class.java)
                    intent.putExtra("type", pushNotification.itemType)
                    intent.putExtra("id", pushNotification.itemId)
                    intent.putExtra("is_notification", true)
                }
                3 -> {
                    intent = Intent(context, YoutubePlayer2Activity::class.java)
                    intent.putExtra("title", pushNotification.title)
                    intent.putExtra("url", pushNotification.url)
                    intent.putExtra("is_notification", true)
                }
                4 -> {
                    // A YouTube link opens in the YouTube app through an implicit ACTION_VIEW
                    // intent when that package is installed; otherwise, and for any other URL, it
                    // opens in WebViewActivity.
                    if (AppUtils.isYoutubeUrl(pushNotification.url)) {
                        intent = if (AppUtils.isAppInstalled(context, AppUtils.getString(R.string.youtube_package))) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.url))
                        } else {
                            val i = Intent(context, WebViewActivity::class.java)
                            i.putExtra("url", pushNotification.url)
                            i.putExtra("is_notification", true)
                            i
                        }
                    } else {
                        intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", pushNotification.url)
                        intent.putExtra("is_notification", true)
                    }
                }
                7 -> {
                    // The folder-course screen depends on the AppConfig UI switch; both screens
                    // get the same type, id and flag extras.
                    intent = if (AppConfig.isNewUiInFolderCourses()) {
                        Intent(context, FolderCourseExploreActivity::class.java)
                    } else {
                        Intent(context, FolderNewCourseDetailActivity::class.java)
                    }
                    intent.putExtra("type", pushNotification.itemType)
                    intent.putExtra("id", pushNotification.itemId)
                    intent.putExtra("is_notification", true)
                }
                // TileType.getTileActivity builds the whole intent from tileType, so no extras are
                // added here.
                8 -> intent = TileType.getTileActivity(context, pushNotification.tileType)
                10 -> {
                    intent = Intent(context, TimeTableVideoActivity::class.java)
                    intent.putExtra("is_notification", true)
                }
                11 -> {
                    intent = Intent(context, StoreActivity::class.java)
                    intent.putExtra("is_notification", true)
                    intent.putExtra("id", pushNotification.itemId)
                }
                12 -> {
                    intent = Intent(context, PDFNotesDynamicActivity::class.java)
                    intent.putExtra("is_notification", true)
                }
                13 -> {
                    intent = Intent(context, DoubtActivity::class.java)
                    intent.putExtra("is_notification", true)
                    intent.putExtra("courseId", pushNotification.courseId)
                    // isFolderWise is a string flag; only the exact value "1" becomes true.
                    intent.putExtra("isFolder", pushNotification.isFolderWise == "1")
                }
                15 -> {
                    intent = Intent(context, AdminUserChatActivity::class.java)
                    intent.putExtra("is_notification", true)
                }
                16 -> {
                    intent = Intent(context, FolderCourseChatActivity::class.java)
                    intent.putExtra("roomId", pushNotification.roomId)
                    intent.putExtra("courseId", pushNotification.courseId)
                    intent.putExtra("isFolder", pushNotification.isFolderWise == "1")
                }
            }
        }
        // One channel id serves every notification. The same string is used as the channel's
        // visible name on Android O and later.
        val channelName = "demo_academy"
        val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, channelName)
                        .setSmallIcon(R.drawable.ic_ninja)
                        .setColor(ContextCompat.getColor(context, R.color.app_color))
        // The body decides whether anything is shown. Both the body and the title are read as
        // HTML, so tags in the payload become styled text.
        if (!AppUtils.isEmptyText(pushNotification.body)) {
            val content = Html.fromHtml(pushNotification.body)
            val notificationTitle = Html.fromHtml(pushNotification.notificationTitle)
            if (!isStored) {
                notificationBuilder.setContentTitle(notificationTitle)
                        .setContentText(content)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(NotificationCompat.BigTextStyle())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                // An ongoing notification cannot be swiped away, so the Dismiss action added below
                // is its way out.
                notificationBuilder.setOngoing(pushNotification.isOngoing)
                // dismissAfter is held in milliseconds. parseNotification multiplies the payload's
                // seconds by 1000, so "30" becomes 30000. A value of 0 means no timeout.
                if (pushNotification.dismissAfter != 0L) {
                    notificationBuilder.setTimeoutAfter(pushNotification.dismissAfter)
                }
                if (pushNotification.isOngoing) {
                    val dismissIntent = Intent(context, DismissNotificationReceiver::class.java)
                    dismissIntent.putExtra("id", pushNotification.id)
                    // The request code is the notification id. FLAG_CANCEL_CURRENT replaces any
                    // earlier broadcast intent for that id, so the receiver always gets the
                    // current id extra.
                    val dismissPendingIntent = PendingIntent.getBroadcast(
                            context,
                            pushNotification.id,
                            dismissIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    notificationBuilder.addAction(0, "Dismiss", dismissPendingIntent)
                }
                // Tapping the notification and the optional buy action both fire this same
                // PendingIntent. Its request code is the notification id.
                val contentIntent: PendingIntent = PendingIntent.getActivity(
                        context,
                        pushNotification.id,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                )
                // The buy action reuses the content intent, so it opens the same screen as a plain
                // tap.
                if (pushNotification.isShowBuy) {
                    notificationBuilder.addAction(
                            R.drawable.buy_now,
                            AppConfig.buyNowText(),
                            contentIntent
                    )
                }
                notificationBuilder.setContentIntent(contentIntent)
                // The call action only opens the dialer with the number filled in; ACTION_DIAL
                // places no call itself.
                if (!AppUtils.isEmptyText(pushNotification.phoneNumber)) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:" + pushNotification.phoneNumber)
                    val callPendingIntent: PendingIntent = PendingIntent.getActivity(
                            context,
                            pushNotification.id,
                            callIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    )
                    notificationBuilder.addAction(R.drawable.ic_phone, "Call", callPendingIntent)
                }
                // Channels exist only from Android O. Creating an existing channel again does not
                // reset the importance the user chose for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                            channelName,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.setShowBadge(true)
                    // The badge number comes from the repository's unread count.
                    notificationBuilder.setNumber(settings.getUnreadNotificationCount())
                    notificationManager.createNotificationChannel(channel)
                    notificationBuilder.setChannelId(channelName)
                }
                // With an image, posting waits for the load callbacks below. The notification
                // appears only once the bitmap is ready, the load fails or the load is cleared.
                if (!AppUtils.isEmptyText(pushNotification.image)) {
                    // Glide loads asynchronously, so this method returns before the notification
                    // is posted. The builder is captured by the callbacks, which run later.
                    Glide.with(context).asBitmap().load(pushNotification.image)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                ) {
                                    val bitmap = resource
                                    // The bitmap serves as both the large icon and the expanded
                                    // picture, replacing the BigTextStyle set earlier.
                                    notificationBuilder.setLargeIcon(bitmap)
                                            .setStyle(
                                                    NotificationCompat
                                                            .BigPictureStyle()
                                                            .bigPicture(bitmap)
                                            )
                                    notificationManager.notify(
                                            pushNotification.id,
                                            notificationBuilder.build()
                                    )
                                }

                                // Posting with the same id updates an existing notification rather
                                // than adding a second one. So this post, after the image post,
                                // replaces it with the builder as it then stands.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    notificationManager.notify(
                                            pushNotification.id,
                                            notificationBuilder.build()
                                    )
                                }

                                // Posts the text-only notification when the image cannot load.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    notificationManager.notify(
                                            pushNotification.id,
                                            notificationBuilder.build()
                                    )
                                }
                            })
                } else {
                    notificationManager.notify(pushNotification.id, notificationBuilder.build())
                }
            }
        }
    }

    /**
     * Returns a mutable list in every case. A missing key gives a null JSON string, Gson returns
     * null for it, and the elvis operator substitutes an empty list.
     */
    fun loadNotificationList(): MutableList<PushNotification> {
        // used for retrieving arraylist from json formatted string
        val json = preferences.getString("NOTIFICATION_LIST", null)
        val type = object : TypeToken<MutableList<PushNotification>>() {}.type
        return Gson().fromJson<MutableList<PushNotification>>(json, type) ?: arrayListOf()
    }

    /**
     * Replaces every "{name}" with the stored user name, or with nothing when no name is stored.
     * For example, "Hi {name}" becomes "Hi " with no stored name. Null, empty and placeholder-free
     * strings are returned unchanged.
     */
    fun applyNameTemplate(string: String?): String? {
        var newString = string
        if (!AppUtils.isEmptyText(string)) {
            if (string!!.contains("{name}")) {
                newString =
                        if (!AppUtils.isEmptyText(settings.getName())) string.replace(
                                "{name}",
                                settings.getName()
                        ) else string.replace(
                                "{name}",
                                ""
                        )
            }
        }
        return newString
    }

    /**
     * Either source may be null. The message's data map is read first, then the intent's extras,
     * so a key present in both ends with the intent's value. The show decision and the save follow
     * at the end.
     */
    fun parseNotification(remoteMessage: RemoteMessage?, i: Intent?) {
        val pushNotification = PushNotification()
        // Only the presence of each key is checked, so keys missing from the payload leave the
        // model's defaults in place.
        if (remoteMessage != null && !AppUtils.isEmpty(remoteMessage.data)) {
            try {
                if (remoteMessage.data.containsKey("notification_id")) {
                    // A non-numeric notification_id is logged and skipped, leaving the id at its
                    // default.
                    pushNotification.id = remoteMessage.data.getOrDefault("notification_id", null)!!.toInt()
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            if (remoteMessage.data.containsKey("title")) {
                pushNotification.title = applyNameTemplate(remoteMessage.data
                        .getOrDefault("title", null))
            }
            if (remoteMessage.data.containsKey("body")) {
                pushNotification.body = applyNameTemplate(remoteMessage.data
                        .getOrDefault("body", null))
            }
            // textmsg is read after body and overrides it, without the name template.
            if (remoteMessage.data.containsKey("textmsg")) {
                pushNotification.body = remoteMessage.data.getOrDefault("textmsg", null)
            }
            if (remoteMessage.data.containsKey("itemtype")) {
                pushNotification.itemType = remoteMessage.data.getOrDefault("itemtype", null)
            }
            if (remoteMessage.data.containsKey("itemid")) {
                pushNotification.itemId = remoteMessage.data.getOrDefault("itemid", null)
            }
            if (remoteMessage.data.containsKey("url")) {
                pushNotification.url = remoteMessage.data.getOrDefault("url", null)
            }
            if (remoteMessage.data.containsKey("image")) {
                pushNotification.image = remoteMessage.data.getOrDefault("image", null)
            }
            if (remoteMessage.data.containsKey("tile_type")) {
                pushNotification.tileType = remoteMessage.data.getOrDefault("tile_type", null)
            }
            // This must run after itemtype is read, because the fallback depends on it. An empty
            // notification_title becomes the plain title when the item type is "0", and otherwise
            // a fixed app name.
            if (remoteMessage.data.containsKey("notification_title")) {
                pushNotification.notificationTitle = if (AppUtils.isEmptyText(
                                remoteMessage.data.getOrDefault("notification_title", null)
                        )
                ) {
                    if (pushNotification.itemType == "0") pushNotification.title else "DEMO ACADEMY"
                } else {
                    applyNameTemplate(
                            remoteMessage.data.getOrDefault("notification_title", null)
                    )
                }
            }
            if (remoteMessage.data.containsKey("ongoing")) {
                pushNotification.isOngoing =
                        remoteMessage.data.getOrDefault("ongoing", null) == "1"
            }
            if (remoteMessage.data.containsKey("show_buy")) {
                pushNotification.isShowBuy =
                        remoteMessage.data.getOrDefault("show_buy", null) == "1"
            }
            if (remoteMessage.data.containsKey("phone_number")) {
                pushNotification.phoneNumber = remoteMessage.data.getOrDefault("phone_number", null)
            }
            if (remoteMessage.data.containsKey("topic_url")) {
                pushNotification.topicUrl = remoteMessage.data.getOrDefault("topic_url", null)
            }
            if (remoteMessage.data.containsKey("dismiss_after")) {
                // Converts seconds to milliseconds. This parse is outside any try block, so a
                // non-numeric value throws NumberFormatException out of parseNotification.
                pushNotification.dismissAfter = remoteMessage.data.getOrDefault("dismiss_after", null)!!
                        .toLong() * 1000
            }
            if (remoteMessage.data.containsKey("courseId")) {
                pushNotification.courseId = remoteMessage.data.getOrDefault("courseId", null)
            }
            if (remoteMessage.data.containsKey("roomId")) {
                pushNotification.roomId = remoteMessage.data.getOrDefault("roomId", null)
            }
            if (remoteMessage.data.containsKey("is_folder_wise")) {
                pushNotification.isFolderWise = remoteMessage.data.getOrDefault("is_folder_wise", null)
            }
            // The receive time is stored as epoch milliseconds in string form.
            pushNotification.timestamp = System.currentTimeMillis().toString()
        }
        // Intent extras are only considered when they are strings. A key stored with another type
        // returns null from getStringExtra and is skipped.
        if (i != null) {
            try {
                if (i.getStringExtra("notification_id") != null) {
                    pushNotification.id = Integer.parseInt(i.getStringExtra("notification_id")!!)
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            if (i.getStringExtra("title") != null) {
                pushNotification.title = applyNameTemplate(i.getStringExtra("title"))
            }
            if (i.getStringExtra("body") != null) {
                pushNotification.body = applyNameTemplate(i.getStringExtra("body"))
            }
            if (i.getStringExtra("itemtype") != null) {
                pushNotification.itemType = i.getStringExtra("itemtype")
            }
            if (i.getStringExtra("itemid") != null) {
                pushNotification.itemId = i.getStringExtra("itemid")
            }
            if (i.getStringExtra("url") != null) {
                pushNotification.url = i.getStringExtra("url")
            }
            if (i.getStringExtra("image") != null) {
                pushNotification.image = i.getStringExtra("image")
            }
            if (i.getStringExtra("tile_type") != null) {
                pushNotification.tileType = i.getStringExtra("tile_type")
            }
            if (i.getStringExtra("notification_title") != null) {
                pushNotification.notificationTitle =
                        if (AppUtils.isEmptyText(i.getStringExtra("notification_title"))) {
                            if (pushNotification.itemType == "0") pushNotification.title else "DEMO ACADEMY"
                        } else {
                            applyNameTemplate(
                                    i.getStringExtra("notification_title")
                            )
                        }
            }
            if (i.getStringExtra("ongoing") != null) {
                pushNotification.isOngoing = i.getStringExtra("ongoing") == "1"
            }
            if (i.getStringExtra("show_buy") != null) {
                pushNotification.isShowBuy = i.getStringExtra("show_buy") == "1"
            }
            if (i.getStringExtra("phone_number") != null) {
                pushNotification.phoneNumber = i.getStringExtra("phone_number")
            }
            if (i.getStringExtra("topic_url") != null) {
                pushNotification.topicUrl = i.getStringExtra("topic_url")
            }
            if (i.getStringExtra("dismiss_after") != null) {
                // Same seconds-to-milliseconds conversion as for the data map, also with no try
                // around it.
                pushNotification.dismissAfter = java.lang.Long.parseLong(i.getStringExtra("dismiss_after")!!) * 1000
            }
            if (i.getStringExtra("courseId") != null) {
                pushNotification.courseId = i.getStringExtra("courseId")
            }
            if (i.getStringExtra("roomId") != null) {
                pushNotification.roomId = i.getStringExtra("roomId")
            }
            if (i.getStringExtra("is_folder_wise") != null) {
                pushNotification.isFolderWise = i.getStringExtra("is_folder_wise")
            }
            pushNotification.timestamp = System.currentTimeMillis().toString()
        }
        // Topic notifications are only shown for topics the user follows
        if (!AppUtils.isEmptyText(pushNotification.topicUrl) && AppUtils.countOccurrences(pushNotification.topicUrl, '/') == 2) {
            // Applies only when topicUrl has exactly two slashes. For "/topics/maths", split gives
            // ["", "topics", "maths"], so index 2 is "maths". Any other shape skips the filter and
            // is always shown.
            val topicString = pushNotification.topicUrl!!.split("/")[2]
            AppLogger.log(topicString)
            // The followed topic slugs are stored as a JSON list under FIREBASE_SLUGS; an empty
            // result is replaced below with a fresh list.
            var myTopics = Gson()
                .fromJson<MutableList<String>>(
                        AppUtils.getAppPreferences(context).getString(
                                "FIREBASE_SLUGS",
                                null
                        ), WildcardStringListToken().type
                )
            if (AppUtils.isEmptyList(myTopics)) myTopics = mutableListOf()
            // Three broadcast topics are added so that they always pass, whether or not the user
            // follows them.
            myTopics!!.add("com.demo.academy-all")
            myTopics.add("com.demo.academy-np-course-all")
            myTopics.add("com.demo.academy-np-test-series-all")
            // The topic must be a followed slug or contain "appcategory". That match is
            // case-sensitive, and a topic that fails is neither shown nor saved.
            if (myTopics.contains(topicString) || topicString.contains("appcategory", false)) {
                // The stored check must come before the save. Once saved, the same id would count
                // as stored and showNotification would post nothing.
                showNotification(pushNotification, isNotificationStored(pushNotification))
                saveNotification(pushNotification)
            }
        } else {
            // Notifications without a two-slash topic skip the filter and go through the same
            // stored-check, show and save sequence.
            showNotification(pushNotification, isNotificationStored(pushNotification))
            saveNotification(pushNotification)
        }
    }
}
