/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path in the
 * in-memory tree of FirebaseDatabase. Writes apply at once; their tasks are already complete.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DatabaseReference extends Query {
    private static long lastPushTime;
    private static int pushesThisMillisecond;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(segment);
        }
        return new DatabaseReference(database, joined.toString());
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushesThisMillisecond++;
            } else {
                lastPushTime = now;
                pushesThisMillisecond = 0;
            }
            return child(String.format(Locale.US, "-%013d%06d", now, pushesThisMillisecond));
        }
    }

    public String getKey() {
        return key();
    }

    public Task<Void> setValue(Object value) {
        Map<String, Object> write = new HashMap<>();
        write.put(path, value);
        database.write(write);
        return Tasks.forResult(null);
    }

    /** Sets each child named by a key, which may be a relative path, in one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> write = new HashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            write.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(write);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
