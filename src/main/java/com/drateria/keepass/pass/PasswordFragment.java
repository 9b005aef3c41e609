/*
 * Shows saved login entries in a vertical list and saved cards in a horizontal strip, with a
 * floating button menu for adding either kind. onCreateView inflates the layout and stores each
 * widget in a field. onViewCreated then hides the sub-menu, wires the click and search listeners,
 * and subscribes list observers to the pass and card view models, so it depends on those fields
 * being filled first. Tapping a row opens a details screen with the row's id in the "id" extra,
 * and toggleFabMenu flips isFabMenuOpen as it slides the sub-menu away.
 */
package com.drateria.keepass.pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drateria.keepass.R;
import com.drateria.keepass.pass.urlpass.db.PassViewModel;
import com.drateria.keepass.virtualcard.CardDetailsActivity;
import com.drateria.keepass.virtualcard.db.DebitCardViewModel;

import java.util.ArrayList;

import app.cards.CardListAdapter;
import app.listeners.CardListObserver;
import app.listeners.PasswordFragmentClickListener;
import app.listeners.PasswordFragmentToolbarListener;
import app.listeners.SearchQueryListener;
import app.notes.NotesObserver;
import app.passes.PassDataClass;
import app.drarevel.ActionClickListener;
import app.passwords.PasswordListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFragment extends Fragment {
    public static final int DEFAULT_SORT;
    /**
     * Widget fields stay null until onCreateView assigns them; every later read checks for null
     * and throws through Intrinsics, naming the widget, if one is still unset.
     */
    public FloatingActionButton mainFab;
    public FloatingActionButton addCardFab;
    public FloatingActionButton addLoginFab;
    public TextView favoriteButton;
    public TextView allDataButton;
    public ImageView settingButton;
    /**
     * Starts false; toggleFabMenu inverts it on each call.
     */
    public boolean isFabMenuOpen;
    public LinearLayout chLinerFab2;
    public LinearLayout chLinerFab1;
    public RecyclerView cardRecyclerView;
    public RecyclerView passRecyclerView;
    public SearchView searchView;
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayList<PassDataClass> passes;
    /**
     * Both adapters are created once in the constructor, so the same adapter objects outlive any
     * rebuilt view of this fragment.
     */
    public final PasswordListAdapter passAdapter;
    public final CardListAdapter cardAdapter;
    /**
     * Offset in pixels used both as the hidden starting translationY of the sub-menu rows and as
     * the target of the closing animation.
     */
    public final float slideDistance;
    public final PasswordListAdapter.OnItemClickListener onPassClickListener;
    public final CardListAdapter.OnItemClickListener onCardClickListener;

    public PasswordFragment() {
        this.passes = new ArrayList<PassDataClass>();
        this.passAdapter = new PasswordListAdapter();
        this.cardAdapter = new CardListAdapter();
        new ArrayList<PassDataClass>();
        this.slideDistance = 100.0f;
        // Sends the clicked login's id to PasswordDetailsActivity as the "id" extra, building the
        // intent from the application context.
        this.onPassClickListener = new PasswordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                PasswordFragment.this.startActivity(new Intent((PasswordFragment.this.getContext() == null) ? null : PasswordFragment.this.getContext().getApplicationContext(), (Class) PasswordDetailsActivity.class).putExtra("id", id));
            }
        };
        // Same as the login listener, but opens CardDetailsActivity with the clicked card's id.
        this.onCardClickListener = new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                PasswordFragment.this.startActivity(new Intent((PasswordFragment.this.getContext() == null) ? null : PasswordFragment.this.getContext().getApplicationContext(), (Class) CardDetailsActivity.class).putExtra("id", id));
            }
        };
    }

    /**
     * Only defers to the framework; nothing is restored from savedInstanceState here.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_password, container, false);
        final View viewById = view.findViewById(R.id.addLoginFloatingBtn);
        // If the layout lacks one of these ids, findViewById returns null and this check throws
        // immediately, naming the lookup, instead of failing later on a cast or click.
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.addLoginFloatingBtn)");
        this.addLoginFab = (FloatingActionButton) viewById;
        final View viewById2 = view.findViewById(R.id.password_main_fab);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.password_main_fab)");
        this.mainFab = (FloatingActionButton) viewById2;
        final View viewById3 = view.findViewById(R.id.addCard_fab);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.addCard_fab)");
        this.addCardFab = (FloatingActionButton) viewById3;
        final View viewById4 = view.findViewById(R.id.ChLinerFab2);
        Intrinsics.checkNotNullExpressionValue(viewById4, "view.findViewById(R.id.ChLinerFab2)");
        this.chLinerFab2 = (LinearLayout) viewById4;
        final View viewById5 = view.findViewById(R.id.ChLinerFab1);
        Intrinsics.checkNotNullExpressionValue(viewById5, "view.findViewById(R.id.ChLinerFab1)");
        this.chLinerFab1 = (LinearLayout) viewById5;
        final View viewById6 = view.findViewById(R.id.passRecyclerView);
        Intrinsics.checkNotNullExpressionValue(viewById6, "view.findViewById(R.id.passRecyclerView)");
        this.passRecyclerView = (RecyclerView) viewById6;
        final View viewById7 = view.findViewById(R.id.searchView);
        Intrinsics.checkNotNullExpressionValue(viewById7, "view.findViewById(R.id.searchView)");
        this.searchView = (SearchView) viewById7;
        final View viewById8 = view.findViewById(R.id.cardRecyclerView);
        Intrinsics.checkNotNullExpressionValue(viewById8, "view.findViewById(R.id.cardRecyclerView)");
        this.cardRecyclerView = (RecyclerView) viewById8;
        final View viewById9 = view.findViewById(R.id.allDataBtn);
        Intrinsics.checkNotNullExpressionValue(viewById9, "view.findViewById(R.id.allDataBtn)");
        this.allDataButton = (TextView) viewById9;
        final View viewById10 = view.findViewById(R.id.favoriteBtn);
        Intrinsics.checkNotNullExpressionValue(viewById10, "view.findViewById(R.id.favoriteBtn)");
        this.favoriteButton = (TextView) viewById10;
        final View viewById11 = view.findViewById(R.id.settingBtn);
        Intrinsics.checkNotNullExpressionValue(viewById11, "view.findViewById(R.id.settingBtn)");
        this.settingButton = (ImageView) viewById11;
        // Only lookups happen here; all wiring waits for onViewCreated, which the framework calls
        // after this returns.
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) view, "view");
        // This single interpolator instance is handed to the main button's listener.
        final OvershootInterpolator interpolator = new OvershootInterpolator();
        // Sub-menu starts hidden and shifted down until the main FAB opens it
        final LinearLayout chLinerFab1 = this.chLinerFab1;
        if (chLinerFab1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ChLinerFab1");
            throw null;
        }
        chLinerFab1.setAlpha(0.0f);
        final LinearLayout chLinerFab2 = this.chLinerFab2;
        if (chLinerFab2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ChLinerFab2");
            throw null;
        }
        chLinerFab2.setAlpha(0.0f);
        final LinearLayout chLinerFab3 = this.chLinerFab1;
        if (chLinerFab3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ChLinerFab1");
            throw null;
        }
        chLinerFab3.setTranslationY(this.slideDistance);
        final LinearLayout chLinerFab4 = this.chLinerFab2;
        if (chLinerFab4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ChLinerFab2");
            throw null;
        }
        chLinerFab4.setTranslationY(this.slideDistance);
        final FloatingActionButton addLoginFab = this.addLoginFab;
        if (addLoginFab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addLoginFloatingBtn");
            throw null;
        }
        // The hidden add buttons are made unclickable so taps on the invisible sub-menu do
        // nothing.
        addLoginFab.setClickable(false);
        final FloatingActionButton addCardFab = this.addCardFab;
        if (addCardFab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addCard_fab");
            throw null;
        }
        addCardFab.setClickable(false);
        final FloatingActionButton mainFab = this.mainFab;
        if (mainFab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password_main_fab");
            throw null;
        }
        // The main button gets an ActionClickListener holding this fragment and the interpolator.
        mainFab.setOnClickListener((View.OnClickListener) new ActionClickListener(this, 2, interpolator));
        final FloatingActionButton addLoginFab2 = this.addLoginFab;
        if (addLoginFab2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addLoginFloatingBtn");
            throw null;
        }
        addLoginFab2.setOnClickListener((View.OnClickListener) new PasswordFragmentClickListener(this, 1));
        final FloatingActionButton addCardFab2 = this.addCardFab;
        if (addCardFab2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addCard_fab");
            throw null;
        }
        addCardFab2.setOnClickListener((View.OnClickListener) new PasswordFragmentToolbarListener(this, 2));
        // setOnClickListener makes a view clickable again, so the hidden buttons are switched off
        // once more after their listeners are set.
        addLoginFab2.setClickable(false);
        addCardFab2.setClickable(false);
        final RecyclerView passRecyclerView = this.passRecyclerView;
        if (passRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passRecyclerView");
            throw null;
        }
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relaying out itself on each update.
        passRecyclerView.setHasFixedSize(true);
        final RecyclerView passRecyclerView2 = this.passRecyclerView;
        if (passRecyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passRecyclerView");
            throw null;
        }
        // Orientation 1 is vertical and the list is not reversed, so logins stack top to bottom.
        passRecyclerView2.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        // The provider is scoped to this fragment, so the PassViewModel survives view rebuilds and
        // is shared with any later lookup from the same fragment.
        final ViewModelProvider viewModelProvider2 = new ViewModelProvider((Fragment) this);
        final PassViewModel passViewModel = viewModelProvider2.get(PassViewModel.class);
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a rebuilt view does not pile up duplicate observers.
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final NotesObserver passListObserver = new NotesObserver(1, (PasswordFragment) this);
        // LiveData delivers its current list as soon as the view is started and again after each
        // change.
        passViewModel.passes.observe(viewLifecycleOwner, passListObserver);
        final TextView allDataButton = this.allDataButton;
        if (allDataButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allDataBtn");
            throw null;
        }
        allDataButton.setOnClickListener((View.OnClickListener) new PasswordFragmentClickListener(this, 0));
        final TextView favoriteButton = this.favoriteButton;
        if (favoriteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteBtn");
            throw null;
        }
        favoriteButton.setOnClickListener((View.OnClickListener) new PasswordFragmentToolbarListener(this, 0));
        final SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("search_view");
            throw null;
        }
        // Search text changes are routed to SearchQueryListener, which holds this fragment.
        searchView.setOnQueryTextListener((SearchView.OnQueryTextListener) new SearchQueryListener((PasswordFragment) this));
        final RecyclerView cardRecyclerView = this.cardRecyclerView;
        if (cardRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardRecyclerView");
            throw null;
        }
        cardRecyclerView.setHasFixedSize(true);
        final RecyclerView cardRecyclerView2 = this.cardRecyclerView;
        if (cardRecyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardRecyclerView");
            throw null;
        }
        // Orientation 0 is horizontal, so cards scroll sideways in a single row.
        cardRecyclerView2.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
        // A second provider for the same fragment; it returns the DebitCardViewModel kept for this
        // fragment.
        final ViewModelProvider viewModelProvider3 = new ViewModelProvider((Fragment) this);
        final DebitCardViewModel cv = viewModelProvider3.get(DebitCardViewModel.class);
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        final CardListObserver cardListObserver = new CardListObserver((PasswordFragment) this);
        cv.cards.observe(viewLifecycleOwner2, cardListObserver);
        final ImageView settingButton = this.settingButton;
        if (settingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingBtn");
            throw null;
        }
        settingButton.setOnClickListener((View.OnClickListener) new PasswordFragmentToolbarListener(this, 1));
    }

    // Disables the sub-menu buttons, flips the open flag and animates the sub-menu out
    public final void toggleFabMenu() {
        // A new interpolator is made on every call.
        final OvershootInterpolator interpolator = new OvershootInterpolator();
        final FloatingActionButton addLoginFab = this.addLoginFab;
        if (addLoginFab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addLoginFloatingBtn");
            throw null;
        }
        // Buttons are disabled before the animation starts so they cannot be tapped while sliding
        // away.
        addLoginFab.setClickable(false);
        final FloatingActionButton addCardFab = this.addCardFab;
        if (addCardFab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addCard_fab");
            throw null;
        }
        addCardFab.setClickable(false);
        // XOR with true inverts the flag: false becomes true and true becomes false.
        this.isFabMenuOpen = (this.isFabMenuOpen ^ true);
        final LinearLayout chLinerFab1 = this.chLinerFab1;
        if (chLinerFab1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ChLinerFab1");
            throw null;
        }
        // Animates over 200 ms back to slideDistance and alpha 0, the same values onViewCreated
        // set as the hidden start; the overshoot interpolator makes the motion pass its target and
        // settle back.
        chLinerFab1.animate().translationY(this.slideDistance).alpha(0.0f).setInterpolator(interpolator).setDuration(200L).start();
        final LinearLayout chLinerFab2 = this.chLinerFab2;
        if (chLinerFab2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ChLinerFab2");
            throw null;
        }
        chLinerFab2.animate().translationY(this.slideDistance).alpha(0.0f).setInterpolator(interpolator).setDuration(200L).start();
    }

    static {
        // Being assigned here rather than at its declaration, the value is not a compile-time
        // constant, so other classes read it at run time instead of inlining it.
        DEFAULT_SORT = 0;
    }
}
