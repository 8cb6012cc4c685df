package app.adapter;

import com.tornevo.core.model.FolderCourseChatRoomModel;

public class ChatRoomAdapter {

    /**
     * Told which chat room was tapped.
     */
    public interface ChatRoomClickListener {
        void onRoomClick(FolderCourseChatRoomModel chatRoom);
    }
}
