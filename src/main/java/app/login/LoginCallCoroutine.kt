/*
 * Performs a login through the presenter's service and then picks the next screen. Progress is
 * shown only around the suspend call. An active first user opens the main screen, anyone else goes
 * to phone verification, and a failure shows the error.
 */
package app.login

import android.content.Intent
import e.a.data.result.Result
import com.ixnovo.screens.main_screen.MainActivity
import com.ixnovo.screens.user_verification.UserVerificationActivity

suspend fun loginCall(viewModel: LoginPresenter) {
    viewModel.view?.showProgress(true)
    // Both email and password must be set before this runs, because `!!` throws on null.
    val result = viewModel.service.value.login(viewModel.email.value!!, viewModel.password.value!!)
    viewModel.view?.showProgress(false)
    if (result is Result.Success) {
        val intent: Intent
        val user = result.data.users?.firstOrNull()
        // Only the exact string "1" counts as active. A null or empty user list also leads to
        // verification, using the email when there is no mobile number.
        if (user != null && user.active == "1") {
            intent = Intent(viewModel.getContext(), MainActivity::class.java)
        } else {
            // Users that are not active yet have to verify their phone number first
            intent = UserVerificationActivity.createIntent(viewModel.getContext(), user?.mobile ?: viewModel.email.value!!, true)
        }
        viewModel.view?.startScreen(intent, true)


    } else if (result is Result.Failure) {
        viewModel.view?.showError(result.error)
    }
}
