/*
 * Asks the API for the counselling sessions on each call and hands the result to the view from the
 * request callback, asynchronously.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.CounsellingResponseModel;

import java.util.ArrayList;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.CounsellingView;

/** The counselling sessions on offer; a failed or empty answer gives an empty list. */
public final class CounsellingViewModel extends ViewModel {

    public void getCounsellingSessions(CounsellingView view) {
        ApiConfig.getApi().getCounsellingList().enqueue(new ApiCallback<CounsellingResponseModel>() {
            @Override
            protected void onSuccess(CounsellingResponseModel body) {
                view.showCounsellingSessions(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                // The error message is dropped. The view gets the same empty list as when no
                // sessions exist, so it cannot tell a failure from an empty offer.
                view.showCounsellingSessions(new ArrayList<>());
            }
        });
    }
}
