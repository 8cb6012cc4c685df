/*
 * Carries a course's catalogue, pricing, validity and purchase-option fields, all read through
 * plain getters. The only constructor builds a partial course from a PurchasedCourseModel. Options
 * sold with the course sit beside the base fields as single items (study material, book), string
 * flags (including test pass) and lists (pricing plans, up-sells, installments). Each getter
 * returns its field as it is stored, lists included.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A course as the course lists, detail screens and payment sheets use it. Flags and prices come as
 * strings ("1"/"0", "499"); studyMaterial and bookModel are the items that can be bought with it.
 */
public class CourseModel implements Serializable {
    private String id;
    private String courseName;
    private String courseSlug;
    private String courseThumbnail;
    private String courseDescription;
    private String courseDemoVideo;
    private String price;
    private String priceWithoutGst;
    private String mrp;
    private String priceKicker;
    private String isPaid;
    private String test_series_id;
    private String folderWiseCourse;
    private String isAadharMandatory;
    private String isFeatured;
    private String examCategory;
    /**
     * Held as an int, unlike the string flags, so it reads 0 when no value was set, as on a course
     * built from a purchase.
     */
    private int isCombo;
    private String allowPayment;
    private String accessRequested;
    private String startDate;
    private String endDate;
    private String expiryDate;
    private String validity;
    private String validityType;
    private String videoCount;
    private String pdfCount;
    private String testCount;
    /**
     * Also an int; the purchase constructor leaves it 0.
     */
    private int showEmiPay;
    private String studyMaterialCompulsory;
    private CourseUpSellModel studyMaterial;
    private String bookCompulsory;
    private CourseUpSellModel bookModel;
    private String testPassCompulsory;
    /**
     * These three lists stay null on a course built from a purchase, so code that iterates them
     * must check for null first.
     */
    private List<CoursePricingPlansModel> pricingPlans;
    private List<CourseUpSellModel> upSellModelList;
    private List<CourseInstallationModel> installationModels;

    /** A purchased course, opened from the purchases list. */
    public CourseModel(PurchasedCourseModel purchased) {
        // Only these six fields are copied. Every other String and list stays null, and isCombo
        // and showEmiPay stay 0, so prices, flags and options read back as empty on such a course.
        this.id = purchased.getId();
        this.courseName = purchased.getCourseName();
        this.courseThumbnail = purchased.getCourseThumbnail();
        this.price = purchased.getPrice();
        this.folderWiseCourse = purchased.getFolderWiseCourse();
        // The purchase's getTestid value becomes what getTest_series_id returns.
        this.test_series_id = purchased.getTestid();
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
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

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getIsPaid() {
        return isPaid;
    }

    /**
     * Spelled with an underscore, unlike the other getters; it is the accessor callers must use
     * for the test series id.
     */
    public String getTest_series_id() {
        return test_series_id;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public String getAllowPayment() {
        return allowPayment;
    }

    public String getAccessRequested() {
        return accessRequested;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityType() {
        return validityType;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public CourseUpSellModel getStudyMaterial() {
        return studyMaterial;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public CourseUpSellModel getBookModel() {
        return bookModel;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this course.
     */
    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }
}
