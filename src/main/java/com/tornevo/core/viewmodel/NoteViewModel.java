package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.MaterialResponse;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listener.NotesListener;

/** The notes of one subject. */
public final class NoteViewModel extends ViewModel {
    /** Loads the subject's notes; NotesListener declares no callback, so nothing is handed on. */
    public void getNotes(NotesListener listener, String subject) {
        ApiConfig.getApi().getNoteNotesList(0, subject).enqueue(new ApiCallback<MaterialResponse>() {
            @Override
            protected void onSuccess(MaterialResponse body) {
            }

            @Override
            protected void onError(String message) {
            }
        });
    }
}
