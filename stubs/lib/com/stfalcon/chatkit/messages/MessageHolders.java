/*
 * Stand-in for chatkit's MessageHolders (chatkit is not served): which holder class and layout
 * show incoming and outgoing text and incoming images. A kind with no holder set is shown as its
 * plain text.
 */
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.lang.reflect.Constructor;

/**
 * Picks a view type for each message from two tests, whether its author's id equals the sender id
 * and whether it has a non-null image URL, then builds that type's holder. A configured holder
 * class is created by reflection over its inflated layout, with a (View, Object) constructor tried
 * first and a (View) one as fallback, which gets the payload set afterwards; kinds with no config
 * fall back to a plain TextView.
 */
public class MessageHolders {
    static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final int VIEW_TYPE_INCOMING_TEXT = 1;
    private static final int VIEW_TYPE_OUTCOMING_TEXT = 2;
    private static final int VIEW_TYPE_INCOMING_IMAGE = 3;
    private static final int VIEW_TYPE_OUTCOMING_IMAGE = 4;

    private HolderConfig incomingTextConfig;
    private HolderConfig outcomingTextConfig;
    private HolderConfig incomingImageConfig;

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        return setIncomingTextConfig(holder, layout, null);
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        incomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        outcomingTextConfig = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, int layout) {
        incomingImageConfig = new HolderConfig(holder, layout, null);
        return this;
    }

    int getViewType(IMessage message, String senderId) {
        boolean outcoming = message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
        boolean image = message instanceof MessageContentType.Image && ((MessageContentType.Image) message).getImageUrl() != null;
        if (image) {
            return outcoming ? VIEW_TYPE_OUTCOMING_IMAGE : VIEW_TYPE_INCOMING_IMAGE;
        }
        return outcoming ? VIEW_TYPE_OUTCOMING_TEXT : VIEW_TYPE_INCOMING_TEXT;
    }

    BaseMessageViewHolder<?> createHolder(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        HolderConfig config = viewType == VIEW_TYPE_INCOMING_TEXT ? incomingTextConfig
                : viewType == VIEW_TYPE_OUTCOMING_TEXT ? outcomingTextConfig
                : viewType == VIEW_TYPE_INCOMING_IMAGE ? incomingImageConfig : null;
        BaseMessageViewHolder<?> holder;
        // Unlike chatkit, which starts with default holders and layouts for every kind, this stub
        // shows any kind left unset as a bare TextView, aligned to the end for outgoing messages.
        if (config == null) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(viewType == VIEW_TYPE_OUTCOMING_TEXT || viewType == VIEW_TYPE_OUTCOMING_IMAGE ? Gravity.END : Gravity.START);
            holder = new PlainTextHolder(text);
        } else {
            holder = newHolder(config, LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false));
        }
        holder.imageLoader = imageLoader;
        return holder;
    }

    private static BaseMessageViewHolder<?> newHolder(HolderConfig config, View view) {
        try {
            try {
                Constructor<? extends BaseMessageViewHolder<?>> constructor = config.holder.getDeclaredConstructor(View.class, Object.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view, config.payload);
            } catch (NoSuchMethodException e) {
                Constructor<? extends BaseMessageViewHolder<?>> constructor = config.holder.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                BaseMessageViewHolder<?> holder = constructor.newInstance(view);
                holder.payload = config.payload;
                return holder;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create the holder " + config.holder.getName(), e);
        }
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }

    private static final class HolderConfig {
        final Class<? extends BaseMessageViewHolder<?>> holder;
        final int layout;
        final Object payload;

        @SuppressWarnings("unchecked")
        HolderConfig(Class<?> holder, int layout, Object payload) {
            this.holder = (Class<? extends BaseMessageViewHolder<?>>) holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    private static final class PlainTextHolder extends BaseMessageViewHolder<IMessage> {
        PlainTextHolder(TextView itemView) {
            super(itemView);
        }

        @Override
        public void onBind(IMessage message) {
            ((TextView) itemView).setText(message.getText());
        }
    }
}
