package com.tornevo.core.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.notify.NotificationHelper;

/** The app's push service: a message from Firebase Cloud Messaging becomes a notification and an inbox entry. */
public final class PushMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        new NotificationHelper(this).parseNotification(message, null);
    }
}
