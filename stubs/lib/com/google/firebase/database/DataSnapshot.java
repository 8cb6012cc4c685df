/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (not served here): the node at one path
 * of the in-memory tree, as it was when the snapshot was taken.
 */
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The data as String, Long, Double, Boolean, HashMap or ArrayList (for keys 0, 1, 2, ...), or null. */
    public Object getValue() {
        return node == null ? null : plain(FirebaseDatabase.GSON.fromJson(toJson(node), Object.class));
    }

    /** Gson's maps become HashMaps, as Firebase returns them and callers cast them. */
    private static Object plain(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put((String) entry.getKey(), plain(entry.getValue()));
            return map;
        }
        if (!(value instanceof List)) return value;
        List<Object> list = new ArrayList<>();
        for (Object item : (List<?>) value) list.add(plain(item));
        return list;
    }

    /** The data mapped onto the given class by Gson, or null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : FirebaseDatabase.GSON.fromJson(toJson(node), valueType);
    }

    /** Maps whose keys are mostly the indices 0..n-1 come back as lists, as Firebase returns them. */
    private static JsonElement toJson(Object node) {
        if (!(node instanceof Map)) return FirebaseDatabase.GSON.toJsonTree(node);
        Map<?, ?> map = (Map<?, ?>) node;
        long maxIndex = -1;
        for (Object key : map.keySet()) {
            Long index = FirebaseDatabase.indexOf((String) key);
            if (index == null || index < 0) {
                maxIndex = Long.MAX_VALUE;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (maxIndex < 2L * map.size()) {
            JsonArray array = new JsonArray();
            for (long i = 0; i <= maxIndex; i++) {
                Object child = map.get(String.valueOf(i));
                array.add(child == null ? JsonNull.INSTANCE : toJson(child));
            }
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            object.add((String) entry.getKey(), toJson(entry.getValue()));
        }
        return object;
    }
}
