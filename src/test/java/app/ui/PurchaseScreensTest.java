/*
 * Robolectric tests that drive the app's purchase screens against a local backend: my purchases
 * and the validity extension, the add-on cart, the delivery address form, installments, broker-id
 * buying, folder-course refusals, and the test series, test pass, counselling and store checkouts.
 * Each test signs in with a token, builds an activity, calls settle() so pending work runs, then
 * taps views found by id or text and checks toasts, snackbars, the payment sheet's total and the
 * last order or address the backend recorded. Some tests change the backend's data or the saved
 * configuration and clear AppConfig.configuration around that change. Row helpers climb from a
 * matching text view through its parents until they reach a view that holds the wanted button.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;
import static testsupport.Backend.withText;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TestPassActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui2.AppConfig;
import app.util.AppUtils;
import backend.BackendServer;
import testsupport.Backend;

/** The purchase screens: my purchases and the validity extension, the add-on cart, the delivery address step. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {
    /**
     * Runs once before any test in the class, so every test here can sign in and read the orders
     * and addresses the backend records.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Walks the view tree depth first and collects, in tree order, the text of every TextView with
     * the given id. It returns the same list it was given, so callers can pass a fresh list
     * inline; with no match the list stays empty.
     */
    private static List<String> texts(View view, int id, List<String> out) {
        if (view instanceof TextView && view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The row of my purchases that shows the title, scrolled into view. */
    private static View purchaseRow(MyPurchaseActivity purchases, String title) throws InterruptedException {
        RecyclerView list = purchases.findViewById(R.id.recycler_view);
        // Scrolls first because a RecyclerView only binds rows near the visible part, so withText
        // could miss a row further down the list.
        list.scrollToPosition(purchaseNames(purchases).indexOf(title));
        settle();
        View row = withText(list, title);
        // The matched text sits deep inside the row, so the loop climbs parents until it reaches
        // the view that contains the view-course button.
        while (row.findViewById(R.id.btn_view_course) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The names my purchases lists, in order: the course's, else the item's. */
    private static List<String> purchaseNames(MyPurchaseActivity purchases) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's own list from the fragment in purchase_container, so the names
        // follow the adapter's order rather than what is currently on screen.
        MyPurchaseFragment fragment = (MyPurchaseFragment) purchases.getSupportFragmentManager().findFragmentById(R.id.purchase_container);
        for (MyPurchaseModel purchase : fragment.purchaseAdapter.purchaseModelList) {
            // A purchase with no course is named from its item id, so item id 1 gives "Item 1",
            // the name the first test expects.
            names.add(purchase.getCourse().isEmpty() ? "Item " + purchase.getItemid() : purchase.getCourse().get(0).getCourseName());
        }
        return names;
    }

    /**
     * Signs in with the given token before building the screen, then settles so the purchase list
     * has loaded before the caller inspects it.
     */
    private static MyPurchaseActivity myPurchases(String token) throws InterruptedException {
        Backend.signIn(token);
        MyPurchaseActivity purchases = Robolectric.buildActivity(MyPurchaseActivity.class).setup().get();
        settle();
        return purchases;
    }

    @Test
    public void myPurchasesListsTheStandInsPurchasesAndABoughtCourseOpensAsBought() throws Exception {
        MyPurchaseActivity purchases = myPurchases(Backend.SEED_TOKEN);
        List<String> names = purchaseNames(purchases);
        // The list itself is the failure message, so a failed check shows every name that was
        // listed.
        assertTrue(names.toString(), names.contains("Banking Awareness") && names.contains("Mensuration Crash Course")
                && names.contains("Item 1"));
        // Tapping view on a bought course must start MyCourseActivity with the isPurchased extra
        // set to "1".
        purchaseRow(purchases, "Banking Awareness").findViewById(R.id.btn_view_course).performClick();
        Intent opened = shadowOf(purchases).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("isPurchased"));
    }

    @Test
    public void anEndedPurchaseWithAnExtensionOpensTheSheetAtTheExtensionPriceAndPayOrdersTheExtension() throws Exception {
        MyPurchaseActivity purchases = myPurchases(Backend.SEED_TOKEN);
        // For this ended purchase, tapping view opens the extension sheet instead of the course.
        purchaseRow(purchases, "Mensuration Crash Course").findViewById(R.id.btn_view_course).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("₹ 99", ((TextView) sheet.findViewById(R.id.total_amount)).getText().toString());
        // Opening the sheet also stores IS_EXTENDED in the activity's preferences.
        assertTrue(purchases.sharedPreferences.getBoolean("IS_EXTENDED", false));
        // With the code SAVE10 the sheet's 99 drops to 89.1, which is 99 less 10%, and the amount
        // 8910 is that total times 100.
        assertEquals(List.of("₹ 89.1", "7", "8910"), PurchaseAddOnsTest.pay("SAVE10", R.id.pay_button));
        assertEquals("created", order("status").get(0));
    }

    /** The given fields of the stand-in's last order. */
    private static List<String> order(String... fields) throws Exception {
        // Each field is read from a fresh Backend.lastOrder() call and added in the order given,
        // so the list lines up with the field names.
        List<String> values = new ArrayList<>();
        for (String field : fields) {
            values.add(Backend.lastOrder().get(field).getAsString());
        }
        return values;
    }

    @Test
    public void anExpiredSessionLogsOutOfMyPurchases() throws Exception {
        // With an expired token the screen shows the timeout toast, starts SignInActivity and
        // clears the saved token to an empty string.
        MyPurchaseActivity purchases = myPurchases("expired-token");
        assertEquals("Session timeout", ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(), shadowOf(purchases).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppUtils.getSharedPreferences(Appx.context).getString("token", ""));
    }

    @Test
    public void theCartListsTheAddOnsAddsAndRemovesThemAndChecksOutTheTotal() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The course carries two add-ons, each with a full price and a lower discount price; the
        // cart totals use the discount price.
        CourseModel course = new Gson().fromJson("{\"id\":\"1\",\"courseName\":\"Algebra Basics\",\"price\":\"499\",\"upSellModelList\":["
                + "{\"id\":\"u1\",\"title\":\"Formula book\",\"price\":\"199\",\"discountPrice\":\"149\"},"
                + "{\"id\":\"u2\",\"title\":\"Doubt sessions\",\"price\":\"99\",\"discountPrice\":\"79\"}]}", CourseModel.class);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent().putExtra("courseModel", course)).setup().get();
        settle();
        View root = cart.getWindow().getDecorView();
        TextView total = cart.findViewById(R.id.total_price);
        assertTrue(texts(root, R.id.title, new ArrayList<>()).containsAll(List.of("Formula book", "Doubt sessions")));
        // Before any add-on is checked, the total is just the course price.
        assertEquals("₹ 499", total.getText().toString());
        // The title text is not the checkbox row itself, so the loop climbs to the first ancestor
        // that holds a check_box.
        View book = withText(root, "Formula book");
        while (book.findViewById(R.id.check_box) == null) {
            book = (View) book.getParent();
        }
        // Checking the formula book adds its discount price and not its full price: 499 + 149 =
        // 648.
        book.findViewById(R.id.check_box).performClick();
        assertEquals("₹ 648", total.getText().toString());
        // Unchecking takes the add-on off again and brings the total back to 499.
        book.findViewById(R.id.check_box).performClick();
        assertEquals("₹ 499", total.getText().toString());
        // The third click checks the book again, so the checkout sheet must show the same 648 as
        // the cart.
        book.findViewById(R.id.check_box).performClick();
        cart.findViewById(R.id.checkout_button).performClick();
        settle();
        assertEquals("₹ 648", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_amount)).getText().toString());
    }

    /** The message of the snackbar the screen shows next (the one before leaves first), or of the last one. */
    private static String snackbar(BookOrderDetailActivity screen, String expected) {
        // Polls up to 60 times, letting 100 ms of main-looper time pass each time (six seconds in
        // all), and reads every snackbar text on screen. It returns the expected message once it
        // appears, or else the texts last seen, so a failed assertion shows what was shown.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 60 && !shown.contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = texts(screen.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, new ArrayList<>());
        }
        return shown.contains(expected) ? expected : shown.toString();
    }

    /** Submits and gives the snackbar's message; a snackbar that Material's queue dropped is asked for again. */
    private static String submitFor(BookOrderDetailActivity screen, View submit, String expected) {
        // Clicks submit up to three times and stops as soon as the snackbar helper returns the
        // expected message; if it never does, the last texts seen are returned.
        String shown = "";
        for (int attempt = 0; attempt < 3 && !expected.equals(shown); attempt++) {
            submit.performClick();
            shown = snackbar(screen, expected);
        }
        return shown;
    }

    @Test
    public void theAddressFormRejectsEachInvalidFieldAndAValidOneGoesOnToPayForCourseAndBook() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Gives course 1 in the backend the same book as the course passed to the screen, so both
        // sides add the 150 book price; the book is removed again at the end.
        JsonObject algebra = BackendServer.find(Backend.start().array("courses"), "id", "1");
        algebra.add("bookModel", new Gson().fromJson("{\"id\":\"b1\",\"title\":\"Algebra workbook\",\"price\":\"150\"}", JsonObject.class));
        // Saves an email in the shared preferences before the form opens.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("email", "asha@example.com").commit();
        CourseModel course = new Gson().fromJson("{\"id\":\"1\",\"courseName\":\"Algebra Basics\",\"price\":\"499\","
                + "\"bookCompulsory\":\"1\",\"bookModel\":{\"id\":\"b1\",\"title\":\"Algebra workbook\",\"price\":\"150\"}}", CourseModel.class);
        BookOrderDetailActivity screen = Robolectric.buildActivity(BookOrderDetailActivity.class,
                new Intent().putExtra("courseModel", course).putExtra("frompaid", "1")).setup().get();
        settle();
        View submit = screen.findViewById(R.id.submit_button);
        // Submitting before any pincode is verified is refused with a toast, not a snackbar.
        submit.performClick();
        assertEquals("Verify Pincode Before Proceeding", ShadowToast.getTextOfLatestToast());
        EditText pin = screen.findViewById(R.id.pin_edit);
        // A five-digit pincode fails the local check and is reported in a snackbar.
        pin.setText("11000");
        screen.findViewById(R.id.verify_pincode_button).performClick();
        assertEquals("Enter Valid Pincode", snackbar(screen, "Enter Valid Pincode"));
        pin.setText("999999");
        screen.findViewById(R.id.verify_pincode_button).performClick();
        settle();
        // After verifying 999999 the submit is still refused, so only a pincode that passes
        // verification lets the form go on.
        submit.performClick();
        assertEquals("Verify Pincode Before Proceeding", ShadowToast.getTextOfLatestToast());
        // 110001 is the pincode that passes verification, and the rest of the test relies on it.
        pin.setText("110001");
        screen.findViewById(R.id.verify_pincode_button).performClick();
        settle();

        // Each step submits and expects a message, then fills one field, so every message names
        // the first field still empty or invalid. The two phone steps show that 98765, five
        // digits, still fails before 9876543210 passes.
        String[][] steps = {{"name_edit", "Asha Verma", "Enter your name"}, {"phone_edit", "98765", "Please enter a valid phone number"},
                {"phone_edit", "9876543210", "Please enter a valid phone number"}, {"address_edit", "12 Park Street", "Please enter your address"},
                {"city_edit", "New Delhi", "Invalid city"}};
        for (String[] step : steps) {
            // Each field is found by its resource name through getIdentifier, which lets the table
            // hold plain strings.
            assertEquals(step[2], submitFor(screen, submit, step[2]));
            ((EditText) screen.findViewById(screen.getResources().getIdentifier(step[0], "id", screen.getPackageName()))).setText(step[1]);
        }
        // With every text field filled, only the state is left, and a spinner selection clears it.
        assertEquals("Please select state", submitFor(screen, submit, "Please select state"));
        ((Spinner) screen.findViewById(R.id.state_spinner)).setSelection(2);
        settle();
        submit.performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet totals course and compulsory book: 499 + 150 = 649.
        assertEquals("₹ 649", ((TextView) sheet.findViewById(R.id.total_amount)).getText().toString());
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        // The order is for item 1 and its amount 64900 is the sheet's 649 times 100.
        assertEquals(List.of("1", "64900", "created"), order("item_id", "amount", "status"));
        // Paying also saved the delivery address for item 1 under the name typed in the form.
        assertEquals("Asha Verma", lastAddress("1"));

        // QR pay saves the address first too, then makes the code for the same amount.
        PurchaseAddOnsTest.configure("basic", "HIDE_QR_PAYMENT", "0");
        ((EditText) screen.findViewById(R.id.name_edit)).setText("Ravi Verma");
        // The changed name is submitted again, so the QR flow has to save a new address before it
        // makes its code.
        submit.performClick();
        settle();
        // No discount code is given this time, so the QR amount stays the full 649.
        List<String> qr = PurchaseAddOnsTest.pay(null, R.id.qr_pay_button);
        // The backend course and the cached configuration are restored before the assertions, so a
        // failed check does not leave them changed for later tests.
        algebra.remove("bookModel");
        AppConfig.configuration = null;
        assertEquals(List.of("₹ 649", "1", "64900"), qr);
        assertEquals("Ravi Verma", lastAddress("1"));
    }

    @Test
    public void withTheExtraFieldsTheAddressFormRefusesAnInvalidAlternatePhone() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Turns on the extra book-order fields; the finally block clears the cached configuration
        // even when an assertion fails.
        PurchaseAddOnsTest.configure("studyMaterial", "EXTRA_FIELDS_IN_BOOK_ORDER", "1");
        try {
            CourseModel course = new Gson().fromJson("{\"id\":\"1\",\"courseName\":\"Algebra Basics\",\"price\":\"499\","
                    + "\"bookCompulsory\":\"1\",\"bookModel\":{\"id\":\"b1\",\"title\":\"Algebra workbook\",\"price\":\"150\"}}", CourseModel.class);
            BookOrderDetailActivity screen = Robolectric.buildActivity(BookOrderDetailActivity.class,
                    new Intent().putExtra("courseModel", course).putExtra("frompaid", "1")).setup().get();
            settle();
            ((EditText) screen.findViewById(R.id.pin_edit)).setText("110001");
            screen.findViewById(R.id.verify_pincode_button).performClick();
            settle();
            // The name, care-of and phone are valid, the alternate phone has only five digits, and
            // the address is left empty.
            String[][] fields = {{"name_edit", "Asha Verma"}, {"care_of_edit", "R. Verma"}, {"phone_edit", "9876543210"}, {"phone2_edit", "98765"}};
            for (String[] field : fields) {
                ((EditText) screen.findViewById(screen.getResources().getIdentifier(field[0], "id", screen.getPackageName()))).setText(field[1]);
            }
            View submit = screen.findViewById(R.id.submit_button);
            // The alternate phone is reported while the address is still empty, so it is checked
            // before the address.
            assertEquals("Please enter a valid alternate phone number", submitFor(screen, submit, "Please enter a valid alternate phone number"));
            ((EditText) screen.findViewById(R.id.phone2_edit)).setText("9876500000");
            // Once the alternate phone is valid, the empty address becomes the next message.
            assertEquals("Please enter your address", submitFor(screen, submit, "Please enter your address"));
        } finally {
            AppConfig.configuration = null;
        }
    }

    /** The name on the last delivery address the stand-in saved, checked to be for the item. */
    private static String lastAddress(String itemId) throws Exception {
        // Takes the newest entry of the backend's payment_addresses, checks that it belongs to the
        // given item and returns its name.
        JsonArray addresses = Backend.start().array("payment_addresses");
        JsonObject address = addresses.get(addresses.size() - 1).getAsJsonObject();
        assertEquals(itemId, address.get("item_id").getAsString());
        return address.get("name").getAsString();
    }

    @Test
    public void installmentsAreTakenOnlyInOrderAndTheChosenOnesArePaidTogetherAsTheFolderCourse() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Three installments of 333 each, all selectable, of which only the first is already paid.
        String installments = "[{\"insNo\":1,\"insCanselect\":1,\"insIspaid\":1,\"insAmount\":\"333\"},"
                + "{\"insNo\":2,\"insCanselect\":1,\"insIspaid\":0,\"insAmount\":\"333\"},{\"insNo\":3,\"insCanselect\":1,\"insIspaid\":0,\"insAmount\":\"333\"}]";
        JsonObject upsc = BackendServer.find(Backend.start().array("courses"), "id", "21");
        // The backend course 21 and the preference the screen reads from both get the same
        // installments, so the screen and the server agree.
        upsc.add("installationModels", new Gson().fromJson(installments, JsonArray.class));
        AppUtils.getSharedPreferences(Appx.context).edit().putString("COURSE_INSTALLMENT_MODEL", "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\","
                + "\"folderWiseCourse\":\"1\",\"price\":\"999\",\"installationModels\":" + installments + "}").commit();
        CourseInstallmentActivity screen = Robolectric.buildActivity(CourseInstallmentActivity.class).setup().get();
        settle();
        View root = screen.getWindow().getDecorView();
        // Picking installment 3 while 2 is not picked breaks the consecutive-order rule.
        installment(root, "Installment 3").performClick();
        assertEquals("Only consecutive installments can be selected", ShadowToast.getTextOfLatestToast());
        // Installment 1 is already paid, so it cannot be picked again.
        installment(root, "Installment 1").performClick();
        assertEquals("This installment cannot be paid now", ShadowToast.getTextOfLatestToast());
        // Picking 2 and then 3 keeps the order, and both are accepted.
        installment(root, "Installment 2").performClick();
        installment(root, "Installment 3").performClick();
        screen.findViewById(R.id.pay_button).performClick();
        settle();
        // The two chosen installments are paid together: 333 + 333 = 666.
        assertEquals("₹ 666", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_amount)).getText().toString());
        // SAVE10 takes 10% off, so 666 becomes 599.4 and the amount becomes 59940 for course 21.
        List<String> paid = PurchaseAddOnsTest.pay("SAVE10", R.id.pay_button);
        // Installments are removed from the backend course before the assertions, so a failure
        // does not leave them there.
        upsc.remove("installationModels");
        assertEquals(List.of("₹ 599.4", "21", "59940"), paid);
        assertEquals(List.of("7", "created"), order("item_type", "status"));
    }

    @Test
    public void withBrokerIdsBuyAsksForTheIdAndTheStandInRefusesItForAPaidCourse() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Changes a deep copy, so the backend's own configuration stays as it is. The copy turns
        // off the Aadhaar check, turns on broker-id buying and is saved as CONFIGURATION_MODEL,
        // and the cache is cleared so the screen reads the copy.
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        config.getAsJsonObject("basic").addProperty("AADHAAR_CHECK_ON_VIEW_COURSE", "0");
        config.getAsJsonObject("course").addProperty("BUY_USING_BROKER_ID", "1");
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
        try {
            folderCourseBuy("UPSC Prelims");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Submitting the dialog with an empty broker id is refused with a toast.
            dialog.findViewById(R.id.submit_button).performClick();
            assertEquals("Please enter the Broker ID", ShadowToast.getTextOfLatestToast());
            ((EditText) dialog.findViewById(R.id.edit_text)).setText("BRK-7");
            // With a broker id filled in, the backend refuses this paid course, and its message is
            // shown as a toast.
            dialog.findViewById(R.id.submit_button).performClick();
            settle();
            assertEquals("This item can't be bought with a broker id", ShadowToast.getTextOfLatestToast());
        } finally {
            AppConfig.configuration = null;
        }
    }

    @Test
    public void theBrokerDialogsAccountLinkOpensTheConfiguredBrokerSite() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        config.getAsJsonObject("basic").addProperty("AADHAAR_CHECK_ON_VIEW_COURSE", "0");
        config.getAsJsonObject("course").addProperty("BUY_USING_BROKER_ID", "1");
        // The redirect URL is added on top of the broker settings, and the dialog's account link
        // must open it.
        config.getAsJsonObject("course").addProperty("BROKER_REDIRECT_URL", "https://broker.example/open");
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
        try {
            FolderCoursesActivity catalogue = folderCourseBuy("UPSC Prelims");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The link closes the dialog and starts an ACTION_VIEW intent on the configured URL.
            dialog.findViewById(R.id.broker_redirect_button).performClick();
            assertFalse(dialog.isShowing());
            Intent opened = shadowOf(catalogue).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://broker.example/open", opened.getDataString());
        } finally {
            AppConfig.configuration = null;
        }
    }

    @Test
    public void aFolderCourseBuyIsRefusedForANegativePriceAndWhileBuyingIsDisabled() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The first tap uses the unchanged configuration, so only the course's own price makes it
        // refused.
        folderCourseBuy("SSC Combo");
        assertEquals("This course has no valid price.", ShadowToast.getTextOfLatestToast());
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        // The new folder UI with buying disabled refuses the buy with another toast, even for a
        // course that otherwise has a valid price.
        config.getAsJsonObject("basic").addProperty("NEW_UI_IN_FOLDER_COURSES", "1");
        config.getAsJsonObject("basic").addProperty("DISABLE_BUY_BUTTON", "1");
        AppUtils.getSharedPreferences(Appx.context).edit().putString("CONFIGURATION_MODEL", config.toString()).commit();
        AppConfig.configuration = null;
        try {
            folderCourseBuy("UPSC Prelims");
            assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        } finally {
            AppConfig.configuration = null;
        }
    }

    /** Taps the buy button of the folder course's card in the folder catalogue. */
    private static FolderCoursesActivity folderCourseBuy(String title) throws InterruptedException {
        // Builds the catalogue, finds the card by its title, climbs to the ancestor that holds the
        // action button and taps it without settling afterwards. It returns the activity so
        // callers can read the intents it started.
        FolderCoursesActivity catalogue = Robolectric.buildActivity(FolderCoursesActivity.class).setup().get();
        settle();
        View card = withText(catalogue.getWindow().getDecorView(), title);
        while (card.findViewById(R.id.action_button) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.action_button).performClick();
        return catalogue;
    }

    @Test
    public void aTestSeriesBuyOpensTheSheetAtItsOfferPriceAndPayOrdersItAtThatPrice() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Opens test series 2; its buy button sits in the fragment placed in R.id.frame.
        SliderTestSeriesActivity series = Robolectric.buildActivity(SliderTestSeriesActivity.class, new Intent().putExtra("id", "2")).setup().get();
        settle();
        series.getSupportFragmentManager().findFragmentById(R.id.frame).requireView().findViewById(R.id.buy_now).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("₹ 499", ((TextView) sheet.findViewById(R.id.total_amount)).getText().toString());
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        JsonObject order = Backend.lastOrder();
        // The order must be type 2 for item 2 at 49900, the sheet's 499 times 100, with status
        // created.
        assertEquals(List.of("2", "2", "49900", "created"), List.of(order.get("item_type").getAsString(), order.get("item_id").getAsString(),
                order.get("amount").getAsString(), order.get("status").getAsString()));
    }

    @Test
    public void theTestPassScreenShowsThePassOnSaleAtItsPriceAndPayOrdersIt() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        TestPassActivity pass = Robolectric.buildActivity(TestPassActivity.class, new Intent().putExtra("title", "Test Pass")).setup().get();
        settle();
        // The screen shows the pass on sale by its name and price.
        assertEquals("All Exams Test Pass", ((TextView) pass.findViewById(R.id.name)).getText().toString());
        assertEquals("₹ 45", ((TextView) pass.findViewById(R.id.price)).getText().toString());
        pass.findViewById(R.id.buy_now).performClick();
        settle();
        assertEquals("₹ 45", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_amount)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
        settle();
        // The pass is ordered as item 1 of type 5 at 4500, which is 45 times 100.
        assertEquals(List.of("5", "1", "4500", "created"), order("item_type", "item_id", "amount", "status"));
    }

    @Test
    public void aCounsellingSessionOpensTheSheetAtItsPriceAndPayOrdersIt() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        CounsellingActivity counselling = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        settle();
        // The session title sits inside its card, so the loop climbs to the view that holds the
        // buy button.
        View session = withText(counselling.getWindow().getDecorView(), "One-to-one exam strategy");
        while (session.findViewById(R.id.buy) == null) {
            session = (View) session.getParent();
        }
        session.findViewById(R.id.buy).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("₹ 499", ((TextView) sheet.findViewById(R.id.total_amount)).getText().toString());
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        JsonObject order = Backend.lastOrder();
        // The session is ordered as item 2 of type 9 at 49900, which is the sheet's 499 times 100.
        assertEquals(List.of("9", "2", "49900", "created"), List.of(order.get("item_type").getAsString(), order.get("item_id").getAsString(),
                order.get("amount").getAsString(), order.get("status").getAsString()));
    }

    @Test
    public void aStoreProductsOrderAsksForTheVerifiedAddressOpensTheSheetAtItsPriceAndPaySendsTheAddressWithTheOrder() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Product 101's buy button opens the address form on the same activity, so the form's
        // views are found on the store itself.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, new Intent().putExtra("id", "101")).setup().get();
        settle();
        store.findViewById(R.id.buy_button).performClick();
        settle();
        // As on the book order screen, submitting before the pincode is verified is refused with a
        // toast.
        store.findViewById(R.id.submit_button).performClick();
        assertEquals("Verify Pincode Before Proceeding", ShadowToast.getTextOfLatestToast());
        ((EditText) store.findViewById(R.id.pin_edit)).setText("110001");
        store.findViewById(R.id.verify_pincode_button).performClick();
        settle();
        // These fields include post office and landmark, which the course's book order form does
        // not use.
        String[][] fields = {{"name_edit", "Asha Verma"}, {"phone_edit", "9876543210"}, {"address_edit", "12 Park Street"}, {"post_edit", "GPO"},
                {"landmark_edit", "Near the park"}, {"city_edit", "New Delhi"}};
        for (String[] field : fields) {
            ((EditText) store.findViewById(store.getResources().getIdentifier(field[0], "id", store.getPackageName()))).setText(field[1]);
        }
        ((Spinner) store.findViewById(R.id.state_spinner)).setSelection(2);
        settle();
        store.findViewById(R.id.submit_button).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet names the product and shows its price of 150.
        assertEquals("Algebra Practice Book", ((TextView) sheet.findViewById(R.id.item_name)).getText().toString());
        assertEquals("₹ 150", ((TextView) sheet.findViewById(R.id.total_amount)).getText().toString());
        sheet.findViewById(R.id.pay_button).performClick();
        settle();
        // Paying saved the address for product 101 and created an order of type 11 for it at
        // 15000, which is 150 times 100.
        assertEquals("Asha Verma", lastAddress("101"));
        assertEquals(List.of("11", "101", "15000", "created"), order("item_type", "item_id", "amount", "status"));
    }

    /**
     * Returns the nearest view with a click listener, starting from the view with the title text
     * itself, because that is the view that reacts to a tap on the installment row.
     */
    private static View installment(View root, String title) {
        View row = withText(root, title);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }
}
