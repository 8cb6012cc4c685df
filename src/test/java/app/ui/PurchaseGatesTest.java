/*
 * Checks the points where a folder course's purchase is stopped or turned aside: the overview's
 * buy and installment buttons, the extension button in my purchases, and the submit of the book's
 * delivery address. DISABLE_BUY_BUTTON is set through CourseGatesTest.configure. On the overview
 * and the address form it is set only once the screen is up, so the refusal shows the flag is read
 * when the button is tapped. @After clears the loaded configuration so it does not carry into the
 * next test.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.settle;
import static app.ui.CourseCatalogueTest.shownTexts;
import static app.ui.CourseGatesTest.configure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.withText;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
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

import app.ui2.AppConfig;
import app.util.AppUtils;
import testsupport.Backend;

/** The purchase gates of a folder course's overview, of my purchases' extension and of the delivery address step. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseGatesTest {
    /**
     * Course JSON left open so each test appends its own fields and the closing brace.
     */
    private static final String UPSC = "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\",\"price\":\"999\"";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void forgetConfiguration() {
        AppConfig.configuration = null;
    }

    /** The folder course's overview, as a catalogue opens it once the course is the selected one. */
    private static FolderCourseExploreActivity overview(String course) throws InterruptedException {
        // The view model instance is thrown away, so the overview finds the course only through
        // selection state shared beyond it.
        Backend.signIn(Backend.SEED_TOKEN);
        new FolderCourseViewModel().setSelectedCourse(new Gson().fromJson(course, CourseModel.class));
        return settle(Robolectric.buildActivity(FolderCourseExploreActivity.class).setup().get());
    }

    @Test
    public void overviewHidesBuyForAnOwnedCourseRefusesItWhileDisabledAndOffersInstallmentsOnlyWithEmiPay() throws Exception {
        // Flipping isPaid to "1" marks the course owned, and the buy button is hidden.
        assertEquals(View.GONE, overview(UPSC.replace("\"isPaid\":\"0\"", "\"isPaid\":\"1\"") + "}").findViewById(R.id.course_detail_buy).getVisibility());

        FolderCourseExploreActivity page = overview(UPSC + "}");
        // Without showEmiPay the installment button stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.installment_buy).getVisibility());
        // Set after the page is built, so the refusal shows the flag is checked on the tap itself;
        // no dialog opens.
        configure("basic.DISABLE_BUY_BUTTON", "1");
        page.findViewById(R.id.course_detail_buy).performClick();
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // showEmiPay 1 with two unpaid installments, 500 and 499, shows the installment button; it
        // starts CourseInstallmentActivity, built here from the intent, which lists the second
        // installment.
        page = overview(UPSC + ",\"showEmiPay\":1,\"installationModels\":[{\"insNo\":1,\"insCanselect\":1,\"insIspaid\":0,\"insAmount\":\"500\"},"
                + "{\"insNo\":2,\"insCanselect\":1,\"insIspaid\":0,\"insAmount\":\"499\"}]}");
        View installments = page.findViewById(R.id.installment_buy);
        assertEquals(View.VISIBLE, installments.getVisibility());
        installments.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseInstallmentActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(shownTexts(settle(Robolectric.buildActivity(CourseInstallmentActivity.class, opened).setup().get())).contains("Installment 2"));
    }

    @Test
    public void anEndedPurchasesExtensionIsRefusedWhileBuyingIsDisabled() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        configure("basic.DISABLE_BUY_BUTTON", "1");
        MyPurchaseActivity purchases = settle(Robolectric.buildActivity(MyPurchaseActivity.class).setup().get());
        RecyclerView list = purchases.findViewById(R.id.recycler_view);
        View row = null;
        // The RecyclerView binds only rows near its scroll position, so it is scrolled one
        // position at a time until the course's row is bound; the loop stops only when that title
        // appears.
        for (int i = 0; row == null; i++) {
            list.scrollToPosition(i);
            row = withText(settle(purchases).findViewById(R.id.recycler_view), "Mensuration Crash Course");
        }
        // Climbs to the row that holds the extension button.
        while (row.findViewById(R.id.btn_view_course) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_view_course).performClick();
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        // After the refusal, IS_EXTENDED is still unset in the activity's preferences.
        assertFalse(purchases.sharedPreferences.getBoolean("IS_EXTENDED", false));
    }

    @Test
    public void aCompulsoryBooksAddressStepIsRefusedWhileBuyingIsDisabled() throws Exception {
        AppUtils.getSharedPreferences(Appx.context).edit().putString("email", "asha@example.com").commit();
        // With bookCompulsory "1" and a book on the course, the buy tap starts
        // BookOrderDetailActivity for the delivery address.
        FolderCourseExploreActivity page = overview(UPSC + ",\"bookCompulsory\":\"1\",\"bookModel\":{\"id\":\"b1\",\"title\":\"Prelims workbook\",\"price\":\"150\"}}");
        page.findViewById(R.id.course_detail_buy).performClick();
        Intent opened = shadowOf(settle(page)).getNextStartedActivity();
        BookOrderDetailActivity address = settle(Robolectric.buildActivity(BookOrderDetailActivity.class, opened).setup().get());
        ((EditText) address.findViewById(R.id.pin_edit)).setText("110001");
        // The pincode is verified and settled before the rest of the address is filled in.
        address.findViewById(R.id.verify_pincode_button).performClick();
        settle(address);
        String[][] fields = {{"name_edit", "Asha Verma"}, {"phone_edit", "9876543210"}, {"address_edit", "12 Park Street"}, {"city_edit", "New Delhi"}};
        for (String[] field : fields) {
            ((EditText) address.findViewById(address.getResources().getIdentifier(field[0], "id", address.getPackageName()))).setText(field[1]);
        }
        ((Spinner) address.findViewById(R.id.state_spinner)).setSelection(2);
        settle(address);
        // Buying is disabled only once the form is complete, so the submit is the step that gets
        // refused.
        configure("basic.DISABLE_BUY_BUTTON", "1");
        Dialog before = ShadowDialog.getLatestDialog();
        address.findViewById(R.id.submit_button).performClick();
        settle(address);
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the same one as before the submit, so no payment sheet opened.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
