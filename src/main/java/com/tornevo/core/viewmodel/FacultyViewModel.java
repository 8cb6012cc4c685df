/*
 * Loads, from the app's API, the faculty of a course item, a page of all teachers, and teacher
 * search results, and hands each result to a listener or consumer. Each request is queued
 * asynchronously and calls back once. A missing data list and a failed request both become an
 * empty list, so callers always receive a list and never null.
 */
package com.tornevo.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.TeacherModel;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.ui.listeners.FacultyListener;

/** A course's faculty; none (also on a failure) hides the screen's faculty section. */
public final class FacultyViewModel extends ViewModel {

    public void getFaculties(String itemId, boolean isFolderCourse, FacultyListener listener, boolean isTestSeries) {
        // Uses the same item_id and item_type query as the FAQs, so a test series takes precedence
        // when both flags are set.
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

    /** The page of teachers from offset start; none when the request fails. */
    public void getInstructors(Consumer<List<TeacherModel>> onLoaded, int start) {
        // The offset goes to the API as its decimal string, so start 20 is sent as "20".
        ApiConfig.getApi().getInstructors(String.valueOf(start)).enqueue(new ApiCallback<InstructorResponseModel>() {
            @Override
            protected void onSuccess(InstructorResponseModel body) {
                onLoaded.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                onLoaded.accept(new ArrayList<>());
            }
        });
    }

    /** The teachers whose name matches the search; none when the search fails. */
    public void searchTeachers(String search, Consumer<List<TeacherModel>> onFound) {
        // The search text is passed unchanged, and the consumer gets the API's list, or an empty
        // list.
        ApiConfig.getApi().getSearchTeacherResponse(search).enqueue(new ApiCallback<InstructorSearchResponseModel>() {
            @Override
            protected void onSuccess(InstructorSearchResponseModel body) {
                onFound.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                onFound.accept(new ArrayList<>());
            }
        });
    }
}
