package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.PurchaseType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.ui.listeners.FaqListener;

/** A course's FAQs; none (also on a failure) hides the screen's FAQ section. */
public final class FAQViewModel extends ViewModel {

    public void getFAQs(String itemId, boolean isFolderCourse, FaqListener listener, boolean isTestSeries) {
        ApiConfig.getApi().getFAQ(itemQuery(itemId, isFolderCourse, isTestSeries)).enqueue(new ApiCallback<FAQResponseModel>() {
            @Override
            protected void onSuccess(FAQResponseModel body) {
                listener.showFaqs(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.showFaqs(new ArrayList<>());
            }
        });
    }

    /** The item a course detail section belongs to: its id and its type (test series, folder course or course). */
    static Map<String, String> itemQuery(String itemId, boolean isFolderCourse, boolean isTestSeries) {
        PurchaseType type = isTestSeries ? PurchaseType.TestSeries : isFolderCourse ? PurchaseType.FolderCourse : PurchaseType.Course;
        Map<String, String> query = new HashMap<>();
        query.put("item_id", itemId);
        query.put("item_type", String.valueOf(type.getKey()));
        return query;
    }
}
