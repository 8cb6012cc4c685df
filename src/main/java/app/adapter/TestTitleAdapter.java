package app.adapter;

import com.tornevo.core.model.TestTitleModel;

public class TestTitleAdapter {

    /**
     * Told when a test row is tapped, so the list reloads once the test screen closes, and given
     * the adapter's messages.
     */
    public interface TestTitleListener {
        void onTestClicked();

        void showToast(String message);
    }

    /**
     * The test series screen's listener, which also opens a test's result once its attempt is
     * fetched.
     */
    public interface Listener extends TestTitleListener {
        void onTestResultOpen(boolean openResult, TestTitleModel testTitle);
    }
}
