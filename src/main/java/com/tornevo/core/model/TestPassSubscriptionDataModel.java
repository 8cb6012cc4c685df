/*
 * The test pass on sale, described as a course: an int id, plus its name, thumbnail and price as
 * strings. All of them are read-only here.
 */
package com.tornevo.core.model;

public class TestPassSubscriptionDataModel {
    private int id;
    private String course_name;
    private String course_thumbnail;
    private String price;

    public int getId() {
        return id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_thumbnail() {
        return course_thumbnail;
    }

    public String getPrice() {
        return price;
    }
}
