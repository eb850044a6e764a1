/*
 * Tests the login screen through Robolectric. It checks where each kind of login leads: an active
 * user to MainActivity with the session filled, an inactive user to UserVerificationActivity with
 * a new code, and a bare success reply to verification with the typed number. The binding's
 * emailEditText holds the mobile and phoneEditText the password, negativeButton sends the form,
 * and positiveButton and registerTxt open the other screens. One test swaps the test server for a
 * plain HttpServer on the same port to control the reply.
 */
package `in`.icall

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.data.repository.UserRepository
import app.local.session.SessionStore
import app.util.Constants
import app.ui.binding.LoginScreenBindingImpl
import com.ixnovo.screens.forgot_password.ForgotPasswordActivity
import com.ixnovo.screens.login_screen.LoginActivity
import com.ixnovo.screens.main_screen.MainActivity
import com.ixnovo.screens.register_screen.RegisterActivity
import com.ixnovo.screens.user_verification.UserVerificationActivity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

class LoginTest : AppTest() {

    private val session get() = KoinContextHandler.get().get<SessionStore>()

    private fun open(): Pair<LoginActivity, LoginScreenBindingImpl> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        return activity to activity.binding as LoginScreenBindingImpl
    }

    /**
     * emailEditText receives the mobile number and phoneEditText the password. The error layouts
     * checked below bear this out.
     */
    private fun LoginScreenBindingImpl.enter(mobile: String, password: String) {
        emailEditText.setText(mobile)
        phoneEditText.setText(password)
    }

    @Test
    fun activeUserLogsInToTheDashboard() {
        signIn("9876543210", "secret1")
        // Clearing the session after signIn leaves the account on the server while the screen
        // starts logged out.
        session.clear()
        val (activity, binding) = open()
        binding.enter("9876543210", "secret1")
        binding.negativeButton.performClick()
        // The progress dialog shows while the request runs and must be hidden once navigation
        // happens.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertFalse(progress.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val user = server.userByMobile("9876543210")
        assertTrue(session.isLoggedIn())
        assertEquals(user.id.toInt(), session.getUserId())
        assertEquals("Asha" to "asha@example.com", session.getName() to session.getEmail())
        assertEquals("9876543210" to "Free", session.getPhone() to session.getPlanName())
        // A user without an uploaded image leaves the session image null.
        assertNull(session.getImage())
    }

    @Test
    fun invalidInputShowsEachFieldsErrorAndSendsNothing() {
        val (activity, binding) = open()
        binding.enter("", "")
        binding.negativeButton.performClick()
        assertEquals(activity.getString(R.string.error_empty_mobile), error(activity, R.id.mobileEtLyt))
        assertEquals(activity.getString(R.string.error_empty_password), error(activity, R.id.passwordEtLyt))
        binding.enter("98765", "secret1")
        (activity as Activity).findViewById<TextView>(R.id.passwordEt).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(activity.getString(R.string.error_invalid_mobile), error(activity, R.id.mobileEtLyt))
        // A filled password clears its earlier error, leaving only the mobile-number error.
        assertNull(error(activity, R.id.passwordEtLyt))
        // settle() gives any request time to run, so the checks after it prove nothing was sent
        // and no login happened.
        settle()
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(session.isLoggedIn())
    }

    @Test
    fun inactiveUserIsSentACodeAndAWrongPasswordIsRefused() {
        // Registering creates an inactive account with its first code. Clearing the session
        // afterwards makes the screen start logged out.
        runBlocking { KoinContextHandler.get().get<UserRepository>().register("Ravi", "9123456789", "ravi@example.com", "secret1", 1) }
        session.clear()
        val firstCode = server.latestOtp("9123456789")
        val (activity, binding) = open()
        binding.enter("9123456789", "wrong")
        binding.negativeButton.performClick()
        // A wrong password is refused with the server's message and nothing is started.
        await { message() == "Invalid mobile number or password" }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        binding.enter("9123456789", "secret1")
        binding.negativeButton.performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserVerificationActivity::class.java.name, next.component!!.className)
        val verification = Robolectric.buildActivity(UserVerificationActivity::class.java, next).setup().get()
        // Setting up the verification screen makes a new code be issued for the same number.
        await { server.latestOtp("9123456789") != firstCode }
        assertEquals("9123456789", verification.viewModel.mobileNumber)
    }

    @Test
    fun aReplyWithoutAUserSendsTheEnteredNumberToVerification() {
        // The test server is stopped so the plain server can bind the same port.
        server.stop()
        // Binds to the loopback address on the port of Constants.API_BASE_URL, which is the
        // address the app's requests go to.
        val bare = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(Constants.API_BASE_URL).port), 0)
        bare.createContext("/api/login.php") { ex ->
            val body = """{"isSuccess":true,"message":"Login successful"}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        bare.start()
        try {
            val (activity, binding) = open()
            binding.enter("9123456789", "secret1")
            binding.negativeButton.performClick()
            await { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(UserVerificationActivity::class.java.name, next.component!!.className)
            // With no user in the reply, the number typed on the form is what gets passed to
            // verification under "EXTRA.MOBILE_NUMBER".
            assertEquals("9123456789", next.getStringExtra("EXTRA.MOBILE_NUMBER"))
        } finally {
            // The plain server is stopped even when an assertion fails, which frees the port.
            bare.stop(0)
        }
    }

    @Test
    fun linksOpenForgotPasswordAndRegister() {
        val (activity, binding) = open()
        // positiveButton opens ForgotPasswordActivity and registerTxt opens RegisterActivity.
        binding.positiveButton.performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.registerTxt.performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
