/*
 * Holds every course setting as a String, set only by the 90-argument constructor and read through
 * getters; no setters exist. Because every parameter has the same type, the compiler cannot catch
 * two swapped arguments, so adding or moving a setting means changing the field, the parameter and
 * the assignment at the same index. Any caller that needs a number or a yes/no value must convert
 * the text itself and must also handle null.
 */
package com.tornevo.core.model;

/**
 * The course section of the app configuration: course, player and chat settings as strings. The
 * constructor takes them in the order of the built-in defaults; positions that nothing reads are named by
 * their kind and place.
 */
public class Course {
    /**
     * Each getter is get plus the exact field name, e.g. getBUY_USING_BROKER_ID, so renaming a
     * field without its getter leaves the two out of step.
     */
    private String EXAMPUR_STYLE_PAID_COURSE;
    private String BUY_USING_BROKER_ID;
    private String CHAT_CHARACTER_LIMIT;
    private String EXPIRY_DATE_ENABLED;
    private String CATEGORIZED_FOLDER_UI;
    private String PLAY_IN_WAKELOCK;
    private String CHAT_DELAY;
    private String CONTENT_SEARCH_IN_FOLDER_COURSES;
    private String DISABLE_VIDEO_POPUP;
    private String SHOW_VIEW_DETAILS;
    private String SUBJECT_TITLE_SCROLLABLE;
    private String DYNAMIC_COURSES;
    private String ENABLE_AADHAR;
    private String LIVE_TAB_NAME;
    private String VIDEO_QUIZ_ENABLED;
    private String ENABLE_LINKS_IN_PINNED_MESSAGE;
    private String RECORDED_TAB_NAME_IN_FOLDER;
    private String TEXT_18;
    /**
     * TEXT_18 sits at position 18, between RECORDED_TAB_NAME_IN_FOLDER and FOLDER_CONTENT_SEARCH;
     * removing it would shift every later argument down by one.
     */
    private String FOLDER_CONTENT_SEARCH;
    private String VIEW_COURSE_IF_NOT_PURCHASED;
    private String GRID_UI_IN_FOLDER_COURSES;
    private String HIDE_PREVIOUS_LIVE;
    private String HIDE_REPORT_IN_LIVE;
    private String ENABLE_COURSE_VALIDITY;
    private String HIDE_SCHEDULED_VIDEOS;
    private String LIST_VIEW_IN_RECORDED_TAB;
    private String OPEN_PDF_BELOW_VIDEO;
    private String TEST_TAB_NAME;
    private String FLAG_29;
    /**
     * FLAG_29 and FLAG_30 hold positions 29 and 30, keeping TEST_TAB_NAME at 28 and
     * BROKER_REDIRECT_URL at 31.
     */
    private String FLAG_30;
    private String BROKER_REDIRECT_URL;
    private String COURSE_WEB_TAB_TITLE;
    private String PLAY_FROM_PREVIOUS_POSITION;
    private String FLAG_34;
    private String PLAY_PROCESSING_VIDEOS;
    private String REDIRECT_TO_VIDEO_COURSE_DETAIL;
    private String REMOVE_PDF_DOWNLOAD;
    private String REMOVE_VIDEO_DOWNLOAD;
    private String TEXT_39;
    private String TEXT_40;
    private String SEARCH_IN_FOLDER_COURSES;
    private String SHOW_CHAT_IN_RECORDED_VIDEOS;
    private String SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
    private String SHOW_QUALITY_DROPDOWN_IN_PLAYER;
    private String SHOW_VIDEO_SIZE;
    private String FLAG_46;
    private String FLAG_47;
    private String FLAG_48;
    private String START_END_LAYOUT;
    private String TELEGRAM_TAB;
    private String VIDEO_MARK_AS_COMPLETE;
    private String RECORDED_MAX_BUFFER_TIME;
    /**
     * Like every other slot, NUMBER_53 is stored as a String, so any numeric use needs parsing
     * where it is read.
     */
    private String NUMBER_53;
    private String VOD_COURSES_IN_FOLDER;
    /**
     * FLAG_55 through FLAG_66 form an unbroken run of twelve positions, after which BUY_NOW_TEXT
     * takes position 67.
     */
    private String FLAG_55;
    private String FLAG_56;
    private String FLAG_57;
    private String FLAG_58;
    private String FLAG_59;
    private String FLAG_60;
    private String FLAG_61;
    private String FLAG_62;
    private String FLAG_63;
    private String FLAG_64;
    private String FLAG_65;
    private String FLAG_66;
    private String BUY_NOW_TEXT;
    private String FLAG_68;
    /**
     * NUMBER_69 and NUMBER_70 are adjacent Strings, so swapping them in a call goes unnoticed by
     * the compiler.
     */
    private String NUMBER_69;
    private String NUMBER_70;
    private String FLAG_71;
    private String DEFAULT_CHAT_MODE_IN_LIVE;
    private String FLAG_73;
    private String FLAG_74;
    private String FLAG_75;
    private String FLAG_76;
    private String FLAG_77;
    private String FLAG_78;
    private String FLAG_79;
    private String FLAG_80;
    private String FLAG_81;
    private String FLAG_82;
    private String FLAG_83;
    private String FLAG_84;
    /**
     * COURSE_WEB_TAB_URL sits at position 85, far from its title at position 32, so the two are
     * passed and set independently.
     */
    private String COURSE_WEB_TAB_URL;
    private String FLAG_86;
    private String FLAG_87;
    private String FLAG_88;
    private String FLAG_89;
    /**
     * FLAG_90 is the last position, and the constructor's final parameter must line up with it.
     */
    private String FLAG_90;

