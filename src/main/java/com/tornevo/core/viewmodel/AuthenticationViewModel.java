package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.model.SignUpResponse;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.AppUtils;

/** Sign-up: registers a new user and keeps the session the server answers with. */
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
        ApiConfig.getApi().signUpUser(fields).enqueue(new ApiCallback<SignUpResponse>() {
            @Override
            protected void onSuccess(SignUpResponse body) {
                SignUpResponse.User user = body.getData();
                if (body.getStatus() != 200 || user == null) {
                    activity.showMessage(body.getMessage());
                    return;
                }
                AppUtils.getSharedPreferences(activity).edit()
                        .putString("token", user.getToken())
                        .putString("user_id", user.getId())
                        .putString("name", user.getName())
                        .putString("email", user.getEmail())
                        .putString("phone", user.getPhone())
                        .putString("image", user.getImage())
                        .apply();
                activity.onSignUpSuccess();
            }

            @Override
            protected void onError(String message) {
                activity.showMessage(message);
            }
        });
    }
}
