package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.NoteCategoryResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.NotesListener;

/** The notes of one subject, and the subjects there are. */
public final class NoteViewModel extends ViewModel {
    /** Loads the subject's notes, every page of them. */
    public void getNotes(NotesListener listener, String subject) {
        ApiCallback.loadAllPages(start -> ApiConfig.getApi().getNoteNotesList(start, subject), MaterialResponse::getData, new ArrayList<>(),
                listener::onNotesLoaded, message -> {
                    listener.onNotesLoaded(new ArrayList<>());
                });
    }

    /** The note subjects; a failed call hands on an empty list. */
    public void getNoteCategories(Consumer<List<String>> listener) {
        ApiConfig.getApi().getNoteCategories().enqueue(new ApiCallback<NoteCategoryResponseModel>() {
            @Override
            protected void onSuccess(NoteCategoryResponseModel body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }
}
