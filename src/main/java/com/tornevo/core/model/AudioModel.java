package com.tornevo.core.model;

/** A recorded audio class, played from its download link. */
public class AudioModel {
    private String id;
    private String title;
    private String decryptedDownloadLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDecryptedDownloadLink() {
        return decryptedDownloadLink;
    }
}
