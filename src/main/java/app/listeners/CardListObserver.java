/*
 * Pushes each new list from an observed source into the card adapter of the PasswordFragment it
 * was built with. The value is copied into a fresh ArrayList, the adapter is attached to the
 * fragment's RecyclerView, and then the fragment's card click listener is handed to the adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardListAdapter;
import app.runtime.RuntimeChecks;

import com.drateria.keepass.pass.PasswordFragment;

import java.util.ArrayList;
import java.util.List;

public final class CardListObserver implements Observer {
    
    public final PasswordFragment fragment;

    public CardListObserver(final PasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(java.lang.Object value) {
        // The cast throws ClassCastException for a value that is not a List, and a null value
        // fails in the ArrayList copy below.
        final List creditCards = (List) value;
        final int defaultSort = PasswordFragment.DEFAULT_SORT;
        final PasswordFragment fragment = this.fragment;
        
        RuntimeChecks.checkParameterIsNotNull(fragment, "this$0");

        final CardListAdapter cardAdapter = fragment.cardAdapter;
        RuntimeChecks.checkNotNull(cardAdapter);
        
        // Because of the copy, later changes to the delivered list don't reach the adapter until
        // the next onChanged.
        cardAdapter.cardList = new ArrayList<>(creditCards);

        final RecyclerView cardRecyclerView = fragment.cardRecyclerView;
        
        if (cardRecyclerView == null) {
            RuntimeChecks.throwUninitializedProperty("cardRecyclerView");
            throw null;
        }
        
        cardRecyclerView.setAdapter(cardAdapter);

        final CardListAdapter.CardClickListener cardClickListener = fragment.onCardClickListener;
        RuntimeChecks.checkParameterIsNotNull(cardClickListener, "listener1");

        cardAdapter.clickListener = cardClickListener;
    }
}
