/*
 * Holds the 84 basic configuration values as plain strings, all assigned once by a single
 * positional constructor. Named values are read through getters, except MARKETING_NOTIFICATIONS
 * and SIGNUP_NOTIFICATIONS, which are public fields, and the two code URLs. Numbered placeholders
 * carry their parameter position in their name. Nothing here parses or checks a value: turning "1"
 * into true, or a delay into a number, is left to each caller, and null stays null.
 */
package com.tornevo.core.model;

/**
 * The basic section of the app configuration. Values come as strings: flags "1"/"0", numbers and
 * URLs. The constructor takes them in the order of the built-in defaults; positions that nothing reads
 * are named by their kind and place.
 */
public class Basic {
    /**
     * First argument; fields are declared in the same order the constructor takes them, so a
     * field's place in the list is its argument position.
     */
    private String CARD_TYPE_SLIDER;
    private String AADHAAR_CHECK_ON_VIEW_COURSE;
    private String CONTINUOUS_POP_UPS;
    private String APP_LOGO_FOR_SHARING;
    private String DISABLE_BUY_BUTTON;
    private String HIDE_QR_PAYMENT;
    private String NEW_UI_IN_FOLDER_COURSES;
    private String NOTES_TITLE_SCROLLABLE;
    private String OFFLINE_DOWNLOAD_VIDEO_PLAY;
    private String ENABLE_PUSHY;
    private String PDF_IN_DOWNLOADS;
    private String FEATURED_FOLDER_COURSES_IN_HOME;
    /**
     * A number held as text; parsing it, and choosing a fallback for null or non-numeric text, is
     * left to the reader.
     */
    private String SLIDER_DELAY;
    private String SHOW_UNPURCHASED_COURSES;
    private String VIDEOS_IN_DOWNLOADS;
    private String FEATURED_NORMAL_COURSES_IN_HOME;
    private String WATER_MARK_FOR_VIDEOS;
    private String FOLDER_FILTER_ONE_IN_HOME;
    private String APP_CATEGORY_IN_HOME;
    /**
     * A number held as text like SLIDER_DELAY; nothing here enforces the unit its name gives.
     */
    private String MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    /**
     * Public with no getter: callers read it directly, and a write changes the value for every
     * holder of this instance.
     */
    public String MARKETING_NOTIFICATIONS;
    private String SECONDARY_MAIN_TILE_IN_HOME;
    private String INFO_IN_HOME;
    /**
     * Public like MARKETING_NOTIFICATIONS, so it is read and written without an accessor.
     */
    public String SIGNUP_NOTIFICATIONS;
    /**
     * Placeholder numbers are argument positions: NUMBER_25 is the 25th argument, right after
     * SIGNUP_NOTIFICATIONS (24th) and before FOLDER_FILTER_THREE_IN_HOME (26th).
     */
    private String NUMBER_25;
    /**
     * The folder filters are declared one, three, two because that is their argument order (18th,
     * 26th, 29th), not numeric order; passing them as one, two, three swaps filters two and three.
     */
    private String FOLDER_FILTER_THREE_IN_HOME;
    private String TESTIMONIAL_DISPLAY_IN_FINANCE;
    private String MARKETING_NOTIFICATIONS_FREQUENCY;
    private String FOLDER_FILTER_TWO_IN_HOME;
    private String HELPLINE_IN_HOME;
    private String FLAG_31;
    private String HIDE_SLIDER;
    private String NUMBER_33;
    private String INTERESTED_PAYMENT_FLOW;
    private String FLAG_35;
    private String MAIN_TILE_IN_HOME;
    private String FLAG_37;
    private String PLAYER_ZOOM_IN_ZOOM_OUT;
    private String POWERED_BY_APPX;
    private String RATE_TEACHER;
    private String CODE_EDITOR_URL;
    private String CODE_FIXER_URL;
    private String SHOW_FOLDER_DETAIL_TAB_ON_SLIDER;
    private String SHOW_PAYMENT_FORM;
    private String SHOW_SOCIALS_IN_HOME;
    /**
     * A TEXT_ placeholder holds free text rather than a flag; TEXT_46 is the 46th argument,
     * between SHOW_SOCIALS_IN_HOME (45th) and SHOW_TESTIMONIALS (47th).
     */
    private String TEXT_46;
    private String SHOW_TESTIMONIALS;
    private String TESTIMONIAL_DISPLAY;
    private String VIEW_PDF_IN_ON_PAUSE;
    /**
     * FLAG_50 to FLAG_68 fill nineteen consecutive arguments, broken only by NUMBER_52 and
     * NUMBER_57.
     */
    private String FLAG_50;
    private String FLAG_51;
    private String NUMBER_52;
    private String FLAG_53;
    private String FLAG_54;
    private String FLAG_55;
    private String FLAG_56;
    private String NUMBER_57;
    private String FLAG_58;
    private String FLAG_59;
    private String FLAG_60;
    private String FLAG_61;
    private String FLAG_62;
    private String FLAG_63;
    private String FLAG_64;
    private String FLAG_65;
    private String FLAG_66;
    private String FLAG_67;
    private String FLAG_68;
    /**
     * BACKUP_API_URL and WEBSITE_DOMAIN_URL are the 69th and 70th arguments, the only named values
     * between position 50 and the end.
     */
    private String BACKUP_API_URL;
    private String WEBSITE_DOMAIN_URL;
    private String FLAG_71;
    private String FLAG_72;
    private String FLAG_73;
    private String FLAG_74;
    private String FLAG_75;
    private String FLAG_76;
    private String FLAG_77;
    private String FLAG_78;
    private String FLAG_79;
    private String FLAG_80;
    private String FLAG_81;
    private String TEXT_82;
    private String FLAG_83;
    private String FLAG_84;

