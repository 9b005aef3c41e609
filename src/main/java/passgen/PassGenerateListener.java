/*
 * Generates a password on each click. It reads the length field, joins the alphabets of the
 * switched-on kinds in a fixed order (upper, lower, symbols, digits), then draws each character
 * independently from that joined alphabet with SecureRandom. The result is written to the output
 * view. An empty or non-positive length, or no kind switched on, shows a toast and leaves the
 * output unchanged.
 */
package passgen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drateria.keepass.passgenerate.PassGeneretorFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.security.SecureRandom;

/**
 * The generator button: reads the length and the four switches at click time and writes a random
 * password of that length, drawn from the chosen kinds, into the output view.
 */
public final class PassGenerateListener implements View.OnClickListener {
    static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    static final String SYMBOLS = "!@#$%^&*()-_=+[]{};:,.<>?/~";
    static final String DIGITS = "0123456789";

    /**
     * A single SecureRandom per listener, reused for every click.
     */
    private final SecureRandom random = new SecureRandom();
    private final TextInputLayout lengthField;
    private final SwitchMaterial upper;
    private final SwitchMaterial lower;
    private final SwitchMaterial chars;
    private final SwitchMaterial numbers;
    private final PassGeneretorFragment fragment;
    private final TextView out;

    public PassGenerateListener(TextInputLayout lengthField, SwitchMaterial upper, SwitchMaterial lower,
                                SwitchMaterial chars, SwitchMaterial numbers, PassGeneretorFragment fragment,
                                TextView out) {
        this.lengthField = lengthField;
        this.upper = upper;
        this.lower = lower;
        this.chars = chars;
        this.numbers = numbers;
        this.fragment = fragment;
        this.out = out;
    }

    @Override
    public void onClick(View view) {
        EditText editText = lengthField.getEditText();
        String lengthText = editText == null ? "" : editText.getText().toString().trim();
        // Text that is not a plain integer, or a number beyond int range, makes parseInt throw
        // NumberFormatException, which this method does not catch.
        int length = lengthText.isEmpty() ? 0 : Integer.parseInt(lengthText);
        if (length <= 0) {
            Toast.makeText(fragment.getContext(), "Please type the password length", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder alphabet = new StringBuilder();
        if (upper.isChecked()) alphabet.append(UPPER);
        if (lower.isChecked()) alphabet.append(LOWER);
        if (chars.isChecked()) alphabet.append(SYMBOLS);
        if (numbers.isChecked()) alphabet.append(DIGITS);
        // This guard also keeps nextInt below from receiving 0, which it rejects with
        // IllegalArgumentException.
        if (alphabet.length() == 0) {
            Toast.makeText(fragment.getContext(), "Please choose at least one kind of character", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder password = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // With all four switches on, the alphabet has 26 + 26 + 27 + 10 = 89 characters, and
            // each index is uniform in 0..88. Draws are with replacement, so a kind that is
            // switched on may still be absent from a short password.
            password.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        out.setText(password);
    }
}
