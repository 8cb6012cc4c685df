package com.tornevo.core.model;

import java.util.List;

/** One page of job notifications. */
public class JobNotificationResponse {
    private List<JobNotification> data;

    public List<JobNotification> getData() {
        return data;
    }
}
