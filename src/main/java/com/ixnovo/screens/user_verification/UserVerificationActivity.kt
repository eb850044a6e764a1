/*
 * Screen for entering an OTP, with its view model supplied by Koin. The mobile number and a
 * from-login flag are read from intent extras written by createIntent. When the screen is opened
 * from login, an OTP is requested immediately in viewModelScope. The OtpNavigator methods show
 * messages in a dialog and read the code typed into the OtpView.
 */
package com.ixnovo.screens.user_verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.listener.ActionBooleanListener
import app.listener.ConfirmDialog
import app.ui.binding.OtpBindingBase
import e.a.verification.OtpNavigator
import e.a.verification.OtpViewModel
import e.a.verification.resendOTPCall
import com.mukesh.OtpView
import `in`.icall.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class UserVerificationActivity : BaseActivity<OtpBindingBase, OtpViewModel>(), OtpNavigator {
    override fun getLayoutId(): Int = R.layout.activity_user_verification

    override fun createViewModel() = get<OtpViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        val viewModel = this.viewModel
        viewModel.view = this
        val extras = intent.extras
        // The number is null when the extras or the key are missing.
        viewModel.mobileNumber = extras?.getString(EXTRA_MOBILE_NUMBER)
        // getBoolean gives false when the key is missing, and the elvis operator covers missing
        // extras.
        viewModel.fromLogin = extras?.getBoolean(EXTRA_FROM_LOGIN) ?: false

        if (viewModel.fromLogin) viewModel.viewModelScope.launch {
            viewModel.resendOTPCall()
        }
    }

    override fun showMessage(message: String) {
        // Shows a dialog that cannot be dismissed by tapping outside it; its only way out is the
        // Hide button.
        ConfirmDialog(this).apply {
            this.message = message
            // The empty callback means tapping Hide just closes the dialog.
            callback = ActionBooleanListener {}
            positiveLabel = "Hide"
            cancelable = false
        }.show()
    }

    override fun getOtp(): String {
        // The view is looked up again on every call, so this returns whatever text is current.
        return findViewById<OtpView>(R.id.otpView).text.toString()
    }

    companion object {
        /**
         * These keys are shared by createIntent and onCreate, so changing one side alone loses the
         * value.
         */
        private const val EXTRA_MOBILE_NUMBER = "EXTRA.MOBILE_NUMBER"
        private const val EXTRA_FROM_LOGIN = "extra.from_login"

        fun createIntent(context: Context, mobileNumber: String, fromLogin: Boolean): Intent {
            return Intent(context, UserVerificationActivity::class.java).apply {
                putExtra(EXTRA_MOBILE_NUMBER, mobileNumber)
                putExtra(EXTRA_FROM_LOGIN, fromLogin)
            }
        }
    }
}
