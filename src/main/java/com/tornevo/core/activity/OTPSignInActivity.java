package com.tornevo.core.activity;

/** Sign-in (or first sign-up) of a phone number by OTP, from the opening screen: the OTP sign-up screen. */
public class OTPSignInActivity extends OTPSignUpActivity {
}