    /**
     * Parameters follow the field order one to one. Passing 89 values instead of 90 fails to
     * compile, but passing two values in swapped order compiles and silently exchanges those
     * settings.
     */
    public Course(String EXAMPUR_STYLE_PAID_COURSE, String BUY_USING_BROKER_ID, String CHAT_CHARACTER_LIMIT,
        String EXPIRY_DATE_ENABLED, String CATEGORIZED_FOLDER_UI, String PLAY_IN_WAKELOCK, String CHAT_DELAY,
        String CONTENT_SEARCH_IN_FOLDER_COURSES, String DISABLE_VIDEO_POPUP, String SHOW_VIEW_DETAILS,
        String SUBJECT_TITLE_SCROLLABLE, String DYNAMIC_COURSES, String ENABLE_AADHAR, String LIVE_TAB_NAME,
        String VIDEO_QUIZ_ENABLED, String ENABLE_LINKS_IN_PINNED_MESSAGE, String RECORDED_TAB_NAME_IN_FOLDER,
        String TEXT_18, String FOLDER_CONTENT_SEARCH, String VIEW_COURSE_IF_NOT_PURCHASED,
        String GRID_UI_IN_FOLDER_COURSES, String HIDE_PREVIOUS_LIVE, String HIDE_REPORT_IN_LIVE,
        String ENABLE_COURSE_VALIDITY, String HIDE_SCHEDULED_VIDEOS, String LIST_VIEW_IN_RECORDED_TAB,
        String OPEN_PDF_BELOW_VIDEO, String TEST_TAB_NAME, String FLAG_29, String FLAG_30,
        String BROKER_REDIRECT_URL, String COURSE_WEB_TAB_TITLE, String PLAY_FROM_PREVIOUS_POSITION, String FLAG_34,
        String PLAY_PROCESSING_VIDEOS, String REDIRECT_TO_VIDEO_COURSE_DETAIL, String REMOVE_PDF_DOWNLOAD,
        String REMOVE_VIDEO_DOWNLOAD, String TEXT_39, String TEXT_40, String SEARCH_IN_FOLDER_COURSES,
        String SHOW_CHAT_IN_RECORDED_VIDEOS, String SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER,
        String SHOW_QUALITY_DROPDOWN_IN_PLAYER, String SHOW_VIDEO_SIZE, String FLAG_46, String FLAG_47,
        String FLAG_48, String START_END_LAYOUT, String TELEGRAM_TAB, String VIDEO_MARK_AS_COMPLETE,
        String RECORDED_MAX_BUFFER_TIME, String NUMBER_53, String VOD_COURSES_IN_FOLDER, String FLAG_55,
        String FLAG_56, String FLAG_57, String FLAG_58, String FLAG_59, String FLAG_60, String FLAG_61,
        String FLAG_62, String FLAG_63, String FLAG_64, String FLAG_65, String FLAG_66, String BUY_NOW_TEXT,
        String FLAG_68, String NUMBER_69, String NUMBER_70, String FLAG_71, String DEFAULT_CHAT_MODE_IN_LIVE,
        String FLAG_73, String FLAG_74, String FLAG_75, String FLAG_76, String FLAG_77, String FLAG_78,
        String FLAG_79, String FLAG_80, String FLAG_81, String FLAG_82, String FLAG_83, String FLAG_84,
        String COURSE_WEB_TAB_URL, String FLAG_86, String FLAG_87, String FLAG_88, String FLAG_89, String FLAG_90) {
        // Assignments run in the same order as the fields and the parameters, so a dropped line
        // shows up as a gap when the three lists are compared; the affected field would stay null.
        this.EXAMPUR_STYLE_PAID_COURSE = EXAMPUR_STYLE_PAID_COURSE;
        this.BUY_USING_BROKER_ID = BUY_USING_BROKER_ID;
        this.CHAT_CHARACTER_LIMIT = CHAT_CHARACTER_LIMIT;
        this.EXPIRY_DATE_ENABLED = EXPIRY_DATE_ENABLED;
        this.CATEGORIZED_FOLDER_UI = CATEGORIZED_FOLDER_UI;
        this.PLAY_IN_WAKELOCK = PLAY_IN_WAKELOCK;
        this.CHAT_DELAY = CHAT_DELAY;
        this.CONTENT_SEARCH_IN_FOLDER_COURSES = CONTENT_SEARCH_IN_FOLDER_COURSES;
        this.DISABLE_VIDEO_POPUP = DISABLE_VIDEO_POPUP;
        this.SHOW_VIEW_DETAILS = SHOW_VIEW_DETAILS;
        this.SUBJECT_TITLE_SCROLLABLE = SUBJECT_TITLE_SCROLLABLE;
        this.DYNAMIC_COURSES = DYNAMIC_COURSES;
        this.ENABLE_AADHAR = ENABLE_AADHAR;
        this.LIVE_TAB_NAME = LIVE_TAB_NAME;
        this.VIDEO_QUIZ_ENABLED = VIDEO_QUIZ_ENABLED;
        this.ENABLE_LINKS_IN_PINNED_MESSAGE = ENABLE_LINKS_IN_PINNED_MESSAGE;
        this.RECORDED_TAB_NAME_IN_FOLDER = RECORDED_TAB_NAME_IN_FOLDER;
        this.TEXT_18 = TEXT_18;
        this.FOLDER_CONTENT_SEARCH = FOLDER_CONTENT_SEARCH;
        this.VIEW_COURSE_IF_NOT_PURCHASED = VIEW_COURSE_IF_NOT_PURCHASED;
        this.GRID_UI_IN_FOLDER_COURSES = GRID_UI_IN_FOLDER_COURSES;
        this.HIDE_PREVIOUS_LIVE = HIDE_PREVIOUS_LIVE;
        this.HIDE_REPORT_IN_LIVE = HIDE_REPORT_IN_LIVE;
        this.ENABLE_COURSE_VALIDITY = ENABLE_COURSE_VALIDITY;
        this.HIDE_SCHEDULED_VIDEOS = HIDE_SCHEDULED_VIDEOS;
        this.LIST_VIEW_IN_RECORDED_TAB = LIST_VIEW_IN_RECORDED_TAB;
        this.OPEN_PDF_BELOW_VIDEO = OPEN_PDF_BELOW_VIDEO;
        this.TEST_TAB_NAME = TEST_TAB_NAME;
        this.FLAG_29 = FLAG_29;
        this.FLAG_30 = FLAG_30;
        this.BROKER_REDIRECT_URL = BROKER_REDIRECT_URL;
        this.COURSE_WEB_TAB_TITLE = COURSE_WEB_TAB_TITLE;
        this.PLAY_FROM_PREVIOUS_POSITION = PLAY_FROM_PREVIOUS_POSITION;
        this.FLAG_34 = FLAG_34;
        this.PLAY_PROCESSING_VIDEOS = PLAY_PROCESSING_VIDEOS;
        this.REDIRECT_TO_VIDEO_COURSE_DETAIL = REDIRECT_TO_VIDEO_COURSE_DETAIL;
        this.REMOVE_PDF_DOWNLOAD = REMOVE_PDF_DOWNLOAD;
        this.REMOVE_VIDEO_DOWNLOAD = REMOVE_VIDEO_DOWNLOAD;
        this.TEXT_39 = TEXT_39;
        this.TEXT_40 = TEXT_40;
        this.SEARCH_IN_FOLDER_COURSES = SEARCH_IN_FOLDER_COURSES;
        this.SHOW_CHAT_IN_RECORDED_VIDEOS = SHOW_CHAT_IN_RECORDED_VIDEOS;
        this.SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER = SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
        this.SHOW_QUALITY_DROPDOWN_IN_PLAYER = SHOW_QUALITY_DROPDOWN_IN_PLAYER;
        this.SHOW_VIDEO_SIZE = SHOW_VIDEO_SIZE;
        this.FLAG_46 = FLAG_46;
        this.FLAG_47 = FLAG_47;
        this.FLAG_48 = FLAG_48;
        this.START_END_LAYOUT = START_END_LAYOUT;
        this.TELEGRAM_TAB = TELEGRAM_TAB;
        this.VIDEO_MARK_AS_COMPLETE = VIDEO_MARK_AS_COMPLETE;
        this.RECORDED_MAX_BUFFER_TIME = RECORDED_MAX_BUFFER_TIME;
        this.NUMBER_53 = NUMBER_53;
        this.VOD_COURSES_IN_FOLDER = VOD_COURSES_IN_FOLDER;
        this.FLAG_55 = FLAG_55;
        this.FLAG_56 = FLAG_56;
        this.FLAG_57 = FLAG_57;
        this.FLAG_58 = FLAG_58;
        this.FLAG_59 = FLAG_59;
        this.FLAG_60 = FLAG_60;
        this.FLAG_61 = FLAG_61;
        this.FLAG_62 = FLAG_62;
        this.FLAG_63 = FLAG_63;
        this.FLAG_64 = FLAG_64;
        this.FLAG_65 = FLAG_65;
        this.FLAG_66 = FLAG_66;
        this.BUY_NOW_TEXT = BUY_NOW_TEXT;
        this.FLAG_68 = FLAG_68;
        this.NUMBER_69 = NUMBER_69;
        this.NUMBER_70 = NUMBER_70;
        this.FLAG_71 = FLAG_71;
        this.DEFAULT_CHAT_MODE_IN_LIVE = DEFAULT_CHAT_MODE_IN_LIVE;
        this.FLAG_73 = FLAG_73;
        this.FLAG_74 = FLAG_74;
        this.FLAG_75 = FLAG_75;
        this.FLAG_76 = FLAG_76;
        this.FLAG_77 = FLAG_77;
        this.FLAG_78 = FLAG_78;
        this.FLAG_79 = FLAG_79;
        this.FLAG_80 = FLAG_80;
        this.FLAG_81 = FLAG_81;
        this.FLAG_82 = FLAG_82;
        this.FLAG_83 = FLAG_83;
        this.FLAG_84 = FLAG_84;
        this.COURSE_WEB_TAB_URL = COURSE_WEB_TAB_URL;
        this.FLAG_86 = FLAG_86;
        this.FLAG_87 = FLAG_87;
        this.FLAG_88 = FLAG_88;
        this.FLAG_89 = FLAG_89;
        this.FLAG_90 = FLAG_90;
    }

