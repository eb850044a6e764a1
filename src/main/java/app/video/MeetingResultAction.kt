/*
 * Ignores the returned result and its code and calls disconnectCall for the meeting. The call runs
 * in a new main-thread coroutine scope that is tied to no lifecycle, so it runs even after the
 * screen that registered it is gone.
 */
package app.video

import androidx.activity.result.ActivityResult
import com.ixnovo.data.model.Meeting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * When the call screen of [meeting] returns, tells the server that the user left it; no screen is
 * needed for that.
 */
class MeetingResultAction(private val meeting: Meeting) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        CoroutineScope(Dispatchers.Main).launch { disconnectCall(meeting) }
    }
}
