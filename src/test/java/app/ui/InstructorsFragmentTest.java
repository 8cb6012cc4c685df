/*
 * Robolectric tests of the teachers screen reached through the TEACHERS tile intent. The first
 * test adds 22 teachers to the three the backend already serves, checks paging of 20 then 25 on a
 * phone-sized screen, and searches by name through InstructorSearchActivity, started from the
 * teachers screen's search button. The added entries are cut back before the assertions so the
 * shared data returns to its three teachers. The second test checks that the language button
 * stores Hindi and restarts the screen.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.model.TileType;
import com.tornevo.core.viewmodel.SettingViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Backend;

/** The teachers tile: the stand-in's teachers, and the teacher search finds them by name. */
@RunWith(RobolectricTestRunner.class)
public class InstructorsFragmentTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void teachersTileListsTheTeachersAndSearchFindsThemByName() throws Exception {
        JsonArray served = Backend.start().array("teachers");
        // Adds ids 901 to 922, named "Teacher 1" to "Teacher 22", after the served teachers.
        for (int i = 1; i <= 22; i++) {
            served.add(new Gson().fromJson("{\"id\":\"" + (900 + i) + "\",\"name\":\"Teacher " + i + "\"}", JsonObject.class));
        }
        Backend.signIn(Backend.SEED_TOKEN);
        TeachersActivity teachers = (TeachersActivity) Robolectric.buildActivity(TeachersActivity.class,
                TileType.getTileActivity(Appx.context, "TEACHERS")).setup().get();
        settle();
        ViewGroup list = teachers.findViewById(R.id.recycler_view);
        // A first page of 20 overflows the phone's screen; scrolled to its end, the list gets the other five.
        int firstPage = list.getChildCount();
        // Scrolling the nested scroll view to its end makes the list ask for its next page.
        Backend.scrollToEnd(teachers.findViewById(R.id.nested_scroll));
        settle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row of the list is itself a TextView holding the teacher's name.
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Cuts the served list back to its first three entries before asserting, so a failed
        // assertion cannot leave the added teachers for other tests.
        served.asList().subList(3, served.size()).clear();
        assertEquals(20, firstPage);
        assertEquals(25, names.size());
        // The three served teachers come first, then the added ones in order.
        assertEquals(Arrays.asList("R. Sharma", "P. Iyer", "K. Das", "Teacher 1"), names.subList(0, 4));
        // Index 24 is the last of 3 + 22 = 25 rows.
        assertEquals("Teacher 22", names.get(24));

        teachers.findViewById(R.id.search_button).performClick();
        InstructorSearchActivity search = Robolectric.buildActivity(InstructorSearchActivity.class,
                shadowOf(teachers).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("iyer");
        search.findViewById(R.id.search_button).performClick();
        settle();
        ListAdapter found = ((ListView) search.findViewById(R.id.results)).getAdapter();
        // The lower-case query "iyer" finds "P. Iyer" and no one else.
        assertEquals(1, found.getCount());
        assertEquals("P. Iyer", found.getItem(0));
    }

    @Test
    public void theLanguageButtonSwitchesToHindiAndRestartsTheScreen() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        Intent tile = TileType.getTileActivity(Appx.context, "TEACHERS");
        TeachersActivity teachers = (TeachersActivity) Robolectric.buildActivity(TeachersActivity.class, tile).setup().get();
        teachers.findViewById(R.id.language_button).performClick();
        // A new SettingViewModel reads back the stored language, "hi".
        assertEquals("hi", new SettingViewModel().getLanguage());
        assertTrue(teachers.isFinishing());
        assertEquals(TeachersActivity.class.getName(), shadowOf(teachers).getNextStartedActivity().getComponent().getClassName());
    }
}
