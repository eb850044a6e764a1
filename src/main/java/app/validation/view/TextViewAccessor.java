/*
 * Reads a TextView's current text as a String and shows errors on that view.
 */
package app.validation.view;

import android.view.View;
import android.widget.TextView;

public final class TextViewAccessor implements ViewAccessor {
    @Override
    public void setError(View view, String error) {
        ((TextView) view).setError(error);
    }

    @Override
    public String getText(View view) {
        return ((TextView) view).getText().toString();
    }
}
