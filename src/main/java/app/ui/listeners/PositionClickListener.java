package app.ui.listeners;

import android.view.View;

import app.adapter.CategorizedNoteAdapter;

/** A row of the note categories: tells the adapter's listener which position was tapped. */
public final class PositionClickListener implements View.OnClickListener {
    public final CategorizedNoteAdapter adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(CategorizedNoteAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onCategorySelected(position);
    }
}
