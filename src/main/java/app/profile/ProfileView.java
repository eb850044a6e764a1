/*
 * Contract for the profile screen: a check on the input, error display and back navigation.
 */
package app.profile;

import app.base.BaseView;

public interface ProfileView extends BaseView {

    boolean isValid();

    void showError(String message);

    void navigateBack();
}
