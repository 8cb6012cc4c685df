package com.tornevo.core.model;

/** The test screen layouts the app has; a test's uiType names one of them, any case. */
public enum TestUiTypes {
    DEFAULT("default"), CTET("ctet"), KVS("kvs"), GATE("gate");

    private final String value;

    TestUiTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
