/*
 * Verifies the entered OTP for the stored mobile number; success enables notifications and opens
 * the main screen, failure shows the error.
 */
package e.a.verification

import android.content.Intent
import com.ixnovo.screens.main_screen.MainActivity
import e.a.data.result.Result

/**
 * Calls the backend to verify the user with the entered otp code
 */
suspend fun OtpViewModel.verifyUserCall() {
    view?.showProgress(true)
    // With no view attached the OTP is sent as an empty string.
    val otp = view?.getOtp() ?: ""

    // mobileNumber must be set before this call, or the !! throws.
    val result = api.verifyUser(mobileNumber!!, otp)
    view?.showProgress(false)

    when(result){
        is Result.Success -> {
            sessionStore.value.setNotificationsEnabled(true)
            val intent = Intent(context, MainActivity::class.java)
            view?.startScreen(intent,true)
        }
        is Result.Failure -> {
            view?.showError(result.error)
        }
    }
}
