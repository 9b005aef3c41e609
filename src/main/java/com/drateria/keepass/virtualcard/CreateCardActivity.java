/*
 * Sets up the card creation screen. onCreate sets the layout, then finds each form field and
 * button and stores it in static fields of CardFormViews, where other code can reach them without
 * a reference to this activity. Because those fields are static and shared, each new instance of
 * the activity overwrites the views stored by the previous one, and anything reading them must run
 * after this method assigns them. The save and back controls get click handlers built with the
 * value 5 and this activity.
 */
package com.drateria.keepass.virtualcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cardform.CardFormViews;
import app.ui.ClickHandler;

import app.ui.ScreenClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.drateria.keepass.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCardActivity extends AppCompatActivity {
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come first, because before it every findViewById below returns null
        // and the null checks that follow would throw.
        setContentView(R.layout.activity_create_card);
        // Each view is null-checked and cast, so a missing id or a wrong widget type fails during
        // creation rather than on a later access through CardFormViews.
        View findViewById = findViewById(R.id.nickNameTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.nickNameTextView)");
        CardFormViews.nickNameTextView = (TextInputEditText) findViewById;
        View findViewById2 = findViewById(R.id.bankTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.bankTextView)");
        CardFormViews.bankTextView = (TextInputEditText) findViewById2;
        View findViewById3 = findViewById(R.id.accountHolderNameTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.accountHolderNameTextView)");
        CardFormViews.accountHolderNameTextView = (TextInputEditText) findViewById3;
        View findViewById4 = findViewById(R.id.accountNumberTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.accountNumberTextView)");
        CardFormViews.accountNumberTextView = (TextInputEditText) findViewById4;
        View findViewById5 = findViewById(R.id.ccvTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.ccvTextView)");
        CardFormViews.ccvTextView = (TextInputEditText) findViewById5;
        View findViewById6 = findViewById(R.id.exDateTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.exDateTextView)");
        CardFormViews.exDateTextView = (TextInputEditText) findViewById6;
        View findViewById7 = findViewById(R.id.pinTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.pinTextView)");
        CardFormViews.pinTextView = (TextInputEditText) findViewById7;
        View findViewById8 = findViewById(R.id.saveBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.saveBtn)");
        CardFormViews.saveBtn = (RelativeLayout) findViewById8;
        View findViewById9 = findViewById(R.id.backBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.backBtn)");
        CardFormViews.backBtn = (ImageView) findViewById9;
        View findViewById10 = findViewById(R.id.NoteTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.NoteTextView)");
        CardFormViews.noteTextView = (TextInputEditText) findViewById10;
        // The button is read back from the static field rather than a local. If that field is
        // null, throwUninitializedPropertyAccessException always throws, naming saveBtn, so the
        // following throw null is never reached.
        RelativeLayout relativeLayout = CardFormViews.saveBtn;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
            throw null;
        }
        // The save control is a RelativeLayout, not a Button, and is made clickable by this
        // listener.
        relativeLayout.setOnClickListener(new ScreenClickHandler(5, this));
        ImageView imageView = CardFormViews.backBtn;
        // backBtn gets the same uninitialized check, with the null case in the else branch.
        if (imageView != null) {
            imageView.setOnClickListener(new ClickHandler(5, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("backBtn");
            throw null;
        }
    }
}
