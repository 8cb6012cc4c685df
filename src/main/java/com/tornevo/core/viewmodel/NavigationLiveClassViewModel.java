/*
 * Both fetch methods fill one shared list. A call with start 0 clears it, a later offset appends
 * to it, and the view always receives the whole accumulated list after the loading flag is
 * cleared. The other methods keep no state. Each wraps a single request and hands its list, or the
 * interactive link, to a Consumer, with an empty list or null given on failure.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.PreviousLiveVideoResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.UserRepository;
import listener.LiveClassView;

/** The live classes list, kept across pages: offset 0 starts it again. */
public final class NavigationLiveClassViewModel extends ViewModel {
    /**
     * Final, and changed only by the two fetch methods. getLiveClassesList exposes this same
     * instance, so callers see later pages added to it.
     */
    private final List<NavigationLiveClassDataModel> liveClassesList = new ArrayList<>();

    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return liveClassesList;
    }

    /**
     * True once any page has loaded, and it stays true until a start-0 answer comes back empty.
     */
    public boolean isLiveClassPresent() {
        return !liveClassesList.isEmpty();
    }

    public void fetchNavigationLiveClasses(LiveClassView view, int start) {
        // The flag is set before the request and cleared first in either callback, so it does not
        // stay on after an answer.
        view.setLoading(true);
        ApiConfig.getApi().getNavigationClasses(start).enqueue(new ApiCallback<NavigationLiveClassModel>() {
            @Override
            protected void onSuccess(NavigationLiveClassModel body) {
                view.setLoading(false);
                // Worked example: start 0 with 10 classes clears the list and holds 10; start 10
                // with 10 more holds 20; start 20 with none returns early, and the view is not
                // called again.
                if (start == 0) {
                    liveClassesList.clear();
                } else if (body.getData() == null || body.getData().isEmpty()) {
                    // No later page: the list on screen stays as it is, where the user scrolled it.
                    return;
                }
                // Still checked because a start-0 answer may have no data; the list is then shown
                // empty.
                if (body.getData() != null) {
                    liveClassesList.addAll(body.getData());
                }
                // Passes the list itself, not a copy, so the view receives the same object each
                // time.
                view.showLiveClasses(liveClassesList);
            }

            @Override
            protected void onError(String message) {
                view.setLoading(false);
                view.showNoNetwork();
            }
        });
    }

    /** The live classes of one category (exam), kept across pages like the others. */
    public void fetchDanceLiveClasses(LiveClassView view, int start, String categoryId) {
        view.setLoading(true);
        ApiConfig.getApi().getNavigationClassesByExam(start, categoryId).enqueue(new ApiCallback<NavigationLiveClassModel>() {
            @Override
            protected void onSuccess(NavigationLiveClassModel body) {
                view.setLoading(false);
                // Here an empty later page is not skipped: the unchanged list is shown again.
                if (start == 0) {
                    liveClassesList.clear();
                }
                if (body.getData() != null) {
                    liveClassesList.addAll(body.getData());
                }
                view.showLiveClasses(liveClassesList);
            }

            @Override
            protected void onError(String message) {
                view.setLoading(false);
                view.showNoNetwork();
            }
        });
    }

    /** A course's live and upcoming classes; a failed call hands on an empty list. */
    public void getLiveAndUpcomingVideos(String courseId, Consumer<List<AllRecordModel>> listener) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        ApiConfig.getApi().getLiveUpcomingCourseClasses(query).enqueue(new ApiCallback<LiveUpcomingResponse>() {
            @Override
            protected void onSuccess(LiveUpcomingResponse body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }

    /** One page of a course's (or folder's) past live classes; a failed call hands on an empty list. */
    public void getPreviousLiveVideos(String courseId, String folderId, Consumer<List<AllRecordModel>> listener, String start) {
        Map<String, String> query = new HashMap<>();
        query.put("courseid", courseId);
        // A null folderId is sent as an empty string, so the key is always present.
        query.put("folder_id", folderId == null ? "" : folderId);
        // start is the caller's string, passed through unchanged.
        query.put("start", start);
        ApiConfig.getApi().getPrivousLiveVideo(query).enqueue(new ApiCallback<PreviousLiveVideoResponseModel>() {
            @Override
            protected void onSuccess(PreviousLiveVideoResponseModel body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }

    /** The interactive class link for the signed-in user; a failure hands on null. */
    public void getLiveInteractiveUrl(Consumer<String> listener) {
        // The token request carries the user's id and name as UserRepository holds them when the
        // call is made.
        UserRepository user = UserRepository.getInstance();
        ApiConfig.getApi().getLiveInteractiveToken(new LiveInteractiveGenerateTokenModel(user.getUserId(), user.getName()))
                .enqueue(new ApiCallback<LiveInteractiveResponseModel>() {
                    @Override
                    protected void onSuccess(LiveInteractiveResponseModel body) {
                        listener.accept(body.getUrl());
                    }

                    @Override
                    protected void onError(String message) {
                        // null, not an empty string, marks a failure, so the consumer must check
                        // for it before using the link.
                        listener.accept(null);
                    }
                });
    }
}
