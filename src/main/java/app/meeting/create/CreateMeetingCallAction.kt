/*
 * Creates a meeting from the settings presenter. It shows progress, reformats the picked date and
 * time, calls createMeeting, then hides progress and sends the message or error to the view.
 * Title, pin, date and time must be set first, because each is read with !!.
 */
package app.meeting.create

import e.a.data.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateMeetingCallAction(private val viewModel: SettingsPresenter) {

    suspend operator fun invoke() {
        viewModel.view?.showProgress(true)

        val api = viewModel.api.value
        val title = viewModel.title.value!!
        val pin = viewModel.pin.value!!
        val selectedDate = viewModel.date.value!!
        // The picked date is sent as yyyy-MM-dd and the picked 12-hour time as 24-hour HH:mm
        val selectedDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val selectedDateObj = selectedDateFormat.parse(selectedDate)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = dateFormat.format(selectedDateObj!!)
        // Today's date is prepended only so the time can be parsed with a full date-time pattern;
        // for example "07:30 PM" comes out as "19:30".
        val currentDate =
            SimpleDateFormat("dd MMM, yyyy", Locale.US).format(Date()) + " " + viewModel.time.value!!
        val dateObj = SimpleDateFormat("dd MMM, yyyy hh:mm aaa", Locale.US).parse(currentDate)
        val time = SimpleDateFormat("HH:mm", Locale.US).format(dateObj)

        val result = api.createMeeting(title, pin, date, time)

        viewModel.view?.showProgress(false)

        // When view is null, neither callback runs and the result is dropped.
        when (result) {
            is Result.Success -> viewModel.view?.onMeetingCreated(result.data.message)
            is Result.Failure -> viewModel.view?.showError(result.error)
        }
    }
}
