package com.tornevo.core.activity;

/** Carries the section screen to its second tab's click handler (ClickDispatcher case 13). */
public final class TestSectionAdapterHolder {
    public final TestSectionActivity activity;

    public TestSectionAdapterHolder(TestSectionActivity activity) {
        this.activity = activity;
    }
}
