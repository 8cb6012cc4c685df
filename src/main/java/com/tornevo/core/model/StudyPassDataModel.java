package com.tornevo.core.model;

/** A study pass entry: the API base URL of its content and its picture. */
public class StudyPassDataModel {
    private String apiUrl;
    private String picture;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getPicture() {
        return picture;
    }
}
