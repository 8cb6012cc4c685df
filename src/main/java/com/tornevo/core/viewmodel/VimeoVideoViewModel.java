/*
 * Every public overload ends in fetchFiles(String, ...). That method takes the last path segment
 * of the file link as the video id, builds a Retrofit client for that video's player config and
 * asks for its progressive files. Callbacks are posted to the main looper, so the toasts and
 * listener calls run on the UI thread. The RecordListener's loading flag is set before the request
 * and cleared in both callbacks. A non-empty file list goes to the caller's lambda; anything else
 * becomes a toast.
 */
package com.tornevo.core.viewmodel;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.Request;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import java.util.List;
import java.util.function.Consumer;

import app.adapter.RecentClassesAdapter;
import app.config.AppApi;
import app.listener.RecordListener;
import app.listener.VimeoVideoListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Resolves a Vimeo record (its file link names the video) to its progressive MP4 files through the
 * player's config. The player host is the setting vimeo.player.url.
 */
public final class VimeoVideoViewModel extends ViewModel {
    /**
     * Name of a system property; when it is unset, the default player host below is used.
     */
    public static final String PLAYER_URL_PROPERTY = "vimeo.player.url";

    /**
     * The type bound makes one object both receive the files and show the loading state.
     */
    public <T extends VimeoVideoListener & RecordListener> void fetchVideoLinks(T listener, AllRecordModel record, boolean isLive) {
        fetchFiles(record, listener, files -> listener.playVideo(record, files));
    }

    public <T extends RecentClassesAdapter.RecordClickListener & RecordListener> void fetchVideoLinks(T listener, AllRecordModel record, boolean isLive) {
        fetchFiles(record, listener, files -> listener.openStreaming(record, files));
    }

    /** A free class's Vimeo video, played as a record of the class. */
    public <T extends VimeoVideoListener & RecordListener> void fetchVideoLinks(T listener, FreeClassModel freeClass) {
        // Wraps the free class's title and link in a record, so playVideo receives the same type
        // as for course records.
        AllRecordModel record = new AllRecordModel(null, freeClass.getTitle(), freeClass.getFile_link());
        fetchFiles(freeClass.getFile_link(), listener, files -> listener.playVideo(record, files));
    }

    private void fetchFiles(AllRecordModel record, RecordListener loading, Consumer<List<Progressive>> play) {
        fetchFiles(record.getFileLink(), loading, play);
    }

    private void fetchFiles(String fileLink, RecordListener loading, Consumer<List<Progressive>> play) {
        // A link whose path ends in /7654 gives the id 7654.
        String videoId = Uri.parse(fileLink).getLastPathSegment();
        Handler main = new Handler(Looper.getMainLooper());
        // The base URL ends in "/", as Retrofit requires, for example host + "video/7654/". A new
        // client is built on every call.
        AppApi vimeo = new Retrofit.Builder()
                .baseUrl(System.getProperty(PLAYER_URL_PROPERTY, "https://player.vimeo.com/") + "video/" + videoId + "/")
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppApi.class);
        loading.setLoading(true);
        vimeo.vimeoConfig().enqueue(new Callback<VimeoVideoRequestResponse>() {
            @Override
            public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
                loading.setLoading(false);
                Request request = response.body() == null ? null : response.body().getRequest();
                // Any level may be missing; a null at any step gives null files and so the toast.
                List<Progressive> files = request == null || request.getFiles() == null ? null : request.getFiles().getProgressive();
                if (files != null && !files.isEmpty()) {
                    play.accept(files);
                } else {
                    Toast.makeText(Appx.context, "Video not available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
                // Network or parsing failures show the throwable's message.
                loading.setLoading(false);
                Toast.makeText(Appx.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
