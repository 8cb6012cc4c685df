package com.tornevo.core.model;

import java.io.Serializable;

/** One quality of a video, with its secured path; travels inside AllRecordModel. */
public class QualityModel implements Serializable {
    private String pathSecured;

    public String getPathSecured() {
        return pathSecured;
    }
}
