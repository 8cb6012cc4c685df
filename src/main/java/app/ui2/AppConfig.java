/*
 * Answers app-wide feature switches, labels, tab positions, filter keys and limits from one
 * ConfigurationModel. On first use that model is parsed with Gson from the shared-preferences
 * entry CONFIGURATION_MODEL and kept in a static field; when nothing usable is stored, hard-coded
 * defaults are built instead. Every accessor first calls isConfigurationUpdated, which itself
 * triggers that lazy load, and returns a literal fallback unless the model's updated flag is "1".
 * Flags are true only for the exact string "1". Some accessors treat a value that
 * AppUtils.isNullOrEmpty reports as blank as missing and fall back; others pass it through or turn
 * it into false. Numbers are stored as strings and parsed again on every call.
 */
package app.ui2;

import com.tornevo.core.Appx;
import com.tornevo.core.model.ApiVersions;
import com.tornevo.core.model.Authentication;
import com.tornevo.core.model.Basic;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.Course;
import com.tornevo.core.model.CurrentAffairs;
import com.tornevo.core.model.FilterKey;
import com.tornevo.core.model.FolderCourse;
import com.tornevo.core.model.JobAlerts;
import com.tornevo.core.model.PaidCourse;
import com.tornevo.core.model.Quiz;
import com.tornevo.core.model.Sections;
import com.tornevo.core.model.Social;
import com.tornevo.core.model.StudyMaterial;
import com.tornevo.core.model.Test;
import com.tornevo.core.model.TestPass;
import com.google.gson.Gson;
import app.util.AppUtils;

/**
 * Holds no instance state because every member is static. Each accessor reads INSTANCE into a
 * local first, and Java resolves calls made through that local to the same static methods.
 */
public final class AppConfig {
    /**
     * Shared cache read by every accessor. It is public and writable, so assigning null makes the
     * next loadConfiguration call reread preferences. Until then, later changes to the stored JSON
     * are not seen.
     */
    public static ConfigurationModel configuration;
    public static final AppConfig INSTANCE = new AppConfig();

