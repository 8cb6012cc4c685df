package com.tornevo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that the SMS Retriever caught after an OTP request and hands its code (the first
 * run of 4 to 6 digits) to the listener of the OTP screen that started the retriever.
 */
public final class AutoReadOTPReceiver extends BroadcastReceiver {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    private static final Pattern OTP = Pattern.compile("\\b\\d{4,6}\\b");

    /** Set by the OTP screen once its retriever has started. */
    public static OtpListener otpListener;

    public interface OtpListener {
        void onOtpReceived(String otp);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpListener == null) return;
        String message = intent.getStringExtra(EXTRA_SMS_MESSAGE);
        if (message == null) return;
        Matcher matcher = OTP.matcher(message);
        if (matcher.find()) otpListener.onOtpReceived(matcher.group());
    }
}
