package app.listeners;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Receives the PDF notes pages and their study items.
 */
public interface PdfNotesListener {
    void onNotesLoaded(List<PDFNotesDynamicListDataModel> notes);

    void onStudiesLoaded(List<StudyModel> studies);

    void showEmptyState(String message);

    void setLoading(boolean isLoading);
}
