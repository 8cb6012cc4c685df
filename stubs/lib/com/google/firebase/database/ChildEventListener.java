/*
 * Stand-in for Firebase Realtime Database's ChildEventListener (not served here). The in-memory
 * database reports added, changed and removed children; children never move, since it has no
 * ordered queries.
 */
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
