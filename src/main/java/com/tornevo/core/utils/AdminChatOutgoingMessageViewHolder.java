package com.tornevo.core.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.AUUIChatModel;

import app.callback.AdminChatClickListener;
import app.ui.ClickDispatcher;
import app.ui.MultiClickListener;
import app.utils.TimeUtils;

/**
 * A message of the admin chat from the user (layout admin_chat_out_going_message_layout). A tap on
 * the row tells the chat's click listener, the payload, and opens its video or PDF; a tap on the
 * text only tells the listener.
 */
public final class AdminChatOutgoingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AUUIChatModel> {
    public static final int VIEW_TYPE = 2;
    private final TextView text;
    private final TextView time;
    private final ImageView image;

    public AdminChatOutgoingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        text = itemView.findViewById(R.id.messageText);
        time = itemView.findViewById(R.id.messageTime);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void onBind(AUUIChatModel message) {
        text.setText(message.getText());
        time.setText(message.getCreatedAt() == null ? "" : TimeUtils.getFormattedTime(message.getCreatedAt().getTime()));
        AdminChatIncomingMessageViewHolder.bindImage(image, message.getImage(), imageLoader);
        AdminChatClickListener listener = (AdminChatClickListener) payload;
        itemView.setOnClickListener(new ClickDispatcher(listener, this, message, 7));
        text.setOnClickListener(new MultiClickListener(listener, this, message, -1));
    }
}
