/*
 * Each public method starts one asynchronous request through ApiConfig.getApi() and passes the
 * answer to the listener, view or callback it was given. A null data list or a failed call becomes
 * an empty list, except for the featured list, where a failure shows the no-network view. The
 * class keeps little state: the featured list, replaced whole on each success; the address model
 * set by the buy screen; and the selected course. The selected course lives in shared preferences,
 * not in the ViewModel, so it outlives the ViewModel. getFolderCourses reports the size of each
 * page as how far the offset moved.
 */
package com.tornevo.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.AllCoursesView;
import app.listener.FolderCourseListener;
import app.ui2.AppConfig;
import listeners.FolderContentsListener;
import v3.CourseSelectionCallback;

/**
 * Folder courses: catalogue pages (by the NEW_COURSE_FILTER exam), the featured ones and the three
 * home filters, free ones, sub-courses and a course's folder contents. The selected course is kept
 * as JSON under SELECTED_FOLDER_COURSE, where the course screens read it.
 */
public final class FolderCourseViewModel extends ViewModel {
    /**
     * Preference key under which setSelectedCourse writes the course as JSON and getSelectedCourse
     * reads it back.
     */
    private static final String SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";

    /** The featured folder courses last loaded, shown at once while they refresh. */
    public List<CourseModel> featuredFolderCourses = new ArrayList<>();
    /** The delivery address entered for the order being bought on this screen. */
    private StoreOrderModel selectedBookUserModel;

    public StoreOrderModel getSelectedBookUserModel() {
        return selectedBookUserModel;
    }

    public void setSelectedBookUserModel(StoreOrderModel model) {
        selectedBookUserModel = model;
    }

