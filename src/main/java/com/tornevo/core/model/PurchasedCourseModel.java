/*
 * A record of eight strings, all read-only except the extension price. Every value, including the
 * prices, the test id and the folder-wise flag, stays as text with no parsing or validation.
 */
package com.tornevo.core.model;

/** A course of a purchase, with what it costs to extend its validity. */
public class PurchasedCourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String price;
    private String testid;
    private String folderWiseCourse;
    private String extendedValidity;
    private String extendedValidityPrice;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getTestid() {
        return testid;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    /**
     * The only mutator, so the extension price can be replaced while the other seven fields keep
     * the values they were filled with.
     */
    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }
}
