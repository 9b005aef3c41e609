/*
 * Covers the notes tab of MainActivity end to end. Each test seeds two notes into a newly opened
 * NoteDatabase and opens the tab through the navigation controller. It then works with the list,
 * the note editor and the editor's options sheet by clicking real views. Database reads and writes
 * call the Kotlin suspend DAO from Java through BuildersKt.runBlocking. Loading and saving finish
 * asynchronously, so waitFor polls a condition while advancing the main looper in 20 ms steps.
 * top() returns the fragment shown inside the navigation host, which the helpers use to follow
 * each screen change.
 */
package com.drateria.keepass.note;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.notes.data.NoteEntity;
import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.note.db.NoteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesScreenTest {
    /**
     * The application context, used to reach the database outside any activity.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private NoteFragment list;

    /** Stores "shopping" (id 1, long text, no colour) and "Work plan" (id 2, red, favourite), opens the notes tab. */
    @Before
    public void seedAndOpen() throws Exception {
        NoteDatabase.instance = null; // each test has a fresh app folder
        // The 300-character description is 200 x, 50 y and 50 z; the distinct runs let the list
        // test see which part was cut.
        insert(note("shopping", "x".repeat(200) + "y".repeat(50) + "z".repeat(50), null, null));
        insert(note("Work plan", "call Ann", "#FF4842", Boolean.TRUE));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(main, R.id.container_navigation_view).navigate(R.id.noteFragment);
        // Waits until the notes screen is on top and both seeded rows are bound; list is then
        // taken from top().
        waitFor(() -> top() instanceof NoteFragment && ((NoteFragment) top()).recyclerView.getChildCount() == 2);
        list = (NoteFragment) top();
    }

    /**
     * Builds a note with a fixed date and an empty web link; colour and favourite are set as
     * given, including null.
     */
    private static NoteEntity note(String title, String text, String color, Boolean favorite) {
        NoteEntity n = new NoteEntity();
        n.title = title;
        n.description = text;
        n.dateTime = "01 02 2024";
        n.webLink = "";
        n.color = color;
        n.favorite = favorite;
        return n;
    }

    private void insert(NoteEntity n) throws InterruptedException {
        // The lambda is the suspend block: its continuation c is passed on to the DAO's suspend
        // insert.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> NoteDatabase.getInstance(ctx).noteDao().insert(n, c));
    }

    private NoteEntity stored(int id) {
        try {
            // The InterruptedException from runBlocking becomes an AssertionError, so stored can
            // be called inside waitFor lambdas, which cannot throw checked exceptions.
            return (NoteEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> NoteDatabase.getInstance(ctx).noteDao().getNoteById(id, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private Fragment top() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container_navigation_view);
        // Inside a NavHostFragment, the visible screen is the child manager's primary navigation
        // fragment; any other fragment found is returned as it is.
        return f instanceof NavHostFragment ? f.getChildFragmentManager().getPrimaryNavigationFragment() : f;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass tests the condition, fails once 5 seconds have passed, and otherwise advances
        // the main looper by 20 ms and sleeps 20 ms of real time. Both posted main-thread work and
        // background threads can then progress.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private View row(int position) {
        // Throws NullPointerException if no view holder is bound at that position.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        // Reads the text of a TextView in the row by its view id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the note at a list position and waits for its stored fields. */
    private CreateNoteFragment open(int position) throws InterruptedException {
        // The click goes to the card inside the row.
        row(position).findViewById(R.id.cardView).performClick();
        waitFor(() -> top() instanceof CreateNoteFragment && ((CreateNoteFragment) top()).date != null);
        return (CreateNoteFragment) top();
    }

    private NoteBottomSheetFragment options(CreateNoteFragment note) throws InterruptedException {
        note.requireView().findViewById(R.id.btnMore).performClick();
        // Idling runs the transaction that shows the sheet, so findFragmentByTag then finds it in
        // the editor's child manager.
        shadowOf(Looper.getMainLooper()).idle();
        return (NoteBottomSheetFragment) note.getChildFragmentManager().findFragmentByTag("noteOptions");
    }

    private void save(CreateNoteFragment note) throws InterruptedException {
        note.requireView().findViewById(R.id.btnSave).performClick();
        // Only the return to the list is awaited, not the list's refresh.
        waitFor(() -> top() instanceof NoteFragment);
    }

    @Test
    public void listShowsNewestFirstUpperCasedCutAndColoured() throws Exception {
        // Row 0 is Work plan, id 2, so the note with the higher id comes first, and titles are
        // shown upper-cased.
        assertEquals("WORK PLAN", text(row(0), R.id.tvTitle));
        // The stored #FF4842 becomes the card colour with full alpha, 0xFFFF4842.
        assertEquals(0xFFFF4842, ((CardView) row(0)).getCardBackgroundColor().getDefaultColor());
        assertEquals("SHOPPING", text(row(1), R.id.tvTitle));
        // Worked example: the 300 characters become the first 200, three dots, then the last 50,
        // so the 50 y in the middle are dropped.
        assertEquals("x".repeat(200) + "..." + "z".repeat(50), text(row(1), R.id.tvDesc));
        // a note without a colour takes the default note colour
        assertEquals(0xFF171C26, ((CardView) row(1)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void searchNarrowsByTitle() {
        // The match ignores case, so PLAN finds Work plan, and an empty query restores both notes.
        list.searchView.setQuery("PLAN", false);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Work plan", list.adapter.notes.get(0).title);
        list.searchView.setQuery("", false);
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void favouritesButtonTogglesFavouritesOnly() {
        // The first click keeps only the favourite note, and a second click shows all notes again.
        list.favoriteBtn.performClick();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Work plan", list.adapter.notes.get(0).title);
        list.favoriteBtn.performClick();
        assertEquals(2, list.adapter.getItemCount());
    }

    @Test
    public void createNoteIsStoredAndListed() throws Exception {
        list.fabCreateNote.performClick();
        waitFor(() -> top() instanceof CreateNoteFragment);
        CreateNoteFragment note = (CreateNoteFragment) top();
        // A note opened from the create button has noteId -1.
        assertEquals(-1, note.noteId);
        note.etNoteSubTitle.setText("Ideas");
        note.etNoteDesc.setText("a new app");
        save(note);
        // list is read again from top(), because the screen shown after saving need not be the
        // fragment held before.
        list = (NoteFragment) top();
        waitFor(() -> list.adapter.getItemCount() == 3);
        assertEquals("Ideas", list.adapter.notes.get(0).title);
        // Worked example: the new note takes id 3 after the two seeded ones. With no colour chosen
        // it is stored as #171C26, and its date has the form two digits, two digits, four digits.
        NoteEntity saved = stored(3);
        assertEquals("a new app", saved.description);
        assertEquals("#171C26", saved.color);
        assertTrue(saved.dateTime.matches("\\d\\d \\d\\d \\d{4}"));
    }

    @Test
    public void editNoteUpdatesTitleAndColour() throws Exception {
        CreateNoteFragment note = open(0);
        // Position 0 is Work plan, id 2.
        assertEquals(2, note.noteId);
        assertEquals("Work plan", note.etNoteSubTitle.getText().toString());
        note.etNoteSubTitle.setText("Work plan v2");
        NoteBottomSheetFragment sheet = options(note);
        assertEquals(View.VISIBLE, sheet.imgNote3.getVisibility()); // the stored red is ticked
        // Picking the fourth colour moves the tick to it and clears the others; saving stores
        // #3A52FC.
        sheet.fNote4.performClick();
        assertEquals(View.VISIBLE, sheet.imgNote4.getVisibility());
        assertEquals(View.INVISIBLE, sheet.imgNote1.getVisibility());
        save(note);
        NoteEntity saved = stored(2);
        assertEquals("Work plan v2", saved.title);
        assertEquals("#3A52FC", saved.color);
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        CreateNoteFragment note = open(0);
        options(note).layoutDeleteNote.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button deletes; the editor then returns to the list, which holds just
        // shopping.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> top() instanceof NoteFragment);
        list = (NoteFragment) top();
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("shopping", list.adapter.notes.get(0).title);
    }

    @Test
    public void favouriteMarkIsStored() throws Exception {
        CreateNoteFragment note = open(1);
        // The favourite mark is stored straight away, without saving, so the test polls the stored
        // row for each change.
        note.imgFavorite.performClick();
        waitFor(() -> Boolean.TRUE.equals(stored(1).favorite));
        note.imgFavorite.performClick();
        waitFor(() -> Boolean.FALSE.equals(stored(1).favorite));
    }

    /** Under the host's native graphics, as the start uses: the picked picture is really decoded, text really measured. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void pickedImageIsCopiedShownAndItsRemovalSaved() throws Exception {
        CreateNoteFragment note = open(1);
        assertEquals(1, ((TextView) note.requireView().findViewById(R.id.btnMore)).getLineCount()); // whole "Options"
        // The image option asks for a picture for a result; the test writes a 6 by 4 PNG to the
        // cache and returns its file Uri as the pick.
        options(note).layoutImage.performClick();
        File picked = new File(ctx.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The request is taken from the activity's shadow and answered with RESULT_OK.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, note.layoutImage.getVisibility());
        // The picked file is copied into the app's files folder, so the path points there rather
        // than at the cache file.
        assertTrue(note.selectedImagePath.startsWith(ctx.getFilesDir().getAbsolutePath()));
        // An intrinsic width of 6 shows the copy was decoded at its full size.
        assertEquals(6, note.imgNote.getDrawable().getIntrinsicWidth());
        note.requireView().findViewById(R.id.btnRemoveImage).performClick();
        assertEquals(View.GONE, note.layoutImage.getVisibility());
        save(note);
        // After removal, the saved image path is an empty string, not null.
        assertEquals("", stored(1).imagePath);
    }

    @Test
    public void webLinkConfirmAndCancel() throws Exception {
        CreateNoteFragment note = open(1);
        options(note).layoutWebUrl.performClick();
        assertEquals(View.VISIBLE, note.layoutWebUrl.getVisibility());
        note.etWebLink.setText("https://example.org");
        // OK hides the entry row and shows the typed text as the link.
        note.requireView().findViewById(R.id.btnWebOk).performClick();
        assertEquals(View.GONE, note.layoutWebUrl.getVisibility());
        assertEquals("https://example.org", note.tvWebLink.getText().toString());
        // Clicking the link starts an ACTION_VIEW intent with the text parsed as a Uri.
        note.tvWebLink.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org"), view.getData());
        // an address no app opens, as on a device without a match, shows a toast and no crash
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any start that
        // no registered activity handles.
        note.etWebLink.setText("example.org");
        note.tvWebLink.performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        options(note).layoutWebUrl.performClick();
        // Cancel closes the entry row without taking the unconfirmed text, so the link confirmed
        // earlier is the one saved.
        note.requireView().findViewById(R.id.btnWebCancel).performClick();
        assertEquals(View.GONE, note.layoutWebUrl.getVisibility());
        save(note);
        assertEquals("https://example.org", stored(1).webLink);
    }
}
