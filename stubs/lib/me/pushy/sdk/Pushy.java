/*
 * Stand-in for the Pushy SDK (not served here): no Pushy server is reached. Registering fails as
 * it does offline, so there is no device token; topic (un)subscriptions do nothing.
 */
package me.pushy.sdk;

import android.content.Context;

import me.pushy.sdk.util.exceptions.PushyException;

public class Pushy {
    public static String register(Context context) throws PushyException {
        throw new PushyException("The Pushy service cannot be reached");
    }

    public static void subscribe(String topic, Context context) throws PushyException {
    }

    public static void unsubscribe(String topic, Context context) throws PushyException {
    }
}
