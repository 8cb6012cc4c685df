/*
 * Shows the signed-in user's chat thread with the admin and sends typed texts. Incoming and
 * outgoing rows use their own view holders, and the adapter tells them apart by the user id it is
 * given. After marking the chat read, the activity observes a realtime database child keyed by
 * that user id, and also observes the view model's earlier messages, each through its own
 * observer. Sent texts go through the view model.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.heartbeatinfo.CallbackDispatcher;
import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder;
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder;
import com.tornevo.core.viewmodel.AdminUserChatViewModel;

import app.callback.AdminChatClickListener;
import app.firebase.FirebaseRefs;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ObserverDispatcher;
import app.ui.listeners.SwitchObserver;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * The user's help chat with the admin: the whole thread, kept up to date from the realtime
 * database, and a box to send a text. A tapped image opens full screen.
 */
public final class AdminUserChatActivity extends BaseActivity implements MessageInput.InputListener, AdminChatClickListener {
    public static int flag;
    public UserRepository loginManager;
    public AdminUserChatViewModel chatViewModel;
    /** The same view model, under the name SwitchObserver uses. */
    public AdminUserChatViewModel chatAdapter;
    public MessagesListAdapter<AUUIChatModel> messagesAdapter;
    private MessageInput input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_user_chat);
        loginManager = UserRepository.getInstance();
        chatViewModel = new ViewModelProvider(this).get(AdminUserChatViewModel.class);
        // Both fields point to one view model instance, so a change through either is seen by the
        // other.
        chatAdapter = chatViewModel;
        MessageHolders holders = new MessageHolders()
                .setIncomingTextConfig(AdminChatIncomingMessageViewHolder.class, R.layout.admin_chat_incoming_message_layout, this)
                .setOutcomingTextConfig(AdminChatOutgoingMessageViewHolder.class, R.layout.admin_chat_out_going_message_layout, this);
        // ChatKit treats messages whose author id equals this id as outgoing, so the signed-in
        // user's id decides which side a message appears on.
        messagesAdapter = new MessagesListAdapter<>(loginManager.getUserId(), holders, new CallbackDispatcher(this, 0));
        ((MessagesList) findViewById(R.id.messagesList)).setAdapter(messagesAdapter);
        input = findViewById(R.id.input);
        input.setInputListener(this);
        chatViewModel.setReadStatus();
        // The live thread is keyed by the user's id, so each user observes only their own chat
        // node; observing with this activity stops updates once it is destroyed.
        FirebaseRefs.forApp(Appx.instance).liveChild(loginManager.getUserId()).observe(this, new SwitchObserver(this, 0));
        chatViewModel.getPreviousChats().observe(this, new ObserverDispatcher(this, 0));
    }

    /** An empty text is not sent; a sent one comes back with the thread. */
    @Override
    public boolean onSubmit(CharSequence text) {
        // The text is re-read from the input box and trimmed rather than taken from the argument,
        // so surrounding spaces are dropped before the empty check.
        String message = input.getInputEditText().getText().toString().trim();
        if (AppUtils.isEmpty(message)) {
            // Returning false tells ChatKit to keep the input text; returning true clears the box.
            return false;
        }
        chatViewModel.postMessage(message);
        return true;
    }

    @Override
    public void onMessageClicked(View view, AUUIChatModel message) {
        // Only messages that have an image open the viewer; taps on plain text do nothing.
        if (!AppUtils.isEmpty(message.getImage())) {
            startActivity(new Intent(this, FullImageViewActivity.class).putExtra("image", message.getImage()));
        }
    }
}
