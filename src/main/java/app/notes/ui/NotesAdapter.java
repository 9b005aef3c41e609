/*
 * Shows a list of NoteEntity items as card rows. onCreateViewHolder inflates one row, and
 * NoteViewHolder looks up its six views once. onBindViewHolder fills those views from the note at
 * the given position: an upper-cased title, the date, a shortened description, a background
 * colour, an optional image and an optional link. It then attaches a NoteClickListener with kind
 * 0, which reports the note's id to the listener field. setNotes swaps the backing list without
 * notifying the adapter, so callers must trigger the refresh themselves.
 */
package app.notes.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drateria.keepass.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import checks.NullChecks;

import app.notes.data.NoteEntity;

import text.Strings;

public final class NotesAdapter extends RecyclerView.Adapter {
    public OnItemClickListener listener;
    public ArrayList<NoteEntity> notes = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return notes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        String str = notes.get(position).title;
        NullChecks.checkNotNull(str);
        // Locale.ROOT keeps the result the same on every device, so a locale such as Turkish
        // cannot change how "i" is upper-cased.
        String upperCase = str.toUpperCase(Locale.ROOT);
        NullChecks.checkNotNullExpression(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        viewHolder.titleView.setText(upperCase);
        String str2 = notes.get(position).dateTime;
        viewHolder.dateView.setText(str2);
        String str3 = notes.get(position).description;
        NullChecks.checkNotNull(str3);
        // Long descriptions show only their first 200 and last 50 characters
        if (str3.length() <= 250) {
            // str2 is reused here to hold the description text that will be shown.
            str2 = notes.get(position).description;
        } else {
            String str4 = notes.get(position).description;
            NullChecks.checkNotNull(str4);
            String substring = Strings.take(str4, 200);
            int length = str4.length();
            // For example, a 300-character description gives substring(250), which is its last 50
            // characters, so 200 + 3 + 50 = 253 characters are shown. The min guard never applies
            // in this branch, because the length is already over 250.
            String str5 = str4.substring(length - (50 > length ? length : 50));
            NullChecks.checkNotNullExpression(str5, "this as java.lang.String).substring(startIndex)");
            str2 = substring + "..." + str5;
        }
        viewHolder.descView.setText(str2);
        String str6 = notes.get(position).color;
        if (str6 == null) {
            // No stored colour: the default note colour (ColorDefaultNoteColor), as "#AARRGGBB".
            str6 = String.format("#%08X", ContextCompat.getColor(viewHolder.itemView.getContext(), 2131034119));
        }
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so any
        // stored colour must be in a format it accepts, such as #RRGGBB or #AARRGGBB.
        int parseColor = Color.parseColor(str6);
        viewHolder.cardView.setCardBackgroundColor(parseColor);
        String str7 = notes.get(position).imagePath;
        ImageView imageView = viewHolder.imageView;
        // Visibility is set on both branches because holders are recycled, and a row could
        // otherwise keep the image of an earlier note.
        if (str7 != null) {
            // BitmapFactory.decodeFile returns null if the file cannot be decoded, which leaves
            // the view visible but empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(notes.get(position).imagePath));
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        String str8 = notes.get(position).webLink;
        TextView textView = viewHolder.linkView;
        // Only an exact empty string hides the link. A null link goes to the else branch, so the
        // view becomes visible with no text.
        if (NullChecks.areEqual(str8, "")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(notes.get(position).webLink);
            textView.setVisibility(View.VISIBLE);
        }
        // A new listener is created on every bind, so it carries the position this row has now.
        viewHolder.cardView.setOnClickListener(new NoteClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_iteam, parent, false);
        NullChecks.checkNotNullExpression(inflate, "from(parent.context).inf….note_iteam,parent,false)");
        return new NoteViewHolder(inflate);
    }

    public final void setNotes(List<NoteEntity> arrNotesList) {
        NullChecks.checkNotNullParameter(arrNotesList, "arrNotesList");
        // The cast needs the argument to really be an ArrayList, otherwise it throws
        // ClassCastException. The adapter keeps the caller's list, not a copy of it.
        this.notes = (ArrayList) arrNotesList;
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView linkView;
        public final TextView descView;
        public final TextView dateView;
        public final ImageView imageView;
        public final CardView cardView;

        public NoteViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvTitle);
            NullChecks.checkNotNullExpression(findViewById, "view.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvWebLink);
            NullChecks.checkNotNullExpression(findViewById2, "view.findViewById(R.id.tvWebLink)");
            this.linkView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tvDesc);
            NullChecks.checkNotNullExpression(findViewById3, "view.findViewById(R.id.tvDesc)");
            this.descView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tvDateTime);
            NullChecks.checkNotNullExpression(findViewById4, "view.findViewById(R.id.tvDateTime)");
            this.dateView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.imgNote);
            NullChecks.checkNotNullExpression(findViewById5, "view.findViewById(R.id.imgNote)");
            this.imageView = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(R.id.cardView);
            NullChecks.checkNotNullExpression(findViewById6, "view.findViewById(R.id.cardView)");
            this.cardView = (CardView) findViewById6;
        }
    }

    public interface OnItemClickListener {
        /**
         * Called by NoteClickListener with the clicked note's id.
         */
        void onItemClick(int position);
    }
}
