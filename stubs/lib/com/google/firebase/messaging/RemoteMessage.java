/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): a push message built
 * from the extras that carry it; its data are the string extras that are not the service's own.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            boolean reserved = key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key");
            String value = reserved ? null : bundle.getString(key);
            if (value != null) data.put(key, value);
        }
        return data;
    }
}
