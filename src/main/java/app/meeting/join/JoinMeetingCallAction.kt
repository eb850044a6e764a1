package app.meeting.join

import e.a.data.result.Result

class JoinMeetingCallAction(private val viewModel: JoinMeetingViewModel) {

    suspend operator fun invoke() {
        viewModel.view?.showProgress(true)

        val result = viewModel.service.value.joinMeeting(viewModel.meetingId.value!!, viewModel.pin.value!!)

        viewModel.view?.showProgress(false)

        // A success with null meetings shows nothing, neither a meeting nor an error.
        when (result) {
            is Result.Success -> result.data.meetings?.let { viewModel.view?.showMeeting(it.toList()) }
            is Result.Failure -> viewModel.view?.showError(result.error)
        }
    }
}
