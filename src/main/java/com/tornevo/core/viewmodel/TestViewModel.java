package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.TestTitleModel;

/** The test being taken: the one the test list chose. */
public final class TestViewModel extends ViewModel {
    public TestTitleModel getSelectedTestTitle() {
        return TestState.read(TestState.SELECTED_TEST_TITLE, TestTitleModel.class);
    }
}
