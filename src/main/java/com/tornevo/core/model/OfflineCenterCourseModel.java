package com.tornevo.core.model;

/** A course of an offline centre, with the book that can be ordered with it. */
public class OfflineCenterCourseModel {
    private String id;
    private String courseName;
    private String price;
    private CourseUpSellModel book;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPrice() {
        return price;
    }

    public CourseUpSellModel getBook() {
        return book;
    }
}
