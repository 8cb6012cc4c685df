package app.listener;

/**
 * Receives the notes that NoteViewModel loads.
 */
public interface NotesListener {
}
