package com.tornevo.core.model;

/** A Vimeo video's player config; its request part holds the video files. */
public class VimeoVideoRequestResponse {
    private Request request;

    public Request getRequest() {
        return request;
    }
}
