/*
 * Requests one page of feed posts through the app's API and passes the list to the fragment; the
 * list is empty when the body has no data or the call fails.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FeedResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import ui.FeedFragment;

/** The feed: the posts of one course, or the general posts; a failed page counts as empty. */
public final class FeedViewModel extends ViewModel {

    public void getFeed(String courseId, FeedFragment view, boolean isGeneral, int start, int feedType) {
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        // Flags and numbers are sent as strings: isGeneral true becomes "1", and start 20 with
        // feedType 2 become "20" and "2".
        query.put("is_general", isGeneral ? "1" : "0");
        query.put("start", String.valueOf(start));
        query.put("type", String.valueOf(feedType));
        ApiConfig.getApi().getFeedResponse("get/getposts", query).enqueue(new ApiCallback<FeedResponseModel>() {
            @Override
            protected void onSuccess(FeedResponseModel body) {
                view.showFeed(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                view.showFeed(new ArrayList<>());
            }
        });
    }
}
