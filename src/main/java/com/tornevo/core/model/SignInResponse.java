package com.tornevo.core.model;

/** The answer to post/userLogin: the signed-in user with the session token, as for a sign-up. */
public class SignInResponse extends SignUpResponse {
}
