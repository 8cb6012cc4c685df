/*
 * Stand-in for Firebase Realtime Database (not served here): one in-memory JSON tree per process,
 * kept on this machine only. Writes change the tree at once and the value and child listeners of
 * every path they touch are called on the main Looper, so what one screen writes another screen's
 * listener sees. Objects are stored as Gson turns them into JSON; ServerValue.TIMESTAMP is written
 * as the current time.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** Children are kept in Firebase's key order: integer keys by value first, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = indexOf(a);
        Long y = indexOf(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    /** Whole numbers read back as Long, as Firebase returns them. */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static FirebaseDatabase instance;

    /** The tree: null, a leaf (String, Long, Double, Boolean) or a TreeMap of children. Never changed in place. */
    private Object root;
    private final List<Query.Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    synchronized Object read(String path) {
        return nodeAt(root, path);
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
    }

    synchronized void unregister(String path, Object listener) {
        registrations.removeIf(r -> r.path.equals(path) && r.listener == listener);
    }

    synchronized boolean isRegistered(Query.Registration registration) {
        return registrations.contains(registration);
    }

    /** Writes each value at its absolute path as one change, then tells the listeners whose data changed. */
    synchronized void write(Map<String, Object> values) {
        Object before = root;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String[] segments = entry.getKey().isEmpty() ? new String[0] : entry.getKey().split("/");
            root = put(root, segments, 0, toTree(GSON.toJsonTree(entry.getValue())));
        }
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            Object oldNode = nodeAt(before, registration.path);
            Object newNode = nodeAt(root, registration.path);
            if (!Objects.equals(oldNode, newNode)) registration.changed(oldNode, newNode);
        }
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static Object nodeAt(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String segment : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] segments, int index, Object value) {
        if (index == segments.length) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(segments[index]), segments, index + 1, value);
        if (child == null) map.remove(segments[index]);
        else map.put(segments[index], child);
        return map.isEmpty() ? null : map;
    }

    /** Turns JSON into the stored form: lists become maps keyed "0", "1", ...; empty maps and nulls vanish. */
    private static Object toTree(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isString()) return primitive.getAsString();
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        if (element.isJsonObject() && element.getAsJsonObject().size() == 1
                && "timestamp".equals(String.valueOf(toTree(element.getAsJsonObject().get(".sv"))))) {
            return System.currentTimeMillis();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            Iterator<JsonElement> items = element.getAsJsonArray().iterator();
            for (int i = 0; items.hasNext(); i++) putChild(map, String.valueOf(i), toTree(items.next()));
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                putChild(map, entry.getKey(), toTree(entry.getValue()));
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    static Long indexOf(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? value : null;
    }
}
