package com.tornevo.core.model;

/** What the eligibility calculator asks: date of birth, highest qualification and category. */
public class EligibilityCalculatorModel {
    private final String dob;
    private final String qualification;
    private final String category;

    public EligibilityCalculatorModel(String dob, String qualification, String category) {
        this.dob = dob;
        this.qualification = qualification;
        this.category = category;
    }
}
