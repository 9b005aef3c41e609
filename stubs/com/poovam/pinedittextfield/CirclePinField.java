// Stand-in for com.poovam.pinedittextfield.CirclePinField (the "pinedittextfield" library, not on
// Maven Central): a plain text field; the app only reads its text and sets its visibility.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CirclePinField extends EditText {
    public CirclePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
