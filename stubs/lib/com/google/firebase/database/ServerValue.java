/*
 * Stand-in for Firebase Realtime Database's ServerValue (not served here): the in-memory database
 * writes the current time wherever this placeholder is stored.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
