package com.tornevo.core.model;

import java.io.Serializable;

/** An app category of the home screen; passed to the course detail screen in its arguments. */
public class AppCategoryDataModel implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
