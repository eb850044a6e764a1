/*
 * Reads a checkbox's checked state as "true" or "false" and shows errors on the checkbox itself.
 */
package app.validation.view;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxAccessor implements ViewAccessor {
    @Override
    public void setError(View view, String error) {
        ((CheckBox) view).setError(error);
    }

    @Override
    public String getText(View view) {
        return String.valueOf(((CheckBox) view).isChecked());
    }
}
