package com.tornevo.core.model;

import java.util.List;

/**
 * One purchase of the user (get/get_all_purchases): the item, its type and when access ends, with
 * the courses it holds.
 */
public class MyPurchaseModel {
    private String itemid;
    private String itemtypeid;
    private String enddatetime;
    private List<PurchasedCourseModel> course;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getEnddatetime() {
        return enddatetime;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }
}
