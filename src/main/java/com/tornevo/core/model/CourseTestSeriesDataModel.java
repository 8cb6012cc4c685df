/*
 * Holds one test series' id, title and logo, all set once by the constructor and only read
 * afterwards through getters.
 */
package com.tornevo.core.model;

/** A test series of a course. */
public class CourseTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;

    public CourseTestSeriesDataModel(String id, String title, String logo) {
        this.id = id;
        this.title = title;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
