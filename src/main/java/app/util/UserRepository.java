package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornevo.core.Appx;

/** The signed-in user's session, kept in the app's preferences. */
public final class UserRepository {
    private static UserRepository instance;
    public final Context context;

    public UserRepository(Context context) {
        this.context = context;
    }

    public static synchronized UserRepository getInstance() {
        if (instance == null || instance.context != Appx.context) {
            instance = new UserRepository(Appx.context);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return AppUtils.getSharedPreferences(context);
    }

    /** The session token, or "" when nobody is signed in. */
    public String getToken() {
        return preferences().getString("token", "");
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public String getUserId() {
        return preferences().getString("user_id", "");
    }

    public String getName() {
        return preferences().getString("name", "");
    }

    public String getUserName() {
        return getName();
    }

    public String getUserEmail() {
        return preferences().getString("email", "");
    }

    public String getEmail() {
        return getUserEmail();
    }

    public String getUserMobile() {
        return preferences().getString("phone", "");
    }

    public String getPhoneNumber() {
        return getUserMobile();
    }

    public String getUserImage() {
        return preferences().getString("image", "");
    }

    /** The count that NotificationHelper raises in the default preferences for each new notification. */
    public int getUnreadNotificationCount() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("unreadNotification", 0);
    }

    /** True when tapping a notification should only open the app, not the item it names. */
    public boolean isNotificationRedirectDisabled() {
        return preferences().getBoolean("NOTIFICATION_REDIRECT_DISABLED", false);
    }

    public void saveFcmToken(String token) {
        preferences().edit().putString("fcm_token", token).apply();
    }

    /** The push token saveFcmToken kept, sent with each sign-in as devicetoken. */
    public String getFcmToken() {
        return preferences().getString("fcm_token", "");
    }

    /** Ends the session: the stored token and the user's details are forgotten. */
    public void logout() {
        preferences().edit().remove("token").remove("user_id").remove("name").remove("email").remove("phone").remove("image").apply();
    }
}
