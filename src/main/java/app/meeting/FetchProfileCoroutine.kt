/*
 * Asks the repository for the profile and discards the returned value.
 */
package app.meeting

suspend fun MeetingListViewModel.fetchProfileCoroutine() {
    repository.getProfile()
}
