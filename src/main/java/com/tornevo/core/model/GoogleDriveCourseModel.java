/*
 * Returns an id, a title and isPaid; isPaid is kept as a string, not a boolean.
 */
package com.tornevo.core.model;

public class GoogleDriveCourseModel {
    private String id;
    private String title;
    private String isPaid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIsPaid() {
        return isPaid;
    }
}
