package com.tornevo.core.model;

import java.io.Serializable;

/** A reminder about a course the user hasn't bought, scheduled at notifyWhen (epoch millis). */
public class RandomNotificationModel implements Serializable {
    private String title;
    private String id;
    private String image;
    private PurchaseType type;
    private long notifyWhen;

    public RandomNotificationModel(String title, String id, String image, PurchaseType type, long notifyWhen) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.notifyWhen = notifyWhen;
    }

    public String getTitle() {
        return title;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }
}
