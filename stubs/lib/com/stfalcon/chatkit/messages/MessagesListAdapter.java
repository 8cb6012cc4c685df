/*
 * Stand-in for chatkit's MessagesListAdapter (chatkit is not served): holds the messages newest
 * first, with a date header above each day's messages, and shows each through the holder that
 * MessageHolders names for it. The sender id tells the user's own messages from the others.
 */
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Read and cleared directly by the app's chat screens.
    public ArrayList<Wrapper<?>> items = new ArrayList<>();

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private DateFormatter.Formatter dateHeadersFormatter;
    RecyclerView.LayoutManager layoutManager;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        // The newest item is always a message: a day's header follows its messages in the list.
        boolean header = message.getCreatedAt() != null
                && (items.isEmpty() || !isSameDay(message.getCreatedAt(), ((IMessage) items.get(0).item).getCreatedAt()));
        if (header) {
            items.add(0, new Wrapper<>(message.getCreatedAt()));
        }
        items.add(0, new Wrapper<>(message));
        notifyItemRangeInserted(0, header ? 2 : 1);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Adds older messages below the ones held; reverse turns an oldest-first list around. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (reverse) {
            Collections.reverse(messages);
        }
        for (MESSAGE message : messages) {
            int last = items.size() - 1;
            if (last >= 0 && items.get(last).item instanceof Date && isSameDay((Date) items.get(last).item, message.getCreatedAt())) {
                items.remove(last);
            }
            items.add(new Wrapper<>(message));
            if (message.getCreatedAt() != null) {
                items.add(new Wrapper<>(message.getCreatedAt()));
            }
        }
        // The whole list is rebound in this stub, unlike chatkit, which announces only the
        // inserted range.
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position).item;
        return item instanceof Date ? MessageHolders.VIEW_TYPE_DATE_HEADER : holders.getViewType((IMessage) item, senderId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MessageHolders.VIEW_TYPE_DATE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(header) { };
        }
        return holders.createHolder(parent, viewType, imageLoader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position).item;
        if (item instanceof Date) {
            // With no formatter set, this stub prints the locale's long date, unlike chatkit,
            // whose default header pattern is day, month name and year.
            String text = dateHeadersFormatter == null ? null : dateHeadersFormatter.format((Date) item);
            ((TextView) holder.itemView).setText(text != null ? text : DateFormat.getDateInstance(DateFormat.LONG).format((Date) item));
        } else {
            ((MessageHolders.BaseMessageViewHolder<IMessage>) holder).onBind((IMessage) item);
        }
    }

    private static boolean isSameDay(Date first, Date second) {
        // A null date counts as another day in this stub, unlike chatkit's isSameDay, which throws
        // on null.
        if (first == null || second == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static class Wrapper<DATA> {
        public DATA item;

        Wrapper(DATA item) {
            this.item = item;
        }
    }
}
