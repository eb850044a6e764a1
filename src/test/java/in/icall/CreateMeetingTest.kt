/*
 * Exercises the create-meeting form through Robolectric against the test server. The tests cover
 * sending a valid meeting, the local field and quota checks, and the date and time pickers. The
 * binding's addressEt, lastNameEt, firstNameEt and phoneEt hold title, PIN, date and time, which
 * the error layouts and pickers show. The signed-in user's quota is set through
 * SessionStore.setStatus, and the screen reads it both for its info line and for the check made
 * before sending.
 */
package `in`.icall

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import app.local.session.SessionStore
import app.ui.binding.MeetingScheduleBindingImpl
import com.ixnovo.screens.create_meeting.CreateMeetingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

class CreateMeetingTest : AppTest() {

    /**
     * A getter, so each access resolves the SessionStore of the current Koin context.
     */
    private val session get() = KoinContextHandler.get().get<SessionStore>()

    @Before
    fun user() {
        signIn("9876543210", "secret1")
        // Gives the user a quota of 5. The info line shows it, and the save check needs it above
        // zero.
        session.setStatus(5)
    }

    private fun open(): Pair<CreateMeetingActivity, MeetingScheduleBindingImpl> {
        val activity = Robolectric.buildActivity(CreateMeetingActivity::class.java).setup().get()
        return activity to activity.binding as MeetingScheduleBindingImpl
    }

    @Test
    fun aValidFormCreatesTheMeetingWithServerDateAndTime() {
        val (activity, binding) = open()
        assertEquals("You have 5 meetings left on your Free plan", (activity as Activity).findViewById<TextView>(R.id.profileMeetingCountInfo).text.toString())
        binding.addressEt.setText("Planning")
        binding.lastNameEt.setText("4321")
        // The date and time are typed in the display format that the pickers produce.
        binding.firstNameEt.setText("05 Mar, 2031")
        binding.phoneEt.setText("02:30 PM")
        binding.saveButton.performClick()
        // The save is asynchronous, so the test waits for the server's success text before reading
        // what was stored.
        await { message() == "Meeting created successfully" }
        val meeting = server.meetingsOf(session.getUserId().toLong()).single()
        // The screen turns "05 Mar, 2031" into "2031-03-05" and "02:30 PM" into "14:30:00" before
        // sending.
        assertEquals(listOf("Planning", "4321", "2031-03-05", "14:30:00"), listOf(meeting.title, meeting.pin, meeting.date, meeting.time))
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { activity.isFinishing }
    }

    @Test
    fun fieldsAndQuotaAreCheckedBeforeSending() {
        val (activity, binding) = open()
        binding.saveButton.performClick()
        // An empty form puts one error on each of the four layouts, in the order title, PIN, date,
        // time.
        assertEquals(
            listOf(R.string.error_empty_meeting_title, R.string.error_empty_meeting_pin, R.string.error_empty_meeting_date, R.string.error_empty_meeting_time).map { activity.getString(it) },
            listOf(R.id.titleEtLyt, R.id.pinEtLyt, R.id.dateEtLyt, R.id.timeEtLyt).map { error(activity, it) })
        binding.addressEt.setText("Planning")
        binding.lastNameEt.setText("43")
        binding.saveButton.performClick()
        // A two-digit PIN fails the PIN check, while the now-filled title error is cleared.
        assertEquals(activity.getString(R.string.error_invalid_meeting_pin), error(activity, R.id.pinEtLyt))
        assertNull(error(activity, R.id.titleEtLyt))
        // A quota of 0 with an otherwise valid form leaves only the quota check to block the save.
        session.setStatus(0)
        binding.lastNameEt.setText("4321")
        binding.firstNameEt.setText("05 Mar, 2031")
        binding.phoneEt.setText("02:30 PM")
        binding.saveButton.performClick()
        assertEquals("You've used all your free meetings!", message())
        // settle() gives any stray request time to run, so an empty list proves nothing was sent.
        settle()
        assertTrue(server.meetingsOf(session.getUserId().toLong()).isEmpty())
    }

    @Test
    fun thePickersFillTheirFields() {
        val (_, binding) = open()
        binding.firstNameEt.performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // The minimum selectable date is one day back. The one-minute tolerance covers the time
        // passed since the dialog was built.
        assertTrue(Math.abs(datePicker.datePicker.minDate - yesterday.timeInMillis) < 60_000)
        datePicker.updateDate(2031, Calendar.MARCH, 5)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the main looper lets the picker's callback write the formatted date into the
        // field.
        ShadowLooper.idleMainLooper()
        assertEquals("05 Mar, 2031", binding.firstNameEt.text.toString())
        binding.phoneEt.performClick()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(14, 30)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // 14:30 is shown in 12-hour form as "02:30 PM".
        assertEquals("02:30 PM", binding.phoneEt.text.toString())
    }
}
