/*
 * Every entry point funnels into upload, which reads the whole content into memory on the calling
 * thread and names it with a random UUID plus the extension. It then asks the API for a presigned
 * address for that name and content type, and PUTs the bytes there with a new OkHttpClient. The
 * three public methods differ only in where the bytes come from, and all report the stored file's
 * address through listener.onAudioRecorded. A failure at any step shows a short toast and ends the
 * upload without calling the listener.
 */
package com.tornevo.core.viewmodel;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.model.S3GenerationModel;
import com.tornevo.core.model.S3GenerationResponce;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.UUID;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.ChatListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * Uploads a picked image, document or recording: the API gives a presigned address, the bytes are
 * written there with PUT, and the listener gets the file's address.
 */
public final class ImageHelperViewModel extends ViewModel {

    /** Uploads the content at uri, or else the file. */
    public void uploadByApi(ChatListener listener, String extension, Uri uri, File file) {
        // When both are given, uri wins over file, because upload opens the uri whenever it is not
        // null.
        upload(extension, uri, file, listener::onAudioRecorded);
    }

    public void uploadNow(ChatListener listener, Uri uri, String imageUrl, String audioUrl) {
        upload(".jpg", uri, null, listener::onAudioRecorded);
    }

    public void uploadNow(ChatListener listener, String path, String imageUrl, String audioUrl) {
        upload(".jpg", null, new File(path), listener::onAudioRecorded);
    }

    /**
     * Static, so it keeps no ViewModel state, and each caller supplies its own action to run on
     * completion.
     */
    static void upload(String extension, Uri uri, File file, Consumer<String> onUploaded) {
        byte[] bytes;
        // try-with-resources closes the stream even when reading fails. A RuntimeException while
        // opening or reading is caught as well and ends the upload with a toast.
        try (InputStream in = uri != null ? Appx.context.getContentResolver().openInputStream(uri) : new FileInputStream(file)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException | RuntimeException e) {
            showError(e.getMessage());
            return;
        }
        // The random name makes each upload a new object. The extension is appended as given, so
        // it must include its dot, as ".jpg" does in uploadNow.
        String name = UUID.randomUUID() + extension;
        // The content type comes from the name's extension, so ".jpg" gives image/jpeg. An unknown
        // extension gives null, which is sent as application/octet-stream. The same type goes into
        // both the presign request and the PUT body.
        String type = URLConnection.guessContentTypeFromName(name);
        String contentType = type == null ? "application/octet-stream" : type;
        ApiConfig.getApi().getTencentPresignedUrl(new S3GenerationModel(name, contentType)).enqueue(new ApiCallback<S3GenerationResponce>() {
            @Override
            protected void onSuccess(S3GenerationResponce body) {
                Request put = new Request.Builder()
                        .url(body.getUrl())
                        .put(RequestBody.create(bytes, MediaType.parse(contentType)))
                        .build();
                // OkHttp calls back on its own worker thread, so results are posted to the main
                // looper, where the Toast and the listener's work run.
                Handler main = new Handler(Looper.getMainLooper());
                new OkHttpClient().newCall(put).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // The status is read before close() releases the response, and only a 2xx
                        // code counts as stored.
                        boolean stored = response.isSuccessful();
                        response.close();
                        main.post(() -> {
                            if (stored) {
                                // The address handed on is the fileUrl from the presign answer,
                                // not the url the bytes were PUT to.
                                onUploaded.accept(body.getFileUrl());
                            } else {
                                showError("Upload failed: HTTP " + response.code());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        main.post(() -> showError(e.getMessage()));
                    }
                });
            }

            @Override
            protected void onError(String message) {
                showError(message);
            }
        });
    }

    private static void showError(String message) {
        Toast.makeText(Appx.context, message, Toast.LENGTH_SHORT).show();
    }
}
