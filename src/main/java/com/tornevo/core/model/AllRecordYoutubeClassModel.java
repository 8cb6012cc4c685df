package com.tornevo.core.model;

/** A recorded YouTube class: its video link, title, chat status and save flag. */
public class AllRecordYoutubeClassModel {
    private String title;
    private String file_link;
    private String chatStatus;
    private String save_flag;

    public String getTitle() {
        return title;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getSave_flag() {
        return save_flag;
    }
}
