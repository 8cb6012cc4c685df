package com.tornevo.core.model;

/** The test pass section of the configuration: whether it is on, its price, its image and whether it is mandatory. */
public class TestPass {
    private String TEST_PASS_ENABLED;
    private String TEST_PASS_PRICE;
    // Read by Kotlin under these names, so public fields rather than getters.
    public String TEST_PASS_IMAGE;
    public String TEST_PASS_MANDATORY;

    public TestPass(String TEST_PASS_ENABLED, String TEST_PASS_PRICE, String TEST_PASS_IMAGE,
            String TEST_PASS_MANDATORY) {
        this.TEST_PASS_ENABLED = TEST_PASS_ENABLED;
        this.TEST_PASS_PRICE = TEST_PASS_PRICE;
        this.TEST_PASS_IMAGE = TEST_PASS_IMAGE;
        this.TEST_PASS_MANDATORY = TEST_PASS_MANDATORY;
    }

    public String getTEST_PASS_ENABLED() {
        return TEST_PASS_ENABLED;
    }

    public String getTEST_PASS_PRICE() {
        return TEST_PASS_PRICE;
    }
}
