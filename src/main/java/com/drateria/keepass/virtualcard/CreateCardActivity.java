package com.drateria.keepass.virtualcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cardform.CardFormViews;
import nav.BackClickListener;

import com.google.android.material.datepicker.p_2;
import com.google.android.material.textfield.TextInputEditText;
import com.drateria.keepass.R;

import app.tasks.h_2;

import l7.i_2;

/**
 * Form for entering a card: name, bank, holder, number, ccv, expiry, pin and note.
 */
public final class CreateCardActivity extends h_2 {
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById below, or every lookup finds nothing.
        setContentView(R.layout.activity_create_card);
        View findViewById = findViewById(R.id.nickNameTextView);
        i_2.d(findViewById, "findViewById(R.id.nickNameTextView)");
        // The views go into static fields of CardFormViews, so only one form's views are held at a
        // time; a later CreateCardActivity replaces these and code reading the fields then sees
        // the newer views.
        CardFormViews.nickNameTextView = (TextInputEditText) findViewById;
        View findViewById2 = findViewById(R.id.bankTextView);
        i_2.d(findViewById2, "findViewById(R.id.bankTextView)");
        CardFormViews.bankTextView = (TextInputEditText) findViewById2;
        View findViewById3 = findViewById(R.id.accountHolderNameTextView);
        i_2.d(findViewById3, "findViewById(R.id.accountHolderNameTextView)");
        CardFormViews.accountHolderNameTextView = (TextInputEditText) findViewById3;
        View findViewById4 = findViewById(R.id.accountNumberTextView);
        i_2.d(findViewById4, "findViewById(R.id.accountNumberTextView)");
        CardFormViews.accountNumberTextView = (TextInputEditText) findViewById4;
        View findViewById5 = findViewById(R.id.ccvTextView);
        i_2.d(findViewById5, "findViewById(R.id.ccvTextView)");
        CardFormViews.ccvTextView = (TextInputEditText) findViewById5;
        View findViewById6 = findViewById(R.id.exDateTextView);
        i_2.d(findViewById6, "findViewById(R.id.exDateTextView)");
        CardFormViews.exDateTextView = (TextInputEditText) findViewById6;
        View findViewById7 = findViewById(R.id.pinTextView);
        i_2.d(findViewById7, "findViewById(R.id.pinTextView)");
        CardFormViews.pinTextView = (TextInputEditText) findViewById7;
        View findViewById8 = findViewById(R.id.saveBtn);
        i_2.d(findViewById8, "findViewById(R.id.saveBtn)");
        CardFormViews.saveBtn = (RelativeLayout) findViewById8;
        View findViewById9 = findViewById(R.id.backBtn);
        i_2.d(findViewById9, "findViewById(R.id.backBtn)");
        CardFormViews.backBtn = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.NoteTextView);
        i_2.d(findViewById10, "findViewById(R.id.NoteTextView)");
        CardFormViews.noteTextView = (TextInputEditText) findViewById10;
        // Read back from the static field, not a local, so the listener goes on whatever view the
        // field holds at this moment.
        RelativeLayout relativeLayout = CardFormViews.saveBtn;
        if (relativeLayout == null) {
            i_2.j("saveBtn");
            // throw null raises a NullPointerException, so the method ends here if the field is
            // null.
            throw null;
        }
        relativeLayout.setOnClickListener(new p_2(5, this));
        ImageView imageView = CardFormViews.backBtn;
        if (imageView != null) {
            imageView.setOnClickListener(new BackClickListener(5, this));
        } else {
            i_2.j("backBtn");
            throw null;
        }
    }
}
