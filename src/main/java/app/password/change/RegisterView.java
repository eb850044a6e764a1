package app.password.change;

import app.base.BaseView;

/**
 * Screen contract for registration, adding validation and error display to BaseView.
 */
public interface RegisterView extends BaseView {

    boolean isValid();

    void showError(String message);

    /** Shows the server's message for the changed password. */
    void onPasswordChanged(String message);
}
