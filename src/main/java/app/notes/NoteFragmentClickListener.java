/*
 * Handles clicks on a CreateNoteFragment's controls, choosing by kind. Kind 0 replaces the
 * fragment with a fresh NoteFragment, 1 clears the selected image path and hides the image layout,
 * and 2 hides the web URL layout. Any other kind opens the typed link.
 */
package app.notes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.drateria.keepass.note.CreateNoteFragment;
import com.drateria.keepass.note.NoteFragment;

public final class NoteFragmentClickListener implements View.OnClickListener {
    public final CreateNoteFragment fragment;
    public final int kind;

    public NoteFragmentClickListener(
            CreateNoteFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(
            View view
    ) {
        CreateNoteFragment fragment = this.fragment;
        switch (kind) {
            case 0 -> {
                NoteFragment noteFragment = new NoteFragment();
                noteFragment.setArguments(new Bundle());
                fragment.replaceFragment(noteFragment);
            }
            case 1 -> {
                fragment.selectedImagePath = "";
                fragment.layoutImage.setVisibility(View.GONE);
            }
            case 2 -> {
                // The tvWebLink view is shown again only when noteId differs from -1; the URL
                // layout is hidden in both cases.
                if (fragment.noteId != -1) {
                    fragment.tvWebLink.setVisibility(View.VISIBLE);
                }
                fragment.layoutWebUrl.setVisibility(View.GONE);
            }
            default -> {
                // The text is parsed exactly as typed, and the generic VIEW action lets the system
                // choose which app opens it.
                Uri uri = Uri.parse(fragment.etWebLink.getText().toString());
                try {
                    fragment.startActivity(
                            new Intent("android.intent.action.VIEW", uri)
                    );
                } catch (ActivityNotFoundException e) {
                    // No app takes it, as with an address typed without "https://".
                    Toast.makeText(fragment.requireContext(), "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
