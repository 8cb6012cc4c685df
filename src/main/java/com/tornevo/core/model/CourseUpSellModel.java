package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An item sold with a course (an up-sell, its study material or its book): title, image, price and
 * discounted price. equals compares every value, so the list redraws an item whose values changed.
 */
public class CourseUpSellModel implements Serializable {
    private String id;
    private String title;
    private String image;
    private String price;
    private String discountPrice;

    public String getId() {
        return id;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourseUpSellModel)) {
            return false;
        }
        CourseUpSellModel that = (CourseUpSellModel) other;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(image, that.image)
                && Objects.equals(price, that.price) && Objects.equals(discountPrice, that.discountPrice);
    }

    public int hashCode() {
        return Objects.hash(id, title, image, price, discountPrice);
    }
}
