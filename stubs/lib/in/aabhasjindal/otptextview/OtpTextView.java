/*
 * Stand-in for OtpView's OtpTextView (not served): one numeric field that holds the code the user
 * types; showError marks it in red.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    private final EditText otpField;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        otpField = new EditText(context);
        otpField.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(otpField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getOTP() {
        return otpField.getText().toString();
    }

    public void showError() {
        otpField.setTextColor(Color.RED);
    }
}
