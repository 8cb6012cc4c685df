package com.tornevo.core.model;

/**
 * The sign-up form with extra fields. The three fields after the name are named as in the other
 * extra-fields sign-up (signUpWithExtraFields2), which passes extra details, state and district there;
 * this form sends them empty.
 */
public class NewSignUpPostModel {
    private String email;
    private String password;
    private String phone;
    private String name;
    private String extraDetails;
    private String state;
    private String district;
    private String gender;
    private String height;
    private String weight;
    private String dateOfBirth;

    public NewSignUpPostModel(String email, String password, String phone, String name, String extraDetails,
            String state, String district, String gender, String height, String weight, String dateOfBirth) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.extraDetails = extraDetails;
        this.state = state;
        this.district = district;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.dateOfBirth = dateOfBirth;
    }
}