    /**
     * Takes eighty-four arguments of one type in a fixed order, so the compiler cannot catch two
     * swapped values. A caller that drops or shifts one argument moves every later value into the
     * wrong field. Each parameter goes to the field of the same name and nothing is validated.
     */
    public Basic(String CARD_TYPE_SLIDER, String AADHAAR_CHECK_ON_VIEW_COURSE, String CONTINUOUS_POP_UPS,
        String APP_LOGO_FOR_SHARING, String DISABLE_BUY_BUTTON, String HIDE_QR_PAYMENT,
        String NEW_UI_IN_FOLDER_COURSES, String NOTES_TITLE_SCROLLABLE, String OFFLINE_DOWNLOAD_VIDEO_PLAY,
        String ENABLE_PUSHY, String PDF_IN_DOWNLOADS, String FEATURED_FOLDER_COURSES_IN_HOME, String SLIDER_DELAY,
        String SHOW_UNPURCHASED_COURSES, String VIDEOS_IN_DOWNLOADS, String FEATURED_NORMAL_COURSES_IN_HOME,
        String WATER_MARK_FOR_VIDEOS, String FOLDER_FILTER_ONE_IN_HOME, String APP_CATEGORY_IN_HOME,
        String MARKETING_NOTIFICATIONS_DELAY_IN_MINS, String MARKETING_NOTIFICATIONS,
        String SECONDARY_MAIN_TILE_IN_HOME, String INFO_IN_HOME, String SIGNUP_NOTIFICATIONS, String NUMBER_25,
        String FOLDER_FILTER_THREE_IN_HOME, String TESTIMONIAL_DISPLAY_IN_FINANCE,
        String MARKETING_NOTIFICATIONS_FREQUENCY, String FOLDER_FILTER_TWO_IN_HOME, String HELPLINE_IN_HOME,
        String FLAG_31, String HIDE_SLIDER, String NUMBER_33, String INTERESTED_PAYMENT_FLOW, String FLAG_35,
        String MAIN_TILE_IN_HOME, String FLAG_37, String PLAYER_ZOOM_IN_ZOOM_OUT, String POWERED_BY_APPX,
        String RATE_TEACHER, String CODE_EDITOR_URL, String CODE_FIXER_URL, String SHOW_FOLDER_DETAIL_TAB_ON_SLIDER,
        String SHOW_PAYMENT_FORM, String SHOW_SOCIALS_IN_HOME, String TEXT_46, String SHOW_TESTIMONIALS,
        String TESTIMONIAL_DISPLAY, String VIEW_PDF_IN_ON_PAUSE, String FLAG_50, String FLAG_51, String NUMBER_52,
        String FLAG_53, String FLAG_54, String FLAG_55, String FLAG_56, String NUMBER_57, String FLAG_58,
        String FLAG_59, String FLAG_60, String FLAG_61, String FLAG_62, String FLAG_63, String FLAG_64,
        String FLAG_65, String FLAG_66, String FLAG_67, String FLAG_68, String BACKUP_API_URL,
        String WEBSITE_DOMAIN_URL, String FLAG_71, String FLAG_72, String FLAG_73, String FLAG_74, String FLAG_75,
        String FLAG_76, String FLAG_77, String FLAG_78, String FLAG_79, String FLAG_80, String FLAG_81,
        String TEXT_82, String FLAG_83, String FLAG_84) {
        // Assignments follow parameter order; a null argument is stored as null and only shows up
        // when a caller reads it.
        this.CARD_TYPE_SLIDER = CARD_TYPE_SLIDER;
        this.AADHAAR_CHECK_ON_VIEW_COURSE = AADHAAR_CHECK_ON_VIEW_COURSE;
        this.CONTINUOUS_POP_UPS = CONTINUOUS_POP_UPS;
        this.APP_LOGO_FOR_SHARING = APP_LOGO_FOR_SHARING;
        this.DISABLE_BUY_BUTTON = DISABLE_BUY_BUTTON;
        this.HIDE_QR_PAYMENT = HIDE_QR_PAYMENT;
        this.NEW_UI_IN_FOLDER_COURSES = NEW_UI_IN_FOLDER_COURSES;
        this.NOTES_TITLE_SCROLLABLE = NOTES_TITLE_SCROLLABLE;
        this.OFFLINE_DOWNLOAD_VIDEO_PLAY = OFFLINE_DOWNLOAD_VIDEO_PLAY;
        this.ENABLE_PUSHY = ENABLE_PUSHY;
        this.PDF_IN_DOWNLOADS = PDF_IN_DOWNLOADS;
        this.FEATURED_FOLDER_COURSES_IN_HOME = FEATURED_FOLDER_COURSES_IN_HOME;
        this.SLIDER_DELAY = SLIDER_DELAY;
        this.SHOW_UNPURCHASED_COURSES = SHOW_UNPURCHASED_COURSES;
        this.VIDEOS_IN_DOWNLOADS = VIDEOS_IN_DOWNLOADS;
        this.FEATURED_NORMAL_COURSES_IN_HOME = FEATURED_NORMAL_COURSES_IN_HOME;
        this.WATER_MARK_FOR_VIDEOS = WATER_MARK_FOR_VIDEOS;
        this.FOLDER_FILTER_ONE_IN_HOME = FOLDER_FILTER_ONE_IN_HOME;
        this.APP_CATEGORY_IN_HOME = APP_CATEGORY_IN_HOME;
        this.MARKETING_NOTIFICATIONS_DELAY_IN_MINS = MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
        // The public fields are assigned like the rest, but because callers can write them, the
        // constructor value is only their starting value.
        this.MARKETING_NOTIFICATIONS = MARKETING_NOTIFICATIONS;
        this.SECONDARY_MAIN_TILE_IN_HOME = SECONDARY_MAIN_TILE_IN_HOME;
        this.INFO_IN_HOME = INFO_IN_HOME;
        this.SIGNUP_NOTIFICATIONS = SIGNUP_NOTIFICATIONS;
        this.NUMBER_25 = NUMBER_25;
        this.FOLDER_FILTER_THREE_IN_HOME = FOLDER_FILTER_THREE_IN_HOME;
        this.TESTIMONIAL_DISPLAY_IN_FINANCE = TESTIMONIAL_DISPLAY_IN_FINANCE;
        this.MARKETING_NOTIFICATIONS_FREQUENCY = MARKETING_NOTIFICATIONS_FREQUENCY;
        this.FOLDER_FILTER_TWO_IN_HOME = FOLDER_FILTER_TWO_IN_HOME;
        this.HELPLINE_IN_HOME = HELPLINE_IN_HOME;
        this.FLAG_31 = FLAG_31;
        this.HIDE_SLIDER = HIDE_SLIDER;
        this.NUMBER_33 = NUMBER_33;
        this.INTERESTED_PAYMENT_FLOW = INTERESTED_PAYMENT_FLOW;
        this.FLAG_35 = FLAG_35;
        this.MAIN_TILE_IN_HOME = MAIN_TILE_IN_HOME;
        this.FLAG_37 = FLAG_37;
        this.PLAYER_ZOOM_IN_ZOOM_OUT = PLAYER_ZOOM_IN_ZOOM_OUT;
        this.POWERED_BY_APPX = POWERED_BY_APPX;
        this.RATE_TEACHER = RATE_TEACHER;
        this.CODE_EDITOR_URL = CODE_EDITOR_URL;
        this.CODE_FIXER_URL = CODE_FIXER_URL;
        this.SHOW_FOLDER_DETAIL_TAB_ON_SLIDER = SHOW_FOLDER_DETAIL_TAB_ON_SLIDER;
        this.SHOW_PAYMENT_FORM = SHOW_PAYMENT_FORM;
        this.SHOW_SOCIALS_IN_HOME = SHOW_SOCIALS_IN_HOME;
        this.TEXT_46 = TEXT_46;
        this.SHOW_TESTIMONIALS = SHOW_TESTIMONIALS;
        this.TESTIMONIAL_DISPLAY = TESTIMONIAL_DISPLAY;
        this.VIEW_PDF_IN_ON_PAUSE = VIEW_PDF_IN_ON_PAUSE;
        this.FLAG_50 = FLAG_50;
        this.FLAG_51 = FLAG_51;
        this.NUMBER_52 = NUMBER_52;
        this.FLAG_53 = FLAG_53;
        this.FLAG_54 = FLAG_54;
        this.FLAG_55 = FLAG_55;
        this.FLAG_56 = FLAG_56;
        this.NUMBER_57 = NUMBER_57;
        this.FLAG_58 = FLAG_58;
        this.FLAG_59 = FLAG_59;
        this.FLAG_60 = FLAG_60;
        this.FLAG_61 = FLAG_61;
        this.FLAG_62 = FLAG_62;
        this.FLAG_63 = FLAG_63;
        this.FLAG_64 = FLAG_64;
        this.FLAG_65 = FLAG_65;
        this.FLAG_66 = FLAG_66;
        this.FLAG_67 = FLAG_67;
        this.FLAG_68 = FLAG_68;
        this.BACKUP_API_URL = BACKUP_API_URL;
        this.WEBSITE_DOMAIN_URL = WEBSITE_DOMAIN_URL;
        this.FLAG_71 = FLAG_71;
        this.FLAG_72 = FLAG_72;
        this.FLAG_73 = FLAG_73;
        this.FLAG_74 = FLAG_74;
        this.FLAG_75 = FLAG_75;
        this.FLAG_76 = FLAG_76;
        this.FLAG_77 = FLAG_77;
        this.FLAG_78 = FLAG_78;
        this.FLAG_79 = FLAG_79;
        this.FLAG_80 = FLAG_80;
        this.FLAG_81 = FLAG_81;
        this.TEXT_82 = TEXT_82;
        this.FLAG_83 = FLAG_83;
        this.FLAG_84 = FLAG_84;
    }

