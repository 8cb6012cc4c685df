/*
 * Built with id, type, display values and both times. Title, image, price and mrp can then be
 * replaced through setters, while id, type and the times stay fixed. The notified flag is the only
 * other value a setter changes.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A stored offer for a course not yet bought (MARKETING_NOTIFICATIONS): shown as a home card until
 * expiryOn (epoch milliseconds) and scheduled as a notification at notifyWhen.
 */
public class MarketingNotification implements Serializable {
    private String id;
    private PurchaseType type;
    private String title;
    private String image;
    private String price;
    private String mrp;
    /**
     * Boxed, so it may be null; unboxing a null getExpiryOn result to long throws
     * NullPointerException.
     */
    private Long expiryOn;
    private long notifyWhen;
    /**
     * Not set by the constructor and has no setter, so it stays 0.
     */
    private int noOfNotifications;
    /**
     * Starts false and only changes through setNotified.
     */
    private boolean isNotified;

    public MarketingNotification(String id, PurchaseType type, String title, String image, String price, String mrp,
                                 Long expiryOn, long notifyWhen) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.image = image;
        this.price = price;
        this.mrp = mrp;
        this.expiryOn = expiryOn;
        this.notifyWhen = notifyWhen;
    }

    public String getId() {
        return id;
    }

    public PurchaseType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public Long getExpiryOn() {
        return expiryOn;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }

    public int getNoOfNotifications() {
        return noOfNotifications;
    }

    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }
}
