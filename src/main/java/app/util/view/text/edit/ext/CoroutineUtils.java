/*
 * Static helpers for EditText: one reads the field's text as a String that is never null, and one
 * runs an action on the keyboard's done key.
 */
package app.util.view.text.edit.ext;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

/**
 * Helpers for the screens' edit texts.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** The field's current text, never null. */
    public static String textOf(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /** Runs action when the keyboard's done action is pressed in the field. */
    public static void setOnTextChanged(EditText editText, Function0<?> action) {
        // Replaces any editor action listener set earlier. Despite the method name, it fires on
        // the done action, not on text changes.
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                // Returning false for other actions leaves them to the default handling, such as
                // moving focus on next.
                return false;
            }
            action.invoke();
            return true;
        });
    }
}
