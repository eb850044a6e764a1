package e.a.verification

import e.a.data.result.Result

/**
 * Calls the backend to re-send the otp code to the user
 */
suspend fun UserVerificationViewModel.resendOTPCall() {
    view?.showProgress(true)

    // The otp is re-sent through the forgot-password call; a null email throws here.
    val result = api.forgotPassword(email!!)
    view?.showProgress(false)

    when(result){
        is Result.Success -> {
            view?.showMessage(result.data.message)
        }
        is Result.Error -> {
            view?.showError(result.error)
        }
    }
}
