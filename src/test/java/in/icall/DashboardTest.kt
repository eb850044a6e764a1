/*
 * Tests the dashboard in MainActivity: the server-backed meeting list, deletion, sorting, the
 * meeting info dialog, navigation and the exit-on-double-back rule. @Before signs in and creates
 * three meetings with different dates, so the order of the list is known. open() waits until the
 * adapter holds all three and all three rows are attached. row() then reaches each row's
 * MeetingItemBinding through the view tag that data binding stores. Assertions read both the rows
 * on screen and activity.viewModel.adapter.itemList, and pause/resume of the same controller is
 * used to force a reload.
 */
package `in`.icall

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.MeetingRepository
import app.local.session.SessionStore
import app.ui.binding.DashboardBinding
import app.ui.binding.MeetingItemBinding
import com.ixnovo.screens.create_meeting.CreateMeetingActivity
import com.ixnovo.screens.join_meeting.JoinMeetingActivity
import com.ixnovo.screens.main_screen.MainActivity
import com.ixnovo.screens.profile_screen.ProfileActivity
import com.ixnovo.screens.widget.DashboardMenu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A 1200dp-tall screen lets all three rows be laid out at once, which open()'s childCount wait and
 * row()'s view-holder lookup depend on.
 */
@Config(qualifiers = "h1200dp")
class DashboardTest : AppTest() {

    private val session get() = KoinContextHandler.get().get<SessionStore>()

    @Before
    fun meetings() = runBlocking {
        signIn("9876543210", "secret1")
        val repository = KoinContextHandler.get().get<MeetingRepository>()
        // The dates are 2030-01-02, 2030-03-04 and 2029-12-01, so newest first gives Review,
        // Standup, Kickoff.
        repository.createMeeting("Standup", "1111", "2030-01-02", "09:30")
        repository.createMeeting("Review", "2222", "2030-03-04", "16:00")
        repository.createMeeting("Kickoff", "3333", "2029-12-01", "08:00")
        // Ending the lambda with Unit makes runBlocking, and so this @Before method, return Unit.
        Unit
    }

    /**
     * Lazy so that every call in one test uses the same controller, which lets pause().resume()
     * act on the activity already open.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    private fun open(): Pair<MainActivity, DashboardBinding> {
        val activity = controller.setup().get()
        val binding = activity.binding as DashboardBinding
        // The list loads asynchronously. Waiting for both the adapter count and the attached child
        // count means every row has a view holder.
        await { binding.meetingListRV.adapter!!.itemCount == 3 && binding.meetingListRV.childCount == 3 }
        return activity to binding
    }

    private fun row(binding: DashboardBinding, position: Int) =
        (binding.meetingListRV.findViewHolderForAdapterPosition(position) as RecyclerView.ViewHolder).itemView.getTag(androidx.databinding.library.R.id.dataBinding) as MeetingItemBinding

    private fun titles(binding: DashboardBinding) = (0 until 3).map { row(binding, it).titleText.text.toString() }

    @Test
    fun listsTheServersMeetingsAndDeletesOneOnConfirmation() {
        val (activity, binding) = open()
        assertEquals("Welcome Back, Asha", binding.welcomeTxt.text)
        assertEquals(SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.US).format(Date()), binding.dateTxt.text)
        assertEquals(listOf("Review", "Standup", "Kickoff"), titles(binding))
        // The 2030-03-04 16:00 meeting is shown as "04 MAR 2030 | 04:00 PM".
        assertEquals("04 MAR 2030 | 04:00 PM", row(binding, 0).dateText.text.toString())
        // The count refresh runs on its own, so the test waits until the session holds 2.
        await { session.getRemainingMeetings() == 2 }

        // Tapping the drag icon reveals the row's action layout containing the delete button.
        row(binding, 1).dragIcon.performClick()
        assertEquals(View.VISIBLE, row(binding, 1).actionLayout.visibility)
        row(binding, 1).deleteButton.performClick()
        // Declining the confirmation leaves all three meetings on the server.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(3, server.meetingsOf(session.getUserId().toLong()).size)
        row(binding, 1).deleteButton.performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { binding.meetingListRV.adapter!!.itemCount == 2 }
        assertEquals("Newest first", binding.meetingCountTxt.text)
        // Titles are sorted alphabetically and then reversed, so the check does not depend on the
        // order the server returns them in.
        assertEquals(listOf("Review", "Kickoff"), server.meetingsOf(session.getUserId().toLong()).map { it.title }.sorted().reversed())
        assertEquals(listOf("Review", "Kickoff"), viewModelTitles(activity))
        runBlocking { KoinContextHandler.get().get<MeetingRepository>().createMeeting("Retro", "4444", "2031-01-01", "10:00") }
        // Pausing and resuming the same activity reloads the list, which picks up the meeting
        // created outside the screen.
        controller.pause().resume()
        await { viewModelTitles(activity) == listOf("Retro", "Review", "Kickoff") }
    }

    private fun viewModelTitles(activity: MainActivity) = activity.viewModel.adapter.itemList.map { it.title }

    @Test
    fun theSortMenuReordersTheList() {
        val (activity, binding) = open()
        // Tapping the sort label opens a popup menu. Running the looper lets it show.
        binding.meetingCountTxt.performClick()
        ShadowLooper.idleMainLooper()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is either the ListView itself or a container holding it as its first
        // child.
        val list = if (content is ListView) content else (content as ViewGroup).getChildAt(0) as ListView
        assertEquals(listOf("Newest first", "Oldest first"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() })
        // Item 1 is "Oldest first", which reverses the date order to Kickoff, Standup, Review.
        list.performItemClick(null, 1, list.adapter.getItemId(1))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Kickoff", "Standup", "Review"), viewModelTitles(activity))
        assertEquals("Oldest first", binding.meetingCountTxt.text)
    }

    @Test
    fun theInfoDialogCopiesTheMeetingId() {
        val (activity, binding) = open()
        val meeting = activity.viewModel.adapter.itemList[0]
        row(binding, 0).detailsLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(meeting.meetingId, dialog.findViewById<EditText>(R.id.meetingIdEt)!!.text.toString())
        assertEquals(meeting.pin, dialog.findViewById<EditText>(R.id.pinEt)!!.text.toString())
        // The end icon of the meeting-id field copies the id to the clipboard and shows a toast.
        dialog.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(meeting.meetingId, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Meeting Id Copied!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardsOpenTheirScreensAndBackTwiceLeaves() {
        val (activity, binding) = open()
        binding.profileImg.performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.createMeetingMenu.findViewById<View>(R.id.dashboardMenu).performClick()
        assertEquals(CreateMeetingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.joinMeetingMenu.findViewById<View>(R.id.dashboardMenu).performClick()
        assertEquals(JoinMeetingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A DashboardMenu built with only a context shows no icon.
        assertNull(DashboardMenu(activity).findViewById<ImageView>(R.id.iconImg).drawable)
        activity.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The first back press only shows the toast. After 2 seconds have passed, the next press
        // starts over and toasts again instead of finishing. Only a third press made right after
        // it finishes the activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
