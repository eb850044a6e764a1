/*
 * Dashboard actions that the meeting list view model calls from its rows, on top of the shared
 * BaseView calls.
 */
package app.meeting

import app.base.BaseView
import com.ixnovo.data.model.Meeting

/**
 * The dashboard, as its view model calls it for a meeting's actions.
 */
interface MeetingView : BaseView {

    fun startMeeting(meeting: Meeting)

    /** Asks the user to confirm; [onConfirm] runs on yes. */
    fun deleteMeeting(meeting: Meeting, onConfirm: () -> Unit)

    fun showMeetingInfo(meeting: Meeting)
}
