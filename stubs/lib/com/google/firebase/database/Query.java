/*
 * Stand-in for Firebase Realtime Database's Query (not served here): the listeners on one path of
 * the in-memory tree in FirebaseDatabase. Each listener is first called with what is there now,
 * then after every write that changes its path, on the main Looper, until it is removed.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    /** Slash-separated path from the root, "" for the root itself. */
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration registration = new Registration(listener);
        database.register(registration);
        registration.changed(null, database.read(path));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot(database.read(path));
        FirebaseDatabase.postToMain(() -> listener.onDataChange(snapshot));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Registration registration = new Registration(listener);
        database.register(registration);
        registration.changed(null, database.read(path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot(database.read(path)));
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    DataSnapshot snapshot(Object node) {
        return new DataSnapshot(key(), node);
    }

    /** One listener on this path; told of each change of the node there. */
    final class Registration {
        final String path = Query.this.path;
        final Object listener;

        Registration(Object listener) {
            this.listener = listener;
        }

        void changed(Object oldNode, Object newNode) {
            if (listener instanceof ValueEventListener) {
                DataSnapshot snapshot = snapshot(newNode);
                deliver(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                return;
            }
            ChildEventListener children = (ChildEventListener) listener;
            Map<String, Object> before = childrenOf(oldNode);
            Map<String, Object> after = childrenOf(newNode);
            for (Map.Entry<String, Object> entry : before.entrySet()) {
                if (!after.containsKey(entry.getKey())) {
                    DataSnapshot removed = new DataSnapshot(entry.getKey(), entry.getValue());
                    deliver(() -> children.onChildRemoved(removed));
                }
            }
            String previousKey = null;
            for (Map.Entry<String, Object> entry : after.entrySet()) {
                DataSnapshot child = new DataSnapshot(entry.getKey(), entry.getValue());
                String previous = previousKey;
                if (!before.containsKey(entry.getKey())) {
                    deliver(() -> children.onChildAdded(child, previous));
                } else if (!Objects.equals(before.get(entry.getKey()), entry.getValue())) {
                    deliver(() -> children.onChildChanged(child, previous));
                }
                previousKey = entry.getKey();
            }
        }

        /** Posts the call, which is dropped if the listener has been removed by the time it runs. */
        private void deliver(Runnable call) {
            FirebaseDatabase.postToMain(() -> {
                if (database.isRegistered(this)) call.run();
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> childrenOf(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }
}
