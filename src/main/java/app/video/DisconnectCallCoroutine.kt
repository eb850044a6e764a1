package app.video

import com.ixnovo.data.model.Meeting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This function doesn't depend on presenters of an UI. Just disconnect a call.
 */
internal suspend fun disconnectCall(meeting: Meeting) {
    // Runs on IO and touches no screen, so no activity has to be alive.
    withContext(Dispatchers.IO) {
        JitsiVideoCallManager.meetingRepository.checkHost(meeting.id, false)
    }
}