    /**
     * Getters return the stored text unchanged, so comparing a flag with "1" and handling null is
     * the caller's job.
     */
    public String getCARD_TYPE_SLIDER() {
        return CARD_TYPE_SLIDER;
    }

    public String getAADHAAR_CHECK_ON_VIEW_COURSE() {
        return AADHAAR_CHECK_ON_VIEW_COURSE;
    }

    public String getCONTINUOUS_POP_UPS() {
        return CONTINUOUS_POP_UPS;
    }

    public String getAPP_LOGO_FOR_SHARING() {
        return APP_LOGO_FOR_SHARING;
    }

    public String getDISABLE_BUY_BUTTON() {
        return DISABLE_BUY_BUTTON;
    }

    public String getHIDE_QR_PAYMENT() {
        return HIDE_QR_PAYMENT;
    }

    public String getNEW_UI_IN_FOLDER_COURSES() {
        return NEW_UI_IN_FOLDER_COURSES;
    }

    public String getNOTES_TITLE_SCROLLABLE() {
        return NOTES_TITLE_SCROLLABLE;
    }

    public String getOFFLINE_DOWNLOAD_VIDEO_PLAY() {
        return OFFLINE_DOWNLOAD_VIDEO_PLAY;
    }

    public String getENABLE_PUSHY() {
        return ENABLE_PUSHY;
    }

