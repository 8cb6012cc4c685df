package com.tornevo.core.model;

/** A topic of a recorded subject. */
public class AllTopicModel {
    private String topicid;

    public String getTopicid() {
        return topicid;
    }
}
