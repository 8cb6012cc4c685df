/*
 * A product record of eight strings whose identity is its full contents. The equals and hashCode
 * methods both use all eight fields, so they agree with each other. Title and image can only be
 * read, while the other six fields can also be replaced after creation.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A store product, and the order built from it (the chosen colours, sizes, price and status).
 * Equal by value, so the store lists skip products they already show.
 */
public class ProductDataItem implements Serializable {
    private String id;
    private String title;
    private String image;
    private String price;
    private String installmentAmount;
    private String colors;
    private String sizes;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getColors() {
        return colors;
    }

    public String getSizes() {
        return sizes;
    }

    public String getStatus() {
        return status;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Two items with the same id but prices "100" and "120" are unequal, so both count as
     * distinct. Fields that are null on both sides compare equal through Objects.equals, and
     * instanceof lets subclasses match as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductDataItem)) return false;
        ProductDataItem other = (ProductDataItem) o;
        return Objects.equals(id, other.id) && Objects.equals(title, other.title) && Objects.equals(image, other.image)
                && Objects.equals(price, other.price)
                && Objects.equals(installmentAmount, other.installmentAmount) && Objects.equals(colors, other.colors)
                && Objects.equals(sizes, other.sizes) && Objects.equals(status, other.status);
    }

    /**
     * Built from the same eight fields as equals. If a setter is called after the item is put in a
     * hash-based set or map, its hash changes, so later lookups use the new value.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, image, price, installmentAmount, colors, sizes, status);
    }
}