    public String getPDF_IN_DOWNLOADS() {
        return PDF_IN_DOWNLOADS;
    }

    public String getFEATURED_FOLDER_COURSES_IN_HOME() {
        return FEATURED_FOLDER_COURSES_IN_HOME;
    }

    /**
     * Returns the delay as text; a caller needing a number must parse it and handle null or
     * non-numeric input.
     */
    public String getSLIDER_DELAY() {
        return SLIDER_DELAY;
    }

    public String getSHOW_UNPURCHASED_COURSES() {
        return SHOW_UNPURCHASED_COURSES;
    }

    public String getVIDEOS_IN_DOWNLOADS() {
        return VIDEOS_IN_DOWNLOADS;
    }

    public String getFEATURED_NORMAL_COURSES_IN_HOME() {
        return FEATURED_NORMAL_COURSES_IN_HOME;
    }

    public String getWATER_MARK_FOR_VIDEOS() {
        return WATER_MARK_FOR_VIDEOS;
    }

    public String getFOLDER_FILTER_ONE_IN_HOME() {
        return FOLDER_FILTER_ONE_IN_HOME;
    }

    public String getAPP_CATEGORY_IN_HOME() {
        return APP_CATEGORY_IN_HOME;
    }

    /**
     * Also text, not a number; it must be parsed before any arithmetic.
     */
    public String getMARKETING_NOTIFICATIONS_DELAY_IN_MINS() {
        return MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    }

