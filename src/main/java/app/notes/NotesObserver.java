package app.notes;

import androidx.lifecycle.Observer;

import app.runtime.RuntimeChecks;

import com.drateria.keepass.note.NoteFragment;
import com.drateria.keepass.pass.PasswordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushes each new list from an observed source into a screen's list: kind 0 the notes of a
 * NoteFragment, kind 1 the logins of a PasswordFragment. The screen keeps its own copy, which its
 * search and favourite filters start from.
 */
public final class NotesObserver implements Observer {
    public final int kind;
    public final Object target;

    public NotesObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        final List list = (List) value;
        switch (kind) {
            case 0 -> {
                final NoteFragment fragment = (NoteFragment) target;
                fragment.notes = new ArrayList<>(list);
                fragment.adapter.setNotes(new ArrayList<>(list));
                fragment.recyclerView.setAdapter(fragment.adapter);
            }
            default -> {
                final PasswordFragment fragment = (PasswordFragment) target;
                fragment.passes = new ArrayList<>(list);
                fragment.passAdapter.items = new ArrayList<>(list);
                if (fragment.passRecyclerView == null) {
                    RuntimeChecks.throwUninitializedProperty("passRecyclerView");
                    throw null;
                }
                fragment.passRecyclerView.setAdapter(fragment.passAdapter);
                fragment.passAdapter.listener = fragment.onPassClickListener;
            }
        }
    }
}
