/*
 * Makes two independent calls about live video doubts. One builds a JSON rating body for the
 * signed-in user and hands it to DashboardViewModel.postRating. The other fetches that user's
 * doubts and passes them to a java.util.function.Consumer from the request callback.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;

import app.util.UserRepository;

/** A live video doubt: the student's rating of the teacher who answered it. */
public final class CourseLiveDoubtsViewModel extends ViewModel {

    public void postTeacherRating(Context context, String rating, String teacherId, String doubtKey) {
        // The body is sent with the keys user_id, teacher_id, rating and doubt_key. The rating
        // stays text exactly as passed in.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("teacher_id", teacherId);
        body.addProperty("rating", rating);
        body.addProperty("doubt_key", doubtKey);
        DashboardViewModel.postRating(context, body);
    }

    /** The user's live video doubts; a failed call hands on an empty list. */
    public void getUserVideoDoubts(Consumer<List<VideoDoubtUserDataModel>> listener) {
        ApiConfig.getApi().getUserVideoDoubt(UserRepository.getInstance().getUserId()).enqueue(new ApiCallback<VideoDoubtUserResponseModel>() {
            @Override
            protected void onSuccess(VideoDoubtUserResponseModel body) {
                // A body with null data is passed on as an empty list, the same as a failed call,
                // so the listener never gets null.
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }
}
