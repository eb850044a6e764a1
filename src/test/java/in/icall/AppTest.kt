/*
 * Base class for the Robolectric tests. Before each test it starts the stub ApiServer on the API
 * base URL's port. After each test it stops Koin and the server, so the next test starts Koin
 * afresh. The helpers sign a user in through the repository, read and press the latest dialog,
 * read field errors and poll the main looper until a condition holds.
 */
package `in`.icall

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import app.data.repository.UserRepository
import app.util.Constants
import com.google.android.material.textfield.TextInputLayout
import e.a.data.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Runs the app under Robolectric against its stub server (stubs/apiserver) on the port the test
 * settings name.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: ApiServer

    @Before
    fun startServer() {
        // Taking the port from the app's base URL makes the app's requests reach this stub server.
        server = ApiServer(URI(Constants.API_BASE_URL).port, VIDEO_URL)
        server.start()
    }

    @After
    fun stopAll() {
        // Koin refuses to start while already started, so it is stopped here for the next test's
        // application.
        stopKoin()
        server.stop()
    }

    /** Registers, verifies and logs in a user on the stub server through the app's repository. */
    fun signIn(mobile: String, password: String, name: String = "Asha") = runBlocking {
        // Taken from the running Koin context, so the application must have started Koin before
        // signIn is called.
        val users = KoinContextHandler.get().get<UserRepository>()
        users.register(name, mobile, "asha@example.com", password, 1)
        // The stub server supplies the latest one-time code it issued for this number, which
        // stands in for reading an SMS.
        users.verifyUser(mobile, server.latestOtp(mobile))
        // check throws IllegalStateException unless login returns Success, which fails the test at
        // this point.
        check(users.login(mobile, password) is Result.Success)
    }

    /** The message of the dialog shown last. */
    fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Presses a button of the dialog shown last and lets its click be handled. */
    fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Runs the tasks the click posted on the main looper before the test carries on.
        ShadowLooper.idleMainLooper()
    }

    /** The error a form field's layout shows. */
    fun error(activity: Activity, layout: Int) = activity.findViewById<TextInputLayout>(layout).error?.toString()

    /** Gives a request that must not have been sent the time to reach the server. */
    fun settle() {
        // The sleep gives a request from another thread time to reach the server, and await { true
        // } then runs the main looper once.
        Thread.sleep(300)
        await { true }
    }

    /** Runs the main looper until [condition] holds, while calls reach the server. */
    fun await(condition: () -> Boolean) {
        // Gives up after 20 seconds from the first call.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Each round runs the main-looper tasks due within the next 10 ms before checking the
            // condition.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (condition()) return
            // Throws IllegalStateException with this message once the limit has passed.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // The sleep lets background threads, such as network calls to the stub server, make
            // progress between rounds.
            Thread.sleep(20)
        }
    }

    companion object {
        const val VIDEO_URL = "https://video.icall.test"
    }
}
