package app.validation.view;

import android.view.View;

// Reads a view's value and shows a validation error on it.
public interface ViewAccessor<VIEW extends View> {
    /**
     * Implementations are free to show the error however the view type allows.
     */
    public void setError(VIEW v, String error);

    /**
     * Returns the view's value as a string, which is what Rule.validate receives.
     */
    public String getText(VIEW v);
}
