package app.ui2;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MarketingNotification;

import java.util.List;

/** Gson type token for the stored List<MarketingNotification> (prefs MARKETING_NOTIFICATIONS). */
public final class NotificationListTypeToken extends TypeToken<List<MarketingNotification>> {
}
