/*
 * A chatkit view holder for one image broadcast. The constructor finds the image and time views
 * once, and onBind fills them for each message, loading the image through the base holder's loader
 * and formatting the creation time.
 */
package com.tornevo.core.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.tornevo.core.model.BroadcastAdapterModel;

import app.utils.TimeUtils;

/** An image broadcast (layout item_custom_incoming_image_message): the image and its time. */
public final class BroadcastCustomIncomingImageViewHolder extends MessageHolders.BaseMessageViewHolder<BroadcastAdapterModel> {
    private final ImageView image;
    private final TextView time;

    public BroadcastCustomIncomingImageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        image = itemView.findViewById(R.id.image);
        time = itemView.findViewById(R.id.messageTime);
    }

    @Override
    public void onBind(BroadcastAdapterModel message) {
        // imageLoader is inherited from chatkit's base holder, and each bind loads the current
        // message's URL, so a recycled row shows the new image.
        imageLoader.loadImage(image, message.getImageUrl());
        // A null creation date shows an empty time instead of throwing; otherwise the date's
        // milliseconds are formatted.
        time.setText(message.getCreatedAt() == null ? "" : TimeUtils.getFormattedTime(message.getCreatedAt().getTime()));
    }
}
