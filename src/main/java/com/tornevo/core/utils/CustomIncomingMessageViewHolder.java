package com.tornevo.core.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.AdapterFolderCourseChatModel;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.utils.TimeUtils;

/**
 * A message of a course chat room from another member (layout item_custom_incoming_chat_message). A tap on the
 * row opens its attachment; a tap on its image shows the image full screen.
 */
public final class CustomIncomingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AdapterFolderCourseChatModel> {
    public static final int DEFAULT_MODE = 0;
    private final TextView text;
    private final TextView time;
    private final ImageView image;

    public CustomIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        text = itemView.findViewById(R.id.messageText);
        time = itemView.findViewById(R.id.messageTime);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void onBind(AdapterFolderCourseChatModel message) {
        text.setText(message.getText());
        time.setText(message.getCreatedAt() == null ? "" : TimeUtils.getFormattedTime(message.getCreatedAt().getTime()));
        AdminChatIncomingMessageViewHolder.bindImage(image, message.getImage(), imageLoader);
        image.setOnClickListener(new ActionClickListener(image, message, 27));
        itemView.setOnClickListener(new ActionClickListener2(message, this, 14));
    }
}
