/*
 * Keeps one realtime database listener for the life of this ViewModel: it is added in the
 * constructor, keeps userBlocked current and is removed in onCleared. The other methods are
 * independent API calls. For HLS qualities, the RecordListener's loading flag is turned on before
 * the request and off in both callbacks. Video details go straight to their listener, and view
 * counting runs without any feedback. Selected records are passed on as Gson JSON through
 * AppUtils.
 */
package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.VideoDetailsResponseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.HlsLinksListener;
import app.listener.RecordListener;
import app.listener.VideoDetailsListener;
import app.util.AppUtils;
import app.util.UserRepository;
import timber.log.Timber;

/**
 * A recorded class being played: the selected record, its HLS qualities and details, its views,
 * and whether the signed-in user is barred from commenting (blocked_users/(user id) is "1" in the
 * realtime database).
 */
public final class VideoRecordViewModel extends ViewModel {
    /**
     * Built once, with the user id current when the ViewModel is created; a later change of user
     * does not move this reference.
     */
    private final DatabaseReference blockedFlag = FirebaseDatabase.getInstance().getReference("blocked_users")
            .child(UserRepository.getInstance().getUserId());
    private final ValueEventListener blockedListener;
    /**
     * False until the first snapshot arrives. Thanks to String.valueOf, a stored number 1 and a
     * string "1" both count as blocked, while null gives "null" and true gives "true", and neither
     * of those counts.
     */
    private boolean userBlocked;

    public VideoRecordViewModel() {
        // addValueEventListener returns the listener it was given; it is kept so that onCleared
        // can remove that same instance.
        blockedListener = blockedFlag.addValueEventListener(new SnapshotListener(
                snapshot -> userBlocked = "1".equals(String.valueOf(snapshot.getValue()))));
    }

    /** Keeps the record the streaming screen opens next. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        AppUtils.saveRecordJson(Appx.context, new Gson().toJson(record));
    }

    /** The name the list adapters use for {@link #setSelectedRecordVideo}. */
    public void setSelectedRecord(AllRecordModel record) {
        setSelectedRecordVideo(record);
    }

    /** A class is opened from a list: its view is counted. */
    public void onVideoClicked(String videoId, int ytFlag) {
        // Passes no RecordListener, so a class opened from a list shows no loading state.
        updateVideoViews(null, videoId, ytFlag);
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }

    public void getHlsLinks(String mediaId, HlsLinksListener listener, RecordListener recordListener) {
        recordListener.setLoading(true);
        ApiConfig.getApi().getHlsUrl(mediaId).enqueue(new ApiCallback<CustomResponse>() {
            @Override
            protected void onSuccess(CustomResponse body) {
                recordListener.setLoading(false);
                // Gson reads the response data as a list of QualityModel; the TypeToken keeps the
                // element type.
                List<QualityModel> qualities = new Gson().fromJson(body.getData(), new TypeToken<List<QualityModel>>() {
                }.getType());
                listener.onHlsLinks(qualities);
            }

            @Override
            protected void onError(String message) {
                recordListener.setLoading(false);
                Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getVideoDetailsById(VideoDetailsListener listener, String courseId, String ytFlag, String videoId, boolean isFolderCourse) {
        Map<String, String> query = new HashMap<>();
        query.put("course_id", courseId);
        query.put("ytflag", ytFlag);
        query.put("video_id", videoId);
        // The boolean is sent as "1" or "0".
        query.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiConfig.getApi().fetchVideoDetailsById(query).enqueue(new ApiCallback<VideoDetailsResponseModel>() {
            @Override
            protected void onSuccess(VideoDetailsResponseModel body) {
                listener.onVideoDetails(body.getData());
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Counts a view of the class; nothing is shown either way. */
    public void updateVideoViews(RecordListener listener, String videoId, int ytFlag) {
        // The ytFlag int is sent as text, for example 1 as "1". The user id is taken from
        // UserRepository at call time.
        ApiConfig.getApi().postWatchVideo(UserRepository.getInstance().getUserId(), null, videoId, String.valueOf(ytFlag), null)
                .enqueue(new ApiCallback<PostWatchVideoResponse>() {
                    @Override
                    protected void onSuccess(PostWatchVideoResponse body) {
                    }

                    @Override
                    protected void onError(String message) {
                        // A failed count is only logged as a warning.
                        Timber.w("View not counted: %s", message);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Stops database callbacks from reaching a ViewModel that is being discarded.
        blockedFlag.removeEventListener(blockedListener);
    }
}