    // Cached configuration: read from preferences on first use, else the built-in defaults.
    public static final ConfigurationModel loadConfiguration() {
        // Only the first call, or a call after the field has been reset to null, reads
        // preferences. Every later call returns the cached model directly.
        if (configuration == null) {
            // getString returns null when the key is absent, and Gson's fromJson returns null for
            // a null or empty string, so both cases reach the default branch below. Malformed JSON
            // makes Gson throw a JsonSyntaxException instead of falling back.
            configuration = new Gson().fromJson(AppUtils.getSharedPreferences(Appx.context).getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
            // Also covers a stored JSON literal null. The defaults are then cached exactly like a
            // parsed model, so this path builds them once per reset.
            if (configuration == null) {
                configuration = getDefaultConfiguration();
            }
        }
        return configuration;
    }

    /**
     * Accepts only "1" or "2". Anything else yields "2": null, empty, "3" or "01", and also any
     * value when the model is not marked updated. For example a stored "1" comes back as "1",
     * while "01" fails both equality checks and becomes "2".
     */
    public static final String defaultChatModeInLive() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getDEFAULT_CHAT_MODE_IN_LIVE()) || (!"1".equals(appConfig.loadConfiguration().getCourse().getDEFAULT_CHAT_MODE_IN_LIVE()) && !"2".equals(appConfig.loadConfiguration().getCourse().getDEFAULT_CHAT_MODE_IN_LIVE()))) ? "2" : appConfig.loadConfiguration().getCourse().getDEFAULT_CHAT_MODE_IN_LIVE();
    }

    /**
     * Not blank-guarded. An updated model returns the stored name unchanged, so a null or empty
     * name reaches the caller, and "E-Books" is used only when the model is not marked updated.
     */
    public static final String ebooksInStudyMaterialName() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL_NAME() : "E-Books";
    }

    /**
     * Gives -1 when the model is not updated or the value is blank. Otherwise the text goes to
     * Integer.parseInt, so "3" gives 3, while "3.0" or " 3" throws NumberFormatException because
     * parseInt neither trims nor accepts decimals.
     */
    public static final int bytesCurrentAffairsPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getBYTES_CURRENT_AFFAIRS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getCurrentAffairs().getBYTES_CURRENT_AFFAIRS_POSITION());
    }

    /**
     * A blank stored URL falls back to the built-in backup address, the same literal passed to
     * Basic in getDefaultConfiguration. A non-blank value is returned without any format check.
     */
    public static final String backupApiUrl() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getBACKUP_API_URL())) ? "https://backup-api.example" : appConfig.loadConfiguration().getBasic().getBACKUP_API_URL();
    }

    /**
     * Parses to long rather than int, so a value beyond the int range, such as "3000000000", is
     * accepted here where the int accessors would throw.
     */
    public static final long marketingNotificationsDelayInMins() {
        AppConfig appConfig = INSTANCE;
        if (appConfig.isConfigurationUpdated() && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getMARKETING_NOTIFICATIONS_DELAY_IN_MINS())) {
            // A null or "" value gives the fallback of 300, as does a configuration not marked
            // updated. A non-integer such as "5.5" makes Long.parseLong throw
            // NumberFormatException.
            return Long.parseLong(appConfig.loadConfiguration().getBasic().getMARKETING_NOTIFICATIONS_DELAY_IN_MINS());
        }
        return 300L;
    }

    /**
     * Only a null check guards this value. An empty stored value is therefore not replaced by the
     * "30" fallback, unlike the blank-guarded accessors.
     */
    public static final String marketingNotificationsFrequency() {
        AppConfig appConfig = INSTANCE;
        if (appConfig.isConfigurationUpdated() && appConfig.loadConfiguration().getBasic().getMARKETING_NOTIFICATIONS_FREQUENCY() != null) {
            // The configured value goes through toString. A null field, or a configuration not
            // marked updated, gives "30".
            return appConfig.loadConfiguration().getBasic().getMARKETING_NOTIFICATIONS_FREQUENCY().toString();
        }
        return "30";
    }

    /**
     * Blank-guarded, so a stored "" gives "Monthly". The same literal is also passed to
     * CurrentAffairs in getDefaultConfiguration.
     */
    public static final String monthlyInCurrentAffairsTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS_TITLE())) ? "Monthly" : appConfig.loadConfiguration().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS_TITLE();
    }

    /**
     * A blank or missing title, or a model not marked updated, gives "Daily". Any non-blank stored
     * text is used verbatim.
     */
    public static final String dailyInCurrentAffairsTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS_TITLE())) ? "Daily" : appConfig.loadConfiguration().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS_TITLE();
    }

    /**
     * Not blank-guarded. An updated model with no notes name returns null or "" exactly as stored,
     * and only a model not marked updated gets "Notes".
     */
    public static final String notesInStudyMaterialName() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL_NAME() : "Notes";
    }

    /**
     * The "Books" fallback covers only a model not marked updated. webStoreInStudyMaterialName
     * uses the same literal but reads a different field.
     */
    public static final String storeInStudyMaterialName() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL_NAME() : "Books";
    }

    /**
     * Defaults to true: a model not marked updated, or a blank value, enables the check. Only a
     * stored non-blank value other than "1", such as "0", disables it.
     */
    public static final boolean isAadhaarCheckOnViewCourse() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getAADHAAR_CHECK_ON_VIEW_COURSE())) ? true : "1".equals(appConfig.loadConfiguration().getBasic().getAADHAAR_CHECK_ON_VIEW_COURSE());
    }

    /**
     * Only the exact string "1" enables this. "true", " 1" and null all give false, as does a
     * model not marked updated.
     */
    public static final boolean isAdvancePasswordValidation() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getAuthentication().getADVANCE_PASSWORD_VALIDATION()) : false;
    }

    /**
     * The true fallback applies only to a model not marked updated. Once the model is updated, a
     * missing value gives false, because "1".equals(null) is false.
     */
    public static final boolean isAlphabeticTestOptions() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getAPLHABETIC_TEST_OPTIONS()) : true;
    }

    /**
     * Reads the Test section. A model not marked updated and an updated model without "1" both
     * give false, so the feature is off by default.
     */
    public static final boolean isAppDetailsInResult() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getAPP_DETAILS_IN_RESULT()) : false;
    }

    /**
     * Starts true for a model not marked updated. An updated model that omits the value, or stores
     * "0", switches it off.
     */
    public static final boolean isAppLogoForSharing() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getAPP_LOGO_FOR_SHARING()) : true;
    }

    /**
     * Reads the Social section. Every argument passed to Social in getDefaultConfiguration is "0".
     */
    public static final boolean isBooksDynamicLinkSharing() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getSocial().getBOOKS_DYNAMIC_LINK_SHARING()) : false;
    }

    /**
     * The blank guard does not change the result: a blank value would also fail the "1"
     * comparison. Either way only "1" returns true.
     */
    public static final boolean isBuyUsingBrokerId() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getBUY_USING_BROKER_ID())) ? false : "1".equals(appConfig.loadConfiguration().getCourse().getBUY_USING_BROKER_ID());
    }

    /**
     * True by default before an update; after one, anything but "1" hides the item. The position
     * for it comes separately from bytesCurrentAffairsPosition.
     */
    public static final boolean isBytesInCurrentAffairs() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS()) : true;
    }

    /**
     * Basic-section flag. It stays off unless the updated model holds exactly "1".
     */
    public static final boolean isCardTypeSlider() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getCARD_TYPE_SLIDER()) : false;
    }

    /**
     * Guarded against blanks, but because the fallback is false the outcome matches a plain "1"
     * comparison.
     */
    public static final boolean isCategorizedFolderUi() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getCATEGORIZED_FOLDER_UI())) ? false : "1".equals(appConfig.loadConfiguration().getCourse().getCATEGORIZED_FOLDER_UI());
    }

    /**
     * Off unless the updated Test section stores "1". A value such as "yes" counts as off.
     */
    public static final boolean isCombinedInResult() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getCOMBINED_IN_RESULT()) : false;
    }

    /**
     * Independent of isFolderContentSearch and isSearchInFolderCourses, which read other Course
     * fields. None of the three consults the others.
     */
    public static final boolean isContentSearchInFolderCourses() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getCONTENT_SEARCH_IN_FOLDER_COURSES())) ? false : "1".equals(appConfig.loadConfiguration().getCourse().getCONTENT_SEARCH_IN_FOLDER_COURSES());
    }

    /**
     * Basic-section flag. A model not marked updated leaves it off.
     */
    public static final boolean isContinuousPopUps() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getCONTINUOUS_POP_UPS()) : false;
    }

    /**
     * Social-section flag, like the books and tests sharing flags. Each one reads its own field.
     */
    public static final boolean isCourseDynamicLinkSharing() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getSocial().getCOURSE_DYNAMIC_LINK_SHARING()) : false;
    }

    /**
     * dailyInCurrentAffairsTitle and currentAffairsDailyPosition read other fields; this flag does
     * not depend on them.
     */
    public static final boolean isDailyInCurrentAffairs() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS()) : false;
    }

    /**
     * The blank guard again matches the false fallback, so only a stored "1" disables the button.
     */
    public static final boolean isDisableBuyButton() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getDISABLE_BUY_BUTTON())) ? false : "1".equals(appConfig.loadConfiguration().getBasic().getDISABLE_BUY_BUTTON());
    }

    /**
     * Course-section flag. It is false both before an update and for any value other than "1".
     */
    public static final boolean isDisableVideoPopup() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getDISABLE_VIDEO_POPUP()) : false;
    }

    /**
     * Reads the Authentication section. isStateFieldInSignup reads a different field of the same
     * section and has the opposite fallback.
     */
    public static final boolean isDistrictFieldInOtpSignup() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getAuthentication().getDISTRICT_FIELD_IN_OTP_SIGNUP()) : false;
    }

    /**
     * Off unless the updated Course section stores "1".
     */
    public static final boolean isDynamicCourses() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getDYNAMIC_COURSES()) : false;
    }

    /**
     * True before an update; after one, a missing value turns it off. ebooksInStudyMaterialName
     * supplies the label separately.
     */
    public static final boolean isEbooksInStudyMaterial() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL()) : true;
    }

    /**
     * Unlike isAadhaarCheckOnViewCourse, this reads the Course section and falls back to false.
     */
    public static final boolean isEnableAadhar() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getENABLE_AADHAR()) : false;
    }

    /**
     * Course-section flag. It is off unless the updated model stores "1".
     */
    public static final boolean isEnableLinksInPinnedMessage() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getENABLE_LINKS_IN_PINNED_MESSAGE()) : false;
    }

    /**
     * Test-section flag with a false fallback.
     */
    public static final boolean isEnableMyTestSeries() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getENABLE_MY_TEST_SERIES()) : false;
    }

    /**
     * Blank-guarded with a false fallback, so the result is the same as a plain "1" comparison.
     */
    public static final boolean isEnablePushy() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getENABLE_PUSHY())) ? false : "1".equals(appConfig.loadConfiguration().getBasic().getENABLE_PUSHY());
    }

    /**
     * True before any update. An updated model must store "1" to keep it on.
     */
    public static final boolean isExampurStylePaidCourse() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getEXAMPUR_STYLE_PAID_COURSE()) : true;
    }

    /**
     * Same shape as isExampurStylePaidCourse: true before an update, after which a null or "0"
     * makes it false.
     */
    public static final boolean isExpiryDateEnabled() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getEXPIRY_DATE_ENABLED()) : true;
    }

    /**
     * StudyMaterial flag with a false fallback.
     */
    public static final boolean isExtraFieldsInBookOrder() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getEXTRA_FIELDS_IN_BOOK_ORDER()) : false;
    }

    /**
     * Basic-section flag. isFeaturedNormalCoursesInHome reads a sibling field and is evaluated
     * independently.
     */
    public static final boolean isFeaturedFolderCoursesInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getFEATURED_FOLDER_COURSES_IN_HOME()) : false;
    }

    public static final boolean isFeaturedNormalCoursesInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getFEATURED_NORMAL_COURSES_IN_HOME()) : false;
    }

    /**
     * Course-section flag with a false fallback. It is distinct from
     * isContentSearchInFolderCourses.
     */
    public static final boolean isFolderContentSearch() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getFOLDER_CONTENT_SEARCH()) : false;
    }

    /**
     * Reads the FolderCourse section. folderCourseDemoTitle supplies the label separately.
     */
    public static final boolean isFolderCourseDemo() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getFolderCourse().getFC_DEMO()) : false;
    }

    /**
     * The one, two and three folder-filter flags each read their own Basic field. Enabling one
     * does not affect the others.
     */
    public static final boolean isFolderFilterOneInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getFOLDER_FILTER_ONE_IN_HOME()) : false;
    }

    public static final boolean isFolderFilterThreeInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getFOLDER_FILTER_THREE_IN_HOME()) : false;
    }

    public static final boolean isFolderFilterTwoInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getFOLDER_FILTER_TWO_IN_HOME()) : false;
    }

    /**
     * Blank-guarded with a false fallback. Only "1" enables the grid layout.
     */
    public static final boolean isGridUiInFolderCourses() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getGRID_UI_IN_FOLDER_COURSES())) ? false : "1".equals(appConfig.loadConfiguration().getCourse().getGRID_UI_IN_FOLDER_COURSES());
    }

    /**
     * Basic-section flag, off by default.
     */
    public static final boolean isHelplineInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getHELPLINE_IN_HOME()) : false;
    }

    public static final boolean isHidePreviousLive() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getHIDE_PREVIOUS_LIVE()) : false;
    }

    /**
     * Defaults to true: the model not being updated, or a blank value, keeps the QR payment
     * hidden. Only a non-blank value other than "1" shows it.
     */
    public static final boolean isHideQrPayment() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getHIDE_QR_PAYMENT())) ? true : "1".equals(appConfig.loadConfiguration().getBasic().getHIDE_QR_PAYMENT());
    }

    public static final boolean isHideReportInLive() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getHIDE_REPORT_IN_LIVE()) : false;
    }

    /**
     * Course-section flag. isHidePreviousLive and isHideReportInLive read sibling fields.
     */
    public static final boolean isHideScheduledVideos() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getHIDE_SCHEDULED_VIDEOS()) : false;
    }

    public static final boolean isHideSlider() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getHIDE_SLIDER()) : false;
    }

    /**
     * Basic-section flag, off unless the stored value is "1".
     */
    public static final boolean isInterestedPaymentFlow() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getINTERESTED_PAYMENT_FLOW()) : false;
    }

    /**
     * Reads the JobAlerts section with a false fallback.
     */
    public static final boolean isJobAlertReverseTab() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_REVERSE_TAB()) : false;
    }

    public static final boolean isListViewInRecordedTab() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getLIST_VIEW_IN_RECORDED_TAB()) : false;
    }

    /**
     * Basic-section flag, false by default.
     */
    public static final boolean isMainTileInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getMAIN_TILE_IN_HOME()) : false;
    }

    /**
     * Reads the Quiz section. Several quiz flags in this class fall back to true, but this one
     * falls back to false.
     */
    public static final boolean isMandatoryQuizSelection() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getQuiz().getMANDATORY_QUIZ_SELECTION()) : false;
    }

    /**
     * True before an update. An updated Test section must keep "1" or the feature turns off.
     */
    public static final boolean isMathsViewEnabled() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getMATHS_VIEW_ENABLED()) : true;
    }

    public static final boolean isMonthlyInCurrentAffairs() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS()) : false;
    }

    /**
     * True before an update, false afterwards unless the Basic value is "1".
     */
    public static final boolean isNewUiInFolderCourses() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getNEW_UI_IN_FOLDER_COURSES()) : true;
    }

    /**
     * Same asymmetry as the other study-material flags with a true fallback: an updated model
     * without "1" disables it.
     */
    public static final boolean isNotesInStudyMaterial() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL()) : true;
    }

    public static final boolean isNotesTitleScrollable() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getNOTES_TITLE_SCROLLABLE()) : true;
    }

    /**
     * True before an update. A stored "0" or null disables offline playback of downloads.
     */
    public static final boolean isOfflineDownloadVideoPlay() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getOFFLINE_DOWNLOAD_VIDEO_PLAY()) : true;
    }

    /**
     * Blank-guarded, but with a false fallback the result equals a plain "1" comparison.
     */
    public static final boolean isOpenPdfBelowVideo() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getOPEN_PDF_BELOW_VIDEO())) ? false : "1".equals(appConfig.loadConfiguration().getCourse().getOPEN_PDF_BELOW_VIDEO());
    }

    public static final boolean isPdfInCurrentAffairs() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS()) : true;
    }

    /**
     * True before an update. isVideosInDownloads reads a sibling Basic field with the same
     * fallback.
     */
    public static final boolean isPdfInDownloads() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getPDF_IN_DOWNLOADS()) : true;
    }

    /**
     * Unlike isPdfInCurrentAffairs, this falls back to false.
     */
    public static final boolean isPdfInStudyMaterial() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getPDF_IN_STUDY_MATERIAL()) : false;
    }

    public static final boolean isPlayFromPreviousPosition() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getPLAY_FROM_PREVIOUS_POSITION()) : false;
    }

    /**
     * True before an update. After one, only "1" keeps it on.
     */
    public static final boolean isPlayInWakelock() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getPLAY_IN_WAKELOCK()) : true;
    }

    public static final boolean isPlayProcessingVideos() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getPLAY_PROCESSING_VIDEOS()) : false;
    }

    /**
     * Blank-guarded with a false fallback. A stored "0", null or "" all give false.
     */
    public static final boolean isPlayerZoomInZoomOut() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getPLAYER_ZOOM_IN_ZOOM_OUT())) ? false : "1".equals(appConfig.loadConfiguration().getBasic().getPLAYER_ZOOM_IN_ZOOM_OUT());
    }

    public static final boolean isPoweredByAppx() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getPOWERED_BY_APPX()) : false;
    }

    /**
     * True before an update. After one, a missing Test value hides previous-year papers.
     */
    public static final boolean isPreviousYearInTestSeries() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getPREVIOUS_YEAR_IN_TEST_SERIES()) : true;
    }

    public static final boolean isQuizInCurrentAffairs() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS()) : false;
    }

    /**
     * True before an update. After one, the updated Quiz section must store "1".
     */
    public static final boolean isQuizMoveToNextQuestionAutomatically() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getQuiz().getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY()) : true;
    }

    public static final boolean isQuizReadMoreQuestion() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getQuiz().getQUIZ_READ_MORE_QUESTION()) : false;
    }

    /**
     * Basic-section flag, off by default.
     */
    public static final boolean isRateTeacher() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getRATE_TEACHER()) : false;
    }

    public static final boolean isRedirectToVideoCourseDetail() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getREDIRECT_TO_VIDEO_COURSE_DETAIL()) : false;
    }

    /**
     * Course-section flag. isRemoveVideoDownload reads a sibling field independently.
     */
    public static final boolean isRemovePdfDownload() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getREMOVE_PDF_DOWNLOAD()) : false;
    }

    public static final boolean isRemoveVideoDownload() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getREMOVE_VIDEO_DOWNLOAD()) : false;
    }

    public static final boolean isSearchInFolderCourses() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSEARCH_IN_FOLDER_COURSES()) : false;
    }

    public static final boolean isShowChatInRecordedVideos() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSHOW_CHAT_IN_RECORDED_VIDEOS()) : false;
    }

    /**
     * True before an update, after which anything but "1" turns it off.
     */
    public static final boolean isShowClearAttempt() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getQuiz().getSHOW_CLEAR_ATTEMPT()) : true;
    }

    public static final boolean isShowDateTimeInPaidCourseRecordAdapter() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER()) : false;
    }

    /**
     * Basic-section flag with a false fallback.
     */
    public static final boolean isShowFolderDetailTabOnSlider() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getSHOW_FOLDER_DETAIL_TAB_ON_SLIDER()) : false;
    }

    /**
     * The job-alert visibility flags differ in fallback: admit card, result and vacancy default to
     * true, syllabus to false.
     */
    public static final boolean isShowJobAlertAdmitCard() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getJobAlerts().getSHOW_JOB_ALERT_ADMIT_CARD()) : true;
    }

    public static final boolean isShowJobAlertResult() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getJobAlerts().getSHOW_JOB_ALERT_RESULT()) : true;
    }

    /**
     * Falls back to false, unlike the other three job-alert visibility flags.
     */
    public static final boolean isShowJobAlertSyllabus() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getJobAlerts().getSHOW_JOB_ALERT_SYLLABUS()) : false;
    }

    public static final boolean isShowJobAlertVacancy() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getJobAlerts().getSHOW_JOB_ALERT_VACANCY()) : true;
    }

    /**
     * Basic-section flag, off unless "1" is stored.
     */
    public static final boolean isShowPaymentForm() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getSHOW_PAYMENT_FORM()) : false;
    }

    public static final boolean isShowQualityDropdownInPlayer() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSHOW_QUALITY_DROPDOWN_IN_PLAYER()) : false;
    }

    /**
     * Quiz-section flag with a false fallback. isShowQuizSkipButton, by contrast, falls back to
     * true.
     */
    public static final boolean isShowQuizNavigation() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getQuiz().getSHOW_QUIZ_NAVIGATION()) : false;
    }

    public static final boolean isShowQuizSkipButton() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getQuiz().getSHOW_QUIZ_SKIP_BUTTON()) : true;
    }

    public static final boolean isShowReportInFullSolution() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getSHOW_REPORT_IN_FULL_SOLUTION()) : true;
    }

    public static final boolean isShowSocialsInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getSHOW_SOCIALS_IN_HOME()) : false;
    }

    /**
     * True before an update. An updated Test value other than "1" hides result sharing.
     */
    public static final boolean isShowTestResultShare() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getSHOW_TEST_RESULT_SHARE()) : true;
    }

    public static final boolean isShowTestSeriesPrice() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getSHOW_TEST_SERIES_PRICE()) : false;
    }

    public static final boolean isShowTestimonials() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getSHOW_TESTIMONIALS()) : false;
    }

    /**
     * True before an update. An updated Basic section that lacks "1" hides unpurchased courses.
     */
    public static final boolean isShowUnpurchasedCourses() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getSHOW_UNPURCHASED_COURSES()) : true;
    }

    public static final boolean isShowVideoSize() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSHOW_VIDEO_SIZE()) : false;
    }

    /**
     * True before an update, after which the Course value must be "1".
     */
    public static final boolean isShowViewDetails() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSHOW_VIEW_DETAILS()) : true;
    }

    /**
     * Blank-guarded, but with a false fallback it behaves like a plain "1" comparison.
     */
    public static final boolean isStartEndLayout() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getSTART_END_LAYOUT())) ? false : "1".equals(appConfig.loadConfiguration().getCourse().getSTART_END_LAYOUT());
    }

    /**
     * True before an update. An updated Authentication section must store "1" to keep the state
     * field.
     */
    public static final boolean isStateFieldInSignup() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getAuthentication().getSTATE_FIELD_IN_SIGNUP()) : true;
    }

    public static final boolean isStoreInStudyMaterial() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL()) : true;
    }

    /**
     * Blank-guarded with a false fallback, so only "1" enables search.
     */
    public static final boolean isStudyMaterialSearch() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getStudyMaterial().getSTUDY_MATERIAL_SEARCH())) ? false : "1".equals(appConfig.loadConfiguration().getStudyMaterial().getSTUDY_MATERIAL_SEARCH());
    }

    public static final boolean isStudyMaterialSyllabus() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS()) : false;
    }

    /**
     * True before an update; after one, only "1" keeps titles scrollable.
     */
    public static final boolean isSubjectTitleScrollable() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getSUBJECT_TITLE_SCROLLABLE()) : true;
    }

    public static final boolean isTelegramInTestSeries() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getTELEGRAM_IN_TEST_SERIES()) : false;
    }

    /**
     * Course-section flag. isTelegramInTestSeries reads the Test section instead.
     */
    public static final boolean isTelegramTab() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getTELEGRAM_TAB()) : false;
    }

    /**
     * Also checks the TestPass section for null, so a stored model lacking that section gives
     * false rather than failing.
     */
    public static final boolean isTestPassEnabled() {
        AppConfig appConfig = INSTANCE;
        if (appConfig.isConfigurationUpdated() && appConfig.loadConfiguration().getTestPass() != null && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getTestPass().getTEST_PASS_ENABLED())) {
            // Reached only for a non-blank value. "0" or any other non-"1" text gives false.
            return "1".equals(appConfig.loadConfiguration().getTestPass().getTEST_PASS_ENABLED());
        }
        return false;
    }

    /**
     * True before an update. After one, a missing Test value disables the demo view.
     */
    public static final boolean isTestSeriesViewDemo() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getTEST_SERIES_VIEW_DEMO()) : true;
    }

    public static final boolean isTestimonialDisplay() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getTESTIMONIAL_DISPLAY()) : false;
    }

    public static final boolean isTestsDynamicLinkSharing() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getSocial().getTESTS_DYNAMIC_LINK_SHARING()) : false;
    }

    /**
     * Test-section flag, off unless "1" is stored.
     */
    public static final boolean isTopScorersEnabled() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getTOP_SCORERS_ENABLED()) : false;
    }

    public static final boolean isVideoMarkAsComplete() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getVIDEO_MARK_AS_COMPLETE()) : false;
    }

    /**
     * True before an update, after which only "1" keeps video quizzes on.
     */
    public static final boolean isVideoQuizEnabled() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getVIDEO_QUIZ_ENABLED()) : true;
    }

    public static final boolean isVideosInCurrentAffairs() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS()) : true;
    }

    public static final boolean isVideosInDownloads() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getVIDEOS_IN_DOWNLOADS()) : true;
    }

    /**
     * True before an update. An updated Course value other than "1" blocks viewing.
     */
    public static final boolean isViewCourseIfNotPurchased() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getVIEW_COURSE_IF_NOT_PURCHASED()) : true;
    }

    public static final boolean isViewPdfInOnPause() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getVIEW_PDF_IN_ON_PAUSE()) : false;
    }

    public static final boolean isVodCoursesInFolder() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getCourse().getVOD_COURSES_IN_FOLDER()) : false;
    }

    /**
     * True before an update; after one, a null or "0" Basic value removes the watermark.
     */
    public static final boolean isWaterMarkForVideos() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getBasic().getWATER_MARK_FOR_VIDEOS()) : true;
    }

    public static final boolean isWebStoreInStudyMaterial() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL()) : false;
    }

    /**
     * Reads the Test section with a false fallback.
     */
    public static final boolean isWebviewWideViewport() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? "1".equals(appConfig.loadConfiguration().getTest().getWEBVIEW_WIDE_VIEWPORT()) : false;
    }

    /**
     * Blank-guarded: "" or null gives "Buy Now", the same literal passed to Course in
     * getDefaultConfiguration.
     */
    public static final String buyNowText() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getBUY_NOW_TEXT())) ? "Buy Now" : appConfig.loadConfiguration().getCourse().getBUY_NOW_TEXT();
    }

    /**
     * Reads MAIN_TILE_FILTER_KEY as a public field of FilterKey rather than through a getter.
     */
    public static final String getCourseFilterKey() {
        AppConfig appConfig = INSTANCE;
        // The main tile's filter key. A blank value or a configuration not marked updated gives "".
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().MAIN_TILE_FILTER_KEY)) ? "" : appConfig.loadConfiguration().getFilterKey().MAIN_TILE_FILTER_KEY;
    }

    /**
     * Not blank-guarded. An updated model can return null here, while a model not marked updated
     * gives "".
     */
    public static final String infoInHome() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getBasic().getINFO_IN_HOME() : "";
    }

    /**
     * A blank stored title falls back to "Bytes", which matches the default passed to
     * CurrentAffairs.
     */
    public static final String bytesInCurrentAffairsTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS_TITLE())) ? "Bytes" : appConfig.loadConfiguration().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS_TITLE();
    }

    /**
     * Blank-guarded, so callers get "" rather than null when nothing is configured.
     */
    public static final String brokerRedirectUrl() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getBROKER_REDIRECT_URL())) ? "" : appConfig.loadConfiguration().getCourse().getBROKER_REDIRECT_URL();
    }

    /**
     * Falls back to 100. Otherwise the value is parsed with Integer.parseInt, so "250" gives 250
     * and "250.0" throws NumberFormatException.
     */
    public static final int chatCharacterLimit() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getCHAT_CHARACTER_LIMIT())) ? 100 : Integer.parseInt(appConfig.loadConfiguration().getCourse().getCHAT_CHARACTER_LIMIT());
    }

    /**
     * Falls back to 0. Blank gives 0 while "abc" throws NumberFormatException.
     */
    public static final int chatDelay() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getCHAT_DELAY())) ? 0 : Integer.parseInt(appConfig.loadConfiguration().getCourse().getCHAT_DELAY());
    }

    /**
     * Not blank-guarded. An updated model with no title returns null or "" rather than "Web".
     */
    public static final String courseWebTabTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getCourse().getCOURSE_WEB_TAB_TITLE() : "Web";
    }

    /**
     * An updated model may return null; only a model not marked updated gets "".
     */
    public static final String courseWebTabUrl() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getCourse().getCOURSE_WEB_TAB_URL() : "";
    }

    /**
     * Parsed on every call. A blank value gives -1, "2" gives 2, and "two" throws
     * NumberFormatException.
     */
    public static final int currentAffairsDailyPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getDAILY_CURRENT_AFFAIRS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getCurrentAffairs().getDAILY_CURRENT_AFFAIRS_POSITION());
    }

    public static final int currentAffairsPdfPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getPDF_CURRENT_AFFAIRS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getCurrentAffairs().getPDF_CURRENT_AFFAIRS_POSITION());
    }

    /**
     * Blank-guarded, so "" falls back to "PDF".
     */
    public static final String currentAffairsPdfTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS_TITLE())) ? "PDF" : appConfig.loadConfiguration().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS_TITLE();
    }

    /**
     * Falls back to -1 like the other current-affairs positions, and parses the stored text with
     * Integer.parseInt.
     */
    public static final int currentAffairsQuizPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getQUIZ_CURRENT_AFFAIRS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getCurrentAffairs().getQUIZ_CURRENT_AFFAIRS_POSITION());
    }

    public static final String currentAffairsQuizTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS_TITLE())) ? "Quiz" : appConfig.loadConfiguration().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS_TITLE();
    }

    public static final int currentAffairsVideosPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getVIDEOS_CURRENT_AFFAIRS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getCurrentAffairs().getVIDEOS_CURRENT_AFFAIRS_POSITION());
    }

    /**
     * "Videos" is the fallback for a blank title and matches the literal passed to CurrentAffairs.
     */
    public static final String currentAffairsVideosTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS_TITLE())) ? "Videos" : appConfig.loadConfiguration().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS_TITLE();
    }

    /**
     * None of the FolderCourse title accessors except folderCourseGroupsTitle is blank-guarded. An
     * updated model without this title returns null or "" instead of "All Doubts".
     */
    public static final String folderCourseAllDoubtsTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_ALL_DOUBTS_TITLE() : "All Doubts";
    }

    public static final String folderCourseDemoTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_DEMO_TITLE() : "Demo";
    }

    public static final String folderCourseFeedTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_FEED_TITLE() : "Feed";
    }

    /**
     * The only FolderCourse title that is blank-guarded, so a stored "" still shows "Groups".
     */
    public static final String folderCourseGroupsTitle() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFolderCourse().getFC_GROUPS_TITLE())) ? "Groups" : appConfig.loadConfiguration().getFolderCourse().getFC_GROUPS_TITLE();
    }

    public static final String folderCourseLiveDoubtsTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_LIVE_DOUBTS_TITLE() : "Live Doubts";
    }

    public static final String folderCourseLiveUpcomingTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_LIVE_UPCOMING_TITLE() : "Live";
    }

    public static final String folderCourseMyDoubtsTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_MY_DOUBTS_TITLE() : "My Doubts";
    }

    /**
     * The fallback "Timetable" differs from the accessor's name. It is also the literal passed to
     * FolderCourse in getDefaultConfiguration.
     */
    public static final String folderCourseOnlyUpcomingTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_ONLY_UPCOMING_TITLE() : "Timetable";
    }

    public static final String folderCourseQuizTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_QUIZ_TITLE() : "Quiz";
    }

    /**
     * Falls back to "Content", as does recordedTabNameInFolder. An updated model with no value
     * here returns it as stored.
     */
    public static final String folderCourseRecordedTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_RECORDED_TITLE() : "Content";
    }

    public static final String folderCourseRecordedUpcomingTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_RECORDED_UPCOMING_TITLE() : "Recorded Upcoming";
    }

    public static final String folderCourseTelegramTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_TELEGRAM_TITLE() : "Telegram";
    }

    public static final String folderCourseTestTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_TEST_TITLE() : "Test";
    }

    public static final String folderCourseVideoDoubtsTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_VIDEO_DOUBTS_TITLE() : "Video Doubts";
    }

    public static final String folderCourseWebTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFolderCourse().getFC_WEB_TITLE() : "Web";
    }

    /**
     * The plain folder-course filter keys are not blank-guarded and may return null from an
     * updated model. Only a model not marked updated gives "".
     */
    public static final String folderCoursesFilterEightKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_EIGHT_KEY() : "";
    }

    public static final String folderCoursesFilterFiveKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FIVE_KEY() : "";
    }

    /**
     * The folder-folder filter keys are blank-guarded, so they return "" rather than null when
     * nothing is stored.
     */
    public static final String folderCoursesFilterFolderEightKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_EIGHT_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_EIGHT_KEY();
    }

    public static final String folderCoursesFilterFolderFiveKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_FIVE_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_FIVE_KEY();
    }

    public static final String folderCoursesFilterFolderFourKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_FOUR_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_FOUR_KEY();
    }

    public static final String folderCoursesFilterFolderOneKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_ONE_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_ONE_KEY();
    }

    public static final String folderCoursesFilterFolderSevenKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_SEVEN_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_SEVEN_KEY();
    }

    public static final String folderCoursesFilterFolderSixKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_SIX_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_SIX_KEY();
    }

    public static final String folderCoursesFilterFolderThreeKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_THREE_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_THREE_KEY();
    }

    public static final String folderCoursesFilterFolderTwoKey() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_TWO_KEY())) ? "" : appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOLDER_TWO_KEY();
    }

    public static final String folderCoursesFilterFourKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOUR_KEY() : "";
    }

    public static final String folderCoursesFilterOneKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_ONE_KEY() : "";
    }

    public static final String folderCoursesFilterSevenKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_SEVEN_KEY() : "";
    }

    public static final String folderCoursesFilterSixKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_SIX_KEY() : "";
    }

    public static final String folderCoursesFilterThreeKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_THREE_KEY() : "";
    }

    public static final String folderCoursesFilterTwoKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_TWO_KEY() : "";
    }

    /**
     * The four job-alert position accessors fall back to vacancy 0, result 1, admit card 2 and
     * syllabus -1. A stored value replaces only its own slot, so two tabs can end up with the same
     * number.
     */
    public static final int jobAlertAdmitCardPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_ADMIT_CARD_POSITION())) ? 2 : Integer.parseInt(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_ADMIT_CARD_POSITION());
    }

    public static final String jobAlertAdmitCardTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_ADMIT_CARD_TITLE() : "Admit Card";
    }

    /**
     * A stored "1" and the fallback give the same result. "x" throws NumberFormatException.
     */
    public static final int jobAlertResultPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_RESULT_POSITION())) ? 1 : Integer.parseInt(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_RESULT_POSITION());
    }

    public static final String jobAlertResultTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_RESULT_TITLE() : "Results";
    }

    /**
     * Falls back to -1, unlike the other job-alert positions, which fall back to 0, 1 or 2.
     */
    public static final int jobAlertSyllabusPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_SYLLABUS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_SYLLABUS_POSITION());
    }

    public static final String jobAlertSyllabusTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_SYLLABUS_TITLE() : "Syllabus";
    }

    public static final int jobAlertVacancyPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_VACANCY_POSITION())) ? 0 : Integer.parseInt(appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_VACANCY_POSITION());
    }

    /**
     * Not blank-guarded. An updated JobAlerts section with no title returns it as stored rather
     * than "Vacancy".
     */
    public static final String jobAlertVacancyTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getJobAlerts().getJOB_ALERT_VACANCY_TITLE() : "Vacancy";
    }

    /**
     * An updated model without this name returns null or "". "Live" is used only when the model is
     * not marked updated.
     */
    public static final String liveTabName() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getCourse().getLIVE_TAB_NAME() : "Live";
    }

    /**
     * Same parsing as the other current-affairs positions: blank gives -1, "4" gives 4, and "4.5"
     * throws.
     */
    public static final int monthlyCurrentAffairsPosition() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCurrentAffairs().getMONTHLY_CURRENT_AFFAIRS_POSITION())) ? -1 : Integer.parseInt(appConfig.loadConfiguration().getCurrentAffairs().getMONTHLY_CURRENT_AFFAIRS_POSITION());
    }

    /**
     * Paid-course filter keys are not blank-guarded, so an updated model can return null. A model
     * not marked updated gives "".
     */
    public static final String paidCoursesFilterFourKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getPAID_COURSES_FILTER_FOUR_KEY() : "";
    }

    public static final String paidCoursesFilterOneKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getPAID_COURSES_FILTER_ONE_KEY() : "";
    }

    public static final String paidCoursesFilterThreeKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getPAID_COURSES_FILTER_THREE_KEY() : "";
    }

    public static final String paidCoursesFilterTwoKey() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getFilterKey().getPAID_COURSES_FILTER_TWO_KEY() : "";
    }

    /**
     * Falls back to 120 and parses the stored text with Integer.parseInt, so "90" gives 90.
     */
    public static final int recordedMaxBufferTime() {
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getCourse().getRECORDED_MAX_BUFFER_TIME())) ? 120 : Integer.parseInt(appConfig.loadConfiguration().getCourse().getRECORDED_MAX_BUFFER_TIME());
    }

    public static final String recordedTabNameInFolder() {
        AppConfig appConfig = INSTANCE;
        String tabName = "Content";
        if (appConfig.isConfigurationUpdated()) {
            String configuredName = appConfig.loadConfiguration().getCourse().getRECORDED_TAB_NAME_IN_FOLDER();
            // Only null is replaced. A stored "" is returned as "", unlike the blank-guarded title
            // accessors.
            if (configuredName != null) {
                tabName = configuredName;
            }
        }
        return tabName;
    }

    // Decimal values are rounded down.
    public static final int sliderDelay() {
        // Blank or not updated gives 10. A value with a dot goes through Double.parseDouble and
        // Math.floor, so "2.7" gives 2, "-2.5" gives -3, and "2." gives 2. A value without a dot
        // goes through Integer.parseInt, so "5" gives 5 while "1e3" or "5s" throws
        // NumberFormatException. A huge decimal such as "99999999999.5" is clamped by the int cast
        // to 2147483647.
        AppConfig appConfig = INSTANCE;
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getSLIDER_DELAY())) ? 10
                : appConfig.loadConfiguration().getBasic().getSLIDER_DELAY().contains(".")
                ? (int) Math.floor(Double.parseDouble(appConfig.loadConfiguration().getBasic().getSLIDER_DELAY()))
                : Integer.parseInt(appConfig.loadConfiguration().getBasic().getSLIDER_DELAY());
    }

    /**
     * Not blank-guarded. "Syllabus" is used only before an update.
     */
    public static final String studyMaterialSyllabusName() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS_NAME() : "Syllabus";
    }

    /**
     * Returns the price as text without parsing it. "39" is used when the model is not updated,
     * the TestPass section is null, or the price is blank, and it matches the price passed to
     * TestPass in the defaults.
     */
    public static final String testPassPrice() {
        AppConfig appConfig = INSTANCE;
        if (!appConfig.isConfigurationUpdated()) {
            return "39";
        }
        if (appConfig.loadConfiguration().getTestPass() != null && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getTestPass().getTEST_PASS_PRICE())) {
            return appConfig.loadConfiguration().getTestPass().getTEST_PASS_PRICE();
        }
        return "39";
    }

    public static final String testPdfTitle() {
        AppConfig appConfig = INSTANCE;
        // Written with && rather than a negated ||, but it behaves the same as the blank-guarded
        // accessors: "Test PDF" unless the model is updated and the value is non-blank.
        return appConfig.isConfigurationUpdated() && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getTest().getTEST_PDF_TITLE()) ? appConfig.loadConfiguration().getTest().getTEST_PDF_TITLE() : "Test PDF";
    }

    public static final String testSubjectiveTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getTest().getTEST_SUBJECTIVE_TITLE()) ? appConfig.loadConfiguration().getTest().getTEST_SUBJECTIVE_TITLE() : "Test Subjective";
    }

    public static final String testTabName() {
        AppConfig appConfig = INSTANCE;
        // Not blank-guarded. An updated Course section without this name returns null or "", not
        // "Tests".
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getCourse().getTEST_TAB_NAME() : "Tests";
    }

    public static final String testTelegramTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getTest().getTEST_TELEGRAM_TITLE()) ? appConfig.loadConfiguration().getTest().getTEST_TELEGRAM_TITLE() : "Telegram";
    }

    public static final String testTitleTitle() {
        AppConfig appConfig = INSTANCE;
        return appConfig.isConfigurationUpdated() && !AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getTest().getTEST_TITLE_TITLE()) ? appConfig.loadConfiguration().getTest().getTEST_TITLE_TITLE() : "Test Title";
    }

    public static final String websiteDomainUrl() {
        AppConfig appConfig = INSTANCE;
        // Blank-guarded, so callers receive "" rather than null when no domain is stored.
        return (!appConfig.isConfigurationUpdated() || AppUtils.isNullOrEmpty(appConfig.loadConfiguration().getBasic().getWEBSITE_DOMAIN_URL())) ? "" : appConfig.loadConfiguration().getBasic().getWEBSITE_DOMAIN_URL();
    }

    public static final String webStoreInStudyMaterialName() {
        AppConfig appConfig = INSTANCE;
        // Shares the "Books" fallback with storeInStudyMaterialName but reads a separate field.
        return appConfig.isConfigurationUpdated() ? appConfig.loadConfiguration().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL_NAME() : "Books";
    }

    // Built-in defaults used when no configuration has been stored.
    public static final ConfigurationModel getDefaultConfiguration() {
        // Every constructor here takes its values positionally and all of them are strings.
        // Reordering or inserting an argument still compiles but shifts every later field, so the
        // constructors' parameter order is the only key to which value is which.
        Authentication authentication = new Authentication("0", "0", "0", "0", "0", "1", "0", "0");
        Basic basic = new Basic("0", "1", "0", "1", "0", "1", "1", "1", "1", "0", "1", "0", "10", "1", "1", "0", "1",
                "0", "1", "300", "1", "1", "", "1", "10", "0", "1", "30", "0", "0", "1", "0", "1800", "0", "1", "0",
                "1", "0", "0", "0", "https://code-editor.example/code-editor123",
                "https://code-editor.example/code-fixer123", "0", "0", "0", "", "0", "0", "0", "0", "0", "3000",
                "0", "0", "1", "0", "7", "1", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                "https://backup-api.example", "https://website.example", "1", "0", "0", "0", "0", "1", "0", "0",
                "0", "0", "0", "", "0", "0");
        Course course = new Course("1", "0", "100", "1", "0", "1", "0", "0", "0", "1", "1", "0", "0", "Live", "1", "0",
                "Content", "Content", "0", "1", "0", "0", "0", "1", "0", "0", "0", "Tests", "1", "1", "", "Web", "0",
                "1", "0", "0", "0", "0", "VOD", "VOD", "0", "0", "0", "0", "0", "1", "1", "1", "0", "0", "0", "120",
                "120", "0", "0", "1", "0", "0", "0", "0", "1", "0", "0", "0", "0", "0", "Buy Now", "1", "7", "60", "0",
                "2", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "", "0", "0", "1", "0", "1");
        // The six titles at the end are the same literals the current-affairs title accessors fall
        // back to: "Videos", "Daily", "Monthly", "Quiz", "PDF" and "Bytes".
        CurrentAffairs affairs = new CurrentAffairs("-1", "1", "-1", "0", "-1", "0", "-1", "1", "-1", "0", "-1", "1",
                "Videos", "Daily", "Monthly", "Quiz", "PDF", "Bytes");
        // The four titles match the fallbacks of the job-alert title accessors: "Vacancy",
        // "Results", "Admit Card" and "Syllabus".
        JobAlerts alerts = new JobAlerts("1", "1", "1", "0", "0", "2", "1", "0", "-1", "Vacancy", "Results",
                "Admit Card", "Syllabus");
        // "39" is the same price that testPassPrice returns as its fallback.
        TestPass pass = new TestPass("0", "39", "", "0");
        Quiz quiz = new Quiz("0", "1", "0", "0", "0", "1", "0", "1", "0", "1", "0", "1");
        Sections sections = new Sections("2500", "1", "0", "0");
        // Every argument is "0".
        Social social = new Social("0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
        StudyMaterial material = new StudyMaterial("1", "E-Books", "0", "0", "1", "Notes", "1", "Books", "0",
                "Syllabus", "0", "Books", "0", "-1", "-1", "-1", "-1", "-1", "0", "0");
        Test test = new Test("0", "0", "0", "0", "1", "1", "0", "0", "0", "0", "0", "1", "Previous Year Papers", "1",
                "0", "1", "1", "0", "0", "0", "1", "0", "0", "0", "0", "1", "2", "3", "Test Title", "Test PDF",
                "Test Subjective", "Telegram", "0", "0", "0");
        ApiVersions versions = new ApiVersions("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
                "1");
        // Every filter key starts as "", the same value the filter-key accessors return as their
        // fallback.
        FilterKey key = new FilterKey("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "");
        PaidCourse paidCourse = new PaidCourse("1", "Live", "1", "1", "Content", "0", "0", "Recorded Upcoming", "-1", "1",
                "Test", "2", "0", "Telegram", "-1", "0", "All Doubts", "-1", "0", "My Doubts", "-1", "0", "Demo", "-1",
                "0", "VOD", "-1", "0", "Feed", "-1", "0", "Live Doubts", "-1", "0", "Video Doubts", "-1", "0", "Quiz",
                "-1", "0", "Timetable", "-1", "0", "Groups", "-1");
        FolderCourse folderCourse = new FolderCourse("1", "Live", "0", "1", "Content", "1", "0", "Recorded Upcoming", "-1",
                "0", "Test", "-1", "0", "Telegram", "-1", "0", "All Doubts", "-1", "0", "My Doubts", "-1", "0", "Demo",
                "-1", "0", "Web", "-1", "0", "Feed", "-1", "0", "Live Doubts", "-1", "0", "Video Doubts", "-1", "0",
                "Quiz", "-1", "0", "Timetable", "-1", "0", "Groups", "-1");
        // Builds a fresh object graph on every call, so two calls never share section objects.
        // Whether accessors read these values depends on the updated flag the model reports, since
        // every accessor checks isConfigurationUpdated first.
        return new ConfigurationModel("", authentication, basic, "", course, affairs, false, "", -1, "", alerts, pass,
                quiz, "", sections, social, material, versions, test, key, "", false, paidCourse, folderCourse);
    }

    public static final boolean isConfigurationUpdated() {
        // Every accessor calls this first, so it is also what triggers the lazy load. Only the
        // exact string "1" counts: "true", "01" or null leave every accessor on its literal
        // fallback.
        return "1".equals(loadConfiguration().getConfigurationUpdated());
    }
}
