package app.ui;

import static app.ui.CourseCatalogueTest.cardTitled;
import static app.ui.CourseCatalogueTest.fragmentOf;
import static app.ui.CourseCatalogueTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.AadhaarActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;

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
import backend.BackendServer;
import testsupport.Backend;

/** The gates between a course's buy or open button and what follows, in the folder subscriptions tab, the course pages and the catalogues. */
@RunWith(RobolectricTestRunner.class)
public class CourseGatesTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void forgetConfiguration() {
        AppConfig.configuration = null;
    }

    /** The stand-in's configuration (folder courses in the new UI) with the given "section.KEY", value pairs set. */
    static void configure(String... flags) throws Exception {
        JsonObject config = Backend.start().data.getAsJsonObject("configuration").deepCopy();
        config.getAsJsonObject("basic").addProperty("NEW_UI_IN_FOLDER_COURSES", "1");
        for (int i = 0; i < flags.length; i += 2) {
            String[] key = flags[i].split("\\.");
            config.getAsJsonObject(key[0]).addProperty(key[1], flags[i + 1]);
        }
        AppConfig.configuration = new Gson().fromJson(config, ConfigurationModel.class);
    }

    /** The main screen with the folder subscriptions tab chosen in its bottom navigation. */
    private static MainActivity subscriptionsTab() throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Subscriptions\",\"type\":\"FOLDER_SUBSCRIPTIONS\"}]}").commit();
        MainActivity main = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_folder_subscriptions);
        return settle(main);
    }

    /** Taps the action button (buy or open) of the course's card. */
    private static void tapAction(MainActivity main, String title) {
        View card = cardTitled(main.findViewById(R.id.content), title);
        while (card.findViewById(R.id.action_button) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.action_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String sheetTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void aSubscriptionCourseBuyOffersItsStudyMaterialAndEitherAnswerOpensThePaymentSheet() throws Exception {
        JsonObject upsc = BackendServer.find(Backend.start().array("courses"), "id", "21");
        upsc.add("studyMaterial", new Gson().fromJson("{\"title\":\"Prelims notes\",\"price\":\"300\",\"discountPrice\":\"200\"}", JsonObject.class));
        try {
            MainActivity main = subscriptionsTab();
            FolderCourseSubscriptionFragment tab = fragmentOf(main.getSupportFragmentManager(), FolderCourseSubscriptionFragment.class);
            tapAction(main, "UPSC Prelims");
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("Prelims notes", ((TextView) offer.findViewById(R.id.title)).getText().toString());
            offer.findViewById(R.id.secondary_button).performClick();
            settle(main);
            assertEquals("UPSC Prelims", sheetTitle());
            assertEquals(1, tab.studyMaterialCompulsory);

            tapAction(main, "UPSC Prelims");
            ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
            settle(main);
            assertEquals("UPSC Prelims", sheetTitle());
            assertEquals(0, tab.studyMaterialCompulsory);
        } finally {
            upsc.remove("studyMaterial");
        }
    }

    @Test
    public void subscriptionTabBuyIsRefusedForAnInvalidPriceOrWhileDisabledAndAsksForAadhaarOrABrokerIdFirst() throws Exception {
        JsonArray courses = Backend.start().array("courses");
        JsonArray saved = courses.deepCopy();
        BackendServer.find(courses, "id", "21").addProperty("isAadharMandatory", "1");
        BackendServer.find(courses, "id", "22").addProperty("subscription", "1");
        try {
            configure("basic.AADHAAR_CHECK_ON_VIEW_COURSE", "0");
            MainActivity main = subscriptionsTab();
            tapAction(main, "SSC Combo");
            assertEquals(main.getString(R.string.price_invalid), ShadowToast.getTextOfLatestToast());
            tapAction(main, "UPSC Prelims");
            assertEquals(AadhaarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            configure("course.BUY_USING_BROKER_ID", "1");
            tapAction(main, "UPSC Prelims");
            assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.edit_text).getVisibility());

            configure("basic.DISABLE_BUY_BUTTON", "1");
            Dialog before = ShadowDialog.getLatestDialog();
            tapAction(main, "UPSC Prelims");
            assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
            assertEquals(before, ShadowDialog.getLatestDialog());
        } finally {
            Backend.start().data.add("courses", saved);
        }
    }
}
