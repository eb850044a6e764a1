/*
 * Joins a meeting with the presenter's title and description, showing progress only while the
 * service call runs. On success the first returned meeting is shown; on failure the error is
 * shown.
 */
package app.meeting.join

import e.a.data.result.Result

class JoinMeetingCallAction(private val viewModel: MeetingPresenter) {

    suspend operator fun invoke() {
        viewModel.view?.showProgress(true)

        val result = viewModel.service.value.joinMeeting(viewModel.title.value!!, viewModel.description.value!!)

        viewModel.view?.showProgress(false)

        // A success with a null or empty meetings list shows nothing.
        when (result) {
            is Result.Success -> result.data.meetings?.firstOrNull()?.let { viewModel.view?.showMeeting(it) }
            is Result.Failure -> viewModel.view?.showError(result.error)
        }
    }
}
