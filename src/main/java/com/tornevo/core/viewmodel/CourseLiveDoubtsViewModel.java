package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CustomResponse;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.UserRepository;

/** A live video doubt: the student's rating of the teacher who answered it. */
public final class CourseLiveDoubtsViewModel extends ViewModel {

    public void postTeacherRating(Context context, String rating, String teacherId, String doubtKey) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("teacher_id", teacherId);
        body.addProperty("rating", rating);
        body.addProperty("doubt_key", doubtKey);
        ApiConfig.getApi().rateTeacher(body).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse response) {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
