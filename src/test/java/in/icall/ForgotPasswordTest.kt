/*
 * Tests the forgot-password screen through Robolectric against the test server. One path is a
 * registered mobile, sent from the keyboard's done action, that gets a new code and a dismissable
 * dialog. The other covers local mobile-number checks that send nothing, and an unknown number
 * that the server refuses. The code in server is read before and after, which proves a new reset
 * code was issued.
 */
package `in`.icall

import android.app.Activity
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.binding.ForgotPasswordBindingImpl
import com.google.android.material.textfield.TextInputLayout
import com.ixnovo.screens.forgot_password.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class ForgotPasswordTest : AppTest() {

    private fun open(): Pair<ForgotPasswordActivity, ForgotPasswordBindingImpl> {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        return activity to activity.binding as ForgotPasswordBindingImpl
    }

    @Test
    fun aRegisteredMobileGetsTheServersMessageAndHideReturnsToLogin() {
        // Signing in creates the account, and its current code is recorded so that a new one can
        // be told apart.
        signIn("9876543210", "secret1")
        val code = server.latestOtp("9876543210")
        val (activity, binding) = open()
        binding.mobileEditText.setText("9876543210")
        (activity as Activity).findViewById<TextView>(R.id.mobileEt).onEditorAction(EditorInfo.IME_ACTION_DONE)
        await { message() == "A password reset code has been sent to 9876543210" }
        assertTrue(server.latestOtp("9876543210") != code)
        // The screen stays open until the dialog is confirmed.
        assertFalse(activity.isFinishing)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { activity.isFinishing }
    }

    @Test
    fun invalidOrUnknownMobilesAreRefused() {
        val (activity, binding) = open()
        val layout = (activity as Activity).findViewById<TextInputLayout>(R.id.mobileEtLyt)
        binding.loginButton.performClick()
        assertEquals(activity.getString(R.string.error_empty_mobile), layout.error)
        // A five-digit number is refused locally as invalid.
        binding.mobileEditText.setText("98765")
        binding.loginButton.performClick()
        assertEquals(activity.getString(R.string.error_invalid_mobile), layout.error)
        // After settling, no dialog has appeared, which shows the short number was never sent.
        settle()
        assertNull(ShadowDialog.getLatestDialog())
        // A ten-digit number passes the local check and clears the error. It is the server that
        // refuses it.
        binding.mobileEditText.setText("9000000000")
        binding.loginButton.performClick()
        assertNull(layout.error)
        await { message() == "No account found for this mobile number" }
        // Tapping the logo closes the screen.
        binding.logoView.performClick()
        assertTrue(activity.isFinishing)
    }
}
