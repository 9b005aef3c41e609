/*
 * One click handler serves three list adapters. The kind passed at construction decides which
 * adapter type the owner is cast to. On a click, the handler looks up the item at the stored
 * position in that adapter's list and passes the item's id to the adapter's listener. Because the
 * position is fixed when the handler is created, it is the index the row had when it was bound.
 */
package app.notes.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.passwords.PasswordListAdapter;

import checks.NullChecks;

public final class NoteClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public NoteClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter owner = this.owner;
        // Kind 0 is used by NotesAdapter for its cards. The kind must match the owner's real type,
        // or the cast in the chosen branch fails.
        switch (kind) {
            case 0:
                NotesAdapter adapter = (NotesAdapter) owner;
                NullChecks.checkNotNullParameter(adapter, "this$0");
                NotesAdapter.OnItemClickListener listener = adapter.listener;
                NullChecks.checkNotNull(listener);
                // The note's id is sent, not the row index, although the interface parameter is
                // named position.
                listener.onItemClick(adapter.notes.get(position).id);
                break;
            case 1:
                PasswordListAdapter adapter2 = (PasswordListAdapter) owner;
                NullChecks.checkNotNullParameter(adapter2, "this$0");
                PasswordListAdapter.OnItemClickListener listener2 = adapter2.listener;
                NullChecks.checkNotNull(listener2);
                listener2.onItemClick(adapter2.items.get(position).id);
                break;
            // Any kind other than 0 or 1 is treated as CardListAdapter.
            default:
                app.cards.CardListAdapter adapter3 = (app.cards.CardListAdapter) owner;
                NullChecks.checkNotNullParameter(adapter3, "this$0");
                app.cards.CardListAdapter.CardClickListener listener3 = adapter3.clickListener;
                NullChecks.checkNotNull(listener3);
                listener3.onItemClick(adapter3.cardList.get(position).id);
                break;
        }
    }
}
