/*
 * Checks whether a meeting can be joined today, asks the backend to record the host state, and
 * then opens the Jitsi conference screen. The date and room checks run at once on the caller's
 * thread. Only when they pass does a coroutine on the main thread call the repository on the IO
 * dispatcher, with progress shown around the call. The caller's optional callback gets false for
 * every rejection or backend failure, and true once the conference screen is launched. Both stores
 * are injected lazily through Koin on first use.
 */
package app.video

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseActivity
import app.data.repository.MeetingRepository
import e.a.data.result.Result
import app.local.session.SessionStore
import app.util.Constants
import app.util.showToast
import com.ixnovo.data.model.Meeting
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.JitsiMeetUserInfo
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * This class with all static methods helps for actions with a meeting
 */
object JitsiVideoCallManager : KoinComponent {

    /**
     * Supplies the conference server address and the user's display name.
     */
    private val profileStore: SessionStore by inject()

    /**
     * Internal so that disconnectCall can use the same repository; it calls checkHost with false
     * where startMeeting passes true.
     */
    internal val meetingRepository: MeetingRepository by inject()

    /**
     * Starts a specified [meeting]. Checks the meeting credentials etc.
     * Calls a [callback] on finish to show it in UI or nothing happens.
     */
    fun startMeeting(activity: BaseActivity<*, *>, meeting: Meeting, callback: ((Boolean) -> Unit)?) {
        // Manually checks the conditions and show an error
        val isReady = when {

            // A blank room name leaves nothing to join, so it is rejected before the date checks
            // run.
            meeting.meetingId.isBlank() -> {
                activity.showToast("Can't join the meeting", 0)
                false
            }

            // Together with the next check, this allows only meetings between 00:00:00.000 and
            // 23:59:59.000 today in the device's time zone. For example, a meeting at 23:00
            // yesterday falls before today's midnight and counts as expired.
            meeting.dateTime.before(Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0);
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.time) -> {
                activity.showToast("Meeting is expired", 0)
                false
            }

            // Prevents to joining to the meeting earlier the day
            meeting.dateTime.after(Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59);
                set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 0)
            }.time) -> {
                // Because the bound's milliseconds are 0, a meeting at 23:59:59.500 today also
                // lands here.
                activity.showToast("Meeting is not available today", 0)
                false
            }

            else -> true
        }

        // A rejection reports false at once and never reaches the backend.
        if (!isReady) {
            callback?.invoke(false)
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            // Makes a request by Backend to change a state of the session and further launching a meeting...
            activity.showProgress(true)
            // Keyed by the backend id (meeting.id), while the conference room uses
            // meeting.meetingId.
            val meetingResult = withContext(Dispatchers.IO) {
                meetingRepository.checkHost(meeting.id, true)
            }
            // Progress is hidden before the result is examined, so it clears on success and on
            // failure alike.
            activity.showProgress(false)
            when (meetingResult) {
                is Result.Success -> {
                    // A stored address overrides the default server; the default is used only when
                    // the store returns null.
                    val server = profileStore.getAddress() ?: Constants.DEFAULT_SERVER_URL

                    val serverUrl = URL(server)
                    val userInfo = JitsiMeetUserInfo().apply {
                        displayName = profileStore.name
                    }

                    // The invite, meeting-password and recording features are turned off, and
                    // skipping the welcome page sends the user straight into the room.
                    val options = JitsiMeetConferenceOptions.Builder()
                        .setRoom(meeting.meetingId)
                        .setUserInfo(userInfo)
                        .setServerURL(serverUrl)
                        .setFeatureFlag("invite.enabled", false)
                        .setFeatureFlag("meeting-password.enabled", false)
                        .setFeatureFlag("recording.enabled", false)
                        .setWelcomePageEnabled(false)
                        .build()

                    val intent = Intent(activity, JitsiMeetActivity::class.java).apply {
                        action = "org.jitsi.meet.CONFERENCE"
                        putExtra("JitsiMeetConferenceOptions", options)
                    }

                    // Registers through the registry directly under a key unique to each meeting
                    // id, then launches with no launch options; the conference result is passed to
                    // MeetingResultAction for this meeting.
                    activity.activityResultRegistry.register("meeting_${meeting.id}", ActivityResultContracts.StartActivityForResult(), ResultCallbackWrapper(MeetingResultAction(meeting))).launch(intent, null)

                    // Reports success as soon as the screen is launched, not when the call ends.
                    callback?.invoke(true)
                }
                is Result.Failure -> {
                    activity.showError(meetingResult.error)
                    callback?.invoke(false)
                }
            }
        }
    }

}
