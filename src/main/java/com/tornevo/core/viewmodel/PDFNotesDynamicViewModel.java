/*
 * Both methods are single requests that keep no state. The list call brackets its request with
 * setLoading on the listener, then passes on the page's notes, an empty list for a null data
 * field, or the error message for showEmptyState. The category call hands its list to a Consumer.
 * Paging is left to the caller through offset.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.config.ApiCallback;
import app.config.ApiConfig;
import app.listeners.PdfNotesListener;

/** The PDF notes of a category, one page from an offset. */
public final class PDFNotesDynamicViewModel extends ViewModel {
    public void getPDFNotesDynamicList(PdfNotesListener listener, String category, int offset) {
        // The flag is turned off first in either callback, before the result is delivered.
        listener.setLoading(true);
        ApiConfig.getApi().getPdfNotesList(offset, category).enqueue(new ApiCallback<PDFNotesDynamicListResponseModel>() {
            @Override
            protected void onSuccess(PDFNotesDynamicListResponseModel body) {
                listener.setLoading(false);
                // A null data list arrives as an empty list, so onNotesLoaded is not given null
                // here.
                listener.onNotesLoaded(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.setLoading(false);
                // On failure onNotesLoaded is not called; the error message goes to the empty
                // state instead.
                listener.showEmptyState(message);
            }
        });
    }

    /** The note categories; a failed call hands on an empty list. */
    public void getPdfNotesCategories(Consumer<List<String>> listener) {
        // Unlike the list, this call shows no loading state, and a failure reaches the consumer as
        // an empty list.
        ApiConfig.getApi().getPdfNotesCategories().enqueue(new ApiCallback<PDFNotesDynamicResponseModel>() {
            @Override
            protected void onSuccess(PDFNotesDynamicResponseModel body) {
                listener.accept(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            protected void onError(String message) {
                listener.accept(new ArrayList<>());
            }
        });
    }
}
