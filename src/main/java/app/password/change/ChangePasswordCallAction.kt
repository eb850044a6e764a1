/*
 * Sends the presenter's phone and email to changePassword, showing progress only during the call.
 * It then passes the returned message or error to the view; both fields must be set beforehand.
 */
package app.password.change

import e.a.data.result.Result

class ChangePasswordCallAction(private val viewModel: RegisterPresenter) {

    suspend operator fun invoke() {
        viewModel.view?.showProgress(true)

        val result = viewModel.service.value.changePassword(
            viewModel.phone.value!!,
            viewModel.email.value!!
        )

        viewModel.view?.showProgress(false)

        when (result) {
            is Result.Success -> viewModel.view?.onPasswordChanged(result.data.message)
            is Result.Failure -> viewModel.view?.showError(result.error)
        }
    }
}
