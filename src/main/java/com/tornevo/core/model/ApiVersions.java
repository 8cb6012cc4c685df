/*
 * Holds fifteen version strings filled in one step by a positional constructor, with no getters or
 * setters. VERSION_1 to VERSION_15 are plain text and nothing here compares or parses them.
 */
package com.tornevo.core.model;

/**
 * The data versions the app configuration carries, one per API; nothing reads them one by one.
 */
public class ApiVersions {
    private String VERSION_1;
    private String VERSION_2;
    private String VERSION_3;
    private String VERSION_4;
    private String VERSION_5;
    private String VERSION_6;
    private String VERSION_7;
    private String VERSION_8;
    private String VERSION_9;
    private String VERSION_10;
    private String VERSION_11;
    private String VERSION_12;
    private String VERSION_13;
    private String VERSION_14;
    private String VERSION_15;

    /**
     * Argument n goes to VERSION_n, so a caller must pass all fifteen in order; a shifted argument
     * moves every later version onto the wrong API.
     */
    public ApiVersions(String VERSION_1, String VERSION_2, String VERSION_3, String VERSION_4, String VERSION_5,
        String VERSION_6, String VERSION_7, String VERSION_8, String VERSION_9, String VERSION_10, String VERSION_11,
        String VERSION_12, String VERSION_13, String VERSION_14, String VERSION_15) {
        this.VERSION_1 = VERSION_1;
        this.VERSION_2 = VERSION_2;
        this.VERSION_3 = VERSION_3;
        this.VERSION_4 = VERSION_4;
        this.VERSION_5 = VERSION_5;
        this.VERSION_6 = VERSION_6;
        this.VERSION_7 = VERSION_7;
        this.VERSION_8 = VERSION_8;
        this.VERSION_9 = VERSION_9;
        this.VERSION_10 = VERSION_10;
        this.VERSION_11 = VERSION_11;
        this.VERSION_12 = VERSION_12;
        this.VERSION_13 = VERSION_13;
        this.VERSION_14 = VERSION_14;
        this.VERSION_15 = VERSION_15;
    }
}
