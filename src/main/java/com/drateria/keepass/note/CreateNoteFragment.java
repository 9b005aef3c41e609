/*
 * A fragment that edits one note: it inflates the form, wires the buttons and, from the "noteId"
 * argument, either stamps the current date or launches loadNote to fetch the stored note. Save
 * launches SaveNoteJob for a new note or updateNote for a stored one. The favourite icon flips
 * local state and launches one of two jobs. A picked image is copied into the app's files and
 * shown through showImage. The form state sits in public fields (selectedImagePath, webLink, date,
 * favorite, color), which the jobs and listeners given `this` can reach.
 */
package com.drateria.keepass.note;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.launch.CoroutineLauncher;
import app.notes.CreateNoteLoadAltJob;
import app.notes.CreateNoteLoadJob;
import app.notes.NoteFragmentClickListener;
import app.notes.data.NoteEntity;

import com.drateria.keepass.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.io.ByteStreamsKt;

/**
 * Creates a note, or edits the stored one whose id comes under "noteId" (-1 or absent means a new
 * note). Saving, deleting and the favourite mark run in this fragment's own main scope.
 */
public final class CreateNoteFragment extends BaseFragment {
    /**
     * The value -1 marks a new note. onViewCreated overwrites it from the arguments, and it then
     * decides both what is loaded and which save path runs.
     */
    public int noteId = -1;
    public EditText etNoteSubTitle;
    public EditText etNoteDesc;
    public EditText etWebLink;
    public TextView tvDateTime;
    public TextView tvWebLink;
    public LinearLayout layoutImage;
    public LinearLayout layoutWebUrl;
    public ImageView imgNote;
    public ImageView imgFavorite;

    /** Absolute path of the note's image file; "" once removed, null when none was picked. */
    public String selectedImagePath;
    /**
     * Starts empty. It takes the typed link when OK is pressed, or the stored note's link in
     * showNote, where it can become null.
     */
    public String webLink = "";
    public String date;
    public boolean favorite;
    /**
     * The colour of a new note. showNote replaces it with the stored note's colour.
     */
    public String color = "#171C26";
    // Not stored: the Notes table has no column for them.
    public String category;
    public String priority;

