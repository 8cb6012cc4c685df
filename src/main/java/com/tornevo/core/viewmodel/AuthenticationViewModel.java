package com.tornevo.core.viewmodel;

import android.content.Context;
import android.provider.Settings;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.SignUpResponse;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.ui2.NotificationScheduler;
import app.util.AppUtils;
import app.util.UserRepository;
import retrofit2.Call;

/** Sign-in and sign-up: signs in or registers a user and keeps the session the server answers with. */
public final class AuthenticationViewModel extends ViewModel {

    public void signUpWithExtraFields2(String email, String password, String phone, String name, String extraDetails,
                                       String state, String district, String firstOptional, String secondOptional,
                                       String image, SignUpWithExtraFieldsActivity activity) {
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("extra_details", extraDetails);
        fields.put("state", state);
        fields.put("district", district);
        fields.put("first_optional", firstOptional);
        fields.put("second_optional", secondOptional);
        fields.put("image", image);
        startSession(ApiConfig.getApi().signUpUser(fields), activity, activity::showMessage, welcome(activity, activity::onSignUpSuccess));
    }

    /** Registers the user of a sign-up form whose fields are named as post/userSignup names them. */
    public void signUp(Map<String, String> fields, Context context, Consumer<String> showMessage, Runnable onSignedUp) {
        startSession(ApiConfig.getApi().signUpUser(fields), context, showMessage, welcome(context, onSignedUp));
    }

    /** The sign-up form with gender, height, weight and date of birth. */
    public void signUpWithExtraFields(Context context, NewSignUpActivity activity, NewSignUpPostModel postModel) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(postModel).getAsJsonObject().entrySet()) {
            fields.put(field.getKey(), field.getValue().getAsString());
        }
        startSession(ApiConfig.getApi().signUpUser(fields), context, activity::showMessage, welcome(context, activity::onSignUpSuccess));
    }

    /** Signs in with the OTP sent to the phone; the device id and push token go with it. */
    public void verifyOtp(String phone, String otp, OTPAuthenticationActivity activity) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        startSession(ApiConfig.getApi().otpVerify(phone, otp, deviceId, UserRepository.getInstance().getFcmToken(), "otp"), activity, activity::showMessage, activity::onSignedIn);
    }

    /** Signs in with the phone number or email and the password; the device id and push token go with it. */
    public void signIn(String emailOrPhone, String password, SignInActivity activity) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        startSession(ApiConfig.getApi().signInUser(emailOrPhone, password, UserRepository.getInstance().getFcmToken(), deviceId), activity, activity::showMessage, activity::onSignedIn);
    }

    /** A new user gets the welcome notification (NotificationScheduler's register notification), then the sign-up goes on. */
    private static Runnable welcome(Context context, Runnable onSignedUp) {
        return () -> {
            new NotificationScheduler(context).showRegisterNotification();
            onSignedUp.run();
        };
    }

    /** Keeps the session of the user the server answers with, or shows why there is none. */
    private <T extends SignUpResponse> void startSession(Call<T> call, Context context, Consumer<String> showMessage, Runnable onSignedUp) {
        call.enqueue(new ApiCallback<T>() {
            @Override
            protected void onSuccess(T body) {
                SignUpResponse.User user = body.getData();
                if (body.getStatus() != 200 || user == null) {
                    showMessage.accept(body.getMessage());
                    return;
                }
                AppUtils.getSharedPreferences(context).edit()
                        .putString("token", user.getToken())
                        .putString("user_id", user.getId())
                        .putString("name", user.getName())
                        .putString("email", user.getEmail())
                        .putString("phone", user.getPhone())
                        .putString("image", user.getImage())
                        .apply();
                onSignedUp.run();
            }

            @Override
            protected void onError(String message) {
                showMessage.accept(message);
            }
        });
    }
}