    public String getSECONDARY_MAIN_TILE_IN_HOME() {
        return SECONDARY_MAIN_TILE_IN_HOME;
    }

    public String getINFO_IN_HOME() {
        return INFO_IN_HOME;
    }

    public String getFOLDER_FILTER_THREE_IN_HOME() {
        return FOLDER_FILTER_THREE_IN_HOME;
    }

    public String getTESTIMONIAL_DISPLAY_IN_FINANCE() {
        return TESTIMONIAL_DISPLAY_IN_FINANCE;
    }

    public String getMARKETING_NOTIFICATIONS_FREQUENCY() {
        return MARKETING_NOTIFICATIONS_FREQUENCY;
    }

    public String getFOLDER_FILTER_TWO_IN_HOME() {
        return FOLDER_FILTER_TWO_IN_HOME;
    }

    public String getHELPLINE_IN_HOME() {
        return HELPLINE_IN_HOME;
    }

    /**
     * HIDE_SLIDER and CARD_TYPE_SLIDER are separate values; this getter does not consult the other
     * one.
     */
    public String getHIDE_SLIDER() {
        return HIDE_SLIDER;
    }

    public String getINTERESTED_PAYMENT_FLOW() {
        return INTERESTED_PAYMENT_FLOW;
    }

    public String getMAIN_TILE_IN_HOME() {
        return MAIN_TILE_IN_HOME;
    }

    public String getPLAYER_ZOOM_IN_ZOOM_OUT() {
        return PLAYER_ZOOM_IN_ZOOM_OUT;
    }

    public String getPOWERED_BY_APPX() {
        return POWERED_BY_APPX;
    }

    public String getRATE_TEACHER() {
        return RATE_TEACHER;
    }

    public String getSHOW_FOLDER_DETAIL_TAB_ON_SLIDER() {
        return SHOW_FOLDER_DETAIL_TAB_ON_SLIDER;
    }

    public String getSHOW_PAYMENT_FORM() {
        return SHOW_PAYMENT_FORM;
    }

    public String getSHOW_SOCIALS_IN_HOME() {
        return SHOW_SOCIALS_IN_HOME;
    }

    public String getSHOW_TESTIMONIALS() {
        return SHOW_TESTIMONIALS;
    }

    public String getTESTIMONIAL_DISPLAY() {
        return TESTIMONIAL_DISPLAY;
    }

    public String getVIEW_PDF_IN_ON_PAUSE() {
        return VIEW_PDF_IN_ON_PAUSE;
    }

    /**
     * Returned unchanged; nothing here checks that it is a well-formed URL or how it ends, so a
     * caller appending a path must handle separators itself.
     */
    public String getBACKUP_API_URL() {
        return BACKUP_API_URL;
    }

    /**
     * Returned as plain text like the backup URL, with no format check.
     */
    public String getWEBSITE_DOMAIN_URL() {
        return WEBSITE_DOMAIN_URL;
    }
}
