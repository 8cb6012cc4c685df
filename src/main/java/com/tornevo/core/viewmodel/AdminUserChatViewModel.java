package com.tornevo.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.AdminUserChatModel;

import java.util.HashMap;
import java.util.Map;

import app.util.UserRepository;
import app.utils.TimeUtils;

/**
 * The signed-in user's help chat with the admin, in the realtime database at
 * admin_user_chat/(user id): the messages under messages, and under user the entry the admin lists
 * (id, name, phone), the admin's block flag blocked ("1" when blocked) and the user's unread count.
 */
public final class AdminUserChatViewModel extends ViewModel {
    private final MutableLiveData<DataSnapshot> chats = new MutableLiveData<>();
    /** What removes each listener, by its path under the chat. */
    private final Map<String, Runnable> listeners = new HashMap<>();
    private boolean userBlocked;

    private static DatabaseReference chat() {
        return FirebaseDatabase.getInstance().getReference("admin_user_chat").child(UserRepository.getInstance().getUserId());
    }

    /** Lists the user for the admin when new, then follows the admin's block flag. */
    public void initializeUser(boolean newUser) {
        if (newUser) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("userId", UserRepository.getInstance().getUserId());
            entry.put("userName", UserRepository.getInstance().getName());
            entry.put("userPhone", UserRepository.getInstance().getPhoneNumber());
            chat().child("user").updateChildren(entry);
        }
        listen("user/blocked", snapshot -> userBlocked = "1".equals(String.valueOf(snapshot.getValue())));
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }

    /** The whole thread, again after each change. */
    public LiveData<DataSnapshot> getPreviousChats() {
        listen("messages", chats::setValue);
        return chats;
    }

    public void sendMessage(AdminUserChatModel message) {
        chat().child("messages").push().setValue(message);
    }

    public void postMessage(String text) {
        UserRepository user = UserRepository.getInstance();
        sendMessage(new AdminUserChatModel(user.getUserId(), user.getName().trim(), text, userBlocked ? "1" : "0",
                TimeUtils.formatTimestamp(System.currentTimeMillis()), ServerValue.TIMESTAMP, "", user.getPhoneNumber(),
                "0", null, "", ""));
    }

    /** The user has seen the admin's messages: the unread count goes back to 0. */
    public void setReadStatus() {
        chat().child("user/unread").setValue(0);
    }

    public void updateReadStatus(String messageKey) {
        chat().child("messages").child(messageKey).child("readStatus").setValue("1");
    }

    private void listen(String path, Consumer<DataSnapshot> onData) {
        if (!listeners.containsKey(path)) {
            DatabaseReference reference = chat().child(path);
            ValueEventListener listener = reference.addValueEventListener(new SnapshotListener(onData));
            listeners.put(path, () -> reference.removeEventListener(listener));
        }
    }

    @Override
    protected void onCleared() {
        for (Runnable remove : listeners.values()) {
            remove.run();
        }
    }
}
