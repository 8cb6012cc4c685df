package app.callbacks;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

/**
 * Receives a course's chat rooms as FolderCourseChatRoomViewModel loads them.
 */
public interface ChatRoomCallbacks {
    void showChatRooms(List<? extends FolderCourseChatRoomModel> chatRooms);
}