    /**
     * Deserialises the stored JSON on every call, so each call returns a new object and changes to
     * it are not kept until setSelectedCourse runs again. With nothing stored the string is null,
     * and Gson then returns null.
     */
    public CourseModel getSelectedCourse() {
        return new Gson().fromJson(PaymentViewModel.preferences().getString(SELECTED_FOLDER_COURSE, null), CourseModel.class);
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences change at once, so a
     * getSelectedCourse right after this already sees the new course.
     */
    public void setSelectedCourse(CourseModel course) {
        PaymentViewModel.preferences().edit().putString(SELECTED_FOLDER_COURSE, new Gson().toJson(course)).apply();
    }

    public void getFeaturedFolderCourses(AllCoursesView view) {
        ApiConfig.getApi().getFeaturedCourseList().enqueue(new CourseListCallback<FolderCourseResponseModel>() {
            @Override
            protected void onSuccess(FolderCourseResponseModel body) {
                // Replaced, not appended: each success drops the previous featured list, and an
                // absent data list leaves it empty rather than null.
                featuredFolderCourses = orEmpty(body.getData());
                view.showFolderCourses(featuredFolderCourses);
            }

            @Override
            protected void onError(String message) {
                view.showNoNetwork();
            }
        });
    }

    /** The page from offset start; the listener gets the courses and how far the offset moved. */
    public void getFolderCourses(FolderCourseListener listener, int start) {
        // An empty stored filter is sent as null, so the request carries no exam instead of an
        // empty one.
        String exam = PaymentViewModel.preferences().getString("NEW_COURSE_FILTER", "");
        ApiConfig.getApi().getCourseList(String.valueOf(start), exam.isEmpty() ? null : exam).enqueue(new CourseListCallback<FolderCourseResponseModel>() {
            @Override
            protected void onSuccess(FolderCourseResponseModel body) {
                List<CourseModel> courses = orEmpty(body.getData());
                // The count is the size of this page, so 20 courses loaded at start 40 let the
                // next page begin at 60, and an empty page reports 0.
                listener.onCoursesLoaded(courses, courses.size());
            }

            @Override
            protected void onError(String message) {
                // A failure is reported the same way as an empty page: no courses and an offset
                // change of 0.
                listener.onCoursesLoaded(new ArrayList<>(), 0);
            }
        });
    }

    /**
     * The three filter methods differ only in the AppConfig key used as the exam and the listener
     * method they call. The new-UI flag is read when the answer arrives, not when the call starts.
     */
    public void getFolderFilterOneCourses(FolderCourseListener listener, int start) {
        getFilterCourses(AppConfig.folderCoursesFilterOneKey(), start, courses -> listener.showFolderFilterOne(courses, AppConfig.isNewUiInFolderCourses()));
    }

    public void getFolderFilterTwoCourses(FolderCourseListener listener, int start) {
        getFilterCourses(AppConfig.folderCoursesFilterTwoKey(), start, courses -> listener.showFolderFilterTwo(courses, AppConfig.isNewUiInFolderCourses()));
    }

    public void getFolderFilterThreeCourses(FolderCourseListener listener, int start) {
        getFilterCourses(AppConfig.folderCoursesFilterThreeKey(), start, courses -> listener.showFolderFilterThree(courses, AppConfig.isNewUiInFolderCourses()));
    }

    /** The courses of one home filter; none (also on a failure) hides its section. */
    private void getFilterCourses(String exam, int start, Consumer<List<CourseModel>> section) {
        // Unlike getFolderCourses, the exam key is passed as it is, without turning an empty key
        // into null.
        ApiConfig.getApi().getCourseList(String.valueOf(start), exam).enqueue(new CourseListCallback<FolderCourseResponseModel>() {
            @Override
            protected void onSuccess(FolderCourseResponseModel body) {
                section.accept(orEmpty(body.getData()));
            }

            @Override
            protected void onError(String message) {
                section.accept(new ArrayList<>());
            }
        });
    }

    /** The free folder courses from offset start. */
    public void getFolderFreeCourse(int start, CourseSelectionCallback callback) {
        ApiConfig.getApi().getFreeCourse(String.valueOf(start)).enqueue(new CourseListCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                callback.showCourses(orEmpty(body.getData()));
            }

            @Override
            protected void onError(String message) {
                callback.showCourses(new ArrayList<>());
            }
        });
    }

    public void getSubFolderCourses(String courseId, FolderContentsListener listener) {
        ApiConfig.getApi().getSubFolderCourses(Collections.singletonMap("course_id", courseId)).enqueue(new CourseListCallback<CourseResponseModel>() {
            @Override
            protected void onSuccess(CourseResponseModel body) {
                listener.showSubCourses(orEmpty(body.getData()));
            }

            @Override
            protected void onError(String message) {
                listener.showSubCourses(new ArrayList<>());
            }
        });
    }

    /** The contents of a course's folder (folderId "-1" is the top level), those from start, matching search when given. */
    public void getFolderCoursesContentsV2(FolderContentsListener listener, int start, String courseId, String folderId, String search) {
        // Every key except search is always sent; start goes as a decimal string.
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("parent_id", folderId);
        query.put("start", String.valueOf(start));
        // A null search leaves the key out, but an empty string is still sent.
        if (search != null) {
            query.put("search", search);
        }
        ApiConfig.getApi().getFolderContentsV2(query).enqueue(new ApiCallback<AllRecordResponse>() {
            @Override
            protected void onSuccess(AllRecordResponse body) {
                // folderId is handed back with the items so the listener can tell which folder the
                // answer belongs to, for example "-1" for the top level.
                listener.showFolderContents(body.getData() == null ? new ArrayList<>() : body.getData(), folderId);
            }

            @Override
            protected void onError(String message) {
                listener.showFolderContents(new ArrayList<>(), folderId);
            }
        });
    }

    /**
     * Base class for the course-list callbacks. It adds only orEmpty, which the anonymous
     * subclasses above call without qualification, and leaves onSuccess and onError to them.
     */
    private abstract static class CourseListCallback<T> extends ApiCallback<T> {
        /**
         * When the list is not null it is returned as it is, so the listener gets the response's
         * own list, not a copy.
         */
        static List<CourseModel> orEmpty(List<CourseModel> courses) {
            return courses == null ? new ArrayList<>() : courses;
        }
    }
}
