/*
 * Loads meetings while progress is shown, then either replaces the adapter items or shows the
 * error. The meeting count is requested whatever the outcome.
 */
package app.meeting

import e.a.data.result.Result

suspend fun MeetingListViewModel.fetchMeetingsCoroutine() {
    view?.showProgress(true)
    val result = repository.getMeetings()
    view?.showProgress(false)
        when (result) {
            is Result.Success -> {
                // A null list leaves the items unchanged, but updateList still runs.
                result.data.meetings?.also(adapter::setItems)
                updateList()
            }
            is Result.Failure -> {
                view?.showError(result.error)
            }
        }
    repository.getMeetingCount()
}