    /**
     * Getters return the stored String unchanged and supply no default, so a null passed to the
     * constructor comes back as null and each caller picks its own fallback.
     */
    public String getEXAMPUR_STYLE_PAID_COURSE() {
        return EXAMPUR_STYLE_PAID_COURSE;
    }

    public String getBUY_USING_BROKER_ID() {
        return BUY_USING_BROKER_ID;
    }

    /**
     * The value arrives as text, so a caller that needs a number must guard against null and
     * non-numeric input; Integer.parseInt(null), for example, throws NumberFormatException.
     */
    public String getCHAT_CHARACTER_LIMIT() {
        return CHAT_CHARACTER_LIMIT;
    }

    public String getEXPIRY_DATE_ENABLED() {
        return EXPIRY_DATE_ENABLED;
    }

    public String getCATEGORIZED_FOLDER_UI() {
        return CATEGORIZED_FOLDER_UI;
    }

    public String getPLAY_IN_WAKELOCK() {
        return PLAY_IN_WAKELOCK;
    }

    public String getCHAT_DELAY() {
        return CHAT_DELAY;
    }

    /**
     * This is one of three separate search settings: CONTENT_SEARCH_IN_FOLDER_COURSES at position
     * 8, FOLDER_CONTENT_SEARCH at 19 and SEARCH_IN_FOLDER_COURSES at 41. Calling the wrong getter
     * returns a different setting without any error.
     */
    public String getCONTENT_SEARCH_IN_FOLDER_COURSES() {
        return CONTENT_SEARCH_IN_FOLDER_COURSES;
    }

