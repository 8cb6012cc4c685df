/*
 * Carries one teacher course as received. Every value is a String and every getter returns it
 * unparsed, so callers must convert the price, the counts and isPaid themselves.
 */
package com.tornevo.core.model;

/** A teacher's course; counts and the paid flag come as numeric strings. */
public class TeacherPaidCourseModel {
    private String id;
    private String courseName;
    private String courseDescription;
    private String courseThumbnail;
    private String courseDemoVideo;
    /**
     * Five fixed feature slots rather than a list, so a course has no place for a sixth feature.
     */
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String price;
    /**
     * The paid flag stays text. getIsPaid does no conversion, so it is compared as a string, not
     * as a boolean.
     */
    private String isPaid;
    private String testSeriesId;
    /**
     * The three counts are numeric strings. Integer.parseInt on a non-numeric value such as ""
     * throws NumberFormatException, so parse them defensively.
     */
    private String videoCount;
    private String pdfCount;
    private String testCount;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getPrice() {
        return price;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }
}
