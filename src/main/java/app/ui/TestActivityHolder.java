package app.ui;

import com.tornevo.core.activity.TestActivity;

/** Carries the test screen to the retry handler (ActionClickListener case 14). */
public final class TestActivityHolder {
    public final TestActivity activity;

    public TestActivityHolder(TestActivity activity) {
        this.activity = activity;
    }
}
