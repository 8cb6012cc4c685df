package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.PDFNotesDynamicListResponseModel;

import java.util.ArrayList;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listeners.PdfNotesListener;

/** The PDF notes of a category, one page from an offset. */
public final class PDFNotesDynamicViewModel extends ViewModel {
    public void getPDFNotesDynamicList(PdfNotesListener listener, String category, int offset) {
        listener.setLoading(true);
        ApiConfig.getApi().getPdfNotesList(offset, category).enqueue(new ApiCallback<PDFNotesDynamicListResponseModel>() {
            @Override
            protected void onSuccess(PDFNotesDynamicListResponseModel body) {
                listener.setLoading(false);
                listener.onNotesLoaded(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.setLoading(false);
                listener.showEmptyState(message);
            }
        });
    }
}
