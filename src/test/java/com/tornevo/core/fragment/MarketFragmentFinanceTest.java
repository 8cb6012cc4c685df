/*
 * Builds MainActivity with tile settings whose bottom navigation holds a Markets entry, switches
 * to that tab, and checks the names in each list of the markets fragment against the backend's
 * market data. It then follows the search button to the share search, searches "bank", and expects
 * one result whose tap opens the share detail page. A second test reaches the stock tracker
 * through TileType's intent for STOCK_TRACKER and checks a search's single row. settle() between
 * steps lets backend answers arrive before views are read.
 */
package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Backend.settle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kiran.guruji.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SearchSharesActivity;
import com.tornevo.core.activity.ShareDetailPageActivity;
import com.tornevo.core.activity.StockTrackerActivity;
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

/** The markets tab of an app whose navigation has one: the stand-in's gainers and losers (biggest move first), featured stocks, commodities and currencies, and its share search. */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentFinanceTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The names shown in a list's rows (the first text of each row). */
    private static List<String> names(View list) {
        // Reads R.id.name from each attached child, so only rows currently laid out are counted,
        // and every row must have that view.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) ((ViewGroup) list).getChildAt(i)).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void marketsTabShowsTheGainersAndLosers() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // Only the bottomNav list is given, with the markets entry at position 1.
        AppUtils.getSharedPreferences(Appx.context).edit().putString("TILES_CONFIG",
                "{\"bottomNav\":[{\"position\":1,\"title\":\"Markets\",\"type\":\"MARKET\"}]}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_markets);
        settle();
        MarketFragmentFinance market = (MarketFragmentFinance) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // Each expected list is in display order, so a change in sorting or filtering fails these
        // checks.
        assertEquals(Arrays.asList("ABC Power Ltd", "Nova Textiles Ltd", "Sun Agro Industries"), names(market.binding.topGainersRecycler));
        assertEquals(Arrays.asList("Blue Steel Corp", "Metro Bank Ltd"), names(market.binding.topLoosersRecycler));
        assertEquals(Arrays.asList("Metro Bank Ltd", "Green Pharma Ltd"), names(market.binding.featuredStocksRecycler));
        assertEquals(Arrays.asList("Gold (10 g)", "Crude oil (bbl)"), names(market.binding.commoditiesRecycler));
        assertEquals(Arrays.asList("USD/INR", "EUR/INR"), names(market.binding.currenciesRecycler));

        market.binding.search.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchSharesActivity.class.getName(), search.getComponent().getClassName());
        SearchSharesActivity shares = Robolectric.buildActivity(SearchSharesActivity.class, search).setup().get();
        EditText input = shares.findViewById(R.id.search_input);
        input.setText("bank");
        // Sends the keyboard's search action, which starts the query without any button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = shares.findViewById(R.id.results);
        // Waits for the first results, then requires exactly one.
        Backend.await(() -> results.getAdapter().getCount() > 0);
        assertEquals(1, results.getAdapter().getCount());
        assertTrue(results.getAdapter().getItem(0).toString().startsWith("Metro Bank Ltd"));
        // Clicks position 0 with a null view and an id of 0, which is enough for the item listener
        // to open the detail page.
        results.performItemClick(null, 0, 0);
        assertEquals(ShareDetailPageActivity.class.getName(), shadowOf(shares).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stockTrackerTileListsTheCompaniesFound() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // TileType.getTileActivity supplies the intent a STOCK_TRACKER tile would launch.
        StockTrackerActivity tracker = Robolectric.buildActivity(StockTrackerActivity.class, TileType.getTileActivity(Appx.context, "STOCK_TRACKER")).setup().get();
        EditText input = tracker.findViewById(R.id.search_edit_text);
        input.setText("steel");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = tracker.findViewById(R.id.results);
        // The wait is on the adapter being non-null, which means it is set only once results
        // arrive.
        Backend.await(() -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getCount());
        // The row is the company name, two spaces, then the price with two decimals.
        assertEquals("Blue Steel Corp  530.10", results.getAdapter().getItem(0));
    }
}
