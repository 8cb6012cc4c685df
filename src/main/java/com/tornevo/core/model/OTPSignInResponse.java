package com.tornevo.core.model;

/** The answer to an OTP sign-in: like a sign-up's, the status, a message and the signed-in user. */
public class OTPSignInResponse extends SignUpResponse {
}
