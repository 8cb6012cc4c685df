/*
 * Packs what a payment sheet sells into one object. All three shorter constructors delegate to the
 * twenty-argument one. That constructor folds the chosen up-sell prices into price via withUpSells
 * and zeroes the test-pass counter when the item is itself a test pass. The shorter forms supply 0
 * and null for the last two values, while the mask form chooses per value. CustomOrderModel later
 * reads this object: it parses itemId as an int and orders at extendedValidityPrice instead of
 * price when that is non-empty.
 */
package com.tornevo.core.model;

import java.util.Map;

import app.util.AppUtils;

/**
 * What the payment sheet sells: the item (id, type, title, image, prices), the options chosen with
 * it (study material, book, up-sells, price plan, test pass) and, for a validity extension, the
 * extension and its price. Counters are 1 when chosen, 0 when not. The price includes the chosen
 * up-sells; extraData carries the chosen installment numbers.
 */
public class DialogPaymentModel {
    /**
     * Must hold a plain integer by the time an order is built, since CustomOrderModel passes it to
     * Integer.parseInt, which throws on anything else, null included.
     */
    private String itemId;
    private PurchaseType itemType;
    private String title;
    private String image;
    /**
     * Stores the total from withUpSells, so it already includes every chosen up-sell price; adding
     * them again would count them twice.
     */
    private String price;
    private String priceWithoutGst;
    private String mrp;
    private String priceKicker;
    private int studyMaterialSelected;
    private int isBookSelected;
    private String testSeriesId;
    private Map<String, String> upSellItems;
    private String extraText;
    private String extraData;
    private boolean extended;
    private String extendedValidity;
    /**
     * When non-empty, CustomOrderModel orders at this price instead of price, so the up-sell total
     * folded into price does not reach that order.
     */
    private String extendedValidityPrice;
    private String pricePlanId;
    private int isTestPassSelected;
    private String isTestPassCompulsory;

