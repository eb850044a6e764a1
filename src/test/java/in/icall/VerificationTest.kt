/*
 * Tests the code-entry screen for a mobile registered before each test through the Koin
 * UserRepository. Each test opens UserVerificationActivity with an intent from createIntent. It
 * then either verifies with the server's latest code, sends codes of the wrong length or value, or
 * logs out, and checks the server's active flag, the session and the next started activity.
 */
package `in`.icall

import android.app.Activity
import android.content.Context
import app.data.repository.UserRepository
import app.local.session.SessionStore
import app.ui.binding.OtpBinding
import com.ixnovo.screens.login_screen.LoginActivity
import com.ixnovo.screens.main_screen.MainActivity
import com.ixnovo.screens.user_verification.UserVerificationActivity
import com.mukesh.OtpView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class VerificationTest : AppTest() {

    private val session get() = KoinContextHandler.get().get<SessionStore>()

    /**
     * runBlocking would return register's result; the trailing Unit makes this expression-bodied
     * function return Unit, giving JUnit the void method it requires.
     */
    @Before
    fun register() = runBlocking {
        KoinContextHandler.get().get<UserRepository>().register("Ravi", "9123456789", "ravi@example.com", "secret1", 1)
        Unit
    }

    private fun open(): Pair<UserVerificationActivity, OtpBinding> {
        val intent = UserVerificationActivity.createIntent(RuntimeEnvironment.getApplication(), "9123456789", false)
        val activity = Robolectric.buildActivity(UserVerificationActivity::class.java, intent).setup().get()
        return activity to activity.binding as OtpBinding
    }

    @Test
    fun theServersCodeVerifiesTheUserAndOpensTheDashboard() {
        val (activity, binding) = open()
        (activity as Activity).findViewById<OtpView>(R.id.otpView).setText(server.latestOtp("9123456789"))
        binding.verifyButton.performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(server.userByMobile("9123456789").active)
        // Also reads the raw preferences file, so the stored key name and its Boolean type are
        // checked, not only what SessionStore reports.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("in.icall.session", Context.MODE_PRIVATE)
        assertEquals(true, prefs.all["profile.is_active"])
        assertTrue(session.isLoggedIn())
    }

    @Test
    fun resendAndWrongOrIncompleteCodes() {
        val (activity, binding) = open()
        val first = server.latestOtp("9123456789")
        binding.continueButton.performClick()
        await { message() == "OTP has been sent to 9123456789" }
        // A new code has replaced the first one, so the resend really reached the server.
        assertTrue(server.latestOtp("9123456789") != first)
        val otp = (activity as Activity).findViewById<OtpView>(R.id.otpView)
        // Tries a three-character and a five-character code around the four-character codes used
        // below. After settling, the resend message is still the latest, so neither code raised a
        // new one.
        listOf("123", "12345").forEach {
            otp.setText(it)
            binding.verifyButton.performClick()
        }
        settle()
        assertEquals("OTP has been sent to 9123456789", message())
        // Picks a four-digit code that must differ from the real one: if the server's code is 0000
        // the test types 1111, otherwise 0000.
        otp.setText(if (server.latestOtp("9123456789") == "0000") "1111" else "0000")
        binding.verifyButton.performClick()
        await { message() == "Invalid OTP" }
        assertFalse(server.userByMobile("9123456789").active)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        val (activity, binding) = open()
        // Registration in the setup already left the session logged in, which logout must undo.
        assertTrue(session.isLoggedIn())
        binding.logoutButton.performClick()
        assertFalse(session.isLoggedIn())
        assertEquals("", session.getName())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
