/*
 * Reads the text of the EditText inside a TextInputLayout and shows errors on the layout.
 */
package app.validation.view;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutAccessor implements ViewAccessor {
    @Override
    public void setError(View view, String error) {
        ((TextInputLayout) view).setError(error);
    }

    @Override
    public String getText(View view) {
        // With no inner EditText, String.valueOf receives null and returns the text "null".
        EditText editText = ((TextInputLayout) view).getEditText();
        return String.valueOf(editText != null ? editText.getText() : null);
    }
}
