/*
 * Robolectric tests for adding a login. Before each test the pass database singleton is reset,
 * MainActivity is built, and the add-login button is tapped so the site list appears. Each test
 * taps a site button, which makes MainActivity start CreatePassActivity. The test rebuilds that
 * activity from the captured intent, fills the form, taps save and polls the database. The static
 * helpers freshDatabase, waitFor and row are also used by LoginDetailsTest.
 */
package com.drateria.keepass.pass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import app.passes.PassDataClass;
import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.pass.urlpass.db.PassDataBase;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a login: the site list, the form, its checks and the save. */
@RunWith(RobolectricTestRunner.class)
public class AddLoginTest {
    /**
     * The Robolectric application, used both to open the database and to read rows back.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openList() {
        freshDatabase(ctx);
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.addLoginFloatingBtn).performClick();
        // Runs the work the click posted to the main looper, so the site buttons it adds are
        // present before openForm looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens this test's own pass.db first: lifecycle's AndroidViewModelFactory keeps the first
    // test's Application, so PassViewModel would otherwise reopen the first test's file.
    static void freshDatabase(Context ctx) {
        // Clearing the field makes getInstance build a new database bound to this test's ctx
        // instead of returning the cached one.
        PassDataBase.instance = null;
        PassDataBase.getInstance(ctx);
    }

    /**
     * Polls for up to 5 seconds. The condition is checked first, so one that is already true
     * returns at once. Otherwise each round fails with "timed out" once past the deadline,
     * advances the main looper by 20 ms and sleeps 20 ms, giving background database work real
     * time to finish.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Blocks on the suspending DAO call. The tests read a null result as no row with that id.
     * InterruptedException is rethrown unchecked so the method can be called inside
     * BooleanSupplier lambdas, which cannot throw checked exceptions.
     */
    static PassDataClass row(Context ctx, int id) {
        try {
            return (PassDataClass) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> PassDataBase.getInstance(ctx).getPassDao().getPassById(id, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric records started activities but does not launch them. The intent MainActivity
     * sent is therefore taken off the queue and used to build the form, so its extras reach
     * CreatePassActivity.
     */
    private CreatePassActivity openForm(int button) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreatePassActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreatePassActivity.class, intent).setup().get();
    }

    /**
     * The tests expect the first login saved into the fresh database to get id 1.
     * peekNextStartedActivity waits for the navigation without consuming it, so
     * getNextStartedActivity can then check its target.
     */
    private void save(CreatePassActivity form) throws InterruptedException {
        form.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> row(ctx, 1) != null);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Same pattern as the stored date, e.g. "01 02 2024".
     */
    private static String today() {
        return new SimpleDateFormat("dd MM yyyy").format(new Date());
    }

    @Test
    public void presetSiteSavesLoginWithItsIconCode() throws Exception {
        CreatePassActivity form = openForm(R.id.facebookBtn);
        // A preset site button fills the URL field for the user.
        assertEquals("www.facebook.com", form.urlEditText.getText().toString());
        form.emailEditText.setText("ann@mail.com");
        form.passEditText.setText("pw1");
        save(form);
        PassDataClass saved = row(ctx, 1);
        assertEquals("www.facebook.com", saved.name);
        assertEquals(Integer.valueOf(3), saved.image); // Facebook's code, not Instagram's 2
        assertEquals("ann@mail.com", saved.email);
        assertEquals("pw1", saved.password);
        assertEquals(today(), saved.date);
    }

    @Test
    public void unlistedSiteSavesTypedNameAndNote() throws Exception {
        CreatePassActivity form = openForm(R.id.notInListBtn);
        // The unlisted-site button leaves the literal text "null" in the URL field, which the test
        // then overwrites.
        assertEquals("null", form.urlEditText.getText().toString());
        form.urlEditText.setText("mysite.org");
        form.emailEditText.setText("bob@work.net");
        form.passEditText.setText("pw2");
        form.noteEditText.setText("work account");
        save(form);
        PassDataClass saved = row(ctx, 1);
        assertEquals("mysite.org", saved.name);
        assertEquals("work account", saved.note);
        // A typed site has no icon code, so image stays null.
        assertNull(saved.image);
        assertEquals(today(), saved.date);
    }

    @Test
    public void emptyFieldsToastInOrderAndSaveNothing() throws Exception {
        CreatePassActivity form = openForm(R.id.notInListBtn);
        // Cleared because the unlisted button put "null" there.
        form.urlEditText.setText("");
        String[] toasts = {"Please type your url or name of the website", "Please type your email",
                "Please type your paswword"};
        TextView[] fields = {form.urlEditText, form.emailEditText, form.passEditText};
        // Each save click meets the first empty field and shows its toast. Filling that field with
        // "x" lets the next click reach the next check, so the order is URL, email, then password.
        // After the loop no further save is clicked, so nothing is stored.
        for (int i = 0; i < 3; i++) {
            form.findViewById(R.id.saveBtn).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText("x");
        }
        assertNull(row(ctx, 1));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void backLeavesListAndForm() {
        CreatePassActivity form = openForm(R.id.googleBtn);
        // The list's back button and the form's back button both start MainActivity; only the form
        // is also expected to finish.
        main.findViewById(R.id.backBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        form.findViewById(R.id.backBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }
}
