/*
 * Shows the meeting list and serves as the MeetingView for MeetingListViewModel. onCreate binds
 * the view model, registers itself as its view and attaches the view model's adapter to the
 * RecyclerView. onResume reloads the meetings and refreshes the profile picture. Callbacks from
 * the view model start a call, confirm a delete, or show meeting details in dialogs. Exiting takes
 * two back presses within two seconds.
 */
package com.ixnovo.screens.main_screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.meeting.ImageLoader
import app.meeting.MeetingListViewModel
import app.meeting.MeetingView
import app.meeting.fetchMeetingsCoroutine
import app.ui.binding.AbstractDashboardBinding
import app.util.showToast
import app.video.JitsiVideoCallManager
import com.google.android.material.textfield.TextInputLayout
import com.ixnovo.data.model.Meeting
import `in`.icall.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class MainActivity : BaseActivity<AbstractDashboardBinding, MeetingListViewModel>(), MeetingView {

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set exits.
     */
    private var backPressedOnce = false

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun createViewModel() = get<MeetingListViewModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.setViewModel(viewModel)

        // Lets the view model reach the startMeeting, deleteMeeting and showMeetingInfo callbacks
        // below.
        viewModel.view = this;

        binding.meetingListRV.setHasFixedSize(true)
        binding.meetingListRV.adapter = viewModel.adapter

    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume, including the first. The job lives in viewModelScope, so it
        // continues while the activity is paused until the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.fetchMeetingsCoroutine()
        }
        val img = binding.profileImg
        ImageLoader.loadImage(img, viewModel.service.value.image)
    }

    override fun startMeeting(meeting: Meeting) {
        JitsiVideoCallManager.startMeeting(this, meeting, null)
    }

    /**
     * onConfirm runs only on "Yes"; "No" or dismissing the dialog leaves the meeting untouched.
     */
    override fun deleteMeeting(meeting: Meeting, onConfirm: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle("Delete Meeting")
                .setMessage("This will delete your meeting permanently. Are you sure you want to continue?")
                .setPositiveButton("Yes") { _, _ ->
                    onConfirm()
                }
                .setNegativeButton("No", null)
                .show()
    }

    override fun showMeetingInfo(meeting: Meeting) {
        val view = layoutInflater.inflate(R.layout.dialog_meeting_info, null)
        view.findViewById<EditText>(R.id.meetingIdEt).setText(meeting.meetingId)
        view.findViewById<EditText>(R.id.pinEt).setText(meeting.pin)
        // The end icon copies the meeting ID to the clipboard under the label "Meeting Id".
        view.findViewById<TextInputLayout>(R.id.meetingIdEtLyt).setEndIconOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Meeting Id", meeting.meetingId))
            Toast.makeText(this, "Meeting Id Copied!", Toast.LENGTH_LONG).show()
        }
        AlertDialog.Builder(this)
                .setTitle("Meeting Info")
                .setView(view)
                .setPositiveButton("Hide", null)
                .show()
    }

    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            showToast("Please click BACK again to exit", -1)
            Handler().postDelayed({
                backPressedOnce = false
            }, 2000)
        }
    }

}
