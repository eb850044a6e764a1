package app.password.forgot;

import app.base.BaseView;

/**
 * Screen contract for password reset; onBackPressed lets the presenter leave the screen.
 */
public interface ForgotPasswordView extends BaseView {

    boolean isValid();

    void showError(String message);

    void onBackPressed();

    /** Shows the server's message for the reset request. */
    void onForgotPasswordSuccess(String message);
}
