package com.tornevo.core.model;

/** The kinds of item that can be bought; the key is the item type the API takes. */
public enum PurchaseType {
    Course(1),
    TestSeries(2),
    TestPass(5),
    FolderCourse(7),
    Counselling(9),
    Store(11),
    Cart(14);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
