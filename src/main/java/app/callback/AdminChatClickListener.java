package app.callback;

import android.view.View;

import com.tornevo.core.model.AUUIChatModel;

/**
 * Told when a message in the admin chat is tapped.
 */
public interface AdminChatClickListener {
    void onMessageClicked(View view, AUUIChatModel message);
}