    /** Copies a picked image into the app's files, since the list decodes notes' images by path. */
    public final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    public String getImagePath() {
        return selectedImagePath;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_note, container, false);
        etNoteSubTitle = view.findViewById(R.id.etNoteSubTitle);
        etNoteDesc = view.findViewById(R.id.etNoteDesc);
        etWebLink = view.findViewById(R.id.etWebLink);
        tvDateTime = view.findViewById(R.id.tvDateTime);
        tvWebLink = view.findViewById(R.id.tvWebLink);
        layoutImage = view.findViewById(R.id.layoutImage);
        layoutWebUrl = view.findViewById(R.id.layoutWebUrl);
        imgNote = view.findViewById(R.id.imgNote);
        imgFavorite = view.findViewById(R.id.imgFavorite);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This is read here rather than in onCreateView. requireArguments throws
        // IllegalStateException if the fragment was created without an arguments bundle.
        noteId = requireArguments().getInt("noteId", -1);
        // One listener class serves four views, which are told apart only by the number passed
        // with `this`.
        view.findViewById(R.id.btnBack).setOnClickListener(new NoteFragmentClickListener(this, 0));
        view.findViewById(R.id.btnRemoveImage).setOnClickListener(new NoteFragmentClickListener(this, 1));
        view.findViewById(R.id.btnWebCancel).setOnClickListener(new NoteFragmentClickListener(this, 2));
        tvWebLink.setOnClickListener(new NoteFragmentClickListener(this, 3));
        // The typed link is copied into webLink and the label, and the label is shown while the
        // entry row is hidden.
        view.findViewById(R.id.btnWebOk).setOnClickListener(v -> {
            webLink = etWebLink.getText().toString();
            tvWebLink.setText(webLink);
            tvWebLink.setVisibility(View.VISIBLE);
            layoutWebUrl.setVisibility(View.GONE);
        });
        // The ternary is evaluated inside the click lambda, so the path is chosen from noteId at
        // click time: -1 runs SaveNoteJob, and any other id runs updateNote.
        view.findViewById(R.id.btnSave).setOnClickListener(v -> CoroutineLauncher.launch(this, null, noteId == -1
                ? (scope, cont) -> new SaveNoteJob(this).invoke(cont)
                : (scope, cont) -> UpdateNoteCoroutineKt.updateNote(this, cont), 3));
        view.findViewById(R.id.btnMore).setOnClickListener(v -> {
            // The sheet learns the note through a static on its companion, set before show(). For
            // a new note the value is -1.
            NoteBottomSheetFragment.Companion.setSelectedNoteIndex(noteId);
            new NoteBottomSheetFragment().show(getChildFragmentManager(), "noteOptions");
        });
        imgFavorite.setOnClickListener(v -> {
            // Favourite is flipped before the ternary below, so the new value picks the job:
            // turning the mark on launches CreateNoteLoadJob, and turning it off launches
            // CreateNoteLoadAltJob.
            favorite = !favorite;
            showFavorite();
            CoroutineLauncher.launch(this, null, favorite
                    ? (scope, cont) -> CreateNoteLoadJob.INSTANCE.invoke(this, cont)
                    : (scope, cont) -> CreateNoteLoadAltJob.INSTANCE.invoke(this, cont), 3);
        });
        if (noteId == -1) {
            // This gives a two-digit day and month followed by the four-digit year, separated by
            // spaces, in the default locale. A stored note keeps its own date instead.
            date = new SimpleDateFormat("dd MM yyyy").format(new Date());
            tvDateTime.setText(date);
        } else {
            CoroutineLauncher.launch(this, null, (scope, cont) -> UpdateNoteCoroutineKt.loadNote(this, cont), 3);
        }
    }

    /** Fills the form from a stored note. */
    public void showNote(NoteEntity note) {
        etNoteSubTitle.setText(note.title);
        etNoteDesc.setText(note.description);
        date = note.dateTime;
        tvDateTime.setText(date);
        color = note.color;
        // A null favourite on the entity counts as not favourite.
        favorite = Boolean.TRUE.equals(note.favorite);
        showFavorite();
        // A null or empty path leaves selectedImagePath and the image views as they were.
        if (note.imagePath != null && !note.imagePath.isEmpty()) {
            showImage(note.imagePath);
        }
        // The edit field always gets the stored link, but the label is shown only for a non-empty
        // one.
        webLink = note.webLink;
        etWebLink.setText(webLink);
        if (webLink != null && !webLink.isEmpty()) {
            tvWebLink.setText(webLink);
            tvWebLink.setVisibility(View.VISIBLE);
        }
    }

    private void showFavorite() {
        imgFavorite.setImageResource(favorite
                ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24);
    }

    private void showImage(String path) {
        // The path is recorded even if decoding fails. decodeFile then returns null, and
        // setImageBitmap(null) leaves the ImageView without a bitmap.
        selectedImagePath = path;
        imgNote.setImageBitmap(BitmapFactory.decodeFile(path));
        imgNote.setVisibility(View.VISIBLE);
        layoutImage.setVisibility(View.VISIBLE);
    }

    /** A null uri means the picker was closed without a choice; an unreadable one adds no image. */
    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // The current time in milliseconds makes each pick a new file name under getFilesDir().
        File file = new File(requireContext().getFilesDir(), "note_" + System.currentTimeMillis() + ".img");
        // Try-with-resources closes both streams. On IOException the method returns before
        // showImage, so no image is shown.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (IOException e) {
            return;
        }
        showImage(file.getAbsolutePath());
    }

    /** Same as NoteFragment's: swaps container_navigation_view's content, recorded on the back stack. */
    public final void replaceFragment(Fragment fragment) {
        // Objects.requireNonNull throws NullPointerException when the fragment is no longer
        // attached and getActivity() is null.
        final var transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_navigation_view, fragment, null);
        // Recording the swap on the back stack lets Back bring this form back.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
