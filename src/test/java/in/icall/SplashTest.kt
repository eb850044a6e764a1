/*
 * Launches the splash screen, moves its clock forward three seconds and checks where it navigates.
 * A logged-out session goes to LoginActivity, and the video server address is also stored in the
 * session. A session marked logged in goes to MainActivity.
 */
package `in`.icall

import app.local.session.SessionStore
import com.ixnovo.screens.login_screen.LoginActivity
import com.ixnovo.screens.main_screen.MainActivity
import com.ixnovo.screens.splash_screen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class SplashTest : AppTest() {

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the main-looper tasks that fall due within the next three seconds, so a delayed
        // hand-off can fire.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        await { shadowOf(splash).peekNextStartedActivity() != null }
        return splash
    }

    @Test
    fun loggedOutUserLandsOnLoginAndTheVideoServerIsStored() {
        val splash = launchSplash()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(true, splash.isFinishing)
        assertEquals(VIDEO_URL, KoinContextHandler.get().get<SessionStore>().getAddress())
    }

    @Test
    fun loggedInUserLandsOnMain() {
        KoinContextHandler.get().get<SessionStore>().setLoggedIn(true)
        val splash = launchSplash()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