    public DialogPaymentModel(String itemId, PurchaseType itemType, String title, String image, String price,
                              String priceWithoutGst, String mrp, String priceKicker, int studyMaterialSelected,
                              int isBookSelected, String testSeriesId, Map<String, String> upSellItems, String extraText,
                              String extraData, boolean extended, String extendedValidity, String extendedValidityPrice,
                              String pricePlanId, int isTestPassSelected, String isTestPassCompulsory) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.image = image;
        // Computed once here. upSellItems keeps the caller's own map reference, so later changes
        // to that map show in getUpSellItems but leave this price unchanged.
        this.price = withUpSells(price, upSellItems);
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.priceKicker = priceKicker;
        this.studyMaterialSelected = studyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.testSeriesId = testSeriesId;
        this.upSellItems = upSellItems;
        this.extraText = extraText;
        this.extraData = extraData;
        this.extended = extended;
        this.extendedValidity = extendedValidity;
        this.extendedValidityPrice = extendedValidityPrice;
        this.pricePlanId = pricePlanId;
        // The test pass itself is the item: its price is not added a second time.
        this.isTestPassSelected = itemType == PurchaseType.TestPass ? 0 : isTestPassSelected;
        this.isTestPassCompulsory = isTestPassCompulsory;
    }

    /** The price with the chosen add-ons': "600" with one at "120" gives "720". */
    private static String withUpSells(String price, Map<String, String> upSellItems) {
        // With no up-sells the price string is returned untouched, even if null or not numeric;
        // parsing happens only when at least one up-sell exists.
        if (upSellItems == null || upSellItems.isEmpty()) {
            return price;
        }
        // Double.parseDouble throws NullPointerException on a null price and NumberFormatException
        // on text such as "free", so the constructor fails in those cases.
        double total = Double.parseDouble(price);
        // Only the map's values are summed and its keys play no part. Example: "600" with up-sells
        // "120" and "80" gives 800.0 before formatting.
        for (String upSell : upSellItems.values()) {
            total += Double.parseDouble(upSell);
        }
        // The double total is handed to AppUtils.plainAmount for its string form.
        return AppUtils.plainAmount(total);
    }

    /**
     * Same as the full form, with isTestPassCompulsory set to null.
     */
    public DialogPaymentModel(String itemId, PurchaseType itemType, String title, String image, String price,
                              String priceWithoutGst, String mrp, String priceKicker, int studyMaterialSelected,
                              int isBookSelected, String testSeriesId, Map<String, String> upSellItems, String extraText,
                              String extraData, boolean extended, String extendedValidity, String extendedValidityPrice,
                              String pricePlanId, int isTestPassSelected) {
        this(itemId, itemType, title, image, price, priceWithoutGst, mrp, priceKicker, studyMaterialSelected,
                isBookSelected, testSeriesId, upSellItems, extraText, extraData, extended, extendedValidity,
                extendedValidityPrice, pricePlanId, isTestPassSelected, null);
    }

    /**
     * Same as the full form with isTestPassSelected 0 and isTestPassCompulsory null.
     */
    public DialogPaymentModel(String itemId, PurchaseType itemType, String title, String image, String price,
                              String priceWithoutGst, String mrp, String priceKicker, int studyMaterialSelected,
                              int isBookSelected, String testSeriesId, Map<String, String> upSellItems, String extraText,
                              String extraData, boolean extended, String extendedValidity, String extendedValidityPrice,
                              String pricePlanId) {
        this(itemId, itemType, title, image, price, priceWithoutGst, mrp, priceKicker, studyMaterialSelected,
                isBookSelected, testSeriesId, upSellItems, extraText, extraData, extended, extendedValidity,
                extendedValidityPrice, pricePlanId, 0, null);
    }

    /**
     * The form some callers use for the last two values: the mask bits 1 << 18 and 1 << 19 mark
     * them as left out (0 and null); the marker carries nothing.
     */
    public DialogPaymentModel(String itemId, PurchaseType itemType, String title, String image, String price,
                              String priceWithoutGst, String mrp, String priceKicker, int studyMaterialSelected,
                              int isBookSelected, String testSeriesId, Map<String, String> upSellItems, String extraText,
                              String extraData, boolean extended, String extendedValidity, String extendedValidityPrice,
                              String pricePlanId, int isTestPassSelected, String isTestPassCompulsory, int defaultsMask,
                              Object marker) {
        // Example: defaultsMask 262144 (bit 18 only) gives isTestPassSelected 0 and keeps
        // isTestPassCompulsory. 786432 (bits 18 and 19) gives 0 and null, and 0 keeps both values.
        // Other mask bits and the marker are ignored.
        this(itemId, itemType, title, image, price, priceWithoutGst, mrp, priceKicker, studyMaterialSelected,
                isBookSelected, testSeriesId, upSellItems, extraText, extraData, extended, extendedValidity,
                extendedValidityPrice, pricePlanId, (defaultsMask & (1 << 18)) != 0 ? 0 : isTestPassSelected,
                (defaultsMask & (1 << 19)) != 0 ? null : isTestPassCompulsory);
    }

    public String getItemId() {
        return itemId;
    }

    public PurchaseType getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getMrp() {
        return mrp;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public int getStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    /**
     * Returns the int counter despite the is prefix; CustomOrderModel turns it into "1" or "0"
     * with String.valueOf.
     */
    public int isBookSelected() {
        return isBookSelected;
    }

    public Map<String, String> getUpSellItems() {
        return upSellItems;
    }

    public String getExtraData() {
        return extraData;
    }

    public boolean isExtended() {
        return extended;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    public int getIsTestPassSelected() {
        return isTestPassSelected;
    }

    /**
     * Writes the counter directly. Unlike the constructor, it does not force 0 for a TestPass
     * item, and price is not recomputed.
     */
    public void setIsTestPassSelected(int isTestPassSelected) {
        this.isTestPassSelected = isTestPassSelected;
    }

    public String getIsTestPassCompulsory() {
        return isTestPassCompulsory;
    }
}
