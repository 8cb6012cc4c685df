package com.tornevo.core.model;

/** A request for access to an item (price "-15"): the user and the item's id and type. */
public class ItemAccessRequestModel {
    private String userId;
    private String itemId;
    private int itemType;

    public ItemAccessRequestModel(String userId, String itemId, int itemType) {
        this.userId = userId;
        this.itemId = itemId;
        this.itemType = itemType;
    }
}
