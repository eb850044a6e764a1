/*
 * Robolectric tests of sign-up through RegisterActivity. The enter helper fills the five fields
 * and the register button submits them. Each outcome is read from the fake server's user record,
 * the field error texts and the next started activity. A successful sign-up passes the mobile on
 * to UserVerificationActivity.
 */
package `in`.icall

import android.os.Looper
import android.view.View
import app.ui.binding.RegisterBindingImpl
import com.ixnovo.screens.register_screen.RegisterActivity
import com.ixnovo.screens.user_verification.UserVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RegisterTest : AppTest() {

    private fun open(): Pair<RegisterActivity, RegisterBindingImpl> {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        return activity to activity.binding as RegisterBindingImpl
    }

    /**
     * Fills name, mobile, email, country and password in that order; the country is typed as plain
     * text, not chosen from the dropdown.
     */
    private fun RegisterBindingImpl.enter(name: String, mobile: String, email: String, country: String, password: String) {
        nameInput.setText(name)
        mobileInput.setText(mobile)
        emailInput.setText(email)
        countryInput.setText(country)
        passwordInput.setText(password)
    }

    @Test
    fun validInputRegistersAndOpensTheCodeScreenForThatMobile() {
        val (activity, binding) = open()
        binding.countryInput.performClick()
        // Clicking the country field opens its dropdown, which lists one entry per item of
        // country_array.
        assertTrue(binding.countryInput.isPopupShowing)
        assertEquals(activity.resources.getStringArray(R.array.country_array).size, binding.countryInput.adapter.count)
        binding.enter("Ravi", "9123456789", "ravi@example.com", "Nepal", "secret1")
        // Runs pending main-thread work, so the two heights compared next come from a finished
        // layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.findViewById<View>(R.id.mobileEtLyt).height, activity.findViewById<View>(R.id.countryEtLyt).height)
        binding.loginButton.performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val user = server.userByMobile("9123456789")
        assertEquals(listOf("Ravi", "ravi@example.com", "secret1"), listOf(user.name, user.email, user.password))
        // The country is stored as a number, and the test expects Nepal to be saved as 2.
        assertEquals(2, user.country)
        assertFalse(user.active)
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserVerificationActivity::class.java.name, next.component!!.className)
        val verification = Robolectric.buildActivity(UserVerificationActivity::class.java, next).setup().get()
        // The verification screen reads the mobile and a not-from-login flag from the intent that
        // Register started.
        assertEquals("9123456789", verification.viewModel.mobileNumber)
        assertFalse(verification.viewModel.fromLogin)
    }

    @Test
    fun eachInvalidFieldShowsItsErrorAndNothingIsSent() {
        val (activity, binding) = open()
        binding.loginButton.performClick()
        // One click on an empty form must flag all five fields at once, each with its own
        // empty-field message, matched in field order.
        assertEquals(
            listOf(R.string.error_empty_name, R.string.error_empty_mobile, R.string.error_empty_email, R.string.error_empty_country, R.string.error_empty_password).map { activity.getString(it) },
            listOf(R.id.nameEtLyt, R.id.mobileEtLyt, R.id.emailEtLyt, R.id.countryEtLyt, R.id.passwordEtLyt).map { error(activity, it) }
        )
        // 912345 is expected to fail the mobile check and ravi@example the email check, while
        // name, country and password pass.
        binding.enter("Ravi", "912345", "ravi@example", "India", "secret1")
        binding.loginButton.performClick()
        assertEquals(activity.getString(R.string.error_invalid_mobile), error(activity, R.id.mobileEtLyt))
        assertEquals(activity.getString(R.string.error_invalid_email), error(activity, R.id.emailEtLyt))
        assertNull(error(activity, R.id.nameEtLyt))
        settle()
        // Nothing reached the server and no screen opened, so a failed check stops the submit.
        assertNull(server.userByMobile("912345"))
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aRegisteredMobileIsRefusedWithTheServersMessage() {
        // The test relies on signIn leaving 9123456789 already known to the server, so registering
        // the same mobile is refused.
        signIn("9123456789", "secret1")
        val (activity, binding) = open()
        binding.enter("Ravi", "9123456789", "ravi@example.com", "India", "secret1")
        binding.loginButton.performClick()
        await { message() == "Mobile number is already registered" }
        // A refusal keeps the form open; only the sign-up text link closes it.
        assertFalse(activity.isFinishing)
        binding.signUpText.performClick()
        assertTrue(activity.isFinishing)
    }
}
