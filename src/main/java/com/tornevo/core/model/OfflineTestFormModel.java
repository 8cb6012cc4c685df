/*
 * A mutable form object of fifteen string fields with no constructor and no checks, so every field
 * starts null and keeps whatever its setter is given, empty or malformed. The first seven fields,
 * from the series id through the date of birth, can only be written. The last eight also have
 * getters, so the code that fills the form can read back the exam, language, centre, district,
 * tehsil, enrolment and option choices it has already set.
 */
package com.tornevo.core.model;

/** The enrolment form of an offline test series, filled by OfflineTestFormFragment and posted as it is. */
public class OfflineTestFormModel {
    private String testSeriesID;
    private String fullName;
    private String mobile;
    private String email;
    private String careOf;
    private String address;
    /**
     * Kept as free text; no date format or range is enforced here.
     */
    private String dob;
    private String selectedExam;
    /**
     * The two language choices are independent, and nothing stops both from holding the same
     * value.
     */
    private String language1;
    private String language2;
    private String examCenterCity;
    private String district;
    private String tehsil;
    /**
     * A string rather than a boolean, so any text the form supplies is stored unchanged.
     */
    private String enrolled;
    private String selectedOption;

    public void setTestSeriesID(String testSeriesID) {
        this.testSeriesID = testSeriesID;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSelectedExam() {
        return selectedExam;
    }

    public void setSelectedExam(String selectedExam) {
        this.selectedExam = selectedExam;
    }

    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getExamCenterCity() {
        return examCenterCity;
    }

    public void setExamCenterCity(String examCenterCity) {
        this.examCenterCity = examCenterCity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(String enrolled) {
        this.enrolled = enrolled;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
