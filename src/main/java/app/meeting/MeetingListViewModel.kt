/*
 * Holds the dashboard's meeting adapter, routes its row clicks to the screen through view, and
 * keeps the list order in step with newestFirst and sortLabel. updateList has to run after
 * itemList changes or newestFirst flips, since nothing else re-sorts or redraws the rows.
 */
package app.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.repository.MeetingRepository
import app.local.session.SessionStore
import app.ui.data.model.user.User
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

/**
 * The dashboard's meetings: the list, its order and the label that tells it, and the actions of
 * a meeting row.
 */
class MeetingListViewModel : BaseViewModel<MeetingView>(), KoinComponent {

    val repository: MeetingRepository by inject()

    val service = lazy(LazyThreadSafetyMode.NONE) { get<SessionStore>() }

    /**
     * Built during construction, so service.value resolves the SessionStore as soon as the view
     * model exists.
     */
    @JvmField
    val user = MutableLiveData(User(service.value.name))

    @JvmField
    val sortLabel = MutableLiveData<String>()

    val adapter = MeetingAdapter()

    /** The list shows the latest meetings first unless the user sorted it the other way. */
    var newestFirst = true

    init {
        // Each callback goes through view?., so a row clicked while no screen is attached does
        // nothing.
        adapter.onCardClick = { view?.startMeeting(it) }
        adapter.onDeleteClick = { meeting ->
            view?.deleteMeeting(meeting) { viewModelScope.launch { deleteMeetingCoroutine(meeting) } }
        }
        adapter.onShareClick = { view?.showMeetingInfo(it) }
        viewModelScope.launch { fetchProfileCoroutine() }
    }

    /** Orders the list and shows its order on the label. */
    fun updateList() {
        // Sorts ascending, then reverses for newest first: dates 1, 3, 2 become 1, 2, 3 and then
        // 3, 2, 1.
        adapter.itemList.sortBy { it.dateTime }
        if (newestFirst) adapter.itemList.reverse()
        adapter.notifyDataSetChanged()
        sortLabel.value = if (newestFirst) "Newest first" else "Oldest first"
    }
}
