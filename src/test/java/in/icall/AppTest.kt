package `in`.icall

import apiserver.ApiServer
import app.data.repository.UserRepository
import app.util.Constants
import e.a.data.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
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
        server = ApiServer(URI(Constants.API_BASE_URL).port, VIDEO_URL)
        server.start()
    }

    @After
    fun stopAll() {
        stopKoin()
        server.stop()
    }

    /** Registers, verifies and logs in a user on the stub server through the app's repository. */
    fun signIn(mobile: String, password: String, name: String = "Asha") = runBlocking {
        val users = KoinContextHandler.get().get<UserRepository>()
        users.register(name, mobile, "asha@example.com", password, 1)
        users.verifyUser(mobile, server.latestOtp(mobile))
        check(users.login(mobile, password) is Result.Success)
    }

    /** Runs the main looper until [condition] holds, while calls reach the server. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(20)
        }
    }

    companion object {
        const val VIDEO_URL = "https://video.icall.test"
    }
}
