package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.util.UserRepository;

/** The promotional pop-ups of the home screen (get/popupslider); the last answer is kept. */
public final class PopUpViewModel extends ViewModel {
    private List<PopUpModel> popUps = new ArrayList<>();

    /** Fetches the pop-ups; the screen shows them when it may show pop-ups. */
    public void fetchPopUps(MainActivity activity) {
        ApiConfig.getApi().getPopUpSlider(0, UserRepository.getInstance().getUserId()).enqueue(new ApiCallback<PopUpResponseModel>() {
            @Override
            protected void onSuccess(PopUpResponseModel body) {
                popUps = body.getPopUpModelArrayList() == null ? new ArrayList<>() : body.getPopUpModelArrayList();
                if (activity.canShowPopUps) {
                    activity.showPopUps(popUps);
                }
            }

            @Override
            protected void onError(String message) {
            }
        });
    }

    public List<PopUpModel> getPopUps() {
        return popUps;
    }
}
