/*
 * Robolectric tests for the password generator screen. The fragment is hosted in a plain
 * AppCompatActivity and committed with commitNow, so its views exist as soon as setup returns. The
 * generate helper sets the length field and four switches, clears the output, taps the button and
 * returns the output text. The tests check the characters each switch allows, the requested
 * length, the three-digit cap, empty results with a toast, and tap-to-copy.
 */
package com.drateria.keepass.passgenerate;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drateria.keepass.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneratorScreenTest {
    private AppCompatActivity host;
    private TextView out;

    @Before
    public void showGenerator() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PassGeneretorFragment()).commitNow();
        out = host.findViewById(R.id.passwordShowTextView);
    }

    /** Sets the length and the switches (upper, lower, symbols, digits), then taps the button. */
    private String generate(String length, boolean... kinds) {
        ((TextInputLayout) host.findViewById(R.id.til_password)).getEditText().setText(length);
        int[] ids = {R.id.switch_upper, R.id.switch_lower, R.id.switch_char, R.id.switch_number};
        // kinds must hold four values in the order of ids.
        for (int i = 0; i < 4; i++) ((SwitchMaterial) host.findViewById(ids[i])).setChecked(kinds[i]);
        // Clearing the output first means an empty result shows nothing was generated, not
        // leftover text.
        out.setText("");
        host.findViewById(R.id.btn_pass).performClick();
        return out.getText().toString();
    }

    @Test
    public void eachKindGivesOnlyItsCharactersAtTheAskedLength() {
        // One pattern per switch, in switch order. Symbols are checked as anything that is not a
        // letter or digit.
        String[] only = {"[A-Z]{40}", "[a-z]{40}", "[^A-Za-z0-9]{40}", "[0-9]{40}"};
        for (int kind = 0; kind < 4; kind++) {
            boolean[] on = new boolean[4];
            on[kind] = true;
            String pw = generate("40", on[0], on[1], on[2], on[3]);
            assertTrue(pw, pw.matches(only[kind]));
        }
        // With all four kinds on, only the length is checked.
        assertEquals(12, generate("12", true, true, true, true).length());
        assertEquals(999, generate("99999999999", true, true, true, true).length()); // the field takes three digits
    }

    @Test
    public void emptyOrZeroLengthGivesNoPassword() {
        assertEquals("", generate("", true, true, true, true));
        assertEquals("", generate("0", true, true, true, true));
        // Only checks that some toast was shown, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noKindGivesNoPassword() {
        assertEquals("", generate("10", false, false, false, false));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapCopiesThePassword() {
        // Symbols are off here; only the copied text is compared.
        String pw = generate("16", true, true, false, true);
        out.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pw, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
