/*
 * Drives each selling screen with Robolectric, clicks its buy control, and checks that a sheet
 * offering the course's add-ons appears before the payment dialog. A course gets add-ons in one of
 * two ways. Either a CourseModel is built from JSON and handed to FolderCourseViewModel, or an
 * upSellModelList is added to the course object the Backend serves. In the second case the list is
 * removed again in a finally block, so later tests see the course unchanged. After each click,
 * settle lets pending work finish and returns the activity, so its upSellDialog field can be read
 * in the same expression. Sheet and payment texts are gathered from the dialog windows' view
 * trees.
 */
package app.ui;

import static app.ui.CourseCatalogueTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Backend.visibleTexts;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import testsupport.Backend;

/** The up-sell sheet the selling screens show before paying for a course that has add-ons. */
@RunWith(RobolectricTestRunner.class)
public class UpSellSheetTest {
    /**
     * Two add-ons, each with a list price and a lower discount price; the payment totals below add
     * the discount price, not the list price.
     */
    private static final String ADD_ONS = "[{\"id\":\"u1\",\"title\":\"Formula book\",\"price\":\"199\",\"discountPrice\":\"149\"},"
            + "{\"id\":\"u2\",\"title\":\"Doubt sessions\",\"price\":\"99\",\"discountPrice\":\"79\"}]";
    /**
     * Folder course 21 priced at 999 with the add-ons embedded, parsed into a CourseModel by the
     * folder-course test.
     */
    private static final String UPSC_WITH_ADD_ONS = "{\"id\":\"21\",\"courseName\":\"UPSC Prelims\",\"folderWiseCourse\":\"1\",\"isPaid\":\"0\","
            + "\"price\":\"999\",\"upSellModelList\":" + ADD_ONS + "}";

    /**
     * One backend serves the whole class; every test signs in with the seed token before opening a
     * screen.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Collects every visible text under the dialog's decor view, so assertions can match labels
     * without knowing view ids.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        visibleTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void buyOnAFolderCourseWithAddOnsOffersThemAndPaysWithTheOnesTicked() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The folder detail screen reads its course from the selected course set here, so this
        // call comes before the activity is built.
        new FolderCourseViewModel().setSelectedCourse(new Gson().fromJson(UPSC_WITH_ADD_ONS, CourseModel.class));
        FolderCourseDetailActivity page = settle(Robolectric.buildActivity(FolderCourseDetailActivity.class).setup().get());

        page.findViewById(R.id.buy_button).performClick();
        // On a course with add-ons the buy click shows the sheet instead of the payment; settle
        // lets the click's work run before the field is read.
        Dialog sheet = settle(page).upSellDialog;
        List<String> offered = texts(sheet);
        // The sheet's total starts at the course price alone, 999, because no add-on is ticked
        // yet.
        assertTrue(offered.toString(), sheet.isShowing() && offered.contains("Formula book") && offered.contains("Doubt sessions")
                && offered.contains("Total Price : ₹ 999"));
        // The title text sits inside its row, so the loop climbs parents until it reaches a view
        // holding a check_box, which is that row's own box.
        View book = Backend.withText(sheet.getWindow().getDecorView(), "Formula book");
        while (book.findViewById(R.id.check_box) == null) {
            book = (View) book.getParent();
        }
        book.findViewById(R.id.check_box).performClick();

        sheet.findViewById(R.id.proceed).performClick();
        settle(page);
        assertFalse(sheet.isShowing());
        // Only ticked add-ons are saved, keyed by id with their discount price: ticking u1 gives
        // {"u1":"149"}, and u2 is absent.
        assertEquals("{\"u1\":\"149\"}", AppUtils.getSharedPreferences(Appx.context).getString("COURSE_UPSELL_ITEMS", ""));
        List<String> payment = texts(ShadowDialog.getLatestDialog());
        // The payment total is the course price plus each ticked discount price: 999 + 149 = 1148.
        assertTrue(payment.toString(), payment.contains("UPSC Prelims") && payment.contains("₹ 1148"));
    }

    /** The stand-in's Algebra Basics (id 1), which the test gives add-ons and takes them back from. */
    private static JsonObject algebra() throws Exception {
        // Matches on the id string "1" and returns that element itself. The tests rely on edits to
        // it reaching the course list the backend serves.
        for (JsonElement course : Backend.start().array("courses")) {
            if (course.getAsJsonObject().get("id").getAsString().equals("1")) {
                return course.getAsJsonObject();
            }
        }
        // Fails the calling test outright if the seed data has no course with id 1.
        throw new AssertionError("no course 1");
    }