    public String getDISABLE_VIDEO_POPUP() {
        return DISABLE_VIDEO_POPUP;
    }

    public String getSHOW_VIEW_DETAILS() {
        return SHOW_VIEW_DETAILS;
    }

    public String getSUBJECT_TITLE_SCROLLABLE() {
        return SUBJECT_TITLE_SCROLLABLE;
    }

    public String getDYNAMIC_COURSES() {
        return DYNAMIC_COURSES;
    }

    public String getENABLE_AADHAR() {
        return ENABLE_AADHAR;
    }

    /**
     * Tab names such as this one, TEST_TAB_NAME and RECORDED_TAB_NAME_IN_FOLDER are plain text,
     * read by separate getters, and may each be null independently.
     */
    public String getLIVE_TAB_NAME() {
        return LIVE_TAB_NAME;
    }

    public String getVIDEO_QUIZ_ENABLED() {
        return VIDEO_QUIZ_ENABLED;
    }

    public String getENABLE_LINKS_IN_PINNED_MESSAGE() {
        return ENABLE_LINKS_IN_PINNED_MESSAGE;
    }

    public String getRECORDED_TAB_NAME_IN_FOLDER() {
        return RECORDED_TAB_NAME_IN_FOLDER;
    }

    public String getFOLDER_CONTENT_SEARCH() {
        return FOLDER_CONTENT_SEARCH;
    }

