package app.password.change

import e.a.data.result.Result

class ChangePasswordCallAction(private val viewModel: ChangePasswordViewModel) {

    /**
     * Both password fields must be set before invoking, or the !! reads throw. Progress is hidden
     * before either outcome is shown.
     */
    suspend operator fun invoke() {
        viewModel.view?.showProgress(true)

        val result = viewModel.service.value.changePassword(
            viewModel.currentPassword.value!!,
            viewModel.newPassword.value!!
        )

        viewModel.view?.showProgress(false)

        when (result) {
            is Result.Success -> viewModel.view?.onPasswordChanged(result.data.message)
            is Result.Failure -> viewModel.view?.showError(result.error)
        }
    }
}
