/*
 * Dispatches view clicks by an integer kind, as ClickHandler does: kind 3 toggles NoteFragment's
 * favourites filter, 4 leaves CreatePassActivity for MainActivity, and 5 saves the card of
 * CreateCardActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.notes.data.NoteEntity;
import app.virtualcard.ui.CreateCardSaveCoroutineKt;

import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.note.NoteFragment;
import com.drateria.keepass.pass.CreatePassActivity;
import com.drateria.keepass.virtualcard.CreateCardActivity;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * One instance per button. kind picks the branch in onClick, and target is cast to the screen that
 * branch expects, so a mismatched pair fails with ClassCastException.
 */
public final class ScreenClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3 -> {
                NoteFragment fragment = (NoteFragment) target;
                ArrayList<NoteEntity> shown = new ArrayList<>();
                // favoriteFlag true means the filter is on, so this click turns it off and shows
                // every note from the fragment's full copy.
                if (fragment.favoriteFlag) {
                    shown.addAll(fragment.notes);
                    fragment.favoriteBtn.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                } else {
                    for (NoteEntity note : fragment.notes) {
                        // A null favorite counts as not a favourite: notes with favorite true,
                        // null and false leave one shown.
                        if (Boolean.TRUE.equals(note.favorite)) {
                            shown.add(note);
                        }
                    }
                    fragment.favoriteBtn.setImageResource(R.drawable.ic_baseline_favorite_24);
                }
                // Flipped after the list is chosen, so the branch above reads the state from
                // before this click.
                fragment.favoriteFlag = !fragment.favoriteFlag;
                fragment.adapter.setNotes(shown);
                fragment.adapter.notifyDataSetChanged();
            }
            case 4 -> {
                CreatePassActivity activity = (CreatePassActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish removes CreatePassActivity from the back stack, so Back from MainActivity
                // does not return to it.
                activity.finish();
            }
            // Any kind other than 3 or 4 lands here. The save runs on the main dispatcher in
            // GlobalScope, so leaving the activity does not cancel it. The lambda hands the
            // coroutine's continuation to the suspend function saveDebited.
            default -> {
                CreateCardActivity activity = (CreateCardActivity) target;
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> CreateCardSaveCoroutineKt.saveDebited(activity, continuation));
            }
        }
    }
}
