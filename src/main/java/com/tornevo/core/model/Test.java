/*
 * Stores thirty-five configuration strings, set once by the constructor. Seventeen of them have
 * getters that return the raw string, and the other eighteen are only held. There are no setters,
 * so changing a value means building a new instance.
 */
package com.tornevo.core.model;

/**
 * The test section of the configuration: "1"/"0" flags and screen titles, in the order
 * AppConfig.getDefaultConfiguration passes them. TEST_FLAG_n and TEST_VALUE_n are positions n (from 1)
 * that no getter reads.
 */
public class Test {
    /**
     * Positions 1 to 4 are numbered flags. Named fields keep their place in the same sequence, so
     * APLHABETIC_TEST_OPTIONS is constructor argument 5 and APP_DETAILS_IN_RESULT is argument 7.
     */
    private String TEST_FLAG_1;
    private String TEST_FLAG_2;
    private String TEST_FLAG_3;
    private String TEST_FLAG_4;
    /**
     * Argument 5, read back unconverted through getAPLHABETIC_TEST_OPTIONS.
     */
    private String APLHABETIC_TEST_OPTIONS;
    private String TEST_FLAG_6;
    private String APP_DETAILS_IN_RESULT;
    private String COMBINED_IN_RESULT;
    private String ENABLE_MY_TEST_SERIES;
    private String TEST_FLAG_10;
    private String TEST_FLAG_11;
    private String MATHS_VIEW_ENABLED;
    /**
     * PREVIOUS_YEAR_TITLE is argument 13 and PREVIOUS_YEAR_IN_TEST_SERIES is argument 14. Both are
     * strings, so nothing stops a flag value from being passed where the title belongs.
     */
    private String PREVIOUS_YEAR_TITLE;
    private String PREVIOUS_YEAR_IN_TEST_SERIES;
    private String TEST_FLAG_15;
    private String SHOW_REPORT_IN_FULL_SOLUTION;
    private String SHOW_TEST_RESULT_SHARE;
    private String SHOW_TEST_SERIES_PRICE;
    private String TELEGRAM_IN_TEST_SERIES;
    private String TEST_FLAG_20;
    private String TEST_SERIES_VIEW_DEMO;
    private String TOP_SCORERS_ENABLED;
    private String WEBVIEW_WIDE_VIEWPORT;
    private String TEST_FLAG_24;
    private String TEST_FLAG_25;
    private String TEST_FLAG_26;
    /**
     * Positions 27 and 28 sit between the numbered flags and the four titles.
     */
    private String TEST_VALUE_27;
    private String TEST_VALUE_28;
    /**
     * The four titles, positions 29 to 32, are screen text, not flags. Each has a getter.
     */
    private String TEST_TITLE_TITLE;
    private String TEST_PDF_TITLE;
    private String TEST_SUBJECTIVE_TITLE;
    private String TEST_TELEGRAM_TITLE;
    /**
     * Positions 33 to 35 close the argument list. A new field added here must also go last in the
     * constructor to keep the order.
     */
    private String TEST_FLAG_33;
    private String TEST_FLAG_34;
    private String TEST_FLAG_35;

