package com.tornevo.core.viewmodel;

import androidx.core.util.Consumer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** A realtime database listener that hands each snapshot on; a cancelled read hands nothing. */
final class SnapshotListener implements ValueEventListener {
    private final Consumer<DataSnapshot> onData;

    SnapshotListener(Consumer<DataSnapshot> onData) {
        this.onData = onData;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        onData.accept(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