    public String getVIEW_COURSE_IF_NOT_PURCHASED() {
        return VIEW_COURSE_IF_NOT_PURCHASED;
    }

    public String getGRID_UI_IN_FOLDER_COURSES() {
        return GRID_UI_IN_FOLDER_COURSES;
    }

    public String getHIDE_PREVIOUS_LIVE() {
        return HIDE_PREVIOUS_LIVE;
    }

    public String getHIDE_REPORT_IN_LIVE() {
        return HIDE_REPORT_IN_LIVE;
    }

    public String getENABLE_COURSE_VALIDITY() {
        return ENABLE_COURSE_VALIDITY;
    }

    public String getHIDE_SCHEDULED_VIDEOS() {
        return HIDE_SCHEDULED_VIDEOS;
    }

    public String getLIST_VIEW_IN_RECORDED_TAB() {
        return LIST_VIEW_IN_RECORDED_TAB;
    }

    public String getOPEN_PDF_BELOW_VIDEO() {
        return OPEN_PDF_BELOW_VIDEO;
    }

    public String getTEST_TAB_NAME() {
        return TEST_TAB_NAME;
    }

    public String getBROKER_REDIRECT_URL() {
        return BROKER_REDIRECT_URL;
    }

    /**
     * This pairs with getCOURSE_WEB_TAB_URL. Because the title and the URL are separate fields,
     * one can be present while the other is null, so each needs its own check.
     */
    public String getCOURSE_WEB_TAB_TITLE() {
        return COURSE_WEB_TAB_TITLE;
    }

