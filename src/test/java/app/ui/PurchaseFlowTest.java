/*
 * Opens a course the way a user does, from the Courses catalogue to CourseExploreActivity. Its buy
 * button is then driven through plan choice, coupon, payment form, pay and QR pay, and each test
 * checks what the sheet shows and what order or QR code the backend records. PurchaseAddOnsTest
 * also calls coursePage and paymentSheet, so both sign in or settle by themselves and leave the
 * sheet as the latest dialog. Tests that change configuration save it to preferences and clear
 * AppConfig.configuration afterwards. The free-course test trims the backend's purchases back to
 * their earlier count.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;
import static testsupport.Backend.withText;
import static testsupport.Backend.visibleTexts;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.kiran.guruji.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.Appx;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppConfig;
import app.util.AppUtils;
import testsupport.Backend;
import testsupport.PaidCheckout;

/** Buying a course from its page: the payment sheet, its coupon and its pay options. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    /**
     * The backend is started once before any test; tests reach its live arrays through later
     * Backend.start() calls.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The course's page, opened from the catalogue as the home's Courses tile opens it. */
    static CourseExploreActivity coursePage(String title) throws InterruptedException {
        // Signs in before the catalogue is built so it loads for the seeded user;
        // openFromCatalogue builds its catalogue without signing in and runs after this sign-in.
        Backend.signIn(Backend.SEED_TOKEN);
        CourseActivity catalogue = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get();
        settle();
        View card = withText(catalogue.getWindow().getDecorView(), title);
        // Climbs from the title to the nearest clickable ancestor, the card, since the text view
        // itself has no listener.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        // Robolectric records a started activity without launching it, so the page is built here
        // from the intent the card's tap produced.
        CourseExploreActivity page = Robolectric.buildActivity(CourseExploreActivity.class, shadowOf(catalogue).getNextStartedActivity()).setup().get();
        settle();
        return page;
    }

    /** The payment sheet of the course, opened by its page's buy button (and the plan, when it has plans). */
    static Dialog paymentSheet(CourseExploreActivity page, String plan) throws InterruptedException {
        // join_now is the page's buy button; for a course with plans it shows a plan list first,
        // and callers pass null for a course without plans.
        page.findViewById(R.id.join_now).performClick();
        settle();
        if (plan != null) {
            // The plan is matched by its shown price text, such as "₹ 399", and its clickable row
            // tapped to reach the sheet.
            View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), plan);
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            settle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyOpensTheSheetWithThePlansPriceCouponAndPayOptions() throws Exception {
        Dialog sheet = paymentSheet(coursePage("Algebra Basics"), "₹ 399");
        // The gathered texts are also the assertion message, so a failure prints what the sheet
        // showed.
        List<String> shown = visibleTexts(sheet.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Algebra Basics") && shown.contains("₹ 399"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.pay_button).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.apply_coupon_layout).getVisibility());
    }

    @Test
    public void anEmptyCouponAlertsAnUnknownOneIsRefusedAndAValidOneLowersThePriceThatIsOrdered() throws Exception {
        Dialog sheet = paymentSheet(coursePage("Algebra Basics"), "₹ 399");
        EditText coupon = sheet.findViewById(R.id.coupon_edit_text);
        // With the field empty the alert comes without settle, so this check runs before any
        // request is made.
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        assertEquals("Enter a coupon code.", ShadowToast.getTextOfLatestToast());
        coupon.setText("NOPE");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        // An unknown code is refused only after settle, once the check has run.
        settle();
        assertEquals("Invalid coupon", ShadowToast.getTextOfLatestToast());
        coupon.setText("SAVE10");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        settle();
        // 10% of the 399 plan is 39.90, so the total is 399 − 39.9 = 359.1 and the order is placed
        // for 35910, the total times 100, still unpaid.
        assertEquals("10% off, ₹39.90 saved", ((TextView) sheet.findViewById(R.id.coupon_status_text)).getText().toString());
        assertEquals("₹ 359.1", ((TextView) sheet.findViewById(R.id.total_amount)).getText().toString());
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        assertEquals(List.of("35910", "created"), List.of(Backend.lastOrder().get("amount").getAsString(), Backend.lastOrder().get("status").getAsString()));
    }

    @Test
    public void aFreeCoursesFreeButtonOrdersItAsACourse() throws Exception {
        // The live purchases array and its size before the test, so that anything this test adds
        // can be removed afterwards.
        JsonArray purchases = Backend.start().array("purchases");
        int bought = purchases.size();
        try {
            // The free course's own button opens a sheet whose pay button completes the order.
            coursePage("Physics Foundation").findViewById(R.id.free).performClick();
            settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
            settle();
            JsonObject order = Backend.lastOrder();
            // The order is recorded as item type 1 for course 2 and is already paid.
            assertEquals(List.of("1", "2", "paid"), List.of(order.get("item_type").getAsString(), order.get("item_id").getAsString(),
                    order.get("status").getAsString()));
        } finally {
            // Removing at the old size each time drops the newest entries one by one until the
            // count is back where it was.
            while (purchases.size() > bought) {
                purchases.remove(bought);
            }
        }
    }

    @Test
    public void payReachesTheProviderWhoseNotPaidLeavesTheCourseUnbought() throws Exception {
        Dialog sheet = paymentSheet(coursePage("Algebra Basics"), "₹ 399");
        // The pay tap closes the sheet and leaves course 1's order created, not paid, with the
        // Checkout log recording an unpaid close.
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        assertFalse(sheet.isShowing());
        JsonObject order = Backend.lastOrder();
        assertEquals("1", order.get("item_id").getAsString());
        assertEquals("created", order.get("status").getAsString());
        assertTrue(ShadowLog.getLogsForTag("Checkout").toString(), ShadowLog.getLogsForTag("Checkout").stream()
                .anyMatch(log -> log.msg.startsWith("Checkout closed unpaid")));
        // Still unbought, so the catalogue card opens the course page again rather than the
        // owned-course screen.
        assertEquals(CourseExploreActivity.class.getName(), openFromCatalogue("Algebra Basics").getComponent().getClassName());
    }

    @Test
    @Config(shadows = PaidCheckout.class)
    public void aPaidCheckoutRecordsThePurchaseAndTheCourseOpensAsBought() throws Exception {
        Backend.start();
        // Geometry Essentials has no plan to pick, so null is passed and buy goes straight to the
        // sheet.
        Dialog sheet = paymentSheet(coursePage("Geometry Essentials"), null);
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        Intent opened = openFromCatalogue("Geometry Essentials");
        assertEquals(MyCourseActivity.class.getName(), opened.getComponent().getClassName());
        // A bought course opens MyCourseActivity with isPurchased "1".
        assertEquals("1", opened.getStringExtra("isPurchased"));
    }

    @Test
    public void withThePaymentFormOnBuyAsksForItFirstAndChecksEachFieldBeforeTheSheet() throws Exception {
        // The basic section is replaced by one holding only SHOW_PAYMENT_FORM, so every other
        // basic flag is absent from the saved configuration for this test.
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        JsonObject basic = new JsonObject();
        basic.addProperty("SHOW_PAYMENT_FORM", "1");
        config.add("basic", basic);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
        try {
            CourseExploreActivity page = coursePage("Geometry Essentials");
            page.findViewById(R.id.join_now).performClick();
            settle();
            // With the form on, buy starts PaymentFormActivity instead of showing the sheet, and
            // the form is built here from that intent.
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(PaymentFormActivity.class.getName(), next.getComponent().getClassName());
            PaymentFormActivity form = Robolectric.buildActivity(PaymentFormActivity.class, next).setup().get();
            // Each row holds a field id's name, its value, and the toast a submit shows while that
            // field is the first one left empty, in the order name, phone, address, city.
            String[][] steps = {{"name_input", "Asha Verma", "Invalid Name"}, {"phone_input", "9876543210", "Invalid Phone Number"},
                    {"address_input", "12 Park Street", "Invalid Address"}, {"city_input", "New Delhi", "Invalid City"}};
            // Each pass submits first, expecting the complaint, and only then fills that field, so
            // the next submit moves on to the next field.
            for (String[] step : steps) {
                form.findViewById(R.id.submit_button).performClick();
                assertEquals(step[2], ShadowToast.getTextOfLatestToast());
                ((EditText) form.findViewById(form.getResources().getIdentifier(step[0], "id", form.getPackageName()))).setText(step[1]);
            }
            form.findViewById(R.id.submit_button).performClick();
            // After the four text fields the state spinner is checked, and selecting position 2
            // gets past it.
            assertEquals("Select State", ShadowToast.getTextOfLatestToast());
            ((Spinner) form.findViewById(R.id.state_spinner)).setSelection(2);
            settle();
            form.findViewById(R.id.submit_button).performClick();
            assertEquals("Invalid Pincode", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.pincode_input)).setText("110001");
            form.findViewById(R.id.submit_button).performClick();
            // With every field valid, the submit opens the payment sheet, which must be showing
            // with its pay button visible.
            settle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.pay_button).getVisibility());
        } finally {
            // Cleared in finally so a failed step does not leave the form-on configuration loaded.
            AppConfig.configuration = null;
        }
    }

    @Test
    public void withQrPaymentShownQrPayShowsTheOrdersCodeAndClosingItChecksForThePayment() throws Exception {
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        JsonObject basic = new JsonObject();
        // QR payment is turned on in a basic section that keeps only the marketing delay from the
        // served one; every other basic flag is dropped.
        basic.addProperty("HIDE_QR_PAYMENT", "0");
        basic.add("MARKETING_NOTIFICATIONS_DELAY_IN_MINS", config.getAsJsonObject("basic").get("MARKETING_NOTIFICATIONS_DELAY_IN_MINS"));
        config.add("basic", basic);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
        try {
            Dialog sheet = paymentSheet(coursePage("Geometry Essentials"), null);
            sheet.findViewById(R.id.qr_pay_button).performClick();
            settle();
            Dialog code = ShadowDialog.getLatestDialog();
            // QR pay opens a dialog for the order's code that shows the course title.
            assertTrue(visibleTexts(code.getWindow().getDecorView(), new ArrayList<>()).contains("Geometry Essentials"));
            // Closing the code dialog makes the app check for the payment; none was made, so it
            // toasts that payment is not received.
            code.dismiss();
            settle();
            assertEquals("Payment not received yet", ShadowToast.getTextOfLatestToast());
        } finally {
            AppConfig.configuration = null;
        }
    }

    /** What a tap on the course's card in the catalogue opens. */
    private static Intent openFromCatalogue(String title) throws InterruptedException {
        // Uses the session already signed in by the test, and returns the intent a tap on the card
        // starts without launching it.
        CourseActivity catalogue = Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get();
        settle();
        View card = withText(catalogue.getWindow().getDecorView(), title);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        return shadowOf(catalogue).getNextStartedActivity();
    }
}
