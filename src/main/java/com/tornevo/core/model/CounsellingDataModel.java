package com.tornevo.core.model;

/** A counselling session that can be bought or joined through its link. */
public class CounsellingDataModel {
    private String cId;
    private String cTitle;
    private String cPrice;
    private String cLink;

    public String getCId() {
        return cId;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getCPrice() {
        return cPrice;
    }

    public String getCLink() {
        return cLink;
    }
}
