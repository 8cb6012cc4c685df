package com.tornevo.core.model;

/** A BharatX EMI transaction: the page where the user completes it. */
public class BharatXResponseModel {
    private Transaction data;

    public Transaction getData() {
        return data;
    }

    public static class Transaction {
        private String redirectUrl;

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
