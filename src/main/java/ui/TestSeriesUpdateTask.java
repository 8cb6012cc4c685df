package ui;

import fragment.TestSeriesFragment;

/** Posted to the purchased test series list once its loading row is taken out: redraws the list. */
public final class TestSeriesUpdateTask implements Runnable {
    public final TestSeriesFragment fragment;
    public final int kind;

    public TestSeriesUpdateTask(TestSeriesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
