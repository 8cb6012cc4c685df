/*
 * Opens course pages the way the catalogues do and checks what they show and where their buttons
 * lead, against the shared test backend. Most tests go through folderCoursePage, which signs in
 * with the seed token and stores the course JSON as the FolderCourseViewModel selection before the
 * activity is built, so the page finds its course when it is created. Results are read in several
 * ways: from visible texts, from the latest dialog through ShadowDialog, from the intents that tap
 * returns or the shadow records, from toasts, and from the backend's last order. Two tests change
 * static state: the Aadhaar test sets AppConfig.configuration and the video test sets
 * SecurityFlags, and both are put back, by the @After method and by a finally block.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.settle;
import static app.ui.CourseCatalogueTest.shownTexts;
import static app.ui.CourseCatalogueTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.withText;
import static testsupport.Backend.visibleTexts;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppConfig;
import app.util.AppUtils;
import flags.SecurityFlags;
import testsupport.Backend;

/** The pages of a course as the catalogues open them: overview, contents, demo, recorded subjects, and the Aadhaar check. */
@RunWith(RobolectricTestRunner.class)
public class CoursePagesTest {
    /**
     * Paid-looking folder course whose page shows mrp and whose payment sheet shows price: "₹
     * 1999/-" comes from mrp 1999 and "₹ 999" from price 999, and validity 12 with validityType
     * Months becomes "Validity - 12 Months".
     */
    private static final String UPSC = "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\","
            + "\"price\":\"999\",\"mrp\":\"1999\",\"validity\":\"12\",\"validityType\":\"Months\"}";
    /** The folder course the seed user owns. */
    private static final String BANKING = "{\"id\":\"23\",\"courseName\":\"Banking Awareness\",\"folderWiseCourse\":\"1\",\"isPaid\":\"1\",\"price\":\"799\"}";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * The Aadhaar test replaces the static configuration; clearing it after every test keeps that
     * override from reaching the next test.
     */
    @After
    public void forgetConfiguration() {
        AppConfig.configuration = null;
    }

