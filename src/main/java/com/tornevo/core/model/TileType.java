/*
 * Maps a tile type string to an Intent for one of the app's activities. A static block fills a
 * lookup table once, and getTileActivity reads it. A type missing from the table falls back to
 * MainActivity. A few types then add fixed extras that tell a shared screen which mode to open in.
 */
package com.tornevo.core.model;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screen of a home tile type from a pop-up, a slider or a notification, as a home tile
 * of that type opens it with the default settings. The screens are named as the manifest declares
 * them; a type that names no screen opens the home screen.
 */
public final class TileType {
    /**
     * The only instance, since the constructor is private.
     */
    public static final TileType INSTANCE = new TileType();

    /**
     * Joined to a screen's simple name to form the full class name that setClassName needs, so it
     * must match the package the activities live in.
     */
    private static final String SCREEN_PACKAGE = "com.tornevo.core.activity.";
    /**
     * Maps a type key to an activity's simple name; it is filled once in the static block and only
     * read afterwards.
     */
    private static final Map<String, String> SCREENS = new HashMap<>();

    static {
        // Pairs of type and screen. Several types share one screen and differ only by the extras
        // getTileActivity adds; for example, E_BOOKS and ONLY_BOOKS both go to
        // StudyMaterialActivity.
        String[][] screens = {
                {"PAID_COURSES", "CourseActivity"}, {"PAID_COURSES_FILTER_ONE", "CourseActivity"},
                {"PAID_COURSES_FILTER_TWO", "CourseActivity"}, {"PAID_COURSES_FILTER_THREE", "CourseActivity"},
                {"PAID_COURSES_FILTER_FOUR", "CourseActivity"}, {"FREE_PAID_COURSE", "CourseActivity"},
                {"CATEGORIZED_COURSES", "CategorizedCourseActivity"},
                {"FEATURED_CLASSES", "NavigationLiveClassActivity"}, {"FREE_COURSES", "FreeClassActivity"},
                {"TEST_SERIES", "TestSeriesActivity"}, {"TEST_PASS", "TestPassActivity"},
                {"DAILY_QUIZ", "DailyQuizActivity"}, {"QUIZ_SERIES", "QuizTestSeriesActivity"},
                {"STUDY_MATERIAL", "StudyMaterialActivity"}, {"BOOKS", "StudyMaterialActivity"},
                {"E_BOOKS", "StudyMaterialActivity"}, {"ONLY_BOOKS", "StudyMaterialActivity"},
                {"CATEGORIZED_BOOKS", "StudyMaterialActivity"}, {"CURRENT_AFFAIRS", "CurrentAffairsActivity"},
                {"CURRENT_AFFAIRS_BYTES", "CurrentAffairsByteActivity"},
                {"CURRENT_AFFAIRS_QUIZ", "CurrentAffairsQuizActivity"}, {"JOB_ALERTS", "JobAlertActivity"},
                {"PREVIOUS_YEAR", "PreviousYearsPaperActivity"}, {"PREVIOUS_YEAR_WITH_EXAMS", "YoutubeClassActivity2"},
                {"MOCK_TEST_PDF", "MockTestPDFActivity"}, {"SHORTS", "ShortsActivity"}, {"NOTES", "NoteActivity"},
                {"DISCUSSION", "DoubtActivity"}, {"BLOG", "BlogActivity"}, {"NEW_BLOG", "NewBlogActivity"},
                {"ZOOM_CLASSES", "ZoomRecordActivity"}, {"PDF_TIMETABLE", "TableActivity"},
                {"SYLLABUS", "SyllabusActivity"}, {"TEACHERS", "TeachersActivity"},
                {"TIMETABLE", "TimeTableVideoActivity"}, {"AUDIO", "AudioActivity"},
                {"PDF_DYNAMIC", "PDFNotesDynamicActivity"}, {"EXTERNAL_BOOK", "ExternalBookActivity"},
                {"QUICK_LINKS", "QuickLinksActivity"}, {"FOLDER_LEVEL_COURSES", "FolderLevelCoursesActivity"},
                {"FOLDER_FREE_COURSE", "FolderFreeCourseActivity"}, {"LINKED_COURSES", "LinkedCourseActivity"},
                {"FEED", "FeedActivity"}, {"COUNSELLING", "CounsellingActivity"}, {"QR_CODE", "QRScannerActivity"},
                {"OFFLINE_CENTRES", "OfflineCenterActivity"}, {"MARKET_NEWS", "WebViewActivity"},
                {"STOCK_TRACKER", "StockTrackerActivity"}, {"MY_ZONE", "ZoneActivity"}};
        // put overwrites, so a type listed twice would keep its last screen.
        for (String[] screen : screens) {
            SCREENS.put(screen[0], screen[1]);
        }
    }

    private TileType() {
    }

    /**
     * Builds the Intent but doesn't start it. For CATEGORIZED_BOOKS it targets
     * StudyMaterialActivity with isBook true, categorizedBook true and onlyBook false. For null or
     * an unknown type, get returns null and the intent opens MainActivity with no extras.
     */
    public static Intent getTileActivity(Context context, String type) {
        String screen = SCREENS.get(type);
        // setClassName takes the package from the Context, so the second argument must be the full
        // class name.
        Intent intent = new Intent().setClassName(context, SCREEN_PACKAGE + (screen == null ? "MainActivity" : screen));
        // Each check is an exact, case-sensitive equals with the constant on the left, so a null
        // type falls through without throwing.
        if ("FREE_PAID_COURSE".equals(type)) {
            intent.putExtra("is_paid_free_course", true);
        } else if ("E_BOOKS".equals(type)) {
            intent.putExtra("isEBook", true);
        } else if ("ONLY_BOOKS".equals(type) || "CATEGORIZED_BOOKS".equals(type)) {
            // One flag sets both extras, so categorizedBook and onlyBook are always opposites.
            boolean categorized = "CATEGORIZED_BOOKS".equals(type);
            intent.putExtra("isBook", true);
            intent.putExtra("categorizedBook", categorized);
            intent.putExtra("onlyBook", !categorized);
        } else if ("DISCUSSION".equals(type)) {
            intent.putExtra("isMyDoubt", false);
        } else if ("MARKET_NEWS".equals(type)) {
            intent.putExtra("url", "https://news.example/");
        }
        return intent;
    }
}
