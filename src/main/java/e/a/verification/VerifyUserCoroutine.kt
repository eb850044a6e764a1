package e.a.verification

import android.content.Intent
import com.ixnovo.screens.main_screen.MainActivity
import e.a.data.result.Result

/**
 * Calls the backend to verify the user with the entered otp code
 */
suspend fun UserVerificationViewModel.verifyUserCall() {
    view?.showProgress(true)
    // With no view attached, an empty code is sent.
    val otp = view?.getOtp() ?: ""

    val result = api.sendOtp(email!!, otp)
    view?.showProgress(false)

    when(result){
        is Result.Success -> {
            // Notifications are turned on only once the code is accepted.
            service.setNotificationsEnabled(true)
            val intent = Intent(context, MainActivity::class.java)
            view?.startScreen(intent,true)
        }
        is Result.Error -> {
            view?.showError(result.error)
        }
    }
}
