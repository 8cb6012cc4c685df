/*
 * Shows chat rooms from an AsyncListDiffer, one TextView row per room, and hands each tap to a
 * ClickDispatcher holding this adapter, the room and kind 27. New lists go in through
 * differ.submitList, which compares them with the old list on a background thread and then posts
 * the row changes to this adapter. The differ's current list is what both the row count and the
 * binding read.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.Objects;

import app.ui.listeners.ClickDispatcher;

/** The chat rooms of a course, one name a row; a tap opens the room. */
public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.Row> {
    public ChatRoomClickListener listener;
    public final AsyncListDiffer<FolderCourseChatRoomModel> differ = new AsyncListDiffer<>(this,
            new DiffUtil.ItemCallback<FolderCourseChatRoomModel>() {
                @Override
                public boolean areItemsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
                    // Rows count as the same room when their ids match; Objects.equals also lets
                    // two null ids count as one room.
                    return Objects.equals(oldItem.getRoom_id(), newItem.getRoom_id());
                }

                @Override
                public boolean areContentsTheSame(FolderCourseChatRoomModel oldItem, FolderCourseChatRoomModel newItem) {
                    // Only the name is compared, so a change to any other field of a room does not
                    // rebind its row.
                    return Objects.equals(oldItem.getRoom_name(), newItem.getRoom_name());
                }
            });

    public ChatRoomAdapter(ChatRoomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_chat_room layout's root must itself be a TextView, or this cast throws.
        return new Row((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        FolderCourseChatRoomModel room = differ.getCurrentList().get(position);
        row.name.setText(room.getRoom_name());
        // A new dispatcher is set on every bind, so a recycled row never keeps the previous room.
        row.name.setOnClickListener(new ClickDispatcher(this, room, 27));
    }

    @Override
    public int getItemCount() {
        // The differ's current list is empty until the first list is submitted, so no rows show
        // before then.
        return differ.getCurrentList().size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView name;

        Row(TextView name) {
            super(name);
            this.name = name;
        }
    }

    /**
     * Told which chat room was tapped.
     */
    public interface ChatRoomClickListener {
        void onRoomClick(FolderCourseChatRoomModel chatRoom);
    }
}
