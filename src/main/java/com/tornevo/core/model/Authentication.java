/*
 * Keeps eight sign-in and sign-up settings set once by a positional constructor. Only three of
 * them have getters: password validation, the district field and the state field. The five
 * numbered flags are stored without an accessor.
 */
package com.tornevo.core.model;

/**
 * The sign-in and sign-up section of the app configuration; flags are "1"/"0". Positions that
 * nothing reads are named by their place.
 */
public class Authentication {
    private String ADVANCE_PASSWORD_VALIDATION;
    private String DISTRICT_FIELD_IN_OTP_SIGNUP;
    private String FLAG_3;
    private String FLAG_4;
    private String FLAG_5;
    private String STATE_FIELD_IN_SIGNUP;
    private String FLAG_7;
    private String FLAG_8;

    /**
     * Parameter order is the configuration order: the state field is sixth, after three numbered
     * flags, so shifting one argument misassigns every later value.
     */
    public Authentication(String ADVANCE_PASSWORD_VALIDATION, String DISTRICT_FIELD_IN_OTP_SIGNUP, String FLAG_3,
        String FLAG_4, String FLAG_5, String STATE_FIELD_IN_SIGNUP, String FLAG_7, String FLAG_8) {
        this.ADVANCE_PASSWORD_VALIDATION = ADVANCE_PASSWORD_VALIDATION;
        this.DISTRICT_FIELD_IN_OTP_SIGNUP = DISTRICT_FIELD_IN_OTP_SIGNUP;
        this.FLAG_3 = FLAG_3;
        this.FLAG_4 = FLAG_4;
        this.FLAG_5 = FLAG_5;
        this.STATE_FIELD_IN_SIGNUP = STATE_FIELD_IN_SIGNUP;
        this.FLAG_7 = FLAG_7;
        this.FLAG_8 = FLAG_8;
    }

    /**
     * Returns the raw string, not a boolean, so "1", "0" or null pass through unchanged for the
     * caller to interpret.
     */
    public String getADVANCE_PASSWORD_VALIDATION() {
        return ADVANCE_PASSWORD_VALIDATION;
    }

    public String getDISTRICT_FIELD_IN_OTP_SIGNUP() {
        return DISTRICT_FIELD_IN_OTP_SIGNUP;
    }

    public String getSTATE_FIELD_IN_SIGNUP() {
        return STATE_FIELD_IN_SIGNUP;
    }
}
