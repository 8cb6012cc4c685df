package com.tornevo.core.model;

/** One option of a test question. */
public class TestOptionModel {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
