/*
 * Robolectric tests for PasswordDetailsActivity against one seeded login. Setup resets the pass
 * database with AddLoginTest.freshDatabase and inserts a row passing id 0. It then opens the
 * screen with the extra "id" set to 1 and waits until the name appears, because the row loads
 * asynchronously. The tests cover showing the fields and icon, copying, toggling favourite in
 * storage, editing with field checks, delete confirmation and back.
 */
package com.drateria.keepass.pass;

import static com.drateria.keepass.pass.AddLoginTest.row;
import static com.drateria.keepass.pass.AddLoginTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.passes.PassDataClass;
import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.pass.urlpass.db.PassDataBase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A login's details: show, copy, favourite, edit and update, delete, back. */
@RunWith(RobolectricTestRunner.class)
public class LoginDetailsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private PasswordDetailsActivity details;

    @Before
    public void seedAndOpen() throws Exception {
        AddLoginTest.freshDatabase(ctx);
        // Arguments run id, name, email, password, date, icon code 3, favourite false, note.
        // Passing id 0 while the intent asks for 1 relies on the database numbering its first row
        // 1.
        PassDataClass login = new PassDataClass(0, "www.facebook.com", "ann@mail.com", "pw1", "01 02 2024", 3, Boolean.FALSE, "home");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> PassDataBase.getInstance(ctx).getPassDao().insertPass(login, c));
        Intent intent = new Intent(ctx, PasswordDetailsActivity.class).putExtra("id", 1);
        details = Robolectric.buildActivity(PasswordDetailsActivity.class, intent).setup().get();
        // Waits for the asynchronous load before any test reads the views.
        waitFor(() -> text(R.id.urlName).equals("www.facebook.com"));
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // getCreatedFromResId returns the resource the drawable was inflated from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) details.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        details.findViewById(id).performClick();
    }

    @Test
    public void showsTheLoginWithItsIcon() {
        assertEquals("ann@mail.com", text(R.id.emailView1));
        assertEquals("pw1", text(R.id.passwordView1));
        assertEquals("01 02 2024", text(R.id.dateView1));
        assertEquals("home", text(R.id.noteView1));
        assertEquals(R.drawable.facebook, icon(R.id.passImageView));
        // The unfilled star matches the seeded favourite value of false.
        assertEquals(R.drawable.ic_baseline_star_border_24, icon(R.id.favoriteBtn));
        // The edit panel stays hidden until the edit button is tapped.
        assertEquals(View.GONE, details.findViewById(R.id.editLinearLayout).getVisibility());
    }

    @Test
    public void copiesEmailAndPassword() {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        click(R.id.copyTextEmail);
        // Each copy replaces the primary clip, so the second read sees only the password. The
        // toast is checked once, after both copies.
        assertEquals("ann@mail.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.copyTextPass);
        assertEquals("pw1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteFlipsTheStoredValue() throws Exception {
        click(R.id.favoriteBtn);
        // The icon changes at once, but the database write is asynchronous and is polled for.
        assertEquals(R.drawable.ic_baseline_star_24, icon(R.id.favoriteBtn));
        waitFor(() -> Boolean.TRUE.equals(stored().favorite));
        click(R.id.favoriteBtn);
        waitFor(() -> Boolean.FALSE.equals(stored().favorite));
    }

    private PassDataClass stored() {
        return row(ctx, 1);
    }

    @Test
    public void updateChecksFieldsThenWritesAndOpensMain() throws Exception {
        // The email field is cleared before tapping edit, so the wait below proves that edit
        // refills it from the loaded login.
        details.emailEditText.setText("");
        click(R.id.editBtn);
        assertEquals(View.VISIBLE, details.findViewById(R.id.editLinearLayout).getVisibility());
        waitFor(() -> details.emailEditText.getText().toString().equals("ann@mail.com"));
        details.emailEditText.setText("");
        click(R.id.updateBtn);
        // A blank email stops the update with this toast; the fields are then filled and update is
        // tapped again.
        assertEquals("Please type your email", ShadowToast.getTextOfLatestToast());
        details.emailEditText.setText("new@mail.com");
        details.noteEditText.setText("work");
        click(R.id.updateBtn);
        waitFor(() -> "new@mail.com".equals(stored().email));
        assertEquals("work", stored().note);
        // A field left unedited keeps its stored value.
        assertEquals("www.facebook.com", stored().name);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksAndRemovesOnYesOnly() throws Exception {
        click(R.id.deleteBtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog and the row survives. The positive button
        // deletes the row and finishes the activity, and both outcomes are awaited together.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotNull(stored());
        click(R.id.deleteBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored() == null && details.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        click(R.id.backBtn);
        assertTrue(details.isFinishing());
    }
}
