package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CustomResponse;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.UserRepository;

/** The player screens' rating of the teacher of a class. */
public final class DashboardViewModel extends ViewModel {

    public void rateTeacher(Context context, String courseId, String videoId, String ytFlag, String rating, String feedback) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("course_id", courseId);
        body.addProperty("video_id", videoId);
        body.addProperty("ytFlag", ytFlag);
        body.addProperty("rating", rating);
        body.addProperty("feedback", feedback);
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
