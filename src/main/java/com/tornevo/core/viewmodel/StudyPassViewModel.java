/*
 * Asks for the purchased courses of the user whose id UserRepository holds, and hands them to
 * StudyPassView.showPurchasedTeachers. Null data and a failed call both arrive as a new empty
 * list, so the view cannot tell them apart.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.StudyPassResponse;

import java.util.ArrayList;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.UserRepository;
import app.view.StudyPassView;

/** The study passes the user bought; none (also on a failure) shows the screen's empty state. */
public final class StudyPassViewModel extends ViewModel {

    public void getPurchasedTeachersList(StudyPassView view) {
        // The user id is read when the call is made, not when the view model is created.
        ApiConfig.getApi().getBharatstudyCourseList(UserRepository.getInstance().getUserId()).enqueue(new ApiCallback<StudyPassResponse>() {
            @Override
            protected void onSuccess(StudyPassResponse body) {
                view.showPurchasedTeachers(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                view.showPurchasedTeachers(new ArrayList<>());
            }
        });
    }
}
