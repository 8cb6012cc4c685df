/*
 * Builds a real BottomNavigationView and feeds BottomNavMenuBuilder five entries out of position
 * order, then checks the resulting menu. Home is put first and the rest follow by position. The
 * menu stops at five items, so the entry at position 5 is dropped. An entry with an unknown type
 * keeps its title but gets the home item id.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kiran.guruji.R;
import com.tornevo.core.model.BottomNavModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The bottom navigation rules: home first, entries by position, at most five, unknown types open home. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavMenuBuilderTest {
    @Test
    public void homeFirstThenByPositionAtMostFiveAndUnknownTypesGetTheHomeId() {
        // The material view is created with a themed context because it needs an app theme to
        // build.
        BottomNavigationView navigation = new BottomNavigationView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<BottomNavModel> entries = new ArrayList<>(Arrays.asList(
                new BottomNavModel(4, "Zone", "MY_ZONE"),
                new BottomNavModel(1, "Feed", "FEED"),
                new BottomNavModel(3, "Mystery", "NOT_A_TYPE"),
                new BottomNavModel(2, "Shorts", "SHORTS"),
                new BottomNavModel(5, "Help", "HELP")));
        new BottomNavMenuBuilder(RuntimeEnvironment.getApplication()).populateMenu(navigation, entries);

        Menu menu = navigation.getMenu();
        // Home plus positions 1 to 4 fill the five slots, so Help at position 5 is left out.
        assertEquals(5, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Feed", menu.getItem(1).getTitle().toString());
        assertEquals(R.id.navigation_shorts, menu.getItem(2).getItemId());
        assertEquals("Mystery", menu.getItem(3).getTitle().toString());
        // Mystery's NOT_A_TYPE maps to navigation_home, so tapping it opens home.
        assertEquals(R.id.navigation_home, menu.getItem(3).getItemId());
        assertEquals("Zone", menu.getItem(4).getTitle().toString());
    }
}
