/*
 * Opens StoreActivity as a notification does and reads product titles from the recycler's laid-out
 * rows. It then opens the search screen through the intent the search button starts. Searching
 * "notebook" must leave exactly the three matching products, in order.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StoreSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Backend;

/** The store, as a store notification opens it: the stand-in's products, and its search keeps the matching ones. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend is only started; the test reads only what the screens show.
        Backend.start();
    }

    @Test
    public void storeListsTheProductsAndSearchFiltersThem() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(Appx.context, StoreActivity.class).putExtra("is_notification", true).putExtra("id", (String) null)).setup().get();
        settle();
        ViewGroup products = store.findViewById(R.id.storeRecycler);
        List<String> titles = new ArrayList<>();
        // Only rows currently laid out are read, which is why just the first two titles are
        // compared while the count comes from the adapter.
        for (int i = 0; i < products.getChildCount(); i++) {
            titles.add(((TextView) products.getChildAt(i).findViewById(R.id.product_title)).getText().toString());
        }
        // The first page: ten products, the first two in view.
        assertEquals(10, ((RecyclerView) products).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Algebra Practice Book", "Geometry Made Simple"), titles.subList(0, 2));

        store.findViewById(R.id.search_button).performClick();
        Intent opened = shadowOf(store).getNextStartedActivity();
        // The search screen is built from the intent the store started.
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, opened).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("notebook");
        // Runs the search; settle lets its results arrive before the list is read.
        search.findViewById(R.id.search_button).performClick();
        settle();
        ListView results = search.findViewById(R.id.results);
        List<Object> found = new ArrayList<>();
        // Reads adapter items rather than views, so every result is counted, whether or not it is
        // in view.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            found.add(results.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("Ruled Notebook (200 pages)", "Graph Notebook", "Lab Record Notebook"), found);
    }
}
