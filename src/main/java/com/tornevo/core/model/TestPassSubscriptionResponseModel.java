package com.tornevo.core.model;

/** The test pass on sale. */
public class TestPassSubscriptionResponseModel {
    private TestPassSubscriptionDataModel data;

    public TestPassSubscriptionDataModel getData() {
        return data;
    }
}
