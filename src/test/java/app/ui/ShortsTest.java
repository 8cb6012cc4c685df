/*
 * Opens ShortsActivity against the local backend and checks the pager's adapter. The first page
 * holds ten shorts, and moving near its end loads a further page that repeats none of them. A
 * second test sends requests to an address that does not answer and checks the empty state.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Backend.settle;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.kiran.guruji.R;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.model.ShortsDataModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.adapter.ShortsAdapter;
import app.config.ApiConfig;
import testsupport.Backend;

/** Shorts as the home's SHORTS tile opens them. */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The server is only started here. These tests read nothing back from it.
        Backend.start();
    }

    @Test
    public void shortsPageOnWithoutRepeatingOne() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        ShortsActivity shorts = Robolectric.buildActivity(ShortsActivity.class, new Intent().putExtra("title", "Shorts")).setup().get();
        settle();
        ViewPager2 pager = shorts.findViewById(R.id.pager);
        ShortsAdapter adapter = (ShortsAdapter) pager.getAdapter();
        // The first page holds ten shorts.
        assertEquals(10, adapter.getItemCount());
        // Jumping to position 8, near the end of the ten, without smooth scrolling triggers the
        // next page load.
        pager.setCurrentItem(8, false);
        settle();
        List<String> titles = new ArrayList<>();
        for (ShortsDataModel item : adapter.items) {
            titles.add(item.getTitle());
        }
        // The second page adds the eleventh short, and no short of the first comes again.
        assertEquals(List.of(11, 11), List.of(titles.size(), new HashSet<>(titles).size()));
        assertEquals("The water cycle", titles.get(10));
    }

    @Test
    public void withoutAnswerTheScreenSaysNoShorts() throws Exception {
        String baseUrl = ApiConfig.baseUrl;
        // Points requests at a local address that gives no answer.
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        try {
            Backend.signIn(Backend.SEED_TOKEN);
            ShortsActivity shorts = Robolectric.buildActivity(ShortsActivity.class, new Intent().putExtra("title", "Shorts")).setup().get();
            settle();
            assertEquals(View.GONE, shorts.findViewById(R.id.pager).getVisibility());
            assertTrue(DoubtsTest.shown(shorts.getWindow().getDecorView(), "No Shorts") != null);
        } finally {
            // Restored in finally, so later tests reach the backend even if an assertion here
            // fails.
            ApiConfig.baseUrl = baseUrl;
        }
    }
}
