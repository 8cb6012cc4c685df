/*
 * Turns each doubts-board action into one asynchronous API request and reports the outcome through
 * the DoubtCommentCallbacks listener the screen passes in, so no method returns a result directly.
 * List requests hand the listener an empty ArrayList on error instead of leaving it waiting.
 * Posting a doubt or a comment shares one callback, which asks the listener to refresh the doubts
 * or toasts the error; both removals share another, which reports true or false. The only state
 * kept is the selected record, held in a field and also written as JSON through AppUtils.
 */
package com.tornevo.core.viewmodel;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.DoubtCommentCallbacks;
import app.util.AppUtils;

/**
 * The doubts board: doubts, their exams, teachers and comments, posting and removing them. Lists
 * are asked for whole (start -1); a failed list shows as empty.
 */
public final class CustomDoubtsViewModel extends ViewModel {
    /**
     * Held only in memory here; the setter also writes a JSON copy through AppUtils, but this
     * field is never filled back from that copy.
     */
    private AllRecordModel selectedRecordVideo;

    /**
     * Returns the in-memory field only, so a freshly created ViewModel gives null until
     * setSelectedRecordVideo runs, even if a saved JSON copy exists.
     */
    public AllRecordModel getSelectedRecordVideo() {
        return selectedRecordVideo;
    }

    /** Keeps the record the streaming screen opens next. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        selectedRecordVideo = record;
        // Gson turns a null record into the JSON text null, so clearing the selection also
        // overwrites the saved copy.
        AppUtils.saveRecordJson(Appx.context, new Gson().toJson(record));
    }

    /** The exams, also kept under DOUBT_EXAMS for the doubt thread screen. */
    public void getDoubtExams(DoubtCommentCallbacks listener) {
        ApiConfig.getApi().getDoubtExams("-1").enqueue(new ApiCallback<DoubtExamResponseModel>() {
            @Override
            protected void onSuccess(DoubtExamResponseModel body) {
                // The exams are written to preferences before the listener is called, so a screen
                // opened from showExams already finds DOUBT_EXAMS; apply() updates the in-memory
                // preferences at once and writes to disk later.
                AppUtils.getSharedPreferences(Appx.context).edit().putString("DOUBT_EXAMS", new Gson().toJson(body.getData())).apply();
                listener.showExams(body.getData());
            }

            @Override
            protected void onError(String message) {
                // On failure the earlier DOUBT_EXAMS copy is left as it was, and only the screen
                // gets an empty list.
                listener.showExams(new ArrayList<>());
            }
        });
    }

    public void getTeachers(DoubtCommentCallbacks listener, int courseId, String type) {
        // The query carries course_id and type; courseId is sent as its decimal text, so 42
        // becomes "42".
        Map<String, String> query = new HashMap<>();
        query.put("course_id", String.valueOf(courseId));
        query.put("type", type);
        ApiConfig.getApi().getFullTeacherCourse(query).enqueue(new ApiCallback<TeacherCourseResponseModel>() {
            @Override
            protected void onSuccess(TeacherCourseResponseModel body) {
                listener.showTeachers(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showTeachers(new ArrayList<>());
            }
        });
    }

    /** Doubts of a user and a course; "-1" stands for all of them. */
    public void getDoubtList(DoubtCommentCallbacks listener, String userId, String courseId) {
        ApiConfig.getApi().getDoubtList("-1", userId, courseId).enqueue(new ApiCallback<DoubtListResponseModel>() {
            @Override
            protected void onSuccess(DoubtListResponseModel body) {
                // The screen receives body.getData() as it came; only a failed call is turned into
                // an empty list here.
                listener.showDoubts(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showDoubts(new ArrayList<>());
            }
        });
    }

    /**
     * isFolderCourse is sent as the flag "1" or "0"; on success the posted callback makes the
     * listener refresh the doubts, so the new doubt appears only after that list request returns.
     */
    public void addNewDoubt(DoubtCommentCallbacks listener, AddDoubtModel model, boolean isFolderCourse) {
        ApiConfig.getApi().addDoubtIssue(model.getQuestion(), model.getCategoryId(), model.getStudent_id(), model.getStudentName(),
                model.getCourseId(), model.getTeacher_id(), model.getImage_url(), model.getTeacherName(), model.getAudioUrl(),
                isFolderCourse ? "1" : "0").enqueue(posted(listener));
    }

    /**
     * Shares the posted callback with addNewDoubt, so a new comment also triggers refreshDoubts
     * rather than showComments.
     */
    public void addNewDoubtComment(DoubtCommentCallbacks listener, AddDoubtCommentModel model) {
        ApiConfig.getApi().addDoubtIssueComment(model.getDoubtId(), model.getComment(), model.getUserId(), model.getUserName(),
                model.getImageUrl(), model.getAudioUrl()).enqueue(posted(listener));
    }

    public void getDoubtComments(DoubtCommentCallbacks listener, String doubtId) {
        ApiConfig.getApi().getDoubtCommentsList("-1", doubtId).enqueue(new ApiCallback<DoubtCommentResponseModel>() {
            @Override
            protected void onSuccess(DoubtCommentResponseModel body) {
                listener.showComments(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showComments(new ArrayList<>());
            }
        });
    }

    /**
     * Both removals report through onDoubtDeleted, so the listener gets the same boolean whether a
     * doubt or a comment was removed.
     */
    public void removeDoubt(DoubtCommentCallbacks listener, String doubtId) {
        ApiConfig.getApi().removeDoubt(doubtId).enqueue(removed(listener));
    }

    public void removeDoubtComment(DoubtCommentCallbacks listener, String commentId) {
        ApiConfig.getApi().removeDoubtIssueComment(commentId).enqueue(removed(listener));
    }

    /** Uploads a recording, then posts it as the audio of the doubt or comment. */
    public void uploadAudioByApi(DoubtCommentCallbacks listener, String doubtId, Uri uri) {
        // The ".mp3" suffix and the uri go to ImageHelperViewModel.upload; when it hands back the
        // uploaded URL, submitDoubt gets empty text and that URL, so the listener makes the post
        // itself.
        ImageHelperViewModel.upload(".mp3", uri, null, audioUrl -> listener.submitDoubt("", audioUrl));
    }

    /**
     * Builds a new callback for each request, so each one keeps its own listener; an error is
     * shown as a short toast through the app-wide context.
     */
    private static ApiCallback<CustomResponse> posted(DoubtCommentCallbacks listener) {
        return new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse body) {
                listener.refreshDoubts();
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * The boolean is the only thing the listener learns; the server's error message is dropped.
     */
    private static ApiCallback<CustomResponse> removed(DoubtCommentCallbacks listener) {
        return new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse body) {
                listener.onDoubtDeleted(true);
            }

            @Override
            protected void onError(String message) {
                listener.onDoubtDeleted(false);
            }
        };
    }
}
