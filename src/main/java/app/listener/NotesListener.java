package app.listener;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Receives the notes that NoteViewModel loads.
 */
public interface NotesListener {
    void onNotesLoaded(List<StudyModel> notes);
}
