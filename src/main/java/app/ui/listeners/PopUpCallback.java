/*
 * Handles the response to a pop-up list request for a current-affairs screen. On success it marks
 * the pop-up API version as acknowledged, copies each pop-up's fields into the activity's maps
 * under a running index, then schedules a follow-up step after 5 seconds. Unsuccessful responses
 * and request failures show a server-error toast instead.
 */
package app.ui.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.kiran.guruji.R;

import logging.AppLogger;
import app.text.EditTextUtils;
import app.ui2.ApiVersionStore;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpCallback implements Callback<PopUpResponseModel> {
    public final CurrentAffairsActivity activity;
    public final ApiVersionStore popUpListener;

    public PopUpCallback(CurrentAffairsActivity activity, ApiVersionStore popUpListener) {
        this.activity = activity;
        this.popUpListener = popUpListener;
    }

    @Override
    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
        // Check if the status code indicates unauthorized access
        if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code())
            activity.handleUnauthorized();
        // Check if the response is successful
        if (!response.isSuccessful()) {
            // A 401 also reaches this branch because it is not a success code, so the unauthorized
            // handler runs and the toast still shows.
            Toast.makeText(
                    activity.getApplication(),
                    activity.getApplication().getResources().getString(R.string.server_error),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
        // Acknowledged only after a successful status, before the body is read.
        popUpListener.acknowledgeVersion("POPUP_API_VERSION");

        PopUpResponseModel body = response.body();
        activity.popUpModels = body.getPopUpModelArrayList();
        // Every map gets the same key for a given model, so one index value ties its title, image,
        // flag, URL and ID together. The index is not reset here: with index 3 and two models,
        // keys 3 and 4 are filled and index ends at 5.
        for (PopUpModel model : (ArrayList<PopUpModel>) activity.popUpModels) {
            activity.titles.put(activity.index, model.getTitle());
            activity.imageLinks.put(activity.index, model.getImageLink());
            activity.typeFlags.put(activity.index, model.getTypeFlag());
            activity.urls.put(activity.index, model.getUrl());
            activity.itemIds.put(activity.index, model.getItemId());
            activity.index++;
        }

        new Handler().postDelayed(new androidx.activity.DelayedStep(this, 12), 5000);
    }

    @Override
    public void onFailure(Call<PopUpResponseModel> call, Throwable error) {
        AppLogger.log(EditTextUtils.appendMessage(error,
                new StringBuilder("fetchPopUps Failure : ")));
        Toast.makeText(
                activity.getApplication(),
                activity.getApplication().getResources().getString(R.string.server_error),
                Toast.LENGTH_SHORT
        ).show();
    }
}
