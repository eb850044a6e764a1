/*
 * Tests joining meetings from the dashboard through JitsiVideoCallManager. One test creates
 * today's meeting, taps its row and follows the call into JitsiMeetActivity and back, expecting
 * the server to record a join before the call and a leave after it. The other test passes blank,
 * past and future meetings to startMeeting and expects each to be refused with its own toast.
 */
package `in`.icall

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.MeetingRepository
import app.data.repository.UserRepository
import app.local.session.SessionStore
import app.ui.binding.DashboardBinding
import app.ui.binding.MeetingItemBinding
import app.video.JitsiVideoCallManager
import com.ixnovo.data.model.Meeting
import com.ixnovo.screens.main_screen.MainActivity
import kotlinx.coroutines.runBlocking
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VideoCallTest : AppTest() {

    /**
     * Formats today shifted by offset days in the default time zone. Calendar carries the month
     * over, so on 31 January day(1) gives 1 February; Locale.US keeps the digits ASCII.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    /**
     * Collects the text of every TextView depth first, including Buttons, since they are
     * TextViews.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun todaysMeetingRecordsAJoinOpensTheCallAndRecordsTheLeave() {
        signIn("9876543210", "secret1")
        runBlocking {
            KoinContextHandler.get().get<UserRepository>().getSiteConfig()
            // A meeting at 00:00 today has already begun, whatever hour the test runs.
            KoinContextHandler.get().get<MeetingRepository>().createMeeting("Standup", "4321", day(0), "00:00")
        }
        val meeting = server.meetingsOf(KoinContextHandler.get().get<SessionStore>().getUserId().toLong()).single()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = (main.binding as DashboardBinding).meetingListRV
        await { list.childCount == 1 }
        val row = (list.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder).itemView.getTag(androidx.databinding.library.R.id.dataBinding) as MeetingItemBinding
        row.contentLayout.performClick()
        await { shadowOf(main).peekNextStartedActivityForResult() != null }
        // The join is recorded before the call screen opens, so exactly one event, a join, exists
        // at this point.
        assertEquals(listOf(true), server.hostEvents(meeting.id).map { it.join })
        val call = shadowOf(main).nextStartedActivityForResult
        val options = call.intent.getParcelableExtra<JitsiMeetConferenceOptions>("JitsiMeetConferenceOptions")!!
        assertEquals(listOf(meeting.code, "$VIDEO_URL", "Asha"), listOf(options.room, options.serverURL.toString(), options.userInfo.displayName))
        val screen = Robolectric.buildActivity(JitsiMeetActivity::class.java, call.intent).setup().get()
        assertTrue(texts(screen.window.decorView).containsAll(listOf("Room: ${meeting.code}", "Server: $VIDEO_URL", "Name: Asha")))
        firstButton(screen.window.decorView).performClick()
        assertTrue(screen.isFinishing)
        // Hands the call screen's result to the dashboard, which Robolectric would not do on its
        // own; the second event is awaited only after this.
        shadowOf(main).receiveResult(call.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        await { server.hostEvents(meeting.id).size == 2 }
        assertEquals(listOf(true, false), server.hostEvents(meeting.id).map { it.join })
    }

    /**
     * Searches depth first. A leaf that is not a Button fails the ViewGroup cast, and a subtree
     * without a Button fails firstNotNullOf; runCatching turns both into null, so only the top
     * call throws when there is no Button at all.
     */
    private fun firstButton(view: View): Button =
        if (view is Button) view else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { firstButton(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun blankPastAndFutureMeetingsAreRefused() {
        signIn("9876543210", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Yesterday at 23:59:00 is past and tomorrow at 00:00:00 is future at any hour the test
        // runs. The first meeting differs from the others by a single space where they carry
        // 1234567890.
        listOf(
            Meeting(1, "Blank", " ", day(0), "10:00:00", "1111") to "Can't join the meeting",
            Meeting(2, "Past", "1234567890", day(-1), "23:59:00", "1111") to "Meeting is expired",
            Meeting(3, "Future", "1234567890", day(1), "00:00:00", "1111") to "Meeting is not available today"
        ).forEach { (meeting, refusal) ->
            var reported: Boolean? = null
            JitsiVideoCallManager.startMeeting(main, meeting) { reported = it }
            assertEquals(false, reported)
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        settle()
        // After settling, no call screen was started for any of the refused meetings.
        assertTrue(shadowOf(main).peekNextStartedActivityForResult() == null)
    }
}
