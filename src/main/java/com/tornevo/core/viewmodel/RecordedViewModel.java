package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.MyCourseStudyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.RecordedSubjectAdapter;
import app.callback.RecordedSubjectCallback;
import app.callback.StudyItemsListener;
import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.RecentClassesListener;
import app.util.UserRepository;

/** A course's recorded classes: recent ones page by page, subjects, concepts and free content. */
public final class RecordedViewModel extends ViewModel {

    /** Hands on one page from offset start; a failed page counts as empty. */
    public void getRecentClasses(RecentClassesListener listener, int start) {
        Map<String, String> query = new HashMap<>();
        query.put("start", String.valueOf(start));
        query.put("userid", UserRepository.getInstance().getUserId());
        ApiConfig.getApi().getRecentClasses(query).enqueue(new ApiCallback<AllRecordResponse>() {
            @Override
            protected void onSuccess(AllRecordResponse body) {
                listener.showRecentClasses(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showRecentClasses(new ArrayList<>());
            }
        });
    }

    public <T extends RecordedSubjectCallback & RecordedSubjectAdapter.RecordedSubjectClickListener> void getCourseSubjects(String courseId, T listener) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        ApiConfig.getApi().getLiveCourseSubject(query).enqueue(new ApiCallback<MyCourseStudyResponse>() {
            @Override
            protected void onSuccess(MyCourseStudyResponse body) {
                listener.setRefreshing2(false);
                listener.onRecordsLoaded(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showError(message);
            }
        });
    }

    public void getAllConcepts(String courseId, String subjectId, String topicId, RecordedSubjectCallback callback) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("subjectid", subjectId);
        query.put("topicid", topicId);
        ApiConfig.getApi().getAllConcepts(query).enqueue(new ApiCallback<AllConceptsResponse>() {
            @Override
            protected void onSuccess(AllConceptsResponse body) {
                callback.onConceptsLoaded(body.getData());
            }

            @Override
            protected void onError(String message) {
                callback.showError(message);
            }
        });
    }

    public <T extends StudyItemsListener & RecordedSubjectCallback> void getFreeContent(String courseId, T listener, boolean isFolderCourse) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiConfig.getApi().getFreeRecordedLiveCall(query).enqueue(new ApiCallback<AllRecordResponse>() {
            @Override
            protected void onSuccess(AllRecordResponse body) {
                listener.setRefreshing(false);
                listener.showRecords(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showError(message);
            }
        });
    }
}
