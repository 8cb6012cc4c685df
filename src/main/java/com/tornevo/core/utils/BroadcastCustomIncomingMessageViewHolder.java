/*
 * A chatkit view holder for one text broadcast. The constructor finds the text and time views
 * once, and onBind sets the message text and formatted time. It then attaches a click listener
 * built from the current message, so a tap acts on that message.
 */
package com.tornevo.core.utils;

import android.view.View;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.BroadcastAdapterModel;

import app.adapter.ActionClickListener2;
import app.utils.TimeUtils;

/** A text broadcast (layout item_custom_incoming_message); a tap opens its video, audio or PDF. */
public final class BroadcastCustomIncomingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<BroadcastAdapterModel> {
    private final TextView text;
    private final TextView time;

    public BroadcastCustomIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        text = itemView.findViewById(R.id.messageText);
        time = itemView.findViewById(R.id.messageTime);
    }

    @Override
    public void onBind(BroadcastAdapterModel message) {
        text.setText(message.getText());
        // A missing creation date leaves the time empty; otherwise its milliseconds are formatted.
        time.setText(message.getCreatedAt() == null ? "" : TimeUtils.getFormattedTime(message.getCreatedAt().getTime()));
        // A new listener on every bind ties the tap to the current message, so a recycled row
        // never opens the previous message's item.
        itemView.setOnClickListener(new ActionClickListener2(message, this, 13));
    }
}
