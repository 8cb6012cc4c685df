package app.helper;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;

import java.util.Map;

import app.util.AppUtils;

/**
 * The paid status of items by id, kept as a JSON map under "PAID_STATUS_" + the item type in the
 * app's preferences.
 */
public final class PaidStatusStore {
    private PaidStatusStore() {
    }

    public enum PaidStatusType {
        TestSeries
    }

    /** Records an item's paid status as the server gave it ("1" bought, "0" not). */
    public static void put(PaidStatusType type, String id, String status) {
        SharedPreferences preferences = AppUtils.getPrefs(Appx.context);
        Map<String, String> statuses = new Gson().fromJson(preferences.getString("PAID_STATUS_" + type, "{}"), new PaidStatusMapToken().getType());
        statuses.put(id, status);
        preferences.edit().putString("PAID_STATUS_" + type, new Gson().toJson(statuses)).apply();
    }

    public static final class PaidStatusMapToken extends TypeToken<Map<String, String>> {
    }
}
