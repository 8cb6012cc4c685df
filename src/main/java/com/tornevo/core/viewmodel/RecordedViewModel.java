/*
 * Each method here builds a query map from its arguments, enqueues one API call and passes the
 * answer on from the callback's onSuccess or onError. The list-returning calls turn null data or a
 * failure into a new empty list. The subject, topic, concept and free-content calls work
 * differently: they pass the data on unchecked and send a failure's message to showError. The only
 * state the class holds is audioList. No call depends on another, so they can run in any order.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.model.ZoomResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.adapter.RecordedSubjectAdapter;
import app.callback.RecordedSubjectCallback;
import app.callback.StudyItemsListener;
import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.RecentClassesListener;
import app.util.UserRepository;

/** A course's recorded classes: recent ones page by page, subjects, concepts and free content. */
public final class RecordedViewModel extends ViewModel {
    /** The audio classes of the page last fetched; a failed page is empty. */
    public final MutableLiveData<List<AudioModel>> audioList = new MutableLiveData<>();

    /** Hands on one page from offset start; a failed page counts as empty. */
    public void getRecentClasses(RecentClassesListener listener, int start) {
        // The query map holds only strings, so the offset is sent as text: start 20 goes out as
        // "20". The caller chooses the step from one page to the next.
        Map<String, String> query = new HashMap<>();
        query.put("start", String.valueOf(start));
        // Recent classes are asked for the user whose id UserRepository holds when this method
        // runs.
        query.put("userid", UserRepository.getInstance().getUserId());
        ApiConfig.getApi().getRecentClasses(query).enqueue(new ApiCallback<AllRecordResponse>() {
            @Override
            protected void onSuccess(AllRecordResponse body) {
                // A null data part becomes a fresh empty list, so showRecentClasses gets a list on
                // both paths.
                listener.showRecentClasses(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showRecentClasses(new ArrayList<>());
            }
        });
    }

    /**
     * The bound makes the caller pass one object that is both a RecordedSubjectCallback and a
     * subject click listener. On success, setRefreshing2(false) runs before the subjects are
     * delivered. The error path only hands the message to showError.
     */
    public <T extends RecordedSubjectCallback & RecordedSubjectAdapter.RecordedSubjectClickListener> void getCourseSubjects(String courseId, T listener) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        ApiConfig.getApi().getLiveCourseSubject(query).enqueue(new ApiCallback<MyCourseStudyResponse>() {
            @Override
            protected void onSuccess(MyCourseStudyResponse body) {
                listener.setRefreshing2(false);
                // The data is passed on as received, without the null-to-empty swap the list
                // methods use, so onRecordsLoaded must cope with null.
                listener.onRecordsLoaded(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showError(message);
            }
        });
    }

    /** The topics of an exam's free classes; a failed call hands on an empty list. */
    public void getFreeClassTopics(String examId, Consumer<List<AllTopicModel>> listener) {
        // singletonMap builds a one-entry query holding just "examid".
        ApiConfig.getApi().getPrepYardTopic(Collections.singletonMap("examid", examId)).enqueue(new ApiCallback<AllTopicYoutubeResponse>() {
            @Override
            protected void onSuccess(AllTopicYoutubeResponse body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // A failed call and an exam with no topics reach the consumer the same way, as an
                // empty list.
                listener.accept(new ArrayList<>());
            }
        });
    }

    /**
     * The course and subject ids are put into the map as given, and the topics go to
     * onTopicsLoaded unchecked.
     */
    public void getAllTopics(String courseId, String subjectId, RecordedSubjectCallback callback) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("subjectid", subjectId);
        ApiConfig.getApi().getAllTopicsLiveCourse(query).enqueue(new ApiCallback<AllTopicResponse>() {
            @Override
            protected void onSuccess(AllTopicResponse body) {
                callback.onTopicsLoaded(body.getData());
            }

            @Override
            protected void onError(String message) {
                callback.showError(message);
            }
        });
    }

    /**
     * The course, subject and topic ids are all put into the map. Unlike getAllRecorded, this
     * method strips no null ids.
     */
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

    /**
     * The flag goes out as "1" or "0": isFolderCourse true sends folder_wise_course=1.
     */
    public <T extends StudyItemsListener & RecordedSubjectCallback> void getFreeContent(String courseId, T listener, boolean isFolderCourse) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiConfig.getApi().getFreeRecordedLiveCall(query).enqueue(new ApiCallback<AllRecordResponse>() {
            @Override
            protected void onSuccess(AllRecordResponse body) {
                // Refreshing is turned off before the records are shown; the error path only calls
                // showError.
                listener.setRefreshing(false);
                listener.showRecords(body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showError(message);
            }
        });
    }

    /** The recorded YouTube classes; a failed call hands on an empty list. */
    public void getYoutubeClasses(Consumer<List<AllRecordYoutubeClassModel>> listener) {
        // An empty map sends the request with no query parameters.
        ApiConfig.getApi().getYoutubeClassByExamAndType(new HashMap<>()).enqueue(new ApiCallback<YoutubeClassResponse>() {
            @Override
            protected void onSuccess(YoutubeClassResponse body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }

    /**
     * The result lands in audioList rather than a listener. LiveData's setValue must run on the
     * main thread, so this relies on the callback running there.
     */
    public void fetchAudioList(int start) {
        ApiConfig.getApi().getAudioClasses(start).enqueue(new ApiCallback<AudioResponseModel>() {
            @Override
            protected void onSuccess(AudioResponseModel body) {
                // Each page replaces the previous value instead of adding to it. An observer that
                // wants every page must gather them itself.
                audioList.setValue(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                audioList.setValue(new ArrayList<>());
            }
        });
    }

    /** One page of the Zoom classes from offset start; a failed call hands on an empty list. */
    public void getZoomClasses(int start, Consumer<List<ZoomRecordModel>> listener) {
        // The offset is passed as an int, not put into a query map.
        ApiConfig.getApi().getClasses(start).enqueue(new ApiCallback<ZoomResponseModel>() {
            @Override
            protected void onSuccess(ZoomResponseModel body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }

    /** The recorded classes of a topic; a failed call hands on an empty list. */
    public void getAllRecorded(String courseId, String batchId, String subjectId, String topicId, Consumer<List<AllRecordModel>> listener) {
        // All four ids are put first and the nulls are dropped afterwards. For example, with
        // batchId null and the rest set, the call carries only courseid, subjectid and topicid.
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        query.put("batchid", batchId);
        query.put("subjectid", subjectId);
        query.put("topicid", topicId);
        // A query map takes no null values: an id not given is left out.
        query.values().removeIf(java.util.Objects::isNull);
        ApiConfig.getApi().getLiveCoursesClassesBySubtopicAndConcept(query).enqueue(new ApiCallback<AllRecordResponse>() {
            @Override
            protected void onSuccess(AllRecordResponse body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }
}
