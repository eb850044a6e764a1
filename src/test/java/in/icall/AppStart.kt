/*
 * A Robolectric test that starts the package's launcher activity from its launch intent and waits
 * for it to start another activity. It then builds that activity from the same intent, prints its
 * class and visible texts, and checks that it is LoginActivity. The steps rely on AppTest's server
 * and on await's polling of the main looper.
 */
package `in`.icall

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixnovo.screens.login_screen.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app as its host does: the manifest's launcher activity, followed to the screen it
 * hands over to, whose activity and visible texts are printed.
 */
class AppStart : AppTest() {

    @Test
    fun launcherReachesTheLoginScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // Runs main-looper tasks scheduled up to three seconds ahead, so a delayed hand-over
        // posted by the launcher can fire.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // If the start has still not happened, this keeps idling until the launcher has started an
        // activity, or fails after await's 20 s limit.
        await { shadowOf(splash).peekNextStartedActivity() != null }
        val next: Intent = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        println("Screen: ${screen.javaClass.name}")
        visibleTexts(screen.window.decorView).forEach { println("  $it") }
        assertEquals(LoginActivity::class.java, screen.javaClass)
    }

    /**
     * Depth-first walk: a view that is not shown hides its whole subtree. For a TextView, both the
     * text and the hint are kept when not blank.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text, view.hint).filter { !it.isNullOrBlank() }.map { it.toString() }
        else -> emptyList()
    }
}
