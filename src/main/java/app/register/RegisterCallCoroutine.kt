/*
 * Sends the registration form through the presenter's service, with progress shown during the
 * call. On success it closes the current screen and opens verification for the entered mobile
 * number; on failure it shows the error.
 */
package app.register

import e.a.data.result.Result
import com.ixnovo.screens.user_verification.UserVerificationActivity

suspend fun registerCall(viewModel: VerifyPresenter) {
    viewModel.view?.showProgress(true)
    // All five form values must be set, because `!!` throws on null. The country must match
    // "India" exactly to map to 1, so "india" maps to 2.
    val result = viewModel.service.value.register(
        viewModel.name.value!!,
        viewModel.mobile.value!!,
        viewModel.email.value!!,
        viewModel.password.value!!,
        // country code: 1 for India, 2 for any other country
        if (viewModel.country.value!! == "India") 1 else 2
    )
    viewModel.view?.showProgress(false)

    if (result is Result.Success) {

        // Leaves this screen before opening verification, with the flag false, where login passes
        // true.
        viewModel.view?.onBackPressed()
        viewModel.view?.startScreen(
            UserVerificationActivity.createIntent(
                viewModel.getContext(),
                viewModel.mobile.value!!,
                false
            )
        )
    } else if (result is Result.Failure) {
        viewModel.view?.showError(result.error)
    }
}
