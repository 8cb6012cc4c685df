package app.firebase;

import androidx.lifecycle.LiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.Appx;

/**
 * The admin chat in the realtime database: admin_user_chat/(user id), as AdminUserChatViewModel
 * writes it, with the user's unread count at user/unread.
 */
public final class FirebaseRefs {
    private final DatabaseReference chats;

    private FirebaseRefs(DatabaseReference chats) {
        this.chats = chats;
    }

    public static FirebaseRefs forApp(Appx app) {
        return new FirebaseRefs(FirebaseDatabase.getInstance().getReference("admin_user_chat"));
    }

    public DatabaseReference child(String userId) {
        return chats.child(userId);
    }

    /** The user's unread count (null while there is none), followed while observed. */
    public LiveData<Long> liveChild(String userId) {
        DatabaseReference unread = child(userId).child("user/unread");
        return new LiveData<Long>() {
            private final ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    setValue(snapshot.getValue(Long.class));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            };

            @Override
            protected void onActive() {
                unread.addValueEventListener(listener);
            }

            @Override
            protected void onInactive() {
                unread.removeEventListener(listener);
            }
        };
    }
}
