package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import listener.LiveClassView;

/** The live classes list, kept across pages: offset 0 starts it again. */
public final class NavigationLiveClassViewModel extends ViewModel {
    private final List<NavigationLiveClassDataModel> liveClassesList = new ArrayList<>();

    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return liveClassesList;
    }

    public boolean isLiveClassPresent() {
        return !liveClassesList.isEmpty();
    }

    public void fetchNavigationLiveClasses(LiveClassView view, int start) {
        view.setLoading(true);
        ApiConfig.getApi().getNavigationClasses(start).enqueue(new ApiCallback<NavigationLiveClassModel>() {
            @Override
            protected void onSuccess(NavigationLiveClassModel body) {
                view.setLoading(false);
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
}