    public String getPLAY_FROM_PREVIOUS_POSITION() {
        return PLAY_FROM_PREVIOUS_POSITION;
    }

    public String getPLAY_PROCESSING_VIDEOS() {
        return PLAY_PROCESSING_VIDEOS;
    }

    public String getREDIRECT_TO_VIDEO_COURSE_DETAIL() {
        return REDIRECT_TO_VIDEO_COURSE_DETAIL;
    }

    /**
     * PDF and video downloads have separate settings, at positions 37 and 38, so one can be set
     * without the other.
     */
    public String getREMOVE_PDF_DOWNLOAD() {
        return REMOVE_PDF_DOWNLOAD;
    }

    public String getREMOVE_VIDEO_DOWNLOAD() {
        return REMOVE_VIDEO_DOWNLOAD;
    }

    public String getSEARCH_IN_FOLDER_COURSES() {
        return SEARCH_IN_FOLDER_COURSES;
    }

    public String getSHOW_CHAT_IN_RECORDED_VIDEOS() {
        return SHOW_CHAT_IN_RECORDED_VIDEOS;
    }

    public String getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER() {
        return SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
    }

    public String getSHOW_QUALITY_DROPDOWN_IN_PLAYER() {
        return SHOW_QUALITY_DROPDOWN_IN_PLAYER;
    }

    public String getSHOW_VIDEO_SIZE() {
        return SHOW_VIDEO_SIZE;
    }

    public String getSTART_END_LAYOUT() {
        return START_END_LAYOUT;
    }

    public String getTELEGRAM_TAB() {
        return TELEGRAM_TAB;
    }

    public String getVIDEO_MARK_AS_COMPLETE() {
        return VIDEO_MARK_AS_COMPLETE;
    }

    /**
     * Returned as raw text with no unit attached; any conversion to a number happens in the
     * caller, which must handle null.
     */
    public String getRECORDED_MAX_BUFFER_TIME() {
        return RECORDED_MAX_BUFFER_TIME;
    }

    public String getVOD_COURSES_IN_FOLDER() {
        return VOD_COURSES_IN_FOLDER;
    }

    /**
     * BUY_NOW_TEXT holds position 67, between the FLAG_55 to FLAG_66 run and FLAG_68.
     */
    public String getBUY_NOW_TEXT() {
        return BUY_NOW_TEXT;
    }

    /**
     * DEFAULT_CHAT_MODE_IN_LIVE holds position 72, between FLAG_71 and FLAG_73.
     */
    public String getDEFAULT_CHAT_MODE_IN_LIVE() {
        return DEFAULT_CHAT_MODE_IN_LIVE;
    }

    public String getCOURSE_WEB_TAB_URL() {
        return COURSE_WEB_TAB_URL;
    }
}
