package com.tornevo.core.model;

/** The navigation drawer entry types; each value is the name the app settings send. */
public enum NavDrawerType {
    HOME, APP_TUTORIAL, APP_CATEGORY, DOWNLOADS, MY_PURCHASES, MY_DOUBTS, TIMETABLE, STUDENT_PROGRESS_REPORT,
    TESTIMONIAL, ELIGIBILITY_CALCULATOR, HELP, SETTINGS, MY_BOOKS, RATE, SHARE, TERMS_CONDITIONS, PRIVACY_POLICY,
    REFUND_POLICY, REFER_AND_EARN, CALL_US, SOCIAL_HELP, FEED, SYLLABUS, HELP_CHAT, ABOUT, LOGOUT;

    public String getType() {
        return name();
    }
}
