/*
 * Lists a course's chat rooms once, saves the chosen room to shared preferences, follows one
 * room's messages as LiveData and pushes new messages. init must run first, because isFolder picks
 * both the database root and the preference key of the selected course. The message listener is
 * attached once and removed in onCleared.
 */
package com.tornevo.core.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ChatRoomCallbacks;
import app.util.AppUtils;

/**
 * The group chat rooms of a course, in the realtime database at course_chat/(course id)/rooms, or
 * folder_course_chat/(course id)/rooms for a folder course. The chosen room is kept as JSON under
 * SELECTED_CHAT_ROOM for the chat screen; a room's messages are at (same root)/(course id)/messages/(room id).
 */
public final class FolderCourseChatRoomViewModel extends ViewModel {
    /**
     * Stays false until init is called, so the plain course paths and keys are used by default.
     */
    private boolean isFolder;
    private final MutableLiveData<DataSnapshot> messages = new MutableLiveData<>();
    private DatabaseReference messagesReference;
    private ValueEventListener messagesListener;

    private static SharedPreferences preferences() {
        return AppUtils.getSharedPreferences(Appx.context);
    }

    public void init(boolean isFolder) {
        this.isFolder = isFolder;
    }

    /** The course the rooms belong to: the selected folder course or the selected course. */
    public CourseModel getSelectedCourseModel() {
        String json = preferences().getString(isFolder ? "SELECTED_FOLDER_COURSE" : "SELECTED_COURSE", null);
        // When nothing is saved under the key, json is null and Gson returns null, so callers must
        // handle a null course.
        return new Gson().fromJson(json, CourseModel.class);
    }

    public void getChatRooms(ChatRoomCallbacks callbacks, String courseId) {
        FirebaseDatabase.getInstance().getReference(isFolder ? "folder_course_chat" : "course_chat").child(courseId).child("rooms")
                .addListenerForSingleValueEvent(new SnapshotListener(snapshot -> {
                    List<FolderCourseChatRoomModel> rooms = new ArrayList<>();
                    for (DataSnapshot room : snapshot.getChildren()) {
                        // Children are read in key order, and each is mapped onto
                        // FolderCourseChatRoomModel by the database's own deserializer.
                        rooms.add(room.getValue(FolderCourseChatRoomModel.class));
                    }
                    callbacks.showChatRooms(rooms);
                }));
    }

    public void setChatRoom(FolderCourseChatRoomModel room) {
        // apply writes to disk asynchronously, but the in-memory preferences show the room at
        // once.
        preferences().edit().putString("SELECTED_CHAT_ROOM", new Gson().toJson(room)).apply();
    }

    private DatabaseReference messages(String courseId, String roomId) {
        return FirebaseDatabase.getInstance().getReference(isFolder ? "folder_course_chat" : "course_chat").child(courseId).child("messages").child(roomId);
    }

    /** The room's messages, again after each change. */
    public LiveData<DataSnapshot> getRoomMessages(String courseId, String roomId) {
        // Only the first call attaches a listener, so repeated observation never stacks listeners.
        if (messagesListener == null) {
            messagesReference = messages(courseId, roomId);
            // addValueEventListener returns the listener it was given, which is kept with its
            // reference so onCleared can detach it.
            messagesListener = messagesReference.addValueEventListener(new SnapshotListener(messages::setValue));
        }
        return messages;
    }

    public void sendRoomMessage(String courseId, String roomId, FolderCourseChatModel message) {
        // push() gives each message a new time-ordered key, so messages sort by send time.
        messages(courseId, roomId).push().setValue(message);
    }

    @Override
    protected void onCleared() {
        if (messagesListener != null) {
            messagesReference.removeEventListener(messagesListener);
        }
    }
}
