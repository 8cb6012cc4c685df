/*
 * Builds the notifications list from the push notifications that NotificationHelper has stored,
 * then resets the unread counter, all inside onCreateView with no other state kept.
 */
package ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.kiran.guruji.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.notify.NotificationHelper;
import app.ui.BaseFragment;
import model.PushNotification;

/** The notifications tab: the push notifications received so far (prefs NOTIFICATION_LIST), newest first; opening it clears the unread count. */
public final class NotificationFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // The helper is built from this fragment's context on each view creation, so the list is
        // read fresh each time the tab's view is recreated.
        List<PushNotification> notifications = new NotificationHelper(requireContext()).loadNotificationList();
        List<CharSequence> rows = new ArrayList<>();
        // The loop counts down from the last index, so a stored list [a, b, c] gives rows c, b, a.
        // Objects.toString turns a null title or body into an empty string before Html.fromHtml
        // renders it.
        for (int i = notifications.size() - 1; i >= 0; i--) {
            // As the notification showed it: its notification title and its body, HTML rendered.
            rows.add(TextUtils.concat(Html.fromHtml(Objects.toString(notifications.get(i).getNotificationTitle(), "")), "\n",
                    Html.fromHtml(Objects.toString(notifications.get(i).getBody(), ""))));
        }
        ((ListView) view.findViewById(R.id.notification_list)).setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // The empty text is visible only when there are no rows at all; otherwise it is GONE so it
        // takes no space beside the list.
        view.findViewById(R.id.empty_text).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Opening the tab writes 0 under unreadNotification in the default shared preferences;
        // apply() saves asynchronously, so a read right after may still see the old count.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("unreadNotification", 0).apply();
        return view;
    }
}
