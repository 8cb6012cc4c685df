package app.validation;

import android.util.Patterns;

/** The checks of the sign-up, address and form fields. */
public final class FieldValidator {
    private FieldValidator() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isValidField(String value) {
        return isNotEmpty(value);
    }

    public static boolean isValidName(String value) {
        return isNotEmpty(value);
    }

    /** A mobile number of exactly ten digits. */
    public static boolean isValidPhone(String value) {
        return value != null && value.matches("[0-9]{10}");
    }

    public static boolean isValidEmail(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
