/*
 * Requests a password reset for the presenter's email, showing progress during the service call.
 * It then gives the view the returned message or error; the email must be set first.
 */
package app.password.forgot

import e.a.data.result.Result

class ForgotPasswordCallAction(private val viewModel: ForgotPasswordPresenter) {

    suspend operator fun invoke() {
        viewModel.view?.showProgress(true)

        val result = viewModel.service.value.forgotPassword(viewModel.email.value!!)

        viewModel.view?.showProgress(false)

        when (result) {
            is Result.Success -> viewModel.view?.onForgotPasswordSuccess(result.data.message)
            is Result.Failure -> viewModel.view?.showError(result.error)
        }
    }
}
