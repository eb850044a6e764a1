/*
 * Contract for the meeting screen: a check on the input and display of a loaded meeting.
 */
package app.meeting.join;

import app.base.BaseView;
import com.ixnovo.data.model.Meeting;

public interface MeetingView extends BaseView {

    boolean isValid();

    void showMeeting(Meeting meeting);
}
