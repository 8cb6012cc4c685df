package com.tornevo.core.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tornevo.core.model.ProductDataItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config.ApiConfig;
import app.util.UserRepository;
import listener.StoreView;
import testsupport.Backend;

/** The error paths and paging the screens rest on, through the real client and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelErrorPathsTest {
    /** The store screen as the view model sees it: what it was last handed. */
    static final class Screen implements StoreView {
        /**
         * The last list handed over; null means no list has arrived yet.
         */
        List<ProductDataItem> products;
        /**
         * Stays null until onResult is called, so null here means no result was reported.
         */
        Boolean success;
        boolean closed;

        @Override public void showProducts(List<ProductDataItem> products) { this.products = products; }
        /**
         * Loading changes are not checked by these tests.
         */
        @Override public void onLoadingChanged(boolean loading) { }
        /**
         * The message is dropped; only the success flag is kept.
         */
        @Override public void onResult(Boolean success, String message) { this.success = success; }
        @Override public void closeScreen() { closed = true; }
    }

    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void pagingAsksTheStandInForTheNextPageAndAnEmptyPageReachesTheNoDataPath() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        StoreViewModel viewModel = new StoreViewModel();
        viewModel.fetchProducts(screen, 0, true);
        Backend.await(() -> screen.products != null);
        assertEquals(10, screen.products.size());

        // Cleared so that the next await waits for the new page instead of seeing the previous
        // list at once.
        screen.products = null;
        viewModel.fetchProducts(screen, 10, false);
        Backend.await(() -> screen.products != null);
        assertEquals(2, screen.products.size());

        screen.products = null;
        viewModel.fetchProducts(screen, 20, false);
        Backend.await(() -> screen.products != null);
        // Offset 20 is past all 12 products, so the page is empty; it still comes through
        // showProducts, with no onResult call.
        assertTrue(screen.products.isEmpty());
        assertNull(screen.success);
    }

    @Test
    public void unauthorizedAnswerEndsTheSession() throws Exception {
        Backend.signIn("expired-token");
        new StoreViewModel().fetchProducts(screen, 0, true);
        Backend.await(() -> screen.closed);
        // The rejected token is cleared to an empty string, and no list is ever shown.
        assertEquals("", UserRepository.getInstance().getToken());
        assertNull(screen.products);
    }

    @Test
    public void failureReachesTheNetworkErrorPath() throws Exception {
        Backend.signIn(Backend.SEED_TOKEN);
        // An address with nothing expected to answer, so the call fails without a response; this
        // test alone uses it.
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        new StoreViewModel().fetchProducts(screen, 0, true);
        Backend.await(() -> screen.success != null);
        // A failed connection is reported through onResult as false, with no list.
        assertFalse(screen.success);
        assertNull(screen.products);
    }
}
