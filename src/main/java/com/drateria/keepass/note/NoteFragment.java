/*
 * Shows the notes list screen. onCreateView inflates the layout and caches the recycler, the
 * create button, the search box and the favorite button. onViewCreated, which runs after it,
 * configures those cached views, so the view fields are only valid once onCreateView has run. Note
 * data comes from NoteViewModel's LiveData and is passed to a NotesObserver together with this
 * fragment. A tap on a note goes through noteClickListener into replaceFragment, which swaps the
 * activity's navigation container and records the step on the back stack.
 */
package com.drateria.keepass.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.ClickHandler;
import app.notes.NotesObserver;
import app.notes.SearchQueryListener;
import app.notes.data.NoteEntity;
import app.notes.ui.NotesAdapter;

import app.ui.ScreenClickHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drateria.keepass.R;
import com.drateria.keepass.note.db.NoteViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class NoteFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public FloatingActionButton fabCreateNote;
    public SearchView searchView;
    public boolean favoriteFlag;
    public ImageView favoriteBtn;

    /**
     * The list and the adapter belong to the fragment instance, not the view, so they outlive each
     * view that onCreateView rebuilds; onViewCreated sets the adapter's click listener again every
     * time the view is recreated.
     */
    public ArrayList<NoteEntity> notes = new ArrayList<>();
    public final NotesAdapter adapter = new NotesAdapter();

    public final NotesAdapter.OnItemClickListener noteClickListener = new NotesAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int id) {
            // Packs the tapped note's id under "noteId" and opens CreateNoteFragment through the
            // same transaction path as any other screen change.
            final var args = new Bundle();
            args.putInt("noteId", id);
            Fragment fragment = new CreateNoteFragment();
            fragment.setArguments(new Bundle());
            fragment.setArguments(args);
            replaceFragment(fragment);
        }
    };

    public static final class Factory {
        /**
         * Arguments start as an empty Bundle, so getArguments() is non-null before any values are
         * added.
         */
        public static NoteFragment newInstance() {
            final var fragment = new NoteFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    public static NoteFragment newInstance() {
        return Factory.newInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        // These lookups must finish here, because onViewCreated dereferences every one of these
        // fields right after this method returns.
        recyclerView = view.findViewById(R.id.recyclerView);
        fabCreateNote = view.findViewById(R.id.floatingActionBtn);
        searchView = view.findViewById(R.id.searchView);
        favoriteBtn = view.findViewById(R.id.favoriteBtn);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A fixed size lets RecyclerView skip a full relayout when adapter contents change; the
        // layout manager arranges items in two vertical staggered columns.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // ViewModelProvider(this) scopes the model to this fragment, so the same NoteViewModel and
        // its query survive a configuration change.
        final var viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a view recreated from the back stack never gets a second, duplicate observer.
        viewModel.notes.observe(getViewLifecycleOwner(), new NotesObserver(0, this));

        final var listener = noteClickListener;
        Objects.requireNonNull(adapter);
        adapter.listener = listener;

        fabCreateNote.setOnClickListener(new ClickHandler(3, this));

        favoriteBtn.setOnClickListener(new ScreenClickHandler(3, this));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    public final void replaceFragment(Fragment fragment) {
        // requireNonNull makes a detached fragment fail right here with a NullPointerException,
        // instead of failing later inside the transaction.
        final var transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_navigation_view, fragment, null);
        // Adding to the back stack lets Back pop the new fragment and bring this list back.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
