/*
 * Holds an option's text with a selected flag. setSelected is the only way to change either value
 * after creation.
 */
package com.tornevo.core.model;

/** One option of a test question. */
public class TestOptionModel {
    private String option;
    private boolean selected;

    public String getOption() {
        return option;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
