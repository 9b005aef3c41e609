/*
 * Builds the password generator screen. onCreateView inflates the fragment layout and looks up the
 * generate button, the password input layout, four switches and the text view that shows a
 * password. It then attaches two click listeners that receive those views and this fragment when
 * they are built. The fragment keeps no fields of its own besides one constant, so all click
 * behaviour lives in the listener classes.
 */
package com.drateria.keepass.passgenerate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import passgen.PassGenerateListener;
import app.drarevel.ActionClickListener;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.drateria.keepass.R;

import kotlin.jvm.internal.Intrinsics;

public final class PassGeneretorFragment extends Fragment {
    public final static int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This Kotlin null check throws, naming "inflater", if a null inflater is passed.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        View inflate = layoutInflater.inflate(R.layout.fragment_pass_generetor, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.btn_pass);
        // Each lookup is null-checked before the cast, so a layout that lacks one of these ids
        // fails here with the lookup text in the message instead of failing later inside a
        // listener.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.btn_pass)");
        Button button = (Button) findViewById;
        View findViewById2 = inflate.findViewById(R.id.til_password);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.til_password)");
        TextInputLayout textInputLayout = (TextInputLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.switch_upper);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.switch_upper)");
        SwitchMaterial switchMaterial = (SwitchMaterial) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.switch_lower);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.switch_lower)");
        SwitchMaterial switchMaterial2 = (SwitchMaterial) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.switch_char);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.switch_char)");
        SwitchMaterial switchMaterial3 = (SwitchMaterial) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.switch_number);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.switch_number)");
        SwitchMaterial switchMaterial4 = (SwitchMaterial) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.passwordShowTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.passwordShowTextView)");
        TextView textView = (TextView) findViewById7;
        // The constructor takes the switches by position in the order upper, lower, char, number,
        // as they were looked up above. Swapping arguments would put a different switch in each
        // slot.
        button.setOnClickListener(new PassGenerateListener(textInputLayout, switchMaterial, switchMaterial2, switchMaterial3, switchMaterial4, this, textView));
        // The text view that shows the password gets its own listener, built with the value 3 and
        // this fragment.
        textView.setOnClickListener(new ActionClickListener(textView, 3, this));
        return inflate;
    }
}
