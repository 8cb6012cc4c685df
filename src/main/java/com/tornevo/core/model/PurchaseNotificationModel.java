package com.tornevo.core.model;

/** The item of a purchase, kept to notify about it. */
public class PurchaseNotificationModel {
    private String courseName;
    private String id;
    private String courseThumbnail;
    private String price;
    private String priceWithoutGst;
    private String mrp;
    private String testSeriesId;
    private PurchaseType type;

    public PurchaseNotificationModel(String courseName, String id, String courseThumbnail, String price,
                                     String priceWithoutGst, String mrp, String testSeriesId, PurchaseType type) {
        this.courseName = courseName;
        this.id = id;
        this.courseThumbnail = courseThumbnail;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.testSeriesId = testSeriesId;
        this.type = type;
    }

    /** The item of a payment sheet. */
    public PurchaseNotificationModel(DialogPaymentModel model) {
        this(model.getTitle(), model.getItemId(), model.getImage(), model.getPrice(), model.getPriceWithoutGst(),
                model.getMrp(), model.getTestSeriesId(), model.getItemType());
    }

    /** The offer this purchase leaves behind, for home and the reminder notifications. */
    public MarketingNotification toMarketingNotification(long notifyWhen, long expiryOn) {
        return new MarketingNotification(id, type, courseName, courseThumbnail, price, mrp, expiryOn, notifyWhen);
    }
}
