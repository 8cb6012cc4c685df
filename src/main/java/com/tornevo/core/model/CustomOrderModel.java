package com.tornevo.core.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The order a payment is made for: item id and type (the PurchaseType key), name, price and
 * whether a test pass is bought with it ("1"); from a payment sheet also the up-sells chosen with
 * it, the installment numbers paid and whether it extends an ended purchase.
 */
public class CustomOrderModel {
    private int itemId;
    private String price;
    private int itemType;
    private String image;
    private String studyMaterialSelected;
    private String bookSelected;
    private String itemName;
    private String testPassSelected;
    private Map<String, String> upSellItems;
    private String installmentNo;
    private boolean extended;

    public CustomOrderModel(int itemId, String price, int itemType, String image, String studyMaterialSelected,
                            String bookSelected, String itemName, String testPassSelected) {
        this.itemId = itemId;
        this.price = price;
        this.itemType = itemType;
        this.image = image;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
        this.itemName = itemName;
        this.testPassSelected = testPassSelected;
    }

    /** The order of a payment sheet's item; an extension is ordered at its extension price. */
    public CustomOrderModel(DialogPaymentModel model) {
        this.itemId = Integer.parseInt(model.getItemId());
        this.itemType = model.getItemType().getKey();
        this.itemName = model.getTitle();
        String extensionPrice = model.getExtendedValidityPrice();
        this.price = extensionPrice == null || extensionPrice.isEmpty() ? model.getPrice() : extensionPrice;
        this.testPassSelected = String.valueOf(model.getIsTestPassSelected());
        this.studyMaterialSelected = String.valueOf(model.getStudyMaterialSelected());
        this.bookSelected = String.valueOf(model.isBookSelected());
        this.upSellItems = model.getUpSellItems() == null ? null : new HashMap<>(model.getUpSellItems());
        this.installmentNo = model.getExtraData();
        this.extended = model.isExtended();
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    public String getBookSelected() {
        return bookSelected;
    }

    public Map<String, String> getUpSellItems() {
        return upSellItems;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public boolean isExtended() {
        return extended;
    }

    public String getPrice() {
        return price;
    }

    /** Read from Java as isTestPassSelected() and from Kotlin as the property testPassSelected. */
    public String isTestPassSelected() {
        return testPassSelected;
    }

    public String getTestPassSelected() {
        return testPassSelected;
    }

    public void setTestPassSelected(String testPassSelected) {
        this.testPassSelected = testPassSelected;
    }
}