    /** A folder course page as a catalogue opens it: the chosen course is made the selected one first. */
    private static <T extends Activity> T folderCoursePage(Class<T> page, String course) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // Gson fills CourseModel from the JSON's string fields. The selection has to be set before
        // buildActivity, because the page reads the selected course while it is being created.
        new FolderCourseViewModel().setSelectedCourse(new Gson().fromJson(course, CourseModel.class));
        // settle returns the activity it was given, so building, waiting and returning fit in one
        // expression.
        return settle(Robolectric.buildActivity(page).setup().get());
    }

    /**
     * A dialog draws in its own window, so its texts are collected from the dialog's decor view
     * rather than from the page.
     */
    private static List<String> dialogTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        visibleTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void folderCourseOverviewShowsPriceValidityFaqAndFacultyAndBuyOpensThePayment() throws Exception {
        FolderCourseExploreActivity page = folderCoursePage(FolderCourseExploreActivity.class, UPSC);
        List<String> texts = shownTexts(page);
        // The list's toString is the failure message, so a failing run prints everything that was
        // on screen.
        assertTrue(texts.toString(), texts.contains("Overview") && texts.contains("Validity - 12 Months") && texts.contains("₹ 1999/-")
                && texts.contains("How long can I watch the lectures?") && texts.contains("Dr. Meera Rao"));

        page.findViewById(R.id.course_detail_buy).performClick();
        settle(page);
        // Buy opens the payment sheet as a dialog, and the latest dialog is that sheet.
        List<String> payment = dialogTexts(ShadowDialog.getLatestDialog());
        assertTrue(payment.toString(), payment.contains("UPSC Prelims") && payment.contains("₹ 999"));
    }

    @Test
    public void aFacultyCardOpensTheMembersPage() throws Exception {
        FolderCourseExploreActivity page = folderCoursePage(FolderCourseExploreActivity.class, UPSC);
        // tap returns the intent it started, and the faculty card passes its FacultyDataModel as
        // the serializable extra "faculty".
        Intent opened = tap(page, withText(page.getWindow().getDecorView(), "Dr. Meera Rao"));
        assertEquals(FacultyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Polity", ((FacultyDataModel) opened.getSerializableExtra("faculty")).getSubject());
    }

    @Test
    public void aRemovedCouponLeavesTheOrderAtFullPrice() throws Exception {
        FolderCourseExploreActivity page = folderCoursePage(FolderCourseExploreActivity.class, UPSC);
        page.findViewById(R.id.course_detail_buy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.coupon_edit_text)).setText("SAVE10");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        settle(page);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.coupon_details_layout).getVisibility());
        sheet.findViewById(R.id.remove_coupon_button).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.coupon_details_layout).getVisibility());
        sheet.findViewById(R.id.pay_button).performClick();
        settle(page);
        // The order amount is in hundredths of the price: 999 × 100 = 99900. This is the
        // undiscounted price, so no SAVE10 discount remains.
        assertEquals(99900, Backend.lastOrder().get("amount").getAsLong());
    }

    @Test
    public void overviewOffersAFreeCourseOnlyThroughTheFreeButtonAndShowsNoPriceForAHiddenOne() throws Exception {
        // With isPaid "0" and price "-10", only the Free button is offered: Buy and the price are
        // both hidden.
        FolderCourseExploreActivity free = folderCoursePage(FolderCourseExploreActivity.class,
                "{\"id\":\"22\",\"courseName\":\"SSC Combo\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"-10\"}");
        assertEquals(View.VISIBLE, free.findViewById(R.id.free).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.course_detail_buy).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.course_detail_price).getVisibility());

        // A price of "-3" hides the price but, unlike "-10", still shows Buy.
        FolderCourseExploreActivity hidden = folderCoursePage(FolderCourseExploreActivity.class,
                "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"-3\"}");
        assertEquals(View.GONE, hidden.findViewById(R.id.course_detail_price).getVisibility());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.course_detail_buy).getVisibility());
    }

    @Test
    public void contentsTabOpensAFolderAQuizAndATestWhereTheCodeSendsThem() throws Exception {
        // The seed user owns BANKING, so the contents tab lists its folders, quizzes, tests and
        // videos.
        FolderCourseTabContentsActivity page = folderCoursePage(FolderCourseTabContentsActivity.class, BANKING);
        Intent folder = tap(page, withText(page.getWindow().getDecorView(), "Monetary policy"));
        assertEquals(FolderCoursesContentsActivity.class.getName(), folder.getComponent().getClassName());
        // The folder's intent is used to build the folder page, which lists only that folder's
        // items ("Repo rate notes") and not the tab's quiz.
        List<String> inside = shownTexts(settle(Robolectric.buildActivity(FolderCoursesContentsActivity.class, folder).setup().get()));
        assertTrue(inside.toString(), inside.contains("Repo rate notes") && !inside.contains("Percentages Quiz"));

        // A one-element array lets the lambda store the intent it finds, because a lambda cannot
        // assign a local variable. getNextStartedActivity removes the intent it returns, so the
        // poll keeps the first non-null one.
        Intent[] opened = new Intent[1];
        tap(page, withText(page.getWindow().getDecorView(), "Percentages Quiz"));
        // The quiz opens only after asynchronous work, so the test polls for the started activity
        // instead of reading it right after the tap.
        Backend.await(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(VideoQuizAttemptActivity.class.getName(), opened[0].getComponent().getClassName());
        tap(page, withText(page.getWindow().getDecorView(), "Prelims Sample Test"));
        Backend.await(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(TestActivity.class.getName(), opened[0].getComponent().getClassName());
    }

    @Test
    public void aVideoPlaysInThePlayerOfItsTypeOnlyInAWindowKeptOutOfScreenshots() throws Exception {
        // SecurityFlags are static and shared by every test, so they are set to false only inside
        // the try and set back to true in finally.
        SecurityFlags.blockScreenshots = false;
        SecurityFlags.blockScreenRecording = false;
        try {
            FolderCourseTabContentsActivity page = folderCoursePage(FolderCourseTabContentsActivity.class, BANKING);
            tap(page, withText(page.getWindow().getDecorView(), "Banking lecture 1: the RBI"));
            // With both flags off, tapping a video shows this toast instead of opening a player.
            assertEquals("Please turn off screen capture to continue.", ShadowToast.getTextOfLatestToast());
        } finally {
            SecurityFlags.blockScreenshots = true;
            SecurityFlags.blockScreenRecording = true;
        }
        FolderCourseTabContentsActivity page = folderCoursePage(FolderCourseTabContentsActivity.class, BANKING);
        // The toast from the first half is still the latest one, so the test compares toast
        // counts; an unchanged count shows this tap raised no toast.
        int toasts = ShadowToast.shownToastCount();
        Intent player = tap(page, withText(page.getWindow().getDecorView(), "Banking lecture 1: the RBI"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(StreamingActivity.class.getName(), player.getComponent().getClassName());
        // The player's URL is read from the record that AppUtils saved for the page, not from the
        // intent.
        assertEquals("https://videos.example/bank-1.mp4", AppUtils.getSavedRecord(page).getCurrentUrl());
    }

    @Test
    public void demoTabListsTheCoursesFreeClassesUnderTheBuyButton() throws Exception {
        FolderCourseExploreActivity page = folderCoursePage(FolderCourseExploreActivity.class, UPSC);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        List<String> texts = shownTexts(settle(page));
        assertTrue(texts.toString(), texts.contains("Demo") && texts.contains("Polity demo: the Constitution") && texts.contains(AppConfig.buyNowText()));
    }

    @Test
    public void recordedTabListsTheSubjectsAndASubjectOpensItsTopics() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        MyCourseActivity page = settle(Robolectric.buildActivity(MyCourseActivity.class,
                new Intent().putExtra("courseid", "11").putExtra("isPurchased", "1")).setup().get());
        assertTrue(shownTexts(page).toString(), shownTexts(page).contains("Geometry"));
        tap(page, withText(page.getWindow().getDecorView(), "Algebra"));
        Intent topics = shadowOf(settle(page)).getNextStartedActivity();
        assertEquals(PaidCourseTopicActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("21", topics.getStringExtra("subjectid"));
        // The topics page receives the tapped subject's id and the purchase flag passed on
        // unchanged.
        assertEquals("1", topics.getStringExtra("isPurchased"));
    }

    @Test
    public void aCourseThatAsksForAadhaarOpensItsContentsOnlyAfterTheCheckUnlessTheConfigurationSkipsIt() throws Exception {
        // Same course as UPSC plus isAadharMandatory "1", which makes the demo button ask for the
        // check.
        String course = "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"999\",\"isAadharMandatory\":\"1\"}";
        FolderCourseDetailActivity page = folderCoursePage(FolderCourseDetailActivity.class, course);
        // A null intent from tap means nothing was started; a confirmation dialog is shown
        // instead.
        assertEquals(null, tap(page, page.findViewById(R.id.demo_button)));
        AlertDialog check = (AlertDialog) ShadowDialog.getLatestDialog();
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button, which starts AadhaarActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AadhaarActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // With AADHAAR_CHECK_ON_VIEW_COURSE "0", the same button on the same page goes straight to
        // the contents. The empty course and folderCourse sections only need to be present.
        AppConfig.configuration = new Gson().fromJson("{\"configurationUpdated\":\"1\",\"basic\":{\"AADHAAR_CHECK_ON_VIEW_COURSE\":\"0\"},"
                + "\"course\":{},\"folderCourse\":{}}", ConfigurationModel.class);
        assertEquals(FolderCourseTabContentsActivity.class.getName(), tap(page, page.findViewById(R.id.demo_button)).getComponent().getClassName());
    }
}
