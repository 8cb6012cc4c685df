package com.tornevo.core.model;

import java.io.Serializable;

/** A scheduled reminder that a course expires: when to notify and when the course expires (ms). */
public class CourseExpiryNotificationModel implements Serializable {
    private CourseModel courseModel;
    private long notifyWhen;
    private long expiryMillis;

    public CourseExpiryNotificationModel(CourseModel courseModel, long notifyWhen, long expiryMillis) {
        this.courseModel = courseModel;
        this.notifyWhen = notifyWhen;
        this.expiryMillis = expiryMillis;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }
}
