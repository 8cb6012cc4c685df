package com.tornevo.core.model;

/** A presigned upload address (url, written with PUT) and the address the file is read from. */
public class S3GenerationResponce {
    private String url;
    private String fileUrl;

    public String getUrl() {
        return url;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
