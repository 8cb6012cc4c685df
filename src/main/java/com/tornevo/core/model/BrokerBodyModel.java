package com.tornevo.core.model;

/** The body of a purchase made through a broker: the item bought and the broker id the user enters. */
public class BrokerBodyModel {
    private final String itemId;
    private final String itemType;
    private String brokerId;
    /** The kind of broker; no screen sets it, so the request goes without it. */
    private String brokerType;

    public BrokerBodyModel(String itemId, String itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public String getBrokerType() {
        return brokerType;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }
}
