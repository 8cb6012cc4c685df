/*
 * Carries a test series with every value as a string. The one declared constructor builds it from
 * a quiz series entry, and the getters return each field unchanged.
 */
package com.tornevo.core.model;

/** A test series; prices, counts and flags come as strings ("1"/"0" flags). */
public class TestSeriesModel {
    private String id;
    private String title;
    private String description;
    private String logo;
    private String feature1;
    private String feature2;
    private String feature3;
    private String isPaid;
    private String price;
    /**
     * offerPrice, priceWithoutGst and priceKicker are separate strings, and no getter derives one
     * from another. For example, a price of "499" and an offerPrice of "399" both come back
     * exactly as given.
     */
    private String offerPrice;
    private String priceWithoutGst;
    private String priceKicker;
    private String offlineTest;
    private String testPassCompulsory;
    private String totalTestTitle;
    private String totaltestpdf;

    /** The same series as a quiz series lists it. */
    public TestSeriesModel(QuizTestSeriesDataModel quizTestSeries) {
        // Copies twelve fields from the quiz series. description, offlineTest, testPassCompulsory
        // and totaltestpdf are not copied, so on this path they stay null and their getters return
        // null.
        id = quizTestSeries.getId();
        title = quizTestSeries.getTitle();
        logo = quizTestSeries.getLogo();
        feature1 = quizTestSeries.getFeature1();
        feature2 = quizTestSeries.getFeature2();
        feature3 = quizTestSeries.getFeature3();
        isPaid = quizTestSeries.getIsPaid();
        price = quizTestSeries.getPrice();
        offerPrice = quizTestSeries.getOfferPrice();
        priceWithoutGst = quizTestSeries.getPriceWithoutGst();
        priceKicker = quizTestSeries.getPriceKicker();
        // The source getter is getTotaltesttitle; its value is stored in totalTestTitle.
        totalTestTitle = quizTestSeries.getTotaltesttitle();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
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

    public String getOfflineTest() {
        return offlineTest;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }
}
