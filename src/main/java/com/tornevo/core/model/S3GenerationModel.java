package com.tornevo.core.model;

/** Asks the API for a presigned upload address for one file. */
public class S3GenerationModel {
    private String fileName;
    private String contentType;

    public S3GenerationModel(String fileName, String contentType) {
        this.fileName = fileName;
        this.contentType = contentType;
    }
}
