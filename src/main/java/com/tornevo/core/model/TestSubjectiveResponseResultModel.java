package com.tornevo.core.model;

/** The user's checked answer sheet of a subjective test, or null before it is checked. */
public class TestSubjectiveResponseResultModel {
    private TestSubjectiveResultModel data;

    public TestSubjectiveResultModel getData() {
        return data;
    }
}
