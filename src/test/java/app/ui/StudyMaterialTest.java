/*
 * Opens the study material, categorized books and books tiles and reads the titles of their
 * laid-out rows. A separate test shows the subscriptions tab of MainActivity, set up through a
 * TILES_CONFIG preference, and counts its study passes. The backend is started once and each
 * screen signs in before it opens.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static testsupport.Backend.settle;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.TileType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import testsupport.Backend;

/** Study material and books from their home tiles (plain books are the store of the books section), and the study passes of the subscriptions tab. */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Builds StudyMaterialActivity from the intent TileType gives for the tile type. Robolectric
     * builds the class named here, so that intent contributes only its extras. Titles come from
     * the rows of the given list view, read by the given title view id.
     */
    private static List<String> tileTitles(String type, int list, int title) throws InterruptedException {
        Backend.signIn(Backend.SEED_TOKEN);
        StudyMaterialActivity screen = Robolectric.buildActivity(StudyMaterialActivity.class,
                TileType.getTileActivity(Appx.context, type)).setup().get();
        // Waits for the tile's content to load before the rows are read.
        settle();
        ViewGroup rows = screen.findViewById(list);
        List<String> titles = new ArrayList<>();
        // Only laid-out rows are read, so a long list gives only the titles in view.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void studyMaterialAndCategorizedBooksTilesListTheirMaterialAndTheBooksTileOpensTheStore() throws Exception {
        assertEquals(Arrays.asList("Polity: quick revision notes", "Modern history timeline"),
                tileTitles("STUDY_MATERIAL", R.id.recycler_view, R.id.title));
        assertEquals(Arrays.asList("Indian Economy (sample chapters)"), tileTitles("CATEGORIZED_BOOKS", R.id.recycler_view, R.id.title));
        // The books tile shows store products in storeRecycler, with the same first two titles the
        // store screen shows.
        assertEquals(Arrays.asList("Algebra Practice Book", "Geometry Made Simple"),
                tileTitles("ONLY_BOOKS", R.id.storeRecycler, R.id.product_title).subList(0, 2));
    }

    @Test
    public void subscriptionsTabListsTheStudyPasses() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // The bottom navigation gets a single entry, a SUBSCRIPTIONS tab at position 1. It is
        // committed before MainActivity is built, so the navigation is set up from it.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Passes\",\"type\":\"SUBSCRIPTIONS\"}]}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_subscriptions);
        settle();
        StudyPassFragment passes = (StudyPassFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = passes.requireView().findViewById(R.id.stacked_recycler);
        // Two study passes, counted from the stacked recycler's adapter.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
