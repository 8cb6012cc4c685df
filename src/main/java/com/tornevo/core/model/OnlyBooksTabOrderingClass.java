/*
 * Three mutable booleans, set together by the constructor and changeable one at a time through the
 * setters, with no other state or checks.
 */
package com.tornevo.core.model;

/** Which tabs the books screen shows: e-books, the store and the web store. */
public class OnlyBooksTabOrderingClass {
    private boolean eBook;
    private boolean store;
    private boolean webStore;

    /**
     * The arguments go in the order e-book, store, web store; all three are booleans, so swapped
     * arguments compile without any warning.
     */
    public OnlyBooksTabOrderingClass(boolean eBook, boolean store, boolean webStore) {
        this.eBook = eBook;
        this.store = store;
        this.webStore = webStore;
    }

    public boolean getEBook() {
        return eBook;
    }

    public void setEBook(boolean eBook) {
        this.eBook = eBook;
    }

    public boolean getStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public boolean getWebStore() {
        return webStore;
    }

    public void setWebStore(boolean webStore) {
        this.webStore = webStore;
    }
}
