package app.notes;

import android.widget.SearchView;

import app.notes.data.NoteEntity;

import com.drateria.keepass.note.NoteFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows NoteFragment's list to the notes whose title contains the typed text, ignoring case.
 * Each change filters the fragment's full copy of the notes, so clearing the text shows them all.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final NoteFragment fragment;

    public SearchQueryListener(NoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        final String query = newText.toLowerCase(Locale.ROOT);
        final ArrayList<NoteEntity> shown = new ArrayList<>();
        for (NoteEntity note : fragment.notes) {
            if (note.title.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(note);
            }
        }
        fragment.adapter.setNotes(shown);
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
