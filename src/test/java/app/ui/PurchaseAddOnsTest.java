/*
 * Drives a folder course's buy flow under Robolectric from two entry points, the course overview
 * (FolderCourseExploreActivity) and the folder catalogue (FolderCoursesActivity). Each test checks
 * what a tap leads to: a refusal toast, another activity, an offer or up-sell dialog, or the
 * payment sheet. Tests change either the saved configuration, through configure, or the backend's
 * live course and configuration data. Each test that changes live data removes its change in a
 * finally block. The helpers chooseAndPay and pay finish a purchase on whichever dialog is latest,
 * so they must run once the right sheet is open. They return the sheet's total and the newest
 * order or QR code the backend recorded.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.withText;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.model.CourseModel;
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
import backend.BackendServer;
import app.util.AppUtils;
import testsupport.Backend;

/** What stands between a course's buy button and the payment sheet: the gates, the test pass and the add-ons. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAddOnsTest {
    /**
     * A course as JSON with its closing brace left off, so each test appends its own fields and
     * then the brace; isPaid "0" leaves the course unowned, which keeps its buy button on the
     * overview.
     */
    private static final String UPSC = "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"999\"";

    /**
     * The backend is started once for the class; later calls to Backend.start() in this file use
     * the returned object to reach the data and arrays it serves.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Runs after every test, failed ones included, so a configuration loaded under one test's
     * flags is not kept into the next.
     */
    @After
    public void forgetConfiguration() {
        AppConfig.configuration = null;
    }

    /** The stand-in's configuration with the section's given flags set. */
    static void configure(String section, String... flags) throws Exception {
        // Works on a deep copy of the served configuration, so the flags reach only the saved
        // preferences and never the data the backend hands to other tests.
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        // flags holds name/value pairs, so ("A","1","B","0") sets A to 1 and B to 0; an odd count
        // fails on flags[i + 1], and a section absent from the configuration fails on the null
        // that getAsJsonObject returns.
        for (int i = 0; i < flags.length; i += 2) {
            config.getAsJsonObject(section).addProperty(flags[i], flags[i + 1]);
        }
        // commit() writes synchronously, so the new configuration is in preferences before the
        // next activity is built; AppConfig.configuration is then cleared so an earlier loaded
        // value is not kept.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
    }

    /** The folder course's overview with its buy button tapped. */
    private static FolderCourseExploreActivity buyFromOverview(String course) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        // The view model instance is thrown away at once, so the overview can only find this
        // course through selection state shared beyond the instance; it has to be set before the
        // activity is built.
        new FolderCourseViewModel().setSelectedCourse(new Gson().fromJson(course, CourseModel.class));
        // settle lets the overview finish loading before buy is tapped, and settling again after
        // the tap lets a toast, dialog or started activity appear.
        FolderCourseExploreActivity page = settle(Robolectric.buildActivity(FolderCourseExploreActivity.class).setup().get());
        page.findViewById(R.id.course_detail_buy).performClick();
        return settle(page);
    }

    private static String total() {
        // Reads the total of whichever dialog opened last, so it only means something once the
        // payment sheet is the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_amount)).getText().toString();
    }

    @Test
    public void buyIsRefusedWhilePaymentIsDisabledForTheCourseAndAsksForAadhaarFirstWhenTheCourseNeedsIt() throws Exception {
        // First gate: with allowPayment "0" the tap ends in a toast and no dialog at all;
        // Robolectric resets its shadows between tests, so a null latest dialog means none opened
        // in this test.
        FolderCourseExploreActivity page = buyFromOverview(UPSC + ",\"allowPayment\":\"0\"}");
        assertEquals("Payment is disabled for this Course", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Second gate: with the on-view Aadhaar check set to "0", a buy tap on a course with
        // isAadharMandatory "1" starts AadhaarActivity carrying the course id, and still no dialog
        // opens.
        configure("basic", "AADHAAR_CHECK_ON_VIEW_COURSE", "0");
        page = buyFromOverview(UPSC + ",\"isAadharMandatory\":\"1\"}");
        Intent check = shadowOf(page).getNextStartedActivity();
        assertEquals(AadhaarActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("21", check.getStringExtra("courseId"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMandatoryTestPassLeavesOnlyContinueAndACompulsoryOneGoesStraightToTheSheetWithThePassPriced() throws Exception {
        // A pass priced at 49 and marked mandatory: the offer dialog hides its skip button and its
        // proceed reads Continue, leaving no way to decline.
        configure("testPass", "TEST_PASS_ENABLED", "1", "TEST_PASS_PRICE", "49", "TEST_PASS_MANDATORY", "1");
        buyFromOverview(UPSC + "}");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, offer.findViewById(R.id.comboBookSkip).getVisibility());
        TextView proceed = offer.findViewById(R.id.comboBookProceed);
        assertEquals("Continue", proceed.getText().toString());
        proceed.performClick();
        settle(null);
        // The pass is added to the course price: 999 + 49 = 1048.
        assertEquals("₹ 1048", total());

        // This edits the live configuration the backend serves, not a copy, so TEST_PASS_PRICE is
        // removed in finally to give later tests the seed data; the flags set by configure above
        // live only in preferences.
        JsonObject pass = Backend.start().data.getAsJsonObject("configuration").getAsJsonObject("testPass");
        pass.addProperty("TEST_PASS_PRICE", "49");
        try {
            // With testPassCompulsory "1" on the course, buy leads straight to the payment sheet,
            // whose total already includes the 49.
            buyFromOverview(UPSC + ",\"testPassCompulsory\":\"1\"}");
            assertEquals("₹ 1048", total());
            // SAVE10 takes 10% of the course price only: 999 × 0.1 = 99.9, and 1048 − 99.9 =
            // 948.1; the order is for item 21 with amount 94810, the total times 100.
            assertEquals(List.of("₹ 948.1", "21", "94810"), pay("SAVE10", R.id.pay_button));
        } finally {
            pass.remove("TEST_PASS_PRICE");
        }
    }

    @Test
    public void theUpSellSheetTotalsTheChosenAddOnsAndItsConfirmOrdersThemWithTheCourse() throws Exception {
        // Two add-ons on the course: buy opens the up-sell sheet first, and each add-on's
        // discountPrice, not its price, is what gets charged.
        buyFromOverview(UPSC + ",\"upSellModelList\":[{\"id\":\"u1\",\"title\":\"Prelims formula book\",\"price\":\"199\",\"discountPrice\":\"149\"},"
                + "{\"id\":\"u2\",\"title\":\"Mock interview\",\"price\":\"99\",\"discountPrice\":\"79\"}]}");
        // Nothing is ticked yet, so the up-sell total is the course price alone.
        assertEquals("Total Price : ₹ 999", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.final_price)).getText().toString());
        // Ticking the formula book adds its discount price, 999 + 149 = 1148; the payment sheet
        // keeps that total and orders 114800 for item 21.
        assertEquals(List.of("Total Price : ₹ 1148", "₹ 1148", "21", "114800"), chooseAndPay("Prelims formula book", null, R.id.pay_button));
        // Confirming saves the chosen add-ons as id to discount price, so only u1 is stored and
        // the unticked u2 is left out.
        assertEquals("{\"u1\":\"149\"}", AppUtils.getSharedPreferences(Appx.context).getString("COURSE_UPSELL_ITEMS", ""));
    }

    @Test
    public void onACoursePageTheSheetsChargeThePlanWithTheAddOnsLessTheCouponAndALaterPurchaseNoneOfThem() throws Exception {
        // Course 1 in the backend's live data gets an add-on here; it is removed in finally,
        // before the last part of the test and any later test that opens Algebra Basics.
        JsonObject algebra = BackendServer.find(Backend.start().array("courses"), "id", "1");
        algebra.add("upSellModelList", new Gson().fromJson("[{\"id\":\"u3\",\"title\":\"Algebra formula sheet\",\"price\":\"99\",\"discountPrice\":\"49\"}]", JsonArray.class));
        try {
            PurchaseFlowTest.paymentSheet(PurchaseFlowTest.coursePage("Algebra Basics"), "₹ 399");
            // With the 399 plan and the 49 add-on the up-sell total is 448; SAVE10 takes 10% of
            // the plan only, 39.9, so the sheet charges 408.1 and orders 40810.
            assertEquals(List.of("Total Price : ₹ 448", "₹ 408.1", "1", "40810"), chooseAndPay("Algebra formula sheet", "SAVE10", R.id.pay_button));
            // QR payment is turned on so the sheet offers QR pay; with no coupon the full 448 goes
            // into a QR code of 44800, read from qr_codes rather than orders.
            configure("basic", "HIDE_QR_PAYMENT", "0");
            PurchaseFlowTest.paymentSheet(PurchaseFlowTest.coursePage("Algebra Basics"), "₹ 399");
            assertEquals(List.of("Total Price : ₹ 448", "₹ 448", "1", "44800"), chooseAndPay("Algebra formula sheet", null, R.id.qr_pay_button));
        } finally {
            algebra.remove("upSellModelList");
        }
        // Once the add-on is gone, the same course opens onto the payment sheet at the plan price,
        // and its order carries 39900 with nothing added.
        Dialog again = PurchaseFlowTest.paymentSheet(PurchaseFlowTest.coursePage("Algebra Basics"), "₹ 399");
        assertEquals("₹ 399", total());
        again.findViewById(R.id.pay_button).performClick();
        settle(null);
        assertEquals(List.of("39900", "created"), List.of(Backend.lastOrder().get("amount").getAsString(), Backend.lastOrder().get("status").getAsString()));
    }

    /**
     * Ticks the add-on on the up-sell sheet, confirms it, applies the coupon (when one is given) and taps the button (Pay
     * or QR pay): the up-sell sheet's total after the tick, then what pay gives.
     */
    private static List<String> chooseAndPay(String addOn, String coupon, int button) throws Exception {
        // The up-sell sheet must be the latest dialog here, as it is right after buy on a course
        // with add-ons.
        Dialog upSells = ShadowDialog.getLatestDialog();
        // The climb from the add-on's title stops at the first ancestor whose subtree holds a
        // check box, which is that add-on's own row, so the tick lands on the right item.
        View row = withText(upSells.getWindow().getDecorView(), addOn);
        while (row.findViewById(R.id.check_box) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.check_box).performClick();
        // Read after the tick and before proceed, because once proceed is tapped the payment sheet
        // becomes the latest dialog.
        String total = ((TextView) upSells.findViewById(R.id.final_price)).getText().toString();
        upSells.findViewById(R.id.proceed).performClick();
        settle(null);
        // The up-sell total comes first, followed by pay's three values, four entries in all.
        List<String> paid = new ArrayList<>(List.of(total));
        paid.addAll(pay(coupon, button));
        return paid;
    }

    /**
     * Applies the coupon (when one is given) on the payment sheet and taps the button (Pay or QR pay): the sheet's total,
     * then the item and amount of the order or QR code that the stand-in made.
     */
    static List<String> pay(String coupon, int button) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The coupon is applied and settled before the total is read, so the returned total is the
        // discounted one; a null coupon skips this step.
        if (coupon != null) {
            ((EditText) sheet.findViewById(R.id.coupon_edit_text)).setText(coupon);
            sheet.findViewById(R.id.apply_coupon_button).performClick();
            settle(null);
        }
        String charged = total();
        sheet.findViewById(button).performClick();
        settle(null);
        // Pay creates an order and QR pay a QR code, so the array is picked by button; any button
        // other than pay_button reads qr_codes.
        JsonArray made = Backend.start().array(button == R.id.pay_button ? "orders" : "qr_codes");
        // The newest entry is taken as the one just made, and its item id and amount are returned.
        JsonObject order = made.get(made.size() - 1).getAsJsonObject();
        return List.of(charged, order.get("item_id").getAsString(), order.get("amount").getAsString());
    }

    @Test
    public void theBookOfferInTheFolderCatalogueOrdersTheBookWithTheCourseOrPaysForTheCourseAlone() throws Exception {
        // Course 21 in the live data gets a book for this test, removed again in finally.
        JsonObject upsc = BackendServer.find(Backend.start().array("courses"), "id", "21");
        upsc.add("bookModel", new Gson().fromJson("{\"id\":\"b1\",\"title\":\"Prelims workbook\",\"price\":\"150\"}", JsonObject.class));
        try {
            FolderCoursesActivity catalogue = buyFromCatalogue("UPSC Prelims");
            Dialog offer = ShadowDialog.getLatestDialog();
            // The catalogue's buy on a course with a book shows the book offer under the book's
            // title.
            assertEquals("Prelims workbook", ((TextView) offer.findViewById(R.id.title)).getText().toString());
            // The primary button orders the book with the course: it starts
            // BookOrderDetailActivity carrying the course model, whose book is b1.
            offer.findViewById(R.id.primary_button).performClick();
            Intent order = shadowOf(catalogue).getNextStartedActivity();
            assertEquals(BookOrderDetailActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("b1", ((CourseModel) order.getSerializableExtra("courseModel")).getBookModel().getId());

            // A second buy from a fresh catalogue; the secondary button declines the book and
            // opens the payment sheet for the course alone at 999.
            buyFromCatalogue("UPSC Prelims");
            ShadowDialog.getLatestDialog().findViewById(R.id.secondary_button).performClick();
            settle(null);
            assertEquals("₹ 999", total());
        } finally {
            upsc.remove("bookModel");
        }
    }

    @Test
    public void theFolderCataloguesSheetChargesTheChosenPlan() throws Exception {
        JsonObject upsc = BackendServer.find(Backend.start().array("courses"), "id", "21");
        // One pricing plan on course 21, so the catalogue's buy offers a plan choice before any
        // payment sheet.
        upsc.add("pricingPlans", new Gson().fromJson("[{\"id\":\"p21\",\"price\":\"500\"}]", JsonArray.class));
        try {
            buyFromCatalogue("UPSC Prelims");
            // The plan's price text is found and its nearest clickable ancestor tapped, because
            // the row holds the listener, not the text.
            View plan = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "₹ 500");
            while (!plan.hasOnClickListeners()) {
                plan = (View) plan.getParent();
            }
            plan.performClick();
            settle(null);
            assertEquals("₹ 500", total());
            ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
            settle(null);
            // The chosen plan's 500 replaces the course's 999, and the order amount is 500 × 100 =
            // 50000.
            assertEquals("50000", Backend.lastOrder().get("amount").getAsString());
        } finally {
            upsc.remove("pricingPlans");
        }
    }

    /** Taps the buy button of the course's card in the folder catalogue. */
    private static FolderCoursesActivity buyFromCatalogue(String title) throws InterruptedException {
        // Each call signs in and builds a new catalogue, so repeated calls in one test start from
        // a fresh screen.
        Backend.signIn(Backend.SEED_TOKEN);
        FolderCoursesActivity catalogue = settle(Robolectric.buildActivity(FolderCoursesActivity.class).setup().get());
        // Climbs from the title to the first ancestor holding an action button, which is the
        // card's own buy button.
        View card = withText(catalogue.getWindow().getDecorView(), title);
        while (card.findViewById(R.id.action_button) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.action_button).performClick();
        return settle(catalogue);
    }
}
