/*
 * Shows DebitData cards in a RecyclerView. RecyclerView asks getItemCount for the row count,
 * onCreateViewHolder for each new row view, and onBindViewHolder to fill a reused row with the
 * card at a position. Each holder looks up its five text views once, so binding only sets text and
 * attaches a new click listener. cardList and clickListener are public and set from outside; the
 * list starts empty, so no rows show until it is filled.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drateria.keepass.R;

import java.util.ArrayList;
import java.util.List;

import app.debit.DebitData;
import app.notes.ui.NoteClickListener;

/**
 * Binds one card row per DebitData. A click passes the card's id to clickListener, which must be
 * set before any row is clicked.
 */
public final class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced or changed by the owning screen; RecyclerView shows the change only after a notify
     * call.
     */
    public List<DebitData> cardList = new ArrayList<>();
    public CardClickListener clickListener;

    @Override
    public final int getItemCount() {
        return cardList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever makes CardViewHolder rows.
        CardViewHolder holder = (CardViewHolder) viewHolder;
        DebitData card = cardList.get(position);
        holder.nameView.setText(card.name);
        holder.bankView.setText(card.bank);
        holder.numberView.setText(card.number);
        holder.holderView.setText(card.accountHolderName);
        holder.expiryView.setText(card.expiary);
        // Any kind other than 0 or 1 makes NoteClickListener report this adapter's card id.
        holder.itemView.setOnClickListener(new NoteClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row, parent, false);
        return new CardViewHolder(view);
    }

    public interface CardClickListener {
        void onItemClick(int id);
    }

    /** The name PasswordFragment gives the same listener. */
    public interface OnItemClickListener extends CardClickListener {
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView bankView;
        public final TextView numberView;
        public final TextView holderView;
        public final TextView expiryView;

        /**
         * The lookups run once per holder and are reused each time RecyclerView rebinds this row
         * to another card.
         */
        public CardViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.cardNameView);
            bankView = view.findViewById(R.id.cardBankView);
            numberView = view.findViewById(R.id.cardNumberView);
            holderView = view.findViewById(R.id.cardHolderView);
            expiryView = view.findViewById(R.id.cardExpiryView);
        }
    }
}
