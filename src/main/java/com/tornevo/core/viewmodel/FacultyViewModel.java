package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FacultyResponseModel;

import java.util.ArrayList;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.ui.listeners.FacultyListener;

/** A course's faculty; none (also on a failure) hides the screen's faculty section. */
public final class FacultyViewModel extends ViewModel {

    public void getFaculties(String itemId, boolean isFolderCourse, FacultyListener listener, boolean isTestSeries) {
        ApiConfig.getApi().getFaculty(FAQViewModel.itemQuery(itemId, isFolderCourse, isTestSeries)).enqueue(new ApiCallback<FacultyResponseModel>() {
            @Override
            protected void onSuccess(FacultyResponseModel body) {
                listener.showFaculties(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showFaculties(new ArrayList<>());
            }
        });
    }
}
