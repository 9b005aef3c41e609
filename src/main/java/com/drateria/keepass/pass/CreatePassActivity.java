/*
 * Shows the form for a new password entry. onCreate inflates the layout, finds the back button,
 * the email, password, URL and note fields and the save button, reads the optional "image" and
 * "url" extras, fills the URL field, then attaches the save and back click handlers, each given
 * this activity.
 */
package com.drateria.keepass.pass;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.ClickHandler;

import app.ui.ScreenClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.drateria.keepass.R;

import androidx.appcompat.app.AppCompatActivity;

public final class CreatePassActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ImageView backButton;
    public EditText emailEditText, noteEditText, urlEditText;
    public TextInputEditText passEditText;
    public RelativeLayout saveButton;

    /**
     * These defaults stay in place when the activity starts with no extras at all.
     */
    public Integer image = DEFAULT_VALUE;
    public String url = "null";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pass);
        backButton = findViewById(R.id.backBtn);
        emailEditText = findViewById(R.id.emailEditText);
        passEditText = findViewById(R.id.passEditText);
        saveButton = findViewById(R.id.saveBtn);
        urlEditText = findViewById(R.id.urlEditText);
        noteEditText = findViewById(R.id.NoteEditText);

        final var intent = getIntent();
        final var extras = intent.getExtras();
        if (extras != null) {
            image = extras.getInt("image", DEFAULT_VALUE);
            // The default is also returned when the "url" key is missing or holds null, so the URL
            // field then shows the four-letter text "null".
            url = extras.getString("url", "null");
        }
        urlEditText.setText(url);

        saveButton.setOnClickListener(new ClickHandler(4, this));

        backButton.setOnClickListener(new ScreenClickHandler(4, this));

    }
}
