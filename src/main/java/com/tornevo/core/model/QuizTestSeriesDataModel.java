/*
 * Twelve strings with getters only and no constructor or setters, so the values can only come from
 * outside the class, for example through reflective parsing. The prices, the paid flag and the
 * test-count title are all text, and nothing here converts, compares or checks them.
 */
package com.tornevo.core.model;

/** A quiz test series as the catalogue lists it, with its prices and three feature lines. */
public class QuizTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    /**
     * Text rather than a boolean; deciding which values mean paid is left to the callers.
     */
    private String isPaid;
    private String price;
    private String offerPrice;
    private String priceWithoutGst;
    private String priceKicker;
    private String feature1;
    private String feature2;
    private String feature3;
    private String totaltesttitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }
}
