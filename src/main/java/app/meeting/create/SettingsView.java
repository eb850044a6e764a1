package app.meeting.create;

import app.base.BaseView;

/**
 * Adds loading indicator control to the validate and error calls shared with other screens.
 */
public interface SettingsView extends BaseView {

    boolean isValid();

    void showError(String message);

    void showLoading();

    void hideLoading();

    /** Shows the server's message for the created meeting. */
    void onMeetingCreated(String message);
}
