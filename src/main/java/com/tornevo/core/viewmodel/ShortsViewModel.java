/*
 * Sends the page offset as text, so start 10 goes out as "10". Both callback paths hand the shorts
 * to ShortsView.showShorts, and the view gets a list, never null.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.ShortsResponseModel;

import java.util.ArrayList;

import app.callback.ShortsView;
import app.config.ApiCallback;
import app.config.ApiConfig;

/** Shorts, one page from an offset; a failed page counts as empty. */
public final class ShortsViewModel extends ViewModel {

    public void getShorts(int start, ShortsView view) {
        ApiConfig.getApi().getShorts(String.valueOf(start)).enqueue(new ApiCallback<ShortsResponseModel>() {
            @Override
            protected void onSuccess(ShortsResponseModel body) {
                view.showShorts(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                view.showShorts(new ArrayList<>());
            }
        });
    }
}