    @Test
    public void buyOnASliderCourseOffersTheAddOnsThenThePayment() throws Exception {
        JsonObject algebra = algebra();
        // Add-ons are attached before the screen is built, so the course details it loads include
        // them.
        algebra.add("upSellModelList", JsonParser.parseString(ADD_ONS));
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            // The slider page loads its course by the id extra, here Algebra Basics.
            SliderCourseActivity page = settle(Robolectric.buildActivity(SliderCourseActivity.class, new Intent().putExtra("id", "1")).setup().get());
            page.findViewById(R.id.buy_button).performClick();
            Dialog sheet = settle(page).upSellDialog;
            assertTrue(texts(sheet).toString(), sheet.isShowing() && texts(sheet).contains("Doubt sessions"));

            // Proceeding with nothing ticked goes straight to payment at the course price alone,
            // 499.
            sheet.findViewById(R.id.proceed).performClick();
            settle(page);
            assertFalse(sheet.isShowing());
            List<String> payment = texts(ShadowDialog.getLatestDialog());
            assertTrue(payment.toString(), payment.contains("Algebra Basics") && payment.contains("₹ 499"));
        } finally {
            // Takes the add-ons back even when an assertion fails, so other tests see Algebra
            // Basics without them.
            algebra.remove("upSellModelList");
        }
    }

    @Test
    public void buyNowInTheCatalogueTakesAPricePlanThenOffersTheAddOnsThenThePayment() throws Exception {
        JsonObject algebra = algebra();
        algebra.add("upSellModelList", JsonParser.parseString(ADD_ONS));
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            CourseActivity catalogue = settle(Robolectric.buildActivity(CourseActivity.class, new Intent().putExtra("title", "Courses")).setup().get());
            View row = Backend.withText(catalogue.getWindow().getDecorView(), "Algebra Basics");
            while (row.findViewById(R.id.action_button) == null) {
                row = (View) row.getParent();
            }
            Button buy = row.findViewById(R.id.action_button);
            // The row's action must read Buy Now for this path to start with the price-plan list.
            assertEquals("Buy Now", buy.getText().toString());
            buy.performClick();
            AlertDialog plans = (AlertDialog) ShadowDialog.getLatestDialog();
            // Picks the first plan in the list dialog; its id, p1, is saved as the selected plan.
            plans.getListView().performItemClick(null, 0, 0);
            Dialog sheet = settle(catalogue).upSellDialog;
            List<String> offered = texts(sheet);
            // The total follows the picked plan, 399, rather than the 499 the slider page charged.
            assertTrue(offered.toString(), sheet.isShowing() && offered.contains("Formula book") && offered.contains("Total Price : ₹ 399"));
            assertEquals("p1", AppUtils.getSharedPreferences(Appx.context).getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));

            sheet.findViewById(R.id.proceed).performClick();
            settle(catalogue);
            assertFalse(sheet.isShowing());
            assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Algebra Basics"));
        } finally {
            algebra.remove("upSellModelList");
        }
    }

    @Test
    public void buyNowOnAStudyPassCourseWithoutPlansOffersTheAddOnsThenThePayment() throws Exception {
        JsonObject algebra = algebra();
        // Removing pricingPlans leaves a course without plans; the removed element is kept so
        // finally can put it back.
        JsonElement plans = algebra.remove("pricingPlans");
        algebra.add("upSellModelList", JsonParser.parseString(ADD_ONS));
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            // A TILES_CONFIG with a single SUBSCRIPTIONS entry gives the bottom navigation a
            // passes tab to select.
            AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                    "{\"bottomNav\":[{\"position\":1,\"title\":\"Passes\",\"type\":\"SUBSCRIPTIONS\"}]}").commit();
            MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_subscriptions);
            RecyclerView passes = settle(main).findViewById(R.id.stacked_recycler);
            // Opens the first pass, whose course list holds Algebra Basics.
            passes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
            View row = Backend.withText(settle(main).findViewById(R.id.content), "Algebra Basics");
            while (row.findViewById(R.id.action_button) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.action_button).performClick();
            Dialog sheet = settle(main).upSellDialog;
            assertTrue(texts(sheet).toString(), sheet.isShowing() && texts(sheet).contains("Formula book"));
            // With no plans to choose from, the saved plan id is "-1".
            assertEquals("-1", AppUtils.getSharedPreferences(Appx.context).getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));

            sheet.findViewById(R.id.proceed).performClick();
            settle(main);
            assertFalse(sheet.isShowing());
            assertTrue(texts(ShadowDialog.getLatestDialog()).contains("Algebra Basics"));
        } finally {
            algebra.remove("upSellModelList");
            // Restores the plans as well as removing the add-ons, so the shared course returns to
            // its seed shape.
            algebra.add("pricingPlans", plans);
        }
    }
}
