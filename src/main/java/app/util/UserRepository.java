package app.util;

import android.content.Context;
import android.content.SharedPreferences;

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
}
