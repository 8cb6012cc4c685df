package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.AUUIChatModel;

import app.callback.AdminChatClickListener;
import app.ui.AdminUserChatFragment;
import app.util.AppUtils;

/**
 * The admin chat holders' payload: told of every tapped message. A message with an image opens it
 * full screen (the holders themselves open videos and PDFs).
 */
public final class HolderFactory implements AdminChatClickListener {
    public final AdminUserChatFragment fragment;
    public final int kind;

    public HolderFactory(AdminUserChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMessageClicked(View view, AUUIChatModel message) {
        if (!AppUtils.isNullOrEmpty(message.getImage())) {
            fragment.startActivity(new Intent(view.getContext(), FullImageViewActivity.class).putExtra("image", message.getImage()));
        }
    }
}
