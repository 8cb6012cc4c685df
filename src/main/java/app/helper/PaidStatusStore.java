package app.helper;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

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

    public static final class PaidStatusMapToken extends TypeToken<Map<String, String>> {
    }
}
