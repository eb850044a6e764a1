package e.a.verification

import e.a.data.result.Result

/**
 * Calls the backend to re-send the otp code to the user
 */
suspend fun OtpViewModel.resendOTPCall() {
    view?.showProgress(true)

    // A null mobile number throws here.
    val result = api.resendOTP(mobileNumber!!)
    view?.showProgress(false)

    when(result){
        is Result.Success -> {
            view?.showMessage(result.data.message)
        }
        is Result.Failure -> {
            view?.showError(result.error)
        }
    }
}