    /**
     * Assigns all thirty-five arguments to the same-named fields in declaration order. Since every
     * parameter is a String, two swapped values compile without error: passing "1" at argument 12
     * instead of 11 turns on MATHS_VIEW_ENABLED rather than TEST_FLAG_11. Leaving out an argument
     * fails to compile, which catches a shortened list but not a reordered one.
     */
    public Test(String TEST_FLAG_1, String TEST_FLAG_2, String TEST_FLAG_3, String TEST_FLAG_4,
            String APLHABETIC_TEST_OPTIONS, String TEST_FLAG_6, String APP_DETAILS_IN_RESULT,
            String COMBINED_IN_RESULT, String ENABLE_MY_TEST_SERIES, String TEST_FLAG_10, String TEST_FLAG_11,
            String MATHS_VIEW_ENABLED, String PREVIOUS_YEAR_TITLE, String PREVIOUS_YEAR_IN_TEST_SERIES,
            String TEST_FLAG_15, String SHOW_REPORT_IN_FULL_SOLUTION, String SHOW_TEST_RESULT_SHARE,
            String SHOW_TEST_SERIES_PRICE, String TELEGRAM_IN_TEST_SERIES, String TEST_FLAG_20,
            String TEST_SERIES_VIEW_DEMO, String TOP_SCORERS_ENABLED, String WEBVIEW_WIDE_VIEWPORT,
            String TEST_FLAG_24, String TEST_FLAG_25, String TEST_FLAG_26, String TEST_VALUE_27,
            String TEST_VALUE_28, String TEST_TITLE_TITLE, String TEST_PDF_TITLE,
            String TEST_SUBJECTIVE_TITLE, String TEST_TELEGRAM_TITLE, String TEST_FLAG_33,
            String TEST_FLAG_34, String TEST_FLAG_35) {
        // Each assignment stores the reference unchanged. Nothing is validated or defaulted, so
        // null or empty strings pass through to the getters.
        this.TEST_FLAG_1 = TEST_FLAG_1;
        this.TEST_FLAG_2 = TEST_FLAG_2;
        this.TEST_FLAG_3 = TEST_FLAG_3;
        this.TEST_FLAG_4 = TEST_FLAG_4;
        this.APLHABETIC_TEST_OPTIONS = APLHABETIC_TEST_OPTIONS;
        this.TEST_FLAG_6 = TEST_FLAG_6;
        this.APP_DETAILS_IN_RESULT = APP_DETAILS_IN_RESULT;
        this.COMBINED_IN_RESULT = COMBINED_IN_RESULT;
        this.ENABLE_MY_TEST_SERIES = ENABLE_MY_TEST_SERIES;
        this.TEST_FLAG_10 = TEST_FLAG_10;
        this.TEST_FLAG_11 = TEST_FLAG_11;
        this.MATHS_VIEW_ENABLED = MATHS_VIEW_ENABLED;
        this.PREVIOUS_YEAR_TITLE = PREVIOUS_YEAR_TITLE;
        this.PREVIOUS_YEAR_IN_TEST_SERIES = PREVIOUS_YEAR_IN_TEST_SERIES;
        this.TEST_FLAG_15 = TEST_FLAG_15;
        this.SHOW_REPORT_IN_FULL_SOLUTION = SHOW_REPORT_IN_FULL_SOLUTION;
        this.SHOW_TEST_RESULT_SHARE = SHOW_TEST_RESULT_SHARE;
        this.SHOW_TEST_SERIES_PRICE = SHOW_TEST_SERIES_PRICE;
        this.TELEGRAM_IN_TEST_SERIES = TELEGRAM_IN_TEST_SERIES;
        this.TEST_FLAG_20 = TEST_FLAG_20;
        this.TEST_SERIES_VIEW_DEMO = TEST_SERIES_VIEW_DEMO;
        this.TOP_SCORERS_ENABLED = TOP_SCORERS_ENABLED;
        this.WEBVIEW_WIDE_VIEWPORT = WEBVIEW_WIDE_VIEWPORT;
        this.TEST_FLAG_24 = TEST_FLAG_24;
        this.TEST_FLAG_25 = TEST_FLAG_25;
        this.TEST_FLAG_26 = TEST_FLAG_26;
        this.TEST_VALUE_27 = TEST_VALUE_27;
        this.TEST_VALUE_28 = TEST_VALUE_28;
        this.TEST_TITLE_TITLE = TEST_TITLE_TITLE;
        this.TEST_PDF_TITLE = TEST_PDF_TITLE;
        this.TEST_SUBJECTIVE_TITLE = TEST_SUBJECTIVE_TITLE;
        this.TEST_TELEGRAM_TITLE = TEST_TELEGRAM_TITLE;
        this.TEST_FLAG_33 = TEST_FLAG_33;
        this.TEST_FLAG_34 = TEST_FLAG_34;
        this.TEST_FLAG_35 = TEST_FLAG_35;
    }

    /**
     * Like every getter in this class, returns the stored string without conversion to boolean. A
     * null argument comes back as null.
     */
    public String getAPLHABETIC_TEST_OPTIONS() {
        return APLHABETIC_TEST_OPTIONS;
    }

    public String getAPP_DETAILS_IN_RESULT() {
        return APP_DETAILS_IN_RESULT;
    }

    public String getCOMBINED_IN_RESULT() {
        return COMBINED_IN_RESULT;
    }

    public String getENABLE_MY_TEST_SERIES() {
        return ENABLE_MY_TEST_SERIES;
    }

    public String getMATHS_VIEW_ENABLED() {
        return MATHS_VIEW_ENABLED;
    }

    public String getPREVIOUS_YEAR_IN_TEST_SERIES() {
        return PREVIOUS_YEAR_IN_TEST_SERIES;
    }

    public String getSHOW_REPORT_IN_FULL_SOLUTION() {
        return SHOW_REPORT_IN_FULL_SOLUTION;
    }

    public String getSHOW_TEST_RESULT_SHARE() {
        return SHOW_TEST_RESULT_SHARE;
    }

    public String getSHOW_TEST_SERIES_PRICE() {
        return SHOW_TEST_SERIES_PRICE;
    }

    public String getTELEGRAM_IN_TEST_SERIES() {
        return TELEGRAM_IN_TEST_SERIES;
    }

    public String getTEST_SERIES_VIEW_DEMO() {
        return TEST_SERIES_VIEW_DEMO;
    }

    public String getTOP_SCORERS_ENABLED() {
        return TOP_SCORERS_ENABLED;
    }

    public String getWEBVIEW_WIDE_VIEWPORT() {
        return WEBVIEW_WIDE_VIEWPORT;
    }

    /**
     * The title getters return whatever text was given at positions 29 to 32.
     */
    public String getTEST_TITLE_TITLE() {
        return TEST_TITLE_TITLE;
    }

    public String getTEST_PDF_TITLE() {
        return TEST_PDF_TITLE;
    }

    public String getTEST_SUBJECTIVE_TITLE() {
        return TEST_SUBJECTIVE_TITLE;
    }

    public String getTEST_TELEGRAM_TITLE() {
        return TEST_TELEGRAM_TITLE;
    }
}
