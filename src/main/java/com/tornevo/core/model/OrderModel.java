package com.tornevo.core.model;

/** The order paid from the cart: the item (a CourseModel for courses) with its type and id. */
public class OrderModel {
    private Object item;
    private int itemType;
    private int itemId;

    public OrderModel(Object item, int itemType, int itemId) {
        this.item = item;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public Object getItem() {
        return item;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemId() {
        return itemId;
    }
}
