// Stand-in for com.poovam.pinedittextfield.LinePinField (the "pinedittextfield" library, not on
// Maven Central): a plain text field; the app only reads its text and sets its visibility.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinePinField extends EditText {
    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
