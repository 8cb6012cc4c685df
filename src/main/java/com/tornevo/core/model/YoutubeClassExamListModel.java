/*
 * An exam's id and exam_name, read through getters named after the snake_case fields.
 */
package com.tornevo.core.model;

public class YoutubeClassExamListModel {
    private String id;
    private String exam_name;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }
}
