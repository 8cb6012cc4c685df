package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import app.util.UserRepository;

/** A live video doubt: the student's rating of the teacher who answered it. */
public final class CourseLiveDoubtsViewModel extends ViewModel {

    public void postTeacherRating(Context context, String rating, String teacherId, String doubtKey) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserRepository.getInstance().getUserId());
        body.addProperty("teacher_id", teacherId);
        body.addProperty("rating", rating);
        body.addProperty("doubt_key", doubtKey);
        DashboardViewModel.postRating(context, body);
    }
}
