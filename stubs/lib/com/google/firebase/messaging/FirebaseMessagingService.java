/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): the base of
 * the app's push service. No push arrives on this machine, so nothing calls its hooks but the app.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
