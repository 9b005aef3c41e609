/*
 * Robolectric tests for the card screens, CardDetailsActivity and CreateCardActivity. Each test
 * starts from a new DebitDataBase instance and closes it afterwards. openSavedCard inserts a card
 * with id 7, opens the details screen with the extra "id" 7 and waits for the asynchronous load.
 * The tests cover showing the card, copying its number, editing and storing fields, deleting,
 * adding a card with today's date, and going back.
 */
package com.drateria.keepass.virtualcard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.debit.DebitDao;
import app.debit.DebitData;
import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.virtualcard.db.DebitDataBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {
    private DebitDao dao;

    @Before
    public void freshDatabase() {
        DebitDataBase.instance = null; // each test has a fresh app folder; drop the last test's database
        // getInstance opens a new database for this test because the field was just cleared.
        dao = DebitDataBase.getInstance(RuntimeEnvironment.getApplication()).getDebitDao();
    }

    @After
    public void closeDatabase() {
        // Closes the instance this test opened; the next @Before then drops the field and opens
        // another.
        DebitDataBase.instance.close();
    }

    private DebitData byId(int id) throws InterruptedException {
        // Blocks on the suspending DAO read. The delete test expects null once the card is gone.
        return BuildersKt.<DebitData>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getById(id, c));
    }

    /**
     * Unlike the list tests' version, this runs all due main-looper tasks with idle() instead of
     * advancing the clock, then sleeps 20 ms, giving up after 5 seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private CardDetailsActivity openSavedCard() throws InterruptedException {
        // The explicit id 7 is what the intent's "id" extra asks for.
        DebitData card = new DebitData(7, "Travel", "Acme Bank", "Ann Lee", "4111222233334444", "123", "09/27", "4321", "01 02 2024", "blue");
        BuildersKt.<kotlin.Unit>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insert(card, c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardDetailsActivity.class).putExtra("id", 7);
        CardDetailsActivity activity = Robolectric.buildActivity(CardDetailsActivity.class, intent).setup().get();
        // getText returns a CharSequence, hence contentEquals rather than equals.
        waitFor(() -> "Travel".contentEquals(text(activity, R.id.nicNameTextView1)));
        return activity;
    }

    private static CharSequence text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    @Test
    public void savedCardShowsInDetails() throws Exception {
        CardDetailsActivity a = openSavedCard();
        assertEquals("Acme Bank", text(a, R.id.BankName).toString());
        assertEquals("4111222233334444", text(a, R.id.cardNumView1).toString());
        assertEquals("01 02 2024", text(a, R.id.dateView1).toString());
        assertEquals(View.GONE, a.findViewById(R.id.editLinearLayout).getVisibility());
        assertEquals("Ann Lee", text(a, R.id.accountHolderNameTextView).toString());
    }

    @Test
    public void copyPutsShownNumberOnClipboard() throws Exception {
        CardDetailsActivity a = openSavedCard();
        a.findViewById(R.id.copyTextcardNumView1).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4111222233334444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void updateStoresFieldsAndShowsThemReadOnly() throws Exception {
        CardDetailsActivity a = openSavedCard();
        a.findViewById(R.id.editBtn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.editLinearLayout).getVisibility());
        ((TextView) a.findViewById(R.id.accountNumberTextView)).setText("5500000000000004");
        ((TextView) a.findViewById(R.id.pinTextView)).setText("9999");
        ((TextView) a.findViewById(R.id.nickNameTextView)).setText("Trip");
        a.findViewById(R.id.updateBtn).performClick();
        // The read-only panel becoming visible again marks the update as finished, after which the
        // stored row is read.
        waitFor(() -> a.findViewById(R.id.viewLinearLayout).getVisibility() == View.VISIBLE);
        DebitData stored = byId(7);
        assertEquals("5500000000000004", stored.number);
        assertEquals("9999", stored.pin);
        assertEquals("Trip", stored.name);
        // The add date is not edited, so the stored value is kept.
        assertEquals("01 02 2024", stored.addDate);
        assertEquals("5500000000000004", text(a, R.id.cardNumView1).toString());
        assertEquals("Trip", text(a, R.id.nicNameTextView1).toString());
        assertEquals(View.GONE, a.findViewById(R.id.editLinearLayout).getVisibility());
    }

    @Test
    public void deleteRemovesCardAndCloses() throws Exception {
        CardDetailsActivity a = openSavedCard();
        a.findViewById(R.id.deleteBtn).performClick();
        // No dialog is answered here: the delete click alone leads to the activity finishing and
        // the card disappearing.
        waitFor(a::isFinishing);
        assertNull(byId(7));
    }

    @Test
    public void addCardSavesWithTodayAndOpensMain() throws Exception {
        CreateCardActivity a = Robolectric.buildActivity(CreateCardActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.nickNameTextView)).setText("Shopping");
        ((TextView) a.findViewById(R.id.accountNumberTextView)).setText("4000123412341234");
        ((TextView) a.findViewById(R.id.NoteTextView)).setText("spare");
        a.findViewById(R.id.saveBtn).performClick();
        // A one-element array lets the lambda keep the intent, since getNextStartedActivity
        // removes it from the queue.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The first card saved into the fresh database is expected to get id 1.
        DebitData stored = byId(1);
        assertEquals("Shopping", stored.name);
        assertEquals("4000123412341234", stored.number);
        assertEquals("spare", stored.note);
        // Same date pattern as the seeded cards' "01 02 2024".
        assertEquals(new SimpleDateFormat("dd MM yyyy").format(new Date()), stored.addDate);
    }

    @Test
    public void backFromAddCardReturnsToMain() {
        CreateCardActivity a = Robolectric.buildActivity(CreateCardActivity.class).setup().get();
        a.findViewById(R.id.backBtn).performClick();
        // Back starts MainActivity and also finishes the add screen.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
