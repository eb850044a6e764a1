/*
 * Holds editable profile fields that start with values from the session store, and saves them in
 * two steps. The optional image is uploaded first, and only if that upload succeeds are the name
 * and email sent. Both stores come from Koin the first time they are used, and their lazy setup is
 * not synchronized.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.repository.MeetingRepository
import e.a.data.result.Result
import app.local.session.SessionStore
import org.koin.core.KoinComponent
import org.koin.core.get
import java.io.File

class ProfileViewModel : BaseViewModel<ProfileView>(), KoinComponent {
    /**
     * A null value means there is no new image, so the upload step reports success without making
     * a call.
     */
    @JvmField var imageFile: File? = null
    private val profileRepo: SessionStore by lazy(LazyThreadSafetyMode.NONE) { this.get<SessionStore>() }
    private val imageRepo: MeetingRepository by lazy(LazyThreadSafetyMode.NONE) { this.get<MeetingRepository>() }
    @JvmField val name = MutableLiveData("")
    @JvmField val phone = MutableLiveData("")
    @JvmField val email = MutableLiveData("")

    /**
     * `getProfile()` just returns `profileRepo`, so this reads three fields from the same session
     * store.
     */
    init {
        name.value = getProfile().name
        phone.value = getProfile().phone
        email.value = getProfile().email
    }

    fun getProfile() = profileRepo
    /**
     * Returns true when there is no image or the upload succeeded. On failure it has already
     * hidden progress and shown the error, so the caller only has to return.
     */
    private suspend fun profileImageUpdateCall(): Boolean {
        imageFile?.let {
            val result = imageRepo.updateProfileImage(it)
            if (result is Result.Success) {
                return true
            } else if (result is Result.Failure) {
                view?.showProgress(false)
                view?.showError(result.error)
            }
            return false
        }
        return true
    }

    suspend fun profileUpdateCall() {
        view?.showProgress(true)
        if (!profileImageUpdateCall()) {
            return
        }
        // Name and email must be non-null. Phone is loaded into the screen but is not sent here.
        val result = imageRepo.updateProfile(name.value!!, email.value!!)
        view?.showProgress(false)
        if (result is Result.Success) {
            view?.showMessage(result.data.message)
        } else if (result is Result.Failure) {
            view?.showError(result.error)
        }
    }
}
