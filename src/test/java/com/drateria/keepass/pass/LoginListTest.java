/*
 * Robolectric tests for MainActivity's list screen. Setup resets both database singletons and
 * inserts two logins and one card straight through the DAOs. It then builds MainActivity and waits
 * until both RecyclerViews show their rows. The tests check the displayed names and icons, search,
 * the favourites and all filters, the add menu's buttons, the settings popup, and that tapping a
 * row opens details with that row's id.
 */
package com.drateria.keepass.pass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.debit.DebitData;
import app.passes.PassDataClass;
import com.drateria.keepass.MainActivity;
import com.drateria.keepass.R;
import com.drateria.keepass.pass.urlpass.db.PassDataBase;
import com.drateria.keepass.virtualcard.CardDetailsActivity;
import com.drateria.keepass.virtualcard.CreateCardActivity;
import com.drateria.keepass.virtualcard.db.DebitDataBase;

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
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class LoginListTest {
    private MainActivity main;
    private RecyclerView logins;

    @Before
    public void seedAndOpen() throws Exception {
        // rows come newest first: Google (id 2), then mysite.org (id 1)
        PassDataBase.instance = null; // each test has a fresh app folder; drop the last test's databases
        // The card database singleton is dropped for the same reason as the pass database.
        DebitDataBase.instance = null;
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        PassDataClass google = new PassDataClass(0, "www.google.com", "ann@mail.com", "pw1", "01 02 2024", 1, Boolean.TRUE, null);
        PassDataClass own = new PassDataClass(0, "mysite.org", "bob@work.net", "pw2", "01 02 2024", null, Boolean.FALSE, null);
        // The card gets the explicit id 5, which the row-tap test expects as the "id" extra.
        DebitData card = new DebitData(5, "Travel", "Acme Bank", "Ann Lee", "4111", "123", "09/27", "4321", "01 02 2024", null);
        // Inserting own first gives it id 1 and google id 2.
        for (PassDataClass p : new PassDataClass[] {own, google}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> PassDataBase.getInstance(ctx).getPassDao().insertPass(p, c));
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> DebitDataBase.getInstance(ctx).getDebitDao().insert(card, c));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logins = main.findViewById(R.id.passRecyclerView);
        // Waits for laid-out child views rather than the adapter alone, because the lists fill
        // only after the database reads complete.
        waitFor(() -> logins.getChildCount() == 2 && cards().getChildCount() == 1);
    }

    private RecyclerView cards() {
        return main.findViewById(R.id.cardRecyclerView);
    }

    /**
     * Polls up to 5 seconds, advancing the main looper 20 ms and sleeping 20 ms per round, and
     * fails with "timed out" past the deadline.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private String loginName(int row) {
        // The row is an index among the laid-out children. With both rows on screen it matches the
        // adapter position.
        return ((TextView) logins.getChildAt(row).findViewById(R.id.urlTextView)).getText().toString();
    }

    private void showRows(int n) throws InterruptedException {
        // Checks both the adapter count and the child count, so the layout has caught up with the
        // new filter before rows are read.
        waitFor(() -> logins.getAdapter().getItemCount() == n && logins.getChildCount() == n);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Advances the main looper 300 ms so delayed or animated work started by the click settles
        // before any assertion, such as the alpha checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void savedLoginsAndCardsAreListed() {
        assertEquals("Google", loginName(0));
        assertEquals("ann@mail.com", ((TextView) logins.getChildAt(0).findViewById(R.id.emailTextView)).getText().toString());
        ImageView icon = logins.getChildAt(0).findViewById(R.id.passRoundImage);
        assertEquals(R.drawable.google, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Mysite.org", loginName(1));
        icon = logins.getChildAt(1).findViewById(R.id.passRoundImage);
        assertEquals(R.drawable.shield, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) cards().getLayoutManager()).getOrientation());
        assertEquals("Travel", ((TextView) cards().getChildAt(0).findViewById(R.id.cardNameView)).getText().toString());
    }

    @Test
    public void searchNarrowsAndClearingRestores() throws Exception {
        SearchView search = main.findViewById(R.id.searchView);
        search.setQuery("WORK", false);
        showRows(1);
        assertEquals("Mysite.org", loginName(0));
        search.setQuery("", false);
        showRows(2);
    }

    @Test
    public void favouritesThenAll() throws Exception {
        click(R.id.favoriteBtn);
        showRows(1);
        assertEquals("Google", loginName(0));
        // The selected filter button is tinted #2db056.
        assertEquals(Color.parseColor("#2db056"), ((TextView) main.findViewById(R.id.favoriteBtn)).getCurrentTextColor());
        click(R.id.allDataBtn);
        showRows(2);
        assertEquals(Color.parseColor("#2db056"), ((TextView) main.findViewById(R.id.allDataBtn)).getCurrentTextColor());
    }

    @Test
    public void addMenuOpensAndCloses() {
        // The add-card button is not clickable until the main fab opens the menu. A second tap
        // closes the menu, making it unclickable again and setting the option's alpha to 0.
        assertFalse(main.findViewById(R.id.addCard_fab).isClickable());
        click(R.id.password_main_fab);
        assertTrue(main.findViewById(R.id.addLoginFloatingBtn).isClickable());
        assertEquals(1f, main.findViewById(R.id.ChLinerFab2).getAlpha(), 0.01f);
        click(R.id.addCard_fab);
        assertEquals(CreateCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.password_main_fab);
        assertFalse(main.findViewById(R.id.addCard_fab).isClickable());
        assertEquals(0f, main.findViewById(R.id.ChLinerFab1).getAlpha(), 0.01f);
    }

    @Test
    public void addLoginShowsSiteList() {
        click(R.id.password_main_fab);
        click(R.id.addLoginFloatingBtn);
        // The site list fragment is placed in the navigation container, and the add-login button
        // goes back to unclickable.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_navigation_view) instanceof ListPassUrlFragment);
        assertFalse(main.findViewById(R.id.addLoginFloatingBtn).isClickable());
    }

    @Test
    public void settingsPopupFiltersFavourites() throws Exception {
        click(R.id.settingBtn);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // The popup's listener is invoked directly with the favourites item, as if the user had
        // picked it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_show_favorites));
        showRows(1);
    }

    @Test
    public void tappingRowsOpensDetailsWithId() {
        // Row 1 is mysite.org, which was inserted first and so has id 1.
        logins.getChildAt(1).performClick();
        Intent login = nextStarted();
        assertEquals(PasswordDetailsActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("id", -1));
        cards().getChildAt(0).performClick();
        Intent card = nextStarted();
        assertEquals(CardDetailsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(5, card.getIntExtra("id", -1));
    }
}
