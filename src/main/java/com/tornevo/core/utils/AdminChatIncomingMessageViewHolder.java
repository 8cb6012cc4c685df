package com.tornevo.core.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.AUUIChatModel;

import app.adapter.ActionClickListener;
import app.callback.AdminChatClickListener;
import app.ui.ClickDispatcher;
import app.utils.TimeUtils;

/**
 * A message of the admin chat from the admin (layout admin_chat_incoming_message_layout). A tap on
 * the row opens its video or PDF; a tap on the text tells the chat's click listener, the payload.
 */
public final class AdminChatIncomingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<AUUIChatModel> {
    public static final int VIEW_TYPE = 1;
    public static final int DEFAULT_MODE = 0;
    private final TextView text;
    private final TextView time;
    private final ImageView image;

    public AdminChatIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        text = itemView.findViewById(R.id.messageText);
        time = itemView.findViewById(R.id.messageTime);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void onBind(AUUIChatModel message) {
        text.setText(message.getText());
        time.setText(message.getCreatedAt() == null ? "" : TimeUtils.getFormattedTime(message.getCreatedAt().getTime()));
        bindImage(image, message.getImage(), imageLoader);
        itemView.setOnClickListener(new ActionClickListener(message, this, 26));
        text.setOnClickListener(new ClickDispatcher((AdminChatClickListener) payload, this, message, 6));
        image.setOnClickListener(new app.ui.ActionClickListener(this, 16));
    }

    /** An image message shows its image; any other hides the image view. */
    static void bindImage(ImageView image, String url, com.stfalcon.chatkit.commons.ImageLoader imageLoader) {
        boolean hasImage = url != null && !url.isEmpty();
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            imageLoader.loadImage(image, url);
        }
    }
}
