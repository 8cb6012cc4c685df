/*
 * Carries one class item to the list and player screens; it is Serializable, so it can travel in
 * intents and fragment arguments. Most fields have only getters. The two constructors each fill a
 * few fields and leave the rest null, with ytFlag at 0, which the class comment reads as a stream
 * source. currentUrl, embedUrl, imageUrl and is_played have setters, so these can be changed on an
 * existing record.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A class of a course (live, recorded, YouTube or media) with its links, PDFs and player settings.
 * ytFlag tells the source (0 stream, 1 YouTube, 2 Vimeo); flags and ids come as strings.
 */
public class AllRecordModel implements Serializable {
    private String chatStatus;
    private String quizTitleId;
    /** A test among a folder course's contents. */
    private String testTitleId;
    private String reserved;
    private String id;
    private String title;
    private String downloadLink2;
    private String downloadLink;
    private String thumbnail;
    private String courseId;
    private String parentId;
    private String videoId;
    /**
     * A primitive int, so a record whose flag was never set reads 0 rather than null.
     */
    private int ytFlag;
    private String fileLink;
    private String currentUrl;
    private String embedUrl;
    private String imageUrl;
    private String is_played;
    private String dateAndTime;
    private String mediaId;
    private String liveType;
    private String recordingType;
    private String recordingSchedule;
    private String isPremiere;
    private String liveQuizId;
    private String liveRewindEnable;
    private String saveFlag;
    private String pdfLink;
    private String pdfEncryptionKey;
    private String pdfLink2;
    private String pdf2EncryptionKey;
    private String isPdfEncrypted;
    private String videoKeySecured;
    private String video_player_token;
    /**
     * Null for any record built by either constructor; callers must check before iterating.
     */
    private List<QualityModel> download_links;
    private List<LiveStreamModel> liveStreamLinks;
    /**
     * Also null for records built by either constructor.
     */
    private SpecialCourseModel specialCourse;

    /** An audio class played as a record. */
    public AllRecordModel(String id, String title, String downloadLink) {
        // Only id, title and downloadLink are set here; every other field stays null and ytFlag
        // stays 0.
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    /** The copy of a special class kept for the streaming screen; reserved is always empty there. */
    public AllRecordModel(String chatStatus, String quizTitleId, String reserved, String id, String title,
                          String downloadLink2, String downloadLink, String thumbnail) {
        // The eight values are stored in parameter order; all player, PDF and link-list fields
        // stay null.
        this.chatStatus = chatStatus;
        this.quizTitleId = quizTitleId;
        this.reserved = reserved;
        this.id = id;
        this.title = title;
        this.downloadLink2 = downloadLink2;
        this.downloadLink = downloadLink;
        this.thumbnail = thumbnail;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    /**
     * Neither constructor sets this, so it is null for records built in code.
     */
    public String getTestTitleId() {
        return testTitleId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Returns 0 when nothing has set the flag.
     */
    public int getYtFlag() {
        return ytFlag;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Changes the URL on this shared instance, so every screen holding the same object sees the
     * new value.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIs_played(String is_played) {
        this.is_played = is_played;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getRecordingType() {
        return recordingType;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfEncryptionKey() {
        return pdfEncryptionKey;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getPdf2EncryptionKey() {
        return pdf2EncryptionKey;
    }

    public String getIsPdfEncrypted() {
        return isPdfEncrypted;
    }

    public String getVideoKeySecured() {
        return videoKeySecured;
    }

    public String getVideo_player_token() {
        return video_player_token;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this record.
     */
    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    public SpecialCourseModel getSpecialCourse() {
        return specialCourse;
    }
}
