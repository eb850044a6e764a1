// Stand-in for the OtpView library (com.mukesh), which no registry serves, with only the members this
// app calls.
package com.mukesh;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text for a one-time code. Numeric input unless the layout or style sets an inputType; no
 * length limit (the app checks the length itself).
 */
public class OtpView extends AppCompatEditText {
    public OtpView(Context context) {
        super(context);
        useNumericInputByDefault(null, 0);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        useNumericInputByDefault(attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useNumericInputByDefault(attrs, defStyleAttr);
    }

    /**
     * Unlike the library, which draws one box or line per code digit, this stub shows a plain edit
     * text.
     */
    private void useNumericInputByDefault(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.inputType}, defStyleAttr, 0);
        try {
            if (!a.hasValue(0)) setInputType(InputType.TYPE_CLASS_NUMBER);
        } finally {
            a.recycle();
        }
    }
}
