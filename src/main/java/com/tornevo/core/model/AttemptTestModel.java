package com.tornevo.core.model;

/** Whether the user may attempt a test (again): fewer attempts taken than the test allows. */
public class AttemptTestModel {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
