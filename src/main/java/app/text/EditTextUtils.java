package app.text;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Reads of input fields, and removal of one preference key. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static String getText(EditText editText) {
        return String.valueOf(editText.getText());
    }

    public static String text(EditText editText) {
        return getText(editText);
    }

    public static String getTrimmedText(EditText editText) {
        return getText(editText).trim();
    }

    /** The builder's text followed by the error's message, e.g. "fetchPopUps Failure : timeout". */
    public static String appendMessage(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }

    public static void removeKey(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    public static void remove(SharedPreferences preferences, String key) {
        removeKey(preferences, key);
    }
}
