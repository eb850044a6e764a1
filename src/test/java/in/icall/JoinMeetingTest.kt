/*
 * Tests the join-meeting screen through Robolectric against the test server. @Before signs in and
 * creates a meeting dated today with PIN "4321", then keeps the server's code for it in code. A
 * matching code and PIN start JitsiMeetActivity for a result, record a join host event and close
 * the screen. Local checks and a wrong PIN must start nothing and record nothing. A VIEW intent
 * whose path carries the code and the PIN fills both fields.
 */
package `in`.icall

import android.content.Intent
import android.net.Uri
import app.data.repository.MeetingRepository
import app.local.session.SessionStore
import app.ui.binding.MeetingPinBindingImpl
import com.ixnovo.screens.join_meeting.JoinMeetingActivity
import kotlinx.coroutines.runBlocking
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JoinMeetingTest : AppTest() {

    private lateinit var code: String

    @Before
    fun meeting() = runBlocking {
        signIn("9876543210", "secret1")
        // The meeting is dated today, which the successful join relies on.
        KoinContextHandler.get().get<MeetingRepository>().createMeeting("Standup", "4321", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), "09:30")
        code = server.meetingsOf(KoinContextHandler.get().get<SessionStore>().getUserId().toLong()).single().code
    }

    /**
     * A null intent lets Robolectric build the default launch intent. A link intent is passed in
     * by aLinkFillsTheMeetingIdAndPin.
     */
    private fun open(intent: Intent? = null): Pair<JoinMeetingActivity, MeetingPinBindingImpl> {
        val activity = Robolectric.buildActivity(JoinMeetingActivity::class.java, intent).setup().get()
        return activity to activity.binding as MeetingPinBindingImpl
    }

    @Test
    fun aFoundMeetingStartsItsCallAndTheScreenCloses() {
        val (activity, binding) = open()
        binding.meetingIdEditText.setText(code)
        binding.pinEditText.setText("4321")
        binding.submitButton.performClick()
        // The join is asynchronous, so the test waits until an activity-for-result launch has been
        // recorded.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(JitsiMeetActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // A successful join records exactly one host event, with join true.
        assertEquals(listOf(true), server.hostEvents(server.meetingByCode(code).id).map { it.join })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFormIsCheckedAndAWrongPinIsRefused() {
        val (activity, binding) = open()
        binding.submitButton.performClick()
        assertEquals(activity.getString(R.string.error_empty_meeting_id), error(activity, R.id.meetingIdEtLyt))
        assertEquals(activity.getString(R.string.error_empty_meeting_pin), error(activity, R.id.pinEtLyt))
        binding.meetingIdEditText.setText(code)
        binding.pinEditText.setText("43")
        binding.submitButton.performClick()
        // A two-digit PIN is refused locally, and the now-filled meeting-id error is cleared.
        assertEquals(activity.getString(R.string.error_invalid_meeting_pin), error(activity, R.id.pinEtLyt))
        assertNull(error(activity, R.id.meetingIdEtLyt))
        binding.pinEditText.setText("9999")
        binding.submitButton.performClick()
        // "9999" passes the local checks, so the server is asked and refuses.
        await { message() == "Invalid meeting id or pin" }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        // A refused join records no host event.
        assertTrue(server.hostEvents(server.meetingByCode(code).id).isEmpty())
        // The toolbar's home item closes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkFillsTheMeetingIdAndPin() {
        // The path carries the meeting code and then the PIN as its last two segments.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://icall.example/meeting/$code/4321"))
        link.setClass(RuntimeEnvironment.getApplication(), JoinMeetingActivity::class.java)
        val (_, binding) = open(link)
        // The fields are filled after setup, so the test waits for the PIN before checking the id.
        await { binding.pinEditText.text.toString() == "4321" }
        assertEquals(code, binding.meetingIdEditText.text.toString())
    }
}
