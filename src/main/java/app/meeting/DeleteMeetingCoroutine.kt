/*
 * Shows progress around the repository delete call. On success it removes the meeting from the
 * adapter, and on failure it shows the error.
 */
package app.meeting

import e.a.data.result.Result
import com.ixnovo.data.model.Meeting

suspend fun MeetingListViewModel.deleteMeetingCoroutine(meeting: Meeting) {
    view?.showProgress(true)
    val result = repository.deleteMeeting(meeting.id)
    view?.showProgress(false)
        when (result) {
            is Result.Success -> {
                // The index is read before removal because indexOf would no longer find the
                // meeting afterwards.
                val index = adapter.itemList.indexOf(meeting)
                adapter.itemList.remove(meeting)
                adapter.notifyItemRangeRemoved(index, 1)
            }
            is Result.Failure -> {
                view?.showError(result.error)
            }
        }
}
