/*
 * Shows one subject's notes as a PDF list. onCreateView asks NoteViewModel for the notes with this
 * fragment as the listener, and onNotesLoaded later fills the RecyclerView. The subject is written
 * out in onSaveInstanceState and read back before the request, so a recreated screen asks for the
 * same notes.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PdfListAdapter;
import app.listener.NotesListener;
import app.ui2.AppConfig;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.NoteViewModel;
import com.kiran.guruji.R;

import java.util.List;

/**
 * Lists the notes of one subject. The no-argument constructor leaves subject empty; a recreated
 * fragment takes it back from its saved instance state.
 */
public class NoteFragment extends BaseFragment implements NotesListener {
    public RecyclerView recyclerView;
    public String subject = "";
    public boolean isLocked = AppConfig.isNotesTitleScrollable();

    public NoteFragment() {
    }

    public NoteFragment(String subject) {
        this.subject = subject;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("subject", subject);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current subject is the default, so a bundle without the key keeps the value set
            // by the constructor.
            subject = savedInstanceState.getString("subject", subject);
        }
        View mView = inflater.inflate(R.layout.fragment_note, container, false);
        final NoteViewModel noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        recyclerView = mView.findViewById(R.id.list);
        // recyclerView is assigned before this call because onNotesLoaded uses it, and that
        // callback would run right here if the view model answered synchronously.
        noteViewModel.getNotes(this, this.subject);
        return mView;
    }

    @Override
    public void onNotesLoaded(List<StudyModel> notes) {
        // A new layout manager and adapter are set on each callback, so every load replaces the
        // whole list instead of appending to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PdfListAdapter(getActivity(), notes, false, null));
    }
}
