/*
 * Follows and posts to the broadcasts node of the realtime database. One listener feeds the whole
 * channel into LiveData for the list screen, and a second counts its children for a caller. Both
 * listeners are kept in fields, so each is registered at most once at a time, and both are removed
 * when the view model is cleared. New messages are pushed under generated keys.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.BroadcastModel;

import app.listeners.BroadcastCountListener;

/** The app's broadcast channel, in the realtime database under broadcasts. */
public final class BroadcastViewModel extends ViewModel {
    private final MutableLiveData<DataSnapshot> broadcasts = new MutableLiveData<>();
    private ValueEventListener broadcastListener;
    private ValueEventListener countListener;

    private static DatabaseReference channel() {
        return FirebaseDatabase.getInstance().getReference("broadcasts");
    }

    /** Follows the channel: all its messages, again after each change. */
    public LiveData<DataSnapshot> listenToBroadcast() {
        // The null check keeps repeat calls from adding a second listener; later callers get the
        // same LiveData.
        if (broadcastListener == null) {
            broadcastListener = channel().addValueEventListener(new SnapshotListener(broadcasts::setValue));
        }
        return broadcasts;
    }

    /** Hands on the number of messages in the channel, now and after each change, as the number seen. */
    public void getBroadcastCount(BroadcastCountListener listener) {
        // The previous count listener is removed first, so only the latest caller's listener
        // receives counts.
        if (countListener != null) {
            channel().removeEventListener(countListener);
        }
        countListener = channel().addValueEventListener(new SnapshotListener(snapshot -> {
            long count = 0;
            // Children are counted by iterating over them; an empty or missing channel hands on 0.
            for (DataSnapshot ignored : snapshot.getChildren()) {
                count++;
            }
            listener.saveBroadcastCount(count);
        }));
    }

    public void sendMessage(BroadcastModel message) {
        // push() gives each message a new generated child key, so messages never overwrite each
        // other.
        channel().push().setValue(message);
    }

    @Override
    protected void onCleared() {
        if (broadcastListener != null) {
            channel().removeEventListener(broadcastListener);
        }
        if (countListener != null) {
            channel().removeEventListener(countListener);
        }
    }
}
