/*
 * Contract for the verify screen: a check on the input and back navigation.
 */
package app.register;

import app.base.BaseView;

public interface VerifyView extends BaseView {
    boolean isValid();

    void onBackPressed();
}
